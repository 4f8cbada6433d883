/*
 * Wraps a native structure holding a page plus two double sizes and two int resolutions, reached
 * through the address in swigCPtr. Each accessor forwards that address to a matching zenvitecJNI
 * method and keeps no copy of the value in Java.
 */
package zenvitec;

public class DOCWRTEMPTYPAGE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTEMPTYPAGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTEMPTYPAGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed afterwards, so a later
   * call, explicit or from finalize, frees nothing; synchronized stops two threads from both
   * passing the checks and freeing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTEMPTYPAGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPage(DOCWRTPAGE value) {
    zenvitecJNI.DOCWRTEMPTYPAGE_Page_set(swigCPtr, this, DOCWRTPAGE.getCPtr(value), value);
  }

  public DOCWRTPAGE getPage() {
    long cPtr = zenvitecJNI.DOCWRTEMPTYPAGE_Page_get(swigCPtr, this);
    // Non-owning view of the embedded page; it stays valid only while this structure's native
    // memory is alive.
    return (cPtr == 0) ? null : new DOCWRTPAGE(cPtr, false);
  }

  public void setDPageWidth(double value) {
    zenvitecJNI.DOCWRTEMPTYPAGE_dPageWidth_set(swigCPtr, this, value);
  }

  public double getDPageWidth() {
    return zenvitecJNI.DOCWRTEMPTYPAGE_dPageWidth_get(swigCPtr, this);
  }

  public void setDPageHeight(double value) {
    zenvitecJNI.DOCWRTEMPTYPAGE_dPageHeight_set(swigCPtr, this, value);
  }

  public double getDPageHeight() {
    return zenvitecJNI.DOCWRTEMPTYPAGE_dPageHeight_get(swigCPtr, this);
  }

  public void setNXResolution(int value) {
    zenvitecJNI.DOCWRTEMPTYPAGE_nXResolution_set(swigCPtr, this, value);
  }

  public int getNXResolution() {
    return zenvitecJNI.DOCWRTEMPTYPAGE_nXResolution_get(swigCPtr, this);
  }

  public void setNYResolution(int value) {
    zenvitecJNI.DOCWRTEMPTYPAGE_nYResolution_set(swigCPtr, this, value);
  }

  public int getNYResolution() {
    return zenvitecJNI.DOCWRTEMPTYPAGE_nYResolution_get(swigCPtr, this);
  }

  public DOCWRTEMPTYPAGE() {
    // Allocates the native structure and takes ownership, so delete or finalize will release it.
    this(zenvitecJNI.new_DOCWRTEMPTYPAGE(), true);
  }

}
