/*
 * Chooses how a job reacts to an error, ABORT (0) or CONTINUE (1), and maps the native integer
 * back to its constant.
 */
package belvira.ocr;

import java.util.HashMap;

public enum OcrAutoRecognizeManagerJobErrorMode {
    /**
     * Abort the job immediately
     */
    ABORT(0),
    /**
     * Continue running the job after an error
     */
    CONTINUE(1);;

    private int intValue;
    private static HashMap<Integer, OcrAutoRecognizeManagerJobErrorMode> mappings;

    /**
     * Created lazily because the enum constants are constructed before other static members
     * initialize, and each constructor needs the map.
     */
    private static HashMap<Integer, OcrAutoRecognizeManagerJobErrorMode> getMappings() {
        if (mappings == null) {
            synchronized (OcrAutoRecognizeManagerJobErrorMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, OcrAutoRecognizeManagerJobErrorMode>();
                }
            }
        }
        return mappings;
    }

    private OcrAutoRecognizeManagerJobErrorMode(int value) {
        intValue = value;
        OcrAutoRecognizeManagerJobErrorMode.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for any integer other than 0 or 1.
     */
    public static OcrAutoRecognizeManagerJobErrorMode forValue(int value) {
        return getMappings().get(value);
    }

}
