/*
 * Wraps a native options record through zenvitecJNI calls on swigCPtr. It exposes a nested
 * DOCWRTOPTIONS plus two long fields, pReserved and uFlags. Whether delete frees the record
 * depends on swigCMemOwn, which is true only for the no-argument constructor or an explicit
 * cMemoryOwn.
 */
package zenvitec;

public class DOCWRTXPSOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTXPSOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTXPSOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTXPSOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    // Both the raw pointer from getCPtr and the Java object itself are handed to the native call.
    // A null value yields pointer 0.
    zenvitecJNI.DOCWRTXPSOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTXPSOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPReserved(long value) {
    zenvitecJNI.DOCWRTXPSOPTIONS_pReserved_set(swigCPtr, this, value);
  }

  public long getPReserved() {
    return zenvitecJNI.DOCWRTXPSOPTIONS_pReserved_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTXPSOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTXPSOPTIONS_uFlags_get(swigCPtr, this);
  }

  public DOCWRTXPSOPTIONS() {
    this(zenvitecJNI.new_DOCWRTXPSOPTIONS(), true);
  }

}
