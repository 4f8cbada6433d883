/*
 * Wraps a native options record holding a nested DOCWRTOPTIONS, a pReserved long and a uFlags
 * long, each read and written through zenvitecJNI calls on swigCPtr. The no-argument constructor
 * owns the allocation. delete frees it once and zeroes the pointer, so later calls do nothing.
 */
package zenvitec;

public class DOCWRTXLSOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTXLSOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTXLSOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTXLSOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTXLSOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    // A zero pointer gives null. Otherwise the wrapper is created with ownership false, so calling
    // its delete leaves the native memory in place.
    long cPtr = zenvitecJNI.DOCWRTXLSOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTXLSOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTXLSOPTIONS_pReserved_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTXLSOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTXLSOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTXLSOPTIONS() {
    this(zenvitecJNI.new_DOCWRTXLSOPTIONS(), true);
  }

}
