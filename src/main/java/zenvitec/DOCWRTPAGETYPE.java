/*
 * Defines four named constants exchanged with native code as ints via swigValue() and
 * swigToEnum(). None reads a native value; each takes the shared counter in declaration order, so
 * EMF, SVG, RASTER and EMPTY are 0, 1, 2 and 3. Reordering them changes the numbers sent to native
 * code.
 */
package zenvitec;

public final class DOCWRTPAGETYPE {
  public final static DOCWRTPAGETYPE DOCWRTPAGETYPE_EMF = new DOCWRTPAGETYPE("DOCWRTPAGETYPE_EMF");
  public final static DOCWRTPAGETYPE DOCWRTPAGETYPE_SVG = new DOCWRTPAGETYPE("DOCWRTPAGETYPE_SVG");
  public final static DOCWRTPAGETYPE DOCWRTPAGETYPE_RASTER = new DOCWRTPAGETYPE("DOCWRTPAGETYPE_RASTER");
  public final static DOCWRTPAGETYPE DOCWRTPAGETYPE_EMPTY = new DOCWRTPAGETYPE("DOCWRTPAGETYPE_EMPTY");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because numbers equal positions here, the index check always succeeds for 0 to 3. Any other
   * value falls through the scan and throws IllegalArgumentException.
   */
  public static DOCWRTPAGETYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTPAGETYPE.class + " with value " + swigValue);
  }

  private DOCWRTPAGETYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTPAGETYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTPAGETYPE(String swigName, DOCWRTPAGETYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTPAGETYPE[] swigValues = { DOCWRTPAGETYPE_EMF, DOCWRTPAGETYPE_SVG, DOCWRTPAGETYPE_RASTER, DOCWRTPAGETYPE_EMPTY };
  /**
   * This initializer runs after the four constants are built, so they count up from the Java
   * default of 0, not from this assignment.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
