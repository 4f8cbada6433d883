/*
 * Maps output document formats to the ints used by native code. USER, LTD and PDF read their
 * values from native getters; every later constant counts on from PDF, so if PDF were n, DOC would
 * be n+1, RTF n+2 and ALTOXML n+12. Because the constants are static fields, their initializers
 * run in textual order, and the counter each one updates is read by the next.
 */
package zenvitec;

public final class DOCWRTFORMAT {
  public static final DOCWRTFORMAT DOCUMENTFORMAT_USER = new DOCWRTFORMAT("DOCUMENTFORMAT_USER", zenvitecJNI.DOCUMENTFORMAT_USER_get());
  public static final DOCWRTFORMAT DOCUMENTFORMAT_LTD = new DOCWRTFORMAT("DOCUMENTFORMAT_LTD", zenvitecJNI.DOCUMENTFORMAT_LTD_get());
  public static final DOCWRTFORMAT DOCUMENTFORMAT_PDF = new DOCWRTFORMAT("DOCUMENTFORMAT_PDF", zenvitecJNI.DOCUMENTFORMAT_PDF_get());
  public static final DOCWRTFORMAT DOCUMENTFORMAT_DOC = new DOCWRTFORMAT("DOCUMENTFORMAT_DOC");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_RTF = new DOCWRTFORMAT("DOCUMENTFORMAT_RTF");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_HTM = new DOCWRTFORMAT("DOCUMENTFORMAT_HTM");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_TXT = new DOCWRTFORMAT("DOCUMENTFORMAT_TXT");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_EMF = new DOCWRTFORMAT("DOCUMENTFORMAT_EMF");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_XPS = new DOCWRTFORMAT("DOCUMENTFORMAT_XPS");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_DOCX = new DOCWRTFORMAT("DOCUMENTFORMAT_DOCX");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_XLS = new DOCWRTFORMAT("DOCUMENTFORMAT_XLS");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_EPUB = new DOCWRTFORMAT("DOCUMENTFORMAT_EPUB");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_MOBI = new DOCWRTFORMAT("DOCUMENTFORMAT_MOBI");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_SVG = new DOCWRTFORMAT("DOCUMENTFORMAT_SVG");
  public static final DOCWRTFORMAT DOCUMENTFORMAT_ALTOXML = new DOCWRTFORMAT("DOCUMENTFORMAT_ALTOXML");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static DOCWRTFORMAT swigToEnum(int swigValue) {
    // Direct lookup needs value and index to agree; for example, if USER is 0, LTD 1 and PDF 2,
    // every value up to 14 hits the fast path. Other values fall back to the scan, and an unknown
    // int throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTFORMAT.class + " with value " + swigValue);
  }

  private DOCWRTFORMAT(String swigName) {
    this.swigName = swigName;
    // Uses the counter and then advances it, which chains the values onto the previous constant.
    this.swigValue = swigNext++;
  }

  private DOCWRTFORMAT(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Resets the counter, so a native-valued constant restarts the sequence from its own value.
    swigNext = swigValue+1;
  }

  private DOCWRTFORMAT(String swigName, DOCWRTFORMAT swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order matches declaration order, which is what lets the fast path in swigToEnum work when
   * values are consecutive from 0.
   */
  private static DOCWRTFORMAT[] swigValues = { DOCUMENTFORMAT_USER, DOCUMENTFORMAT_LTD, DOCUMENTFORMAT_PDF, DOCUMENTFORMAT_DOC, DOCUMENTFORMAT_RTF, DOCUMENTFORMAT_HTM, DOCUMENTFORMAT_TXT, DOCUMENTFORMAT_EMF, DOCUMENTFORMAT_XPS, DOCUMENTFORMAT_DOCX, DOCUMENTFORMAT_XLS, DOCUMENTFORMAT_EPUB, DOCUMENTFORMAT_MOBI, DOCUMENTFORMAT_SVG, DOCUMENTFORMAT_ALTOXML };
  /**
   * Static initializers run in textual order, so this line runs after every constant has been
   * built; it reassigns the counter, but since every constructor is private and each constant
   * already exists, no later value depends on it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
