// Stand-in for the annotation engine's AnnEncryptObject: an encrypted area shown by its primary
// picture while it is the encryptor and by its secondary picture once encrypted.
package belvira.annotations.engine;

public class AnnEncryptObject extends AnnRectangleObject {
	private boolean _encryptor = true;
	private AnnPicture _primaryPicture;
	private AnnPicture _secondaryPicture;

	public AnnEncryptObject() {
		super(-13);
	}

	public boolean getEncryptor() {
		return _encryptor;
	}

	public void setEncryptor(boolean value) {
		_encryptor = value;
	}

	public AnnPicture getPrimaryPicture() {
		return _primaryPicture;
	}

	public void setPrimaryPicture(AnnPicture value) {
		_primaryPicture = value;
	}

	public AnnPicture getSecondaryPicture() {
		return _secondaryPicture;
	}

	public void setSecondaryPicture(AnnPicture value) {
		_secondaryPicture = value;
	}
}
