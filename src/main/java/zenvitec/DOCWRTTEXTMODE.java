/*
 * Type-safe enumeration of three text modes, each pairing a name with the int that native calls
 * exchange. swigToEnum maps such an int back to its constant.
 */
package zenvitec;

public final class DOCWRTTEXTMODE {
  public final static DOCWRTTEXTMODE DOCWRTTEXTMODE_AUTO = new DOCWRTTEXTMODE("DOCWRTTEXTMODE_AUTO");
  public final static DOCWRTTEXTMODE DOCWRTTEXTMODE_NONFRAMED = new DOCWRTTEXTMODE("DOCWRTTEXTMODE_NONFRAMED");
  public final static DOCWRTTEXTMODE DOCWRTTEXTMODE_FRAMED = new DOCWRTTEXTMODE("DOCWRTTEXTMODE_FRAMED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A value that equals its array index is returned by direct lookup, for example 2 gives FRAMED.
   * Any other value falls back to a linear scan, and a value that matches no constant throws
   * IllegalArgumentException.
   */
  public static DOCWRTTEXTMODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTTEXTMODE.class + " with value " + swigValue);
  }

  /**
   * Static fields initialize in textual order, so the three constants take swigNext as 0, 1 and 2.
   * The later swigNext = 0 initializer then resets the counter after they exist.
   */
  private DOCWRTTEXTMODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTTEXTMODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTTEXTMODE(String swigName, DOCWRTTEXTMODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTTEXTMODE[] swigValues = { DOCWRTTEXTMODE_AUTO, DOCWRTTEXTMODE_NONFRAMED, DOCWRTTEXTMODE_FRAMED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
