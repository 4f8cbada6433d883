/*
 * Wraps a native record of three fields, lbStyle, lbColor and lbHatch, and each getter and setter
 * is a zenvitecJNI call on swigCPtr. The no-argument constructor allocates the record and owns it.
 */
package zenvitec;

public class LOGBRUSH {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LOGBRUSH(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LOGBRUSH obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Being synchronized, concurrent calls from finalize and user code cannot both free the record.
   * The first owning call frees it, and every later call sees swigCPtr as 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_LOGBRUSH(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLbStyle(long value) {
    zenvitecJNI.LOGBRUSH_lbStyle_set(swigCPtr, this, value);
  }

  public long getLbStyle() {
    return zenvitecJNI.LOGBRUSH_lbStyle_get(swigCPtr, this);
  }

  public void setLbColor(long value) {
    zenvitecJNI.LOGBRUSH_lbColor_set(swigCPtr, this, value);
  }

  public long getLbColor() {
    return zenvitecJNI.LOGBRUSH_lbColor_get(swigCPtr, this);
  }

  public void setLbHatch(int value) {
    zenvitecJNI.LOGBRUSH_lbHatch_set(swigCPtr, this, value);
  }

  public int getLbHatch() {
    return zenvitecJNI.LOGBRUSH_lbHatch_get(swigCPtr, this);
  }

  public LOGBRUSH() {
    this(zenvitecJNI.new_LOGBRUSH(), true);
  }

}
