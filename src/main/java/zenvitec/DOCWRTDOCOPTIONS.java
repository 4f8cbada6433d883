/*
 * Wraps a native options structure for DOC output with a text mode and a flags word, using the
 * owned-address pattern of the other options classes. The no-argument constructor allocates and
 * owns the memory, and delete frees it at most once.
 */
package zenvitec;

public class DOCWRTDOCOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTDOCOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null instead of throwing.
   */
  public static long getCPtr(DOCWRTDOCOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      zenvitecJNI.delete_DOCWRTDOCOPTIONS(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTDOCOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTDOCOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setTextMode(DOCWRTTEXTMODE value) {
    zenvitecJNI.DOCWRTDOCOPTIONS_TextMode_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Converts the native integer back through DOCWRTTEXTMODE.swigToEnum, which throws
   * IllegalArgumentException if it matches no constant.
   */
  public DOCWRTTEXTMODE getTextMode() {
    return DOCWRTTEXTMODE.swigToEnum(zenvitecJNI.DOCWRTDOCOPTIONS_TextMode_get(swigCPtr, this));
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTDOCOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTDOCOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTDOCOPTIONS() {
    this(zenvitecJNI.new_DOCWRTDOCOPTIONS(), true);
  }

}
