/*
 * Wraps a native options structure for DOCX output. Its fields and lifetime rules match the DOC
 * options wrapper, but it uses its own native allocator, deleter and accessors.
 */
package zenvitec;

public class DOCWRTDOCXOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTDOCXOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTDOCXOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free, so calling delete twice, or once before the finalizer
   * runs, frees the structure only once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      zenvitecJNI.delete_DOCWRTDOCXOPTIONS(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTDOCXOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTDOCXOPTIONS_Options_get(swigCPtr, this);
    // The returned wrapper does not own its memory, so delete on it leaves the native data
    // untouched; null comes back for address 0.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setTextMode(DOCWRTTEXTMODE value) {
    zenvitecJNI.DOCWRTDOCXOPTIONS_TextMode_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTTEXTMODE getTextMode() {
    return DOCWRTTEXTMODE.swigToEnum(zenvitecJNI.DOCWRTDOCXOPTIONS_TextMode_get(swigCPtr, this));
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTDOCXOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTDOCXOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTDOCXOPTIONS() {
    this(zenvitecJNI.new_DOCWRTDOCXOPTIONS(), true);
  }

}
