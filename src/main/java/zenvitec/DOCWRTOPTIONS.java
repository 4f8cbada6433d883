/*
 * Holds a handle to a native options record whose struct size field is read and written through
 * zenvitecJNI, and the no-argument constructor allocates a record this object owns.
 */
package zenvitec;

public class DOCWRTOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only an owning wrapper frees the record, while a borrowed one, such as those returned by
        // getOptions, just drops its handle.
        zenvitecJNI.delete_DOCWRTOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTOPTIONS_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTOPTIONS_uStructSize_get(swigCPtr, this);
  }

  public DOCWRTOPTIONS() {
    this(zenvitecJNI.new_DOCWRTOPTIONS(), true);
  }

}
