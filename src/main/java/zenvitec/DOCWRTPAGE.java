/*
 * Holds a handle to a native page record and forwards its struct size and flags fields to
 * zenvitecJNI, with the native memory freed by delete or finalize when this object owns it.
 */
package zenvitec;

public class DOCWRTPAGE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTPAGE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTPAGE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Explicit calls and finalize both go through here, and the zero handle check makes every call
    // after the first a no-op.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPAGE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTPAGE_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTPAGE_uStructSize_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTPAGE_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTPAGE_uFlags_get(swigCPtr, this);
  }

  public DOCWRTPAGE() {
    this(zenvitecJNI.new_DOCWRTPAGE(), true);
  }

}
