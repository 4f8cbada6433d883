/*
 * Type-safe enumeration of four text encodings. The first constant's int comes from the native
 * library, and each later constant counts up from it. swigToEnum maps an int back to its constant.
 */
package zenvitec;

public final class DOCWRTTXTTYPE {
  /**
   * The value-taking constructor sets swigNext to that value plus one. For a native value n, the
   * next three constants therefore become n+1, n+2 and n+3.
   */
  public final static DOCWRTTXTTYPE DOCWRTTXTTYPE_ANSI = new DOCWRTTXTTYPE("DOCWRTTXTTYPE_ANSI", zenvitecJNI.DOCWRTTXTTYPE_ANSI_get());
  public final static DOCWRTTXTTYPE DOCWRTTXTTYPE_UNICODE = new DOCWRTTXTTYPE("DOCWRTTXTTYPE_UNICODE");
  public final static DOCWRTTXTTYPE DOCWRTTXTTYPE_UNICODE_BIGENDIAN = new DOCWRTTXTTYPE("DOCWRTTXTTYPE_UNICODE_BIGENDIAN");
  public final static DOCWRTTXTTYPE DOCWRTTXTTYPE_UTF8 = new DOCWRTTXTTYPE("DOCWRTTXTTYPE_UTF8");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index lookup succeeds only when a value equals its array position, as all four do
   * when the native value is 0. Otherwise the loop finds the match or the call throws
   * IllegalArgumentException.
   */
  public static DOCWRTTXTTYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTTXTTYPE.class + " with value " + swigValue);
  }

  private DOCWRTTXTTYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTTXTTYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTTXTTYPE(String swigName, DOCWRTTXTTYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTTXTTYPE[] swigValues = { DOCWRTTXTTYPE_ANSI, DOCWRTTXTTYPE_UNICODE, DOCWRTTXTTYPE_UNICODE_BIGENDIAN, DOCWRTTXTTYPE_UTF8 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
