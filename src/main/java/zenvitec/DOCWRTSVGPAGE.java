/*
 * Wraps a native page record and reads and writes its fields through zenvitecJNI calls on
 * swigCPtr. The fields are a nested DOCWRTPAGE, three long handles or pointers, and width and
 * height as doubles. Instances from the no-argument constructor own their native memory and free
 * it in delete. Instances built from an existing pointer free it only when cMemoryOwn is true.
 */
package zenvitec;

public class DOCWRTSVGPAGE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Passing cMemoryOwn false wraps memory owned elsewhere, so delete on this wrapper only forgets
   * the pointer and frees nothing.
   */
  public DOCWRTSVGPAGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTSVGPAGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTSVGPAGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPage(DOCWRTPAGE value) {
    zenvitecJNI.DOCWRTSVGPAGE_Page_set(swigCPtr, this, DOCWRTPAGE.getCPtr(value), value);
  }

  public DOCWRTPAGE getPage() {
    long cPtr = zenvitecJNI.DOCWRTSVGPAGE_Page_get(swigCPtr, this);
    // A zero native pointer maps to null. Any other pointer gives a DOCWRTPAGE that does not own
    // its memory, so its lifetime depends on whoever owns that pointer.
    return (cPtr == 0) ? null : new DOCWRTPAGE(cPtr, false);
  }

  public void setHSvgHandle(long value) {
    zenvitecJNI.DOCWRTSVGPAGE_hSvgHandle_set(swigCPtr, this, value);
  }

  public long getHSvgHandle() {
    return zenvitecJNI.DOCWRTSVGPAGE_hSvgHandle_get(swigCPtr, this);
  }

  public void setPOverlayBitmap(long value) {
    zenvitecJNI.DOCWRTSVGPAGE_pOverlayBitmap_set(swigCPtr, this, value);
  }

  public long getPOverlayBitmap() {
    return zenvitecJNI.DOCWRTSVGPAGE_pOverlayBitmap_get(swigCPtr, this);
  }

  public void setDPageWidth(double value) {
    zenvitecJNI.DOCWRTSVGPAGE_dPageWidth_set(swigCPtr, this, value);
  }

  public double getDPageWidth() {
    return zenvitecJNI.DOCWRTSVGPAGE_dPageWidth_get(swigCPtr, this);
  }

  public void setDPageHeight(double value) {
    zenvitecJNI.DOCWRTSVGPAGE_dPageHeight_set(swigCPtr, this, value);
  }

  public double getDPageHeight() {
    return zenvitecJNI.DOCWRTSVGPAGE_dPageHeight_get(swigCPtr, this);
  }

  public void setHAnnObject(long value) {
    zenvitecJNI.DOCWRTSVGPAGE_hAnnObject_set(swigCPtr, this, value);
  }

  public long getHAnnObject() {
    return zenvitecJNI.DOCWRTSVGPAGE_hAnnObject_get(swigCPtr, this);
  }

  public DOCWRTSVGPAGE() {
    this(zenvitecJNI.new_DOCWRTSVGPAGE(), true);
  }

}
