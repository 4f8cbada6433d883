/*
 * Wraps a native page structure whose address is held in swigCPtr; every getter and setter
 * forwards that address and this object to a matching static method of zenvitecJNI. The
 * no-argument constructor allocates a new native instance and owns it, while the two-argument
 * constructor adopts an existing address with the ownership given. delete frees owned memory at
 * most once and zeroes the address, and finalize calls it when the collector reclaims the wrapper.
 */
package zenvitec;

public class DOCWRTEMFPAGE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTEMFPAGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so setPage(null) passes a 0 address to native code.
   */
  public static long getCPtr(DOCWRTEMFPAGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTEMFPAGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPage(DOCWRTPAGE value) {
    zenvitecJNI.DOCWRTEMFPAGE_Page_set(swigCPtr, this, DOCWRTPAGE.getCPtr(value), value);
  }

  public DOCWRTPAGE getPage() {
    long cPtr = zenvitecJNI.DOCWRTEMFPAGE_Page_get(swigCPtr, this);
    // The wrapper is built with ownership false, so deleting it never frees the page embedded in
    // this structure; a 0 address yields null.
    return (cPtr == 0) ? null : new DOCWRTPAGE(cPtr, false);
  }

  public void setHEmf(long value) {
    zenvitecJNI.DOCWRTEMFPAGE_hEmf_set(swigCPtr, this, value);
  }

  public long getHEmf() {
    return zenvitecJNI.DOCWRTEMFPAGE_hEmf_get(swigCPtr, this);
  }

  public void setPOverlayBitmap(long value) {
    zenvitecJNI.DOCWRTEMFPAGE_pOverlayBitmap_set(swigCPtr, this, value);
  }

  public long getPOverlayBitmap() {
    return zenvitecJNI.DOCWRTEMFPAGE_pOverlayBitmap_get(swigCPtr, this);
  }

  public void setPdwTextScale(double[] value) {
    zenvitecJNI.DOCWRTEMFPAGE_pdwTextScale_set(swigCPtr, this, value);
  }

  public double[] getPdwTextScale() {
    return zenvitecJNI.DOCWRTEMFPAGE_pdwTextScale_get(swigCPtr, this);
  }

  public void setHAnnObject(long value) {
    zenvitecJNI.DOCWRTEMFPAGE_hAnnObject_set(swigCPtr, this, value);
  }

  public long getHAnnObject() {
    return zenvitecJNI.DOCWRTEMFPAGE_hAnnObject_get(swigCPtr, this);
  }

  public void setPData(long value) {
    zenvitecJNI.DOCWRTEMFPAGE_pData_set(swigCPtr, this, value);
  }

  public long getPData() {
    return zenvitecJNI.DOCWRTEMFPAGE_pData_get(swigCPtr, this);
  }

  public DOCWRTEMFPAGE() {
    // Passes true so this wrapper frees the native instance it allocated.
    this(zenvitecJNI.new_DOCWRTEMFPAGE(), true);
  }

}
