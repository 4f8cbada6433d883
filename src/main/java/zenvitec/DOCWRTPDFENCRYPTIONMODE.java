/*
 * Defines two typed constants for the PDF encryption mode. Each constant pairs a name with an int
 * that is sent to and read back from zenvitecJNI calls. The first constant's int comes from
 * zenvitecJNI, and the second takes the int after it. swigToEnum turns an int read back from the
 * native side into the matching constant.
 */
package zenvitec;

public final class DOCWRTPDFENCRYPTIONMODE {
  public final static DOCWRTPDFENCRYPTIONMODE DOCWRTPDFENCRYPTIONMODE_RC40BIT = new DOCWRTPDFENCRYPTIONMODE("DOCWRTPDFENCRYPTIONMODE_RC40BIT", zenvitecJNI.DOCWRTPDFENCRYPTIONMODE_RC40BIT_get());
  public final static DOCWRTPDFENCRYPTIONMODE DOCWRTPDFENCRYPTIONMODE_RC128BIT = new DOCWRTPDFENCRYPTIONMODE("DOCWRTPDFENCRYPTIONMODE_RC128BIT");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTPDFENCRYPTIONMODE swigToEnum(int swigValue) {
    // When an int equals its own array index, it is returned directly. Otherwise a linear scan
    // runs. For example, if RC40BIT were 5 and RC128BIT 6, then 6 fails the bounds check and the
    // loop finds it at index 1.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTPDFENCRYPTIONMODE.class + " with value " + swigValue);
  }

  private DOCWRTPDFENCRYPTIONMODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTPDFENCRYPTIONMODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTPDFENCRYPTIONMODE(String swigName, DOCWRTPDFENCRYPTIONMODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array must come after the constants, because static initializers run in source order and
   * an earlier array would hold nulls.
   */
  private static DOCWRTPDFENCRYPTIONMODE[] swigValues = { DOCWRTPDFENCRYPTIONMODE_RC40BIT, DOCWRTPDFENCRYPTIONMODE_RC128BIT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
