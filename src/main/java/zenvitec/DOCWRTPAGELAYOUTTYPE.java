/*
 * Wraps the native page layout types as fixed instances of a name and an int code. The static
 * fields must be built in the order written, because the codes, the lookup array and the counter
 * depend on it. swigToEnum maps a code back to its instance.
 */
package zenvitec;

/**
 * Enum-like class: the first constant takes its value from the native library, and each later one
 * is one more than the previous.
 */
public final class DOCWRTPAGELAYOUTTYPE {
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY", zenvitecJNI.DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY_get());
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_ONECOLUMNDISPLAY = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_ONECOLUMNDISPLAY");
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_TWOCOLUMNLEFTDISPLAY = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_TWOCOLUMNLEFTDISPLAY");
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_TWOCOLUMNRIGHTDISPLAY = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_TWOCOLUMNRIGHTDISPLAY");
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_TWOPAGELEFT = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_TWOPAGELEFT");
  public final static DOCWRTPAGELAYOUTTYPE DOCWRTPAGELAYOUTTYPE_TWOPAGERIGHT = new DOCWRTPAGELAYOUTTYPE("DOCWRTPAGELAYOUTTYPE_TWOPAGERIGHT");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTPAGELAYOUTTYPE swigToEnum(int swigValue) {
    // Checks that the code is in range before indexing, so a negative or too-large code goes
    // straight to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Throws IllegalArgumentException naming the missing code, so swigToEnum never returns null.
    throw new IllegalArgumentException("No enum " + DOCWRTPAGELAYOUTTYPE.class + " with value " + swigValue);
  }

  private DOCWRTPAGELAYOUTTYPE(String swigName) {
    this.swigName = swigName;
    // Takes the next free code, so TWOPAGERIGHT ends up five above the native code of
    // SINGLEPAGEDISPLAY.
    this.swigValue = swigNext++;
  }

  private DOCWRTPAGELAYOUTTYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTPAGELAYOUTTYPE(String swigName, DOCWRTPAGELAYOUTTYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // Lets any constant declared after an alias count on from the aliased code.
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so that it holds the built instances; placed above them, it would
   * be filled with nulls.
   */
  private static DOCWRTPAGELAYOUTTYPE[] swigValues = { DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY, DOCWRTPAGELAYOUTTYPE_ONECOLUMNDISPLAY, DOCWRTPAGELAYOUTTYPE_TWOCOLUMNLEFTDISPLAY, DOCWRTPAGELAYOUTTYPE_TWOCOLUMNRIGHTDISPLAY, DOCWRTPAGELAYOUTTYPE_TWOPAGELEFT, DOCWRTPAGELAYOUTTYPE_TWOPAGERIGHT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
