/*
 * Holds a handle to a native options record and forwards the getters and setters for its nested
 * options and reserved value to zenvitecJNI, freeing the record only if this object owns it.
 */
package zenvitec;

public class DOCWRTMOBIOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTMOBIOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields handle 0.
   */
  public static long getCPtr(DOCWRTMOBIOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero handle means the record was already deleted or never set, so repeated calls do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTMOBIOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTMOBIOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTMOBIOPTIONS_Options_get(swigCPtr, this);
    // A zero native result becomes null.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTMOBIOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTMOBIOPTIONS_pReserved_get(swigCPtr, this);
  }

  public DOCWRTMOBIOPTIONS() {
    this(zenvitecJNI.new_DOCWRTMOBIOPTIONS(), true);
  }

}
