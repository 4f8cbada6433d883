/*
 * Follows the same enum-like pattern for the measurement units used by the ALTO XML options. MM10
 * takes its integer from the native library, and INCH1200, DPI and PIXEL follow as that value plus
 * one, two and three.
 */
package zenvitec;

public final class DOCWRTALTOXMLMEASUREMENTUNIT {
  public final static DOCWRTALTOXMLMEASUREMENTUNIT DOCWRTALTOXMLMEASUREMENTUNIT_MM10 = new DOCWRTALTOXMLMEASUREMENTUNIT("DOCWRTALTOXMLMEASUREMENTUNIT_MM10", zenvitecJNI.DOCWRTALTOXMLMEASUREMENTUNIT_MM10_get());
  public final static DOCWRTALTOXMLMEASUREMENTUNIT DOCWRTALTOXMLMEASUREMENTUNIT_INCH1200 = new DOCWRTALTOXMLMEASUREMENTUNIT("DOCWRTALTOXMLMEASUREMENTUNIT_INCH1200");
  public final static DOCWRTALTOXMLMEASUREMENTUNIT DOCWRTALTOXMLMEASUREMENTUNIT_DPI = new DOCWRTALTOXMLMEASUREMENTUNIT("DOCWRTALTOXMLMEASUREMENTUNIT_DPI");
  public final static DOCWRTALTOXMLMEASUREMENTUNIT DOCWRTALTOXMLMEASUREMENTUNIT_PIXEL = new DOCWRTALTOXMLMEASUREMENTUNIT("DOCWRTALTOXMLMEASUREMENTUNIT_PIXEL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Throws IllegalArgumentException when no constant matches, so an unexpected integer from native
   * code surfaces as an exception rather than null. With a native base of 0, value 2 is found
   * directly at index 2 as DPI.
   */
  public static DOCWRTALTOXMLMEASUREMENTUNIT swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTALTOXMLMEASUREMENTUNIT.class + " with value " + swigValue);
  }

  private DOCWRTALTOXMLMEASUREMENTUNIT(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Stores the explicit value and moves the counter past it, so the constants that follow continue
   * numbering from it.
   */
  private DOCWRTALTOXMLMEASUREMENTUNIT(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTALTOXMLMEASUREMENTUNIT(String swigName, DOCWRTALTOXMLMEASUREMENTUNIT swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static int swigNext = 0;
  /**
   * Is built after the constants in textual order, so every slot holds a constructed instance in
   * declaration order.
   */
  private static DOCWRTALTOXMLMEASUREMENTUNIT[] swigValues = { DOCWRTALTOXMLMEASUREMENTUNIT_MM10, DOCWRTALTOXMLMEASUREMENTUNIT_INCH1200, DOCWRTALTOXMLMEASUREMENTUNIT_DPI, DOCWRTALTOXMLMEASUREMENTUNIT_PIXEL };
}
