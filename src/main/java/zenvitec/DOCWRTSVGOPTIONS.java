/*
 * Wraps a native options record held as a long pointer, and each accessor forwards swigCPtr to a
 * zenvitecJNI call. The no-argument constructor allocates the record and owns it, so delete or
 * finalize frees it once. The nested Options member comes back as a DOCWRTOPTIONS view that does
 * not own its memory.
 */
package zenvitec;

public class DOCWRTSVGOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTSVGOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTSVGOPTIONS obj) {
    // A null object maps to pointer 0, so callers can pass an absent wrapper without checking
    // first.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free, so the free runs at most once. Clearing swigCPtr
   * afterwards turns later calls into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTSVGOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTSVGOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTSVGOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTSVGOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTSVGOPTIONS_pReserved_get(swigCPtr, this);
  }

  public DOCWRTSVGOPTIONS() {
    this(zenvitecJNI.new_DOCWRTSVGOPTIONS(), true);
  }

}
