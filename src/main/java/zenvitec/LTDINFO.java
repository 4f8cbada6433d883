/*
 * Native struct handle with no field accessors: the no-argument constructor allocates and owns a
 * struct, and delete, also run from finalize, frees it once.
 */
package zenvitec;

public class LTDINFO {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LTDINFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LTDINFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_LTDINFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LTDINFO() {
    this(zenvitecJNI.new_LTDINFO(), true);
  }

}
