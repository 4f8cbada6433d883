/*
 * Java handle over a native pen-description struct, built and freed like the other native wrappers
 * here: a struct made by the no-argument constructor is owned and freed once by delete, which
 * finalize also calls.
 */
package zenvitec;

import ltkrn.L_POINT;

public class LOGPEN {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LOGPEN(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LOGPEN obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_LOGPEN(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLopnStyle(long value) {
    zenvitecJNI.LOGPEN_lopnStyle_set(swigCPtr, this, value);
  }

  public long getLopnStyle() {
    return zenvitecJNI.LOGPEN_lopnStyle_get(swigCPtr, this);
  }

  public L_POINT getLopnWidth() {
    long cPtr = zenvitecJNI.LOGPEN_lopnWidth_get(swigCPtr, this);
    // The point is wrapped with ownership false, so deleting it never frees the native memory it
    // refers to; a zero address gives null.
    return (cPtr == 0) ? null : new L_POINT(cPtr, false);
  }

  public void setLopnColor(long value) {
    zenvitecJNI.LOGPEN_lopnColor_set(swigCPtr, this, value);
  }

  public long getLopnColor() {
    return zenvitecJNI.LOGPEN_lopnColor_get(swigCPtr, this);
  }

  public LOGPEN() {
    this(zenvitecJNI.new_LOGPEN(), true);
  }

}
