/*
 * Outcome of a job or an operation event: SUCCESS (0) or ABORT (1).
 */
package belvira.ocr;

public enum OcrAutoRecognizeManagerJobStatus {
    SUCCESS(0), ABORT(1),;

    private int intValue;

    private OcrAutoRecognizeManagerJobStatus(int value) {
        intValue = value;
    }

    public int getValue() {
        return intValue;
    }

}
