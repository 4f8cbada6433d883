/*
 * Describes a runtime file by name, GUID and mode, with a full path and a stream attached
 * afterwards through setters; the GUID has no setter, so it stays as passed to the constructor.
 */
package belvira.ocr;

import belvira.ILeadStream;

public class OcrRuntimeFile {
	/** Full path to a file */
	public String getFullPath() { return _fullPath; } 
	public void setFullPath(String value) { _fullPath = value; }

	public OcrRuntimeFile(String fileName, String guid, OcrRuntimeFileMode mode) {
		_fileName = fileName;
		_guid = guid;
		_mode = mode;
	}
	/** File name */
	public String getFileName() { return _fileName; } 
	public void setFileName(String value) { _fileName = value; }

	/** GUID of the file */
	public String getGuid() { return _guid; }
	
	/** File mode */
	public OcrRuntimeFileMode getMode() { return _mode; }
	public void setMode(OcrRuntimeFileMode value) { _mode = value; }

	/**
	 * Null until setStream is called, since the constructor does not take a stream.
	 */
	public ILeadStream getStream() { return _stream; }
	public void setStream(ILeadStream value) { _stream = value; }

	private String _fileName;
	private String _guid;
	private OcrRuntimeFileMode _mode;
	private ILeadStream _stream;
	private String _fullPath;
}
