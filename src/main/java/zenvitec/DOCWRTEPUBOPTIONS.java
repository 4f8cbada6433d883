/*
 * Wraps a native options structure that embeds a shared options block and a long field, with each
 * accessor passing the stored address to zenvitecJNI. Ownership and release follow the same rules
 * as the other wrappers: only an owning wrapper frees memory, and only once.
 */
package zenvitec;

public class DOCWRTEPUBOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTEPUBOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTEPUBOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTEPUBOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTEPUBOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTEPUBOPTIONS_Options_get(swigCPtr, this);
    // Returns a non-owning wrapper around the embedded block, or null when native code reports
    // address 0.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTEPUBOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTEPUBOPTIONS_pReserved_get(swigCPtr, this);
  }

  public DOCWRTEPUBOPTIONS() {
    this(zenvitecJNI.new_DOCWRTEPUBOPTIONS(), true);
  }

}
