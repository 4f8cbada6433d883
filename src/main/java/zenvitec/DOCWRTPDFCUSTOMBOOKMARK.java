/*
 * Wraps a native structure holding a size field, level and page numbers, double X and Y
 * coordinates and a name string, each read and written directly in native memory through get/set
 * pairs. Instances come from the default constructor, which allocates and owns the structure, or
 * from DOCWRTPDFBOOKMARK.getPCustomBookmark(), which wraps a stored pointer without ownership.
 */
package zenvitec;

public class DOCWRTPDFCUSTOMBOOKMARK {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTPDFCUSTOMBOOKMARK(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, the value DOCWRTPDFBOOKMARK.setPCustomBookmark passes for an absent structure.
   */
  public static long getCPtr(DOCWRTPDFCUSTOMBOOKMARK obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees native memory. A non-owning one, such as those returned by
   * DOCWRTPDFBOOKMARK, just forgets its pointer, and the zeroed pointer makes later calls no-ops.
   */
  public synchronized void delete() {
    if(swigCPtr != 0){
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPDFCUSTOMBOOKMARK(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_uStructSize_get(swigCPtr, this);
  }

  public void setNLevelNumber(int value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_nLevelNumber_set(swigCPtr, this, value);
  }

  public int getNLevelNumber() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_nLevelNumber_get(swigCPtr, this);
  }

  public void setNPageNumber(int value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_nPageNumber_set(swigCPtr, this, value);
  }

  public int getNPageNumber() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_nPageNumber_get(swigCPtr, this);
  }

  public void setDXCoordinate(double value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_dXCoordinate_set(swigCPtr, this, value);
  }

  public double getDXCoordinate() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_dXCoordinate_get(swigCPtr, this);
  }

  public void setDYCoordinate(double value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_dYCoordinate_set(swigCPtr, this, value);
  }

  public double getDYCoordinate() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_dYCoordinate_get(swigCPtr, this);
  }

  public void setSzBookmarkName(String value) {
    zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_szBookmarkName_set(swigCPtr, this, value);
  }

  public String getSzBookmarkName() {
    return zenvitecJNI.DOCWRTPDFCUSTOMBOOKMARK_szBookmarkName_get(swigCPtr, this);
  }

  public DOCWRTPDFCUSTOMBOOKMARK() {
    // Passing true makes this wrapper responsible for freeing the structure in delete().
    this(zenvitecJNI.new_DOCWRTPDFCUSTOMBOOKMARK(), true);
  }

}
