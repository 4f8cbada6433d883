/*
 * Defines a fixed set of named constants, each holding an int that is passed to and from native
 * code through swigValue() and swigToEnum(). Only the first constant takes its number from the
 * native library. Each later one is numbered one past the previous by the shared counter swigNext,
 * so if the native getter returned 0 the six constants would be 0 through 5. toString() gives the
 * constant's name.
 */
package zenvitec;

public final class DOCWRTPAGEMODETYPE {
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_PAGEONLY = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_PAGEONLY", zenvitecJNI.DOCWRTPAGEMODETYPE_PAGEONLY_get());
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_BOOKMARKSANDPAGE = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_BOOKMARKSANDPAGE");
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_THUMBNAILANDPAGE = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_THUMBNAILANDPAGE");
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_FULLSCREEN = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_FULLSCREEN");
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_LAYERANDPAGE = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_LAYERANDPAGE");
  public final static DOCWRTPAGEMODETYPE DOCWRTPAGEMODETYPE_ATTACHMENTSANDPAGE = new DOCWRTPAGEMODETYPE("DOCWRTPAGEMODETYPE_ATTACHMENTSANDPAGE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the constant at index swigValue first, which hits when numbers match positions.
   * Otherwise it scans all six, and it throws IllegalArgumentException for any value no constant
   * holds. For example, if PAGEONLY were 1, input 3 would miss at index 3 (value 4) and the scan
   * would return THUMBNAILANDPAGE.
   */
  public static DOCWRTPAGEMODETYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTPAGEMODETYPE.class + " with value " + swigValue);
  }

  private DOCWRTPAGEMODETYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTPAGEMODETYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Seeds the counter so the constants declared after this one continue from swigValue+1.
    swigNext = swigValue+1;
  }

  private DOCWRTPAGEMODETYPE(String swigName, DOCWRTPAGEMODETYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTPAGEMODETYPE[] swigValues = { DOCWRTPAGEMODETYPE_PAGEONLY, DOCWRTPAGEMODETYPE_BOOKMARKSANDPAGE, DOCWRTPAGEMODETYPE_THUMBNAILANDPAGE, DOCWRTPAGEMODETYPE_FULLSCREEN, DOCWRTPAGEMODETYPE_LAYERANDPAGE, DOCWRTPAGEMODETYPE_ATTACHMENTSANDPAGE };
  /**
   * Static fields initialize in textual order, so this reset to 0 runs after all six constants are
   * built and does not change their numbers. While they are being built, the counter starts at the
   * Java default of 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
