/*
 * Defines six typed constants for the PDF output profile. The first constant's int comes from
 * zenvitecJNI. Each later constant takes the next int in declaration order. swigToEnum maps an int
 * read from the native side back to its constant.
 */
package zenvitec;

public final class DOCWRTPDFPROFILE {
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDF = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDF", zenvitecJNI.DOCWRTPDFPROFILE_PDF_get());
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDFA = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDFA");
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDF12 = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDF12");
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDF13 = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDF13");
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDF15 = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDF15");
  public final static DOCWRTPDFPROFILE DOCWRTPDFPROFILE_PDF16 = new DOCWRTPDFPROFILE("DOCWRTPDFPROFILE_PDF16");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTPDFPROFILE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTPDFPROFILE.class + " with value " + swigValue);
  }

  private DOCWRTPDFPROFILE(String swigName) {
    this.swigName = swigName;
    // swigNext is read here before its own initializer runs, because static fields initialize in
    // source order. PDF sets it to its value plus one, so if PDF were 0, the next five constants
    // would get 1 through 5. The "= 0" initializer then runs after all the constants exist.
    this.swigValue = swigNext++;
  }

  private DOCWRTPDFPROFILE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's int so two names can share one value. The next sequential constant
   * then continues after that shared int.
   */
  private DOCWRTPDFPROFILE(String swigName, DOCWRTPDFPROFILE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order equals declaration order, which makes index lookup hit directly when the values
   * count up from 0.
   */
  private static DOCWRTPDFPROFILE[] swigValues = { DOCWRTPDFPROFILE_PDF, DOCWRTPDFPROFILE_PDFA, DOCWRTPDFPROFILE_PDF12, DOCWRTPDFPROFILE_PDF13, DOCWRTPDFPROFILE_PDF15, DOCWRTPDFPROFILE_PDF16 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
