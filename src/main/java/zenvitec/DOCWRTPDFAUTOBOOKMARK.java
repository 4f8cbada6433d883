/*
 * Wraps a native structure holding a size field, int flags named for styles, bold and italic, a
 * double font height and a face-name string, each read and written in native memory through
 * get/set pairs. The no-argument constructor allocates and owns the structure; the other adopts a
 * given pointer with the stated ownership. delete() or finalization frees it only if owned.
 */
package zenvitec;

public class DOCWRTPDFAUTOBOOKMARK {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTPDFAUTOBOOKMARK(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, which DOCWRTPDFBOOKMARK.setPAutoBookmark passes to native code as an absent
   * pointer.
   */
  public static long getCPtr(DOCWRTPDFAUTOBOOKMARK obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free, and zeroing the pointer after, make
   * repeated calls do nothing, including the call from finalize().
   */
  public synchronized void delete() {
    if(swigCPtr != 0){
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPDFAUTOBOOKMARK(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_uStructSize_get(swigCPtr, this);
  }

  public void setBUseStyles(int value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bUseStyles_set(swigCPtr, this, value);
  }

  public int getBUseStyles() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bUseStyles_get(swigCPtr, this);
  }

  public void setBBold(int value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bBold_set(swigCPtr, this, value);
  }

  public int getBBold() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bBold_get(swigCPtr, this);
  }

  public void setBItalic(int value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bItalic_set(swigCPtr, this, value);
  }

  public int getBItalic() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_bItalic_get(swigCPtr, this);
  }

  public void setDFontHeight(double value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_dFontHeight_set(swigCPtr, this, value);
  }

  public double getDFontHeight() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_dFontHeight_get(swigCPtr, this);
  }

  public void setSzFaceName(String value) {
    zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_szFaceName_set(swigCPtr, this, value);
  }

  public String getSzFaceName() {
    return zenvitecJNI.DOCWRTPDFAUTOBOOKMARK_szFaceName_get(swigCPtr, this);
  }

  public DOCWRTPDFAUTOBOOKMARK() {
    this(zenvitecJNI.new_DOCWRTPDFAUTOBOOKMARK(), true);
  }

}
