/*
 * Defines an enum-like set of colour image compression choices, built the same way as the one-bit
 * list. FLATE_JPEG's integer comes from native code, and the seven later constants count upward
 * from it in declaration order.
 */
package zenvitec;

public final class DOCWRTCOLORIMGCOMP {
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_FLATE_JPEG = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_FLATE_JPEG", zenvitecJNI.DOCWRTCOLORIMGCOMP_FLATE_JPEG_get());
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_LZW_JPEG = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_LZW_JPEG");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_FLATE = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_FLATE");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_LZW = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_LZW");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_JPEG = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_JPEG");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_FLATE_JPX = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_FLATE_JPX");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_LZW_JPX = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_LZW_JPX");
  public final static DOCWRTCOLORIMGCOMP DOCWRTCOLORIMGCOMP_JPX = new DOCWRTCOLORIMGCOMP("DOCWRTCOLORIMGCOMP_JPX");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With a native base of 0, JPX is 7 and is found at once at index 7. With a base of 10, JPX is
   * 17, which exceeds the eight entries, so the scan finds it at index 7. Unknown values throw
   * IllegalArgumentException.
   */
  public static DOCWRTCOLORIMGCOMP swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTCOLORIMGCOMP.class + " with value " + swigValue);
  }

  /**
   * Takes the counter's current value and then advances it, which is why each constant's integer
   * depends on its declared position.
   */
  private DOCWRTCOLORIMGCOMP(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTCOLORIMGCOMP(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same integer as another and continues numbering after it, so two
   * constants can share one value. swigToEnum then returns whichever of them comes first in
   * swigValues.
   */
  private DOCWRTCOLORIMGCOMP(String swigName, DOCWRTCOLORIMGCOMP swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static int swigNext = 0;
  private static DOCWRTCOLORIMGCOMP[] swigValues = { DOCWRTCOLORIMGCOMP_FLATE_JPEG, DOCWRTCOLORIMGCOMP_LZW_JPEG, DOCWRTCOLORIMGCOMP_FLATE, DOCWRTCOLORIMGCOMP_LZW, DOCWRTCOLORIMGCOMP_JPEG, DOCWRTCOLORIMGCOMP_FLATE_JPX, DOCWRTCOLORIMGCOMP_LZW_JPX, DOCWRTCOLORIMGCOMP_JPX };
}
