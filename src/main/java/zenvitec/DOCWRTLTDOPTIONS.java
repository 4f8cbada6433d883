/*
 * Wraps a native options record through a handle, reading and writing its nested options and
 * reserved value via zenvitecJNI calls, and frees the record only when this object owns it.
 */
package zenvitec;

public class DOCWRTLTDOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTLTDOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTLTDOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the native free, so a later delete or finalize cannot free the
      // same memory twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTLTDOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTLTDOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTLTDOPTIONS_Options_get(swigCPtr, this);
    // The returned wrapper does not own its pointer, so deleting it only clears that wrapper.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTLTDOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTLTDOPTIONS_pReserved_get(swigCPtr, this);
  }

  public DOCWRTLTDOPTIONS() {
    this(zenvitecJNI.new_DOCWRTLTDOPTIONS(), true);
  }

}
