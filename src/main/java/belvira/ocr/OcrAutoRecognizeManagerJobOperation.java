package belvira.ocr;

/**
 * Values follow the native operation codes and 2 is unassigned. Do not use ordinal() in place of
 * getValue.
 */
public enum OcrAutoRecognizeManagerJobOperation {
    /**
     * Another operation
     */
    OTHER(0),
    /**
     * Document is being created
     */
    CREATE_DOCUMENT(1),
    /**
     * Document is being prepared
     */
    PREPARE_DOCUMENT(3),
    /**
     * Page is being loaded
     */
    LOAD_PAGE(4),
    /**
     * Page is being preprocessed
     */
    PREPROCESS_PAGE(5),
    /**
     * Page is being zoned
     */
    ZONE_PAGE(6),
    /**
     * Page is being recognized
     */
    RECOGNIZE_PAGE(7),
    /**
     * Page is being saved
     */
    SAVE_PAGE(8),
    /**
     * Page is being appended to a temp LTD before being saved
     */
    APPEND_LTD(9),
    /**
     * Document is being saved
     */
    SAVE_DOCUMENT(10),
    /**
     * Document is being converted
     */
    CONVERT_DOCUMENT(11)
    ;

    private int intValue;

    private OcrAutoRecognizeManagerJobOperation(int value) {
        intValue = value;
    }

    public int getValue() {
        return intValue;
    }

}
