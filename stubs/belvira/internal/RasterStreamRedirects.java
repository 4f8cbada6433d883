// Stand-in for the kernel's stream redirection, which lets native code read and write a Java stream.
// Two ways, as the callers use them:
// - start(stream) ... stop(): the stream becomes the active redirected stream while started. Native code
//   given the file name "Stream" reads from or writes to getActiveStream() (the one started last).
// - start3(fileName, stream, isInput) ... stop3(complete): a stream is served through a temporary file whose
//   name getFileName() gives; an input stream is copied into it (and into getMemoryStream()) at start, and an
//   output file is copied into the stream by stop3(true). A plain file name is passed through unchanged.
package belvira.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import belvira.ArgumentNullException;
import belvira.ILeadStream;
import belvira.LeadDynamicStream;
import belvira.LeadFileStream;
import belvira.LeadSeekOrigin;
import belvira.L_ERROR;
import belvira.RasterException;
import belvira.RasterExceptionCode;

public class RasterStreamRedirects {
	/** The file name that stands for the active redirected stream. */
	public static final String STREAM_FILE_NAME = "Stream";

	private static final Deque<ILeadStream> _active = new ArrayDeque<>();

	private ILeadStream _started;
	private String _fileName;
	private File _tempFile;
	private ILeadStream _outputStream;
	private LeadDynamicStream _memoryStream;

	public RasterStreamRedirects() {
	}

	/** The stream that native code reaches under the name "Stream", or null when none is redirected. */
	public static ILeadStream getActiveStream() {
		synchronized (_active) {
			return _active.peek();
		}
	}

	/** Reads the active stream from its position to its end. */
	public static byte[] readActiveStream() {
		ILeadStream stream = getActiveStream();
		if (stream == null)
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		return readAll(stream);
	}

	/** Writes the bytes to the active stream. */
	public static void writeActiveStream(byte[] data) {
		ILeadStream stream = getActiveStream();
		if (stream == null)
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		stream.write(data, data.length);
	}

	static void push(ILeadStream stream) {
		synchronized (_active) {
			_active.push(stream);
		}
	}

	static void pop(ILeadStream stream) {
		synchronized (_active) {
			_active.removeFirstOccurrence(stream);
		}
	}

	static byte[] readAll(ILeadStream stream) {
		LeadDynamicStream memory = new LeadDynamicStream();
		byte[] buffer = new byte[65536];
		int n;
		while ((n = stream.read(buffer, buffer.length)) > 0)
			memory.write(buffer, n);
		return memory.toByteArray();
	}

	public void start(ILeadStream stream) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		stop();
		_started = stream;
		push(stream);
	}

	public void stop() {
		stop(true);
	}

	/** Ends the redirection started by start; the stream stays as it is (and open) either way. */
	public void stop(boolean complete) {
		if (_started != null) {
			pop(_started);
			_started = null;
		}
	}

	/** Starts a redirection for one side (isInput true: the native side reads); returns an L_ERROR code. */
	public int start3(String fileName, ILeadStream stream, boolean isInput) {
		if (stream == null) {
			if (fileName == null)
				return L_ERROR.ERROR_INV_PARAMETER.getValue();
			_fileName = fileName;
			return L_ERROR.SUCCESS.getValue();
		}
		if (stream instanceof LeadFileStream) {
			_fileName = stream.getFileName();
			return L_ERROR.SUCCESS.getValue();
		}
		try {
			if (isInput) {
				if (!stream.canRead())
					return L_ERROR.ERROR_INV_STREAM.getValue();
				if (stream.canSeek())
					stream.seek(LeadSeekOrigin.BEGIN, 0);
				byte[] data = readAll(stream);
				_memoryStream = new LeadDynamicStream();
				_memoryStream.write(data, data.length);
				_memoryStream.seek(LeadSeekOrigin.BEGIN, 0);
				_tempFile = File.createTempFile("redirect", ".tmp");
				Files.write(_tempFile.toPath(), data);
			} else {
				if (!stream.canWrite())
					return L_ERROR.ERROR_INV_STREAM.getValue();
				_tempFile = File.createTempFile("redirect", ".tmp");
				_outputStream = stream;
			}
			_fileName = _tempFile.getAbsolutePath();
			return L_ERROR.SUCCESS.getValue();
		} catch (RasterException e) {
			return e.getCode().getValue();
		} catch (IOException e) {
			return L_ERROR.ERROR_FILE_WRITE.getValue();
		}
	}

	/** The file name to hand to native code: the given name, or the temporary file standing for the stream. */
	public String getFileName() {
		return _fileName;
	}

	/** The in-memory copy of an input stream made by start3, or null. */
	public LeadDynamicStream getMemoryStream() {
		return _memoryStream;
	}

	/** Ends a start3 redirection: complete true copies the native output into the stream, false drops it. */
	public int stop3(boolean complete) {
		int result = L_ERROR.SUCCESS.getValue();
		try {
			if (complete && _outputStream != null && _tempFile != null && _tempFile.exists()) {
				byte[] data = Files.readAllBytes(_tempFile.toPath());
				_outputStream.write(data, data.length);
			}
		} catch (IOException e) {
			result = L_ERROR.ERROR_FILE_READ.getValue();
		} catch (RasterException e) {
			result = e.getCode().getValue();
		} finally {
			if (_tempFile != null)
				_tempFile.delete();
			_tempFile = null;
			_outputStream = null;
			_memoryStream = null;
			_fileName = null;
		}
		return result;
	}
}
