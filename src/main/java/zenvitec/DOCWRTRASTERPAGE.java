/*
 * Wraps a native struct holding a page plus an overlay bitmap, reached through a stored address.
 * Only the wrapper made by the default constructor owns the struct and frees it through delete or
 * finalization.
 */
package zenvitec;

public class DOCWRTRASTERPAGE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTRASTERPAGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTRASTERPAGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTRASTERPAGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPage(DOCWRTPAGE value) {
    zenvitecJNI.DOCWRTRASTERPAGE_Page_set(swigCPtr, this, DOCWRTPAGE.getCPtr(value), value);
  }

  public DOCWRTPAGE getPage() {
    long cPtr = zenvitecJNI.DOCWRTRASTERPAGE_Page_get(swigCPtr, this);
    // Returns a wrapper that does not own its memory, or null for a zero address.
    return (cPtr == 0) ? null : new DOCWRTPAGE(cPtr, false);
  }

  /**
   * The overlay bitmap is handled purely as a long, passed on unchanged.
   */
  public void setPOverlayBitmap(long value) {
    zenvitecJNI.DOCWRTRASTERPAGE_pOverlayBitmap_set(swigCPtr, this, value);
  }

  public long getPOverlayBitmap() {
    return zenvitecJNI.DOCWRTRASTERPAGE_pOverlayBitmap_get(swigCPtr, this);
  }

  public DOCWRTRASTERPAGE() {
    // Allocates the native struct and owns it.
    this(zenvitecJNI.new_DOCWRTRASTERPAGE(), true);
  }

}
