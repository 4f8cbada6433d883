package zenvitec;

/**
 * The native status callback. The native side calls statusCallBack with the percentage done while
 * a document call runs; a subclass answers with an L_ERROR code (SUCCESS to go on,
 * ERROR_USER_ABORT to stop). A deleted callback is no longer reachable from native code.
 */
public abstract class STATUSCALLBACK_jni {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public STATUSCALLBACK_jni(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(STATUSCALLBACK_jni obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_STATUSCALLBACK_jni(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public abstract int statusCallBack(int nPercent, long pUserData);

  public STATUSCALLBACK_jni() {
    this(zenvitecJNI.new_STATUSCALLBACK_jni(), true);
    zenvitecJNI.STATUSCALLBACK_jni_director_connect(this, swigCPtr);
  }

}
