/*
 * Defines an enum-like set of named integer constants for one-bit image compression choices. The
 * first constant takes its integer from the native library and sets a shared counter, so each
 * later constant gets the next integer in declaration order. swigValues lists them in that same
 * order so swigToEnum can map an integer back to its constant.
 */
package zenvitec;

public final class DOCWRT1BITIMGCOMP {
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_FLATE = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_FLATE", zenvitecJNI.DOCWRT1BITIMGCOMP_FLATE_get());
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_FAX_G31D = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_FAX_G31D");
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_FAX_G32D = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_FAX_G32D");
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_FAX_G4 = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_FAX_G4");
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_LZW = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_LZW");
  public final static DOCWRT1BITIMGCOMP DOCWRT1BITIMGCOMP_JBIG2 = new DOCWRT1BITIMGCOMP("DOCWRT1BITIMGCOMP_JBIG2");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which succeeds when values run 0, 1, 2 and so on;
   * otherwise it scans. For example, if the native base is 5, FAX_G4 holds 8, index 8 is past the
   * six entries, and the scan finds it at index 3.
   */
  public static DOCWRT1BITIMGCOMP swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRT1BITIMGCOMP.class + " with value " + swigValue);
  }

  private DOCWRT1BITIMGCOMP(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRT1BITIMGCOMP(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRT1BITIMGCOMP(String swigName, DOCWRT1BITIMGCOMP swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static int swigNext = 0;
  private static DOCWRT1BITIMGCOMP[] swigValues = { DOCWRT1BITIMGCOMP_FLATE, DOCWRT1BITIMGCOMP_FAX_G31D, DOCWRT1BITIMGCOMP_FAX_G32D, DOCWRT1BITIMGCOMP_FAX_G4, DOCWRT1BITIMGCOMP_LZW, DOCWRT1BITIMGCOMP_JBIG2 };
}
