/*
 * Maps the HTML output types to native ints. IECOMPATIBLE reads its value from native code, and
 * the next two constants count up from it, so if it is 0 the three values are 0, 1 and 2.
 * swigToEnum converts a native int back into one of these constants.
 */
package zenvitec;

public final class DOCWRTHTMTYPE {
  public static final DOCWRTHTMTYPE DOCWRTHTMTYPE_IECOMPATIBLE = new DOCWRTHTMTYPE("DOCWRTHTMTYPE_IECOMPATIBLE", zenvitecJNI.DOCWRTHTMTYPE_IECOMPATIBLE_get());
  public static final DOCWRTHTMTYPE DOCWRTHTMTYPE_NETSCAPEOMPATIBLE = new DOCWRTHTMTYPE("DOCWRTHTMTYPE_NETSCAPEOMPATIBLE");
  public static final DOCWRTHTMTYPE DOCWRTHTMTYPE_IENETSCAPEOMPATIBLE = new DOCWRTHTMTYPE("DOCWRTHTMTYPE_IENETSCAPEOMPATIBLE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTHTMTYPE swigToEnum(int swigValue) {
    // An int that is both a valid index and equal to that constant's value returns directly;
    // otherwise every constant is scanned, and a value with no match throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTHTMTYPE.class + " with value " + swigValue);
  }

  private DOCWRTHTMTYPE(String swigName) {
    this.swigName = swigName;
    // Takes the counter left by the previous constant, then advances it for the next.
    this.swigValue = swigNext++;
  }

  private DOCWRTHTMTYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter so a following name-only constant gets this value plus one.
    swigNext = swigValue+1;
  }

  private DOCWRTHTMTYPE(String swigName, DOCWRTHTMTYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // Reuses another constant's value, so two constants can share an int; the scan in swigToEnum
    // then returns whichever comes first in swigValues.
    swigNext = this.swigValue+1;
  }

  /**
   * Placed after the constants so it holds the built instances instead of nulls.
   */
  private static DOCWRTHTMTYPE[] swigValues = { DOCWRTHTMTYPE_IECOMPATIBLE, DOCWRTHTMTYPE_NETSCAPEOMPATIBLE, DOCWRTHTMTYPE_IENETSCAPEOMPATIBLE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
