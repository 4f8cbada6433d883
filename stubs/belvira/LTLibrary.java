// Stand-in for the kernel's list of native libraries that Platform.loadLibrary loads.
package belvira;

public enum LTLibrary {
	BELVIRA,
	CODECS,
	DICOM,
	IMAGE_PROCESSING_CORE,
	IMAGE_PROCESSING_COLOR,
	IMAGE_PROCESSING_EFFECTS,
	OCR
}
