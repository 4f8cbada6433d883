// Stand-in for the kernel's SWIG proxy of the native POINT struct. Its memory is an int[2] {x, y} in
// belvira.internal.HandleTable, so any side that holds the pointer can read it with
// new L_POINT(ptr, false).getX() etc.
package ltkrn;

import belvira.internal.HandleTable;

public class L_POINT {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public L_POINT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public L_POINT() {
    this(HandleTable.add(new int[2]), true);
  }

  public static long getCPtr(L_POINT obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HandleTable.remove(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private int[] fields() {
    int[] f = HandleTable.get(swigCPtr, int[].class);
    if (f == null)
      throw new IllegalStateException("L_POINT memory is gone");
    return f;
  }

  public void setX(int value) {
    fields()[0] = value;
  }

  public int getX() {
    return fields()[0];
  }

  public void setY(int value) {
    fields()[1] = value;
  }

  public int getY() {
    return fields()[1];
  }
}
