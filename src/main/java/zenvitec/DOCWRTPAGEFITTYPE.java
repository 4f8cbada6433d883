/*
 * Wraps the native page fit types as fixed instances that pair a name with an int code.
 * Construction order sets the codes, swigValue and toString give them back, and swigToEnum maps a
 * native code to its instance.
 */
package zenvitec;

/**
 * Enum-like class: the first constant takes its value from the native library, and each later one
 * is one more than the previous.
 */
public final class DOCWRTPAGEFITTYPE {
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_DEFAULT = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_DEFAULT", zenvitecJNI.DOCWRTPAGEFITTYPE_DEFAULT_get());
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_FITWIDTH = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_FITWIDTH");
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_FITHEIGHT = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_FITHEIGHT");
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_FITWIDTHBOUNDS = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_FITWIDTHBOUNDS");
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_FITHEIGHTBOUNDS = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_FITHEIGHTBOUNDS");
  public final static DOCWRTPAGEFITTYPE DOCWRTPAGEFITTYPE_FITBOUNDS = new DOCWRTPAGEFITTYPE("DOCWRTPAGEFITTYPE_FITBOUNDS");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTPAGEFITTYPE swigToEnum(int swigValue) {
    // When codes run 0, 1, 2 in array order, a code is its own index. If the first native code
    // were 1, swigToEnum(2) would find code 3 at index 2 and fall back to the scan, which finds
    // FITWIDTH.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // A code that no constant holds ends here instead of returning null.
    throw new IllegalArgumentException("No enum " + DOCWRTPAGEFITTYPE.class + " with value " + swigValue);
  }

  private DOCWRTPAGEFITTYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTPAGEFITTYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTPAGEFITTYPE(String swigName, DOCWRTPAGEFITTYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTPAGEFITTYPE[] swigValues = { DOCWRTPAGEFITTYPE_DEFAULT, DOCWRTPAGEFITTYPE_FITWIDTH, DOCWRTPAGEFITTYPE_FITHEIGHT, DOCWRTPAGEFITTYPE_FITWIDTHBOUNDS, DOCWRTPAGEFITTYPE_FITHEIGHTBOUNDS, DOCWRTPAGEFITTYPE_FITBOUNDS };
  /**
   * Its initializer runs only after every constant above is built, so resetting it to 0 does not
   * change their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
