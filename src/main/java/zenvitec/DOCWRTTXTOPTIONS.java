/*
 * Wraps a native options record through zenvitecJNI calls on swigCPtr. It holds a nested
 * DOCWRTOPTIONS, a DOCWRTTXTTYPE, three int flags and a long uFlags. The enum crosses the native
 * boundary as its swigValue int and comes back through swigToEnum. The no-argument constructor
 * allocates and owns the record, while pointer-wrapping instances free it only if told they own
 * it.
 */
package zenvitec;

public class DOCWRTTXTOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTTXTOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTTXTOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTTXTOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTTXTOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  /**
   * A null value throws NullPointerException before any native call, because swigValue() is read
   * from it.
   */
  public void setType(DOCWRTTXTTYPE value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_Type_set(swigCPtr, this, value.swigValue());
  }

  /**
   * If the stored int matches no DOCWRTTXTTYPE constant, this getter throws
   * IllegalArgumentException instead of returning a value.
   */
  public DOCWRTTXTTYPE getType() {
    return DOCWRTTXTTYPE.swigToEnum(zenvitecJNI.DOCWRTTXTOPTIONS_Type_get(swigCPtr, this));
  }

  /**
   * These flags are plain ints here, so any int reaches the native field without range checks.
   */
  public void setBAddPageNumber(int value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_bAddPageNumber_set(swigCPtr, this, value);
  }

  public int getBAddPageNumber() {
    return zenvitecJNI.DOCWRTTXTOPTIONS_bAddPageNumber_get(swigCPtr, this);
  }

  public void setBAddPageBreak(int value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_bAddPageBreak_set(swigCPtr, this, value);
  }

  public int getBAddPageBreak() {
    return zenvitecJNI.DOCWRTTXTOPTIONS_bAddPageBreak_get(swigCPtr, this);
  }

  public void setBFormatted(int value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_bFormatted_set(swigCPtr, this, value);
  }

  public int getBFormatted() {
    return zenvitecJNI.DOCWRTTXTOPTIONS_bFormatted_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTTXTOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTTXTOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTTXTOPTIONS() {
    this(zenvitecJNI.new_DOCWRTTXTOPTIONS(), true);
  }

}
