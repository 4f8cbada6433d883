// Stand-in for the codecs' load options. AutoFixImageResolution gives an image whose file stores no
// resolution 96 dpi; the memory options only travel (memory is always plain here).
package belvira.codecs;

public class CodecsLoadOptions {
	private boolean _diskMemory;
	private boolean _compressed;
	private boolean _superCompressed;
	private boolean _autoFixImageResolution = true;

	CodecsLoadOptions() {
	}

	public boolean getDiskMemory() {
		return _diskMemory;
	}

	public void setDiskMemory(boolean value) {
		_diskMemory = value;
	}

	public boolean getCompressed() {
		return _compressed;
	}

	public void setCompressed(boolean value) {
		_compressed = value;
	}

	public boolean getSuperCompressed() {
		return _superCompressed;
	}

	public void setSuperCompressed(boolean value) {
		_superCompressed = value;
	}

	public boolean getAutoFixImageResolution() {
		return _autoFixImageResolution;
	}

	public void setAutoFixImageResolution(boolean value) {
		_autoFixImageResolution = value;
	}

	CodecsLoadOptions copy() {
		CodecsLoadOptions copy = new CodecsLoadOptions();
		copy._diskMemory = _diskMemory;
		copy._compressed = _compressed;
		copy._superCompressed = _superCompressed;
		copy._autoFixImageResolution = _autoFixImageResolution;
		return copy;
	}
}
