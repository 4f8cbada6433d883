/*
 * Maps the font embedding modes to the ints native code uses. NOEMBED takes its value from native
 * code, and each later constant takes the previous value plus one, so if NOEMBED were 0, AUTO,
 * FORCE and ALL would be 1, 2 and 3. swigToEnum turns a native int back into a constant.
 */
package zenvitec;

public final class DOCWRTFONTEMBED {
  public static final DOCWRTFONTEMBED DOCWRTFONTEMBED_NOEMBED = new DOCWRTFONTEMBED("DOCWRTFONTEMBED_NOEMBED", zenvitecJNI.DOCWRTFONTEMBED_NOEMBED_get());
  public static final DOCWRTFONTEMBED DOCWRTFONTEMBED_AUTO = new DOCWRTFONTEMBED("DOCWRTFONTEMBED_AUTO");
  public static final DOCWRTFONTEMBED DOCWRTFONTEMBED_FORCE = new DOCWRTFONTEMBED("DOCWRTFONTEMBED_FORCE");
  public static final DOCWRTFONTEMBED DOCWRTFONTEMBED_ALL = new DOCWRTFONTEMBED("DOCWRTFONTEMBED_ALL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTFONTEMBED swigToEnum(int swigValue) {
    // Fast path when values equal their array index; otherwise a linear scan, and an int matching
    // no constant throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTFONTEMBED.class + " with value " + swigValue);
  }

  private DOCWRTFONTEMBED(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTFONTEMBED(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Seeds the counter so the next name-only constant gets this value plus one.
    swigNext = swigValue+1;
  }

  private DOCWRTFONTEMBED(String swigName, DOCWRTFONTEMBED swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so the array holds the constructed instances rather than nulls.
   */
  private static DOCWRTFONTEMBED[] swigValues = { DOCWRTFONTEMBED_NOEMBED, DOCWRTFONTEMBED_AUTO, DOCWRTFONTEMBED_FORCE, DOCWRTFONTEMBED_ALL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
