/*
 * Wraps a native RTF output options struct, reached through a stored address, holding shared
 * options, a text mode and a flags word. Setters and getters forward to zenvitecJNI calls, with
 * text modes converted through swigValue and swigToEnum. delete frees the struct only if this
 * wrapper owns it, and it zeroes the address so that later calls to delete do nothing.
 */
package zenvitec;

public class DOCWRTRTFOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTRTFOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTRTFOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTRTFOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTRTFOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTRTFOPTIONS_Options_get(swigCPtr, this);
    // The wrapper does not own the embedded options, so deleting it never frees them.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setTextMode(DOCWRTTEXTMODE value) {
    // A null mode throws NullPointerException before reaching native code.
    zenvitecJNI.DOCWRTRTFOPTIONS_TextMode_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTTEXTMODE getTextMode() {
    return DOCWRTTEXTMODE.swigToEnum(zenvitecJNI.DOCWRTRTFOPTIONS_TextMode_get(swigCPtr, this));
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTRTFOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTRTFOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTRTFOPTIONS() {
    // Creates a new native struct owned by this wrapper.
    this(zenvitecJNI.new_DOCWRTRTFOPTIONS(), true);
  }

}
