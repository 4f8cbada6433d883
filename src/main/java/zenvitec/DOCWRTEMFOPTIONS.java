/*
 * Wraps a native options structure for EMF output that holds the shared options block and a long
 * field named pReserved. It follows the same ownership and delete rules as the other options
 * wrappers.
 */
package zenvitec;

public class DOCWRTEMFOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn true, delete frees the address; with false, delete only forgets it.
   */
  public DOCWRTEMFOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTEMFOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      zenvitecJNI.delete_DOCWRTEMFOPTIONS(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTEMFOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTEMFOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTEMFOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTEMFOPTIONS_pReserved_get(swigCPtr, this);
  }

  public DOCWRTEMFOPTIONS() {
    this(zenvitecJNI.new_DOCWRTEMFOPTIONS(), true);
  }

}
