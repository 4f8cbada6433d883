/*
 * Bridges an OCR engine's runtime-file requests to a user listener and to Java streams. start
 * registers this object as the engine's callback and keeps the returned thunk, which stop passes
 * back to unregister. When the listener supplies a stream on OPEN, a started RasterStreamRedirects
 * is stored under the file's GUID. The CLOSE with that GUID shows the stream to the listener
 * again, stops the redirect and drops the entry.
 */
package belvira.ocr;

import java.util.HashMap;

import belvira.ILeadStream;
import belvira.LeadDynamicStream;
import belvira.LeadSeekOrigin;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.internal.RasterStreamRedirects;

class RuntimeFileRedirects {
	private OcrEngine _ocrEngine;
	private long _runtimeFileCallbackThunk;
	/**
	 * Open redirects keyed by runtime-file GUID, held from an OPEN callback until the CLOSE with
	 * the same GUID.
	 */
	private HashMap<String, StreamRedirectData> _streams;

	public RuntimeFileRedirects(OcrEngine engine) {
		_ocrEngine = engine;
		_runtimeFileCallbackThunk = 0;
		_streams = new HashMap<String, StreamRedirectData>();
	}

	public void start() {
		_runtimeFileCallbackThunk = Ltocr.OcrEngineSetRuntimeFileCallback(_ocrEngine.getOcrEngineHandle(), this, 0);

		if (_runtimeFileCallbackThunk == 0)
			RasterException.checkErrorCode(RasterExceptionCode.INVALID_PARAMETER);
	}

	public void stop() {
		if (_runtimeFileCallbackThunk == 0)
			return;

		Ltocr.OcrEngineSetRuntimeFileCallback(_ocrEngine.getOcrEngineHandle(), null, _runtimeFileCallbackThunk);
		_runtimeFileCallbackThunk = 0;
	}

	/**
	 * Copies a non-seekable stream into memory in 128 KiB reads until read returns zero or less,
	 * then rewinds so the reader starts at byte 0; a 300 KiB source takes reads of 128, 128 and 44
	 * KiB.
	 */
	private static ILeadStream readStream(ILeadStream stream) {
		LeadDynamicStream ret = new LeadDynamicStream();

		byte[] buffer = new byte[128 * 1024];

		int bytesRead;
		do {
			bytesRead = stream.read(buffer, buffer.length);
			if (bytesRead > 0)
				ret.write(buffer, bytesRead);
		} while (bytesRead > 0);

		ret.seek(LeadSeekOrigin.BEGIN, 0);
		return ret;
	}

	public int OcrRuntimeFileCallback(long userData, LTOcrRuntimeFile file) {
		OcrRuntimeFileCallbackListener listener = _ocrEngine.getRuntimeFileCallback();
		if (listener == null)
			throw new IllegalStateException("Cannot find runtime file callback");

		OcrRuntimeFile ocrRuntimeFile = new OcrRuntimeFile(file.FileName, file.Guid,
				Helper.mapOcrRuntimeFileMode(file.Mode));
		String uniqueID = ocrRuntimeFile.getGuid();

		// On CLOSE the stream stored at OPEN is attached before the listener runs, so the listener
		// can see it.
		if (ocrRuntimeFile.getMode() == OcrRuntimeFileMode.CLOSE && _streams.containsKey(uniqueID))
			ocrRuntimeFile.setStream(_streams.get(uniqueID).stream);

		RasterExceptionCode retCode = listener.onCallback(_ocrEngine, ocrRuntimeFile);

		if (ocrRuntimeFile.getFullPath() != null)
			file.FullPath = ocrRuntimeFile.getFullPath();

		if (ocrRuntimeFile.getMode() == OcrRuntimeFileMode.OPEN) {
			ILeadStream stream = ocrRuntimeFile.getStream();
			if (retCode == RasterExceptionCode.SUCCESS && stream != null) {
				if (!stream.canRead())
					throw new IllegalStateException("Stream is not readable");

				StreamRedirectData data = new StreamRedirectData();
				// Non-seekable streams are buffered and the copy is owned here and closed on
				// CLOSE; seekable ones are used as given and left open.
				if (!stream.canSeek()) {
					data.stream = readStream(stream);
					data.disposeStream = true;
				} else {
					data.stream = stream;
					data.disposeStream = false;
				}

				data.redirects = new RasterStreamRedirects();
				data.redirects.start(data.stream);
				_streams.put(uniqueID, data);
			}
		} else if (ocrRuntimeFile.getMode() == OcrRuntimeFileMode.CLOSE && _streams.containsKey(uniqueID)) {
			StreamRedirectData data = _streams.get(uniqueID);
			data.redirects.stop(false);

			if (data.disposeStream && data.stream != null) {
				try {
					data.stream.close();
				} catch (Throwable th) {
					throw RasterException.fromThrowable(th);
				}
			}
			data.stream = null;
			_streams.remove(uniqueID);
		}

		return retCode.getValue();
	}
}
