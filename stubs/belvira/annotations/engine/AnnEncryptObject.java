// Stand-in for the annotation engine's AnnEncryptObject: an encrypted area shown by its primary
// picture while it is the encryptor and by its secondary picture once encrypted.
package belvira.annotations.engine;

public class AnnEncryptObject extends AnnRectangleObject {
	private boolean _encryptor = true;
	private AnnPicture _primaryPicture;
	private AnnPicture _secondaryPicture;

	public boolean getEncryptor() {
		return _encryptor;
	}

	public AnnPicture getPrimaryPicture() {
		return _primaryPicture;
	}

	public AnnPicture getSecondaryPicture() {
		return _secondaryPicture;
	}
}
