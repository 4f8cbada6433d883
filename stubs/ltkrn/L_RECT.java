// Stand-in for the kernel's SWIG proxy of the native RECT struct. Its memory is an int[4]
// {left, top, right, bottom} in belvira.internal.HandleTable, so any side that holds the pointer can read
// it with new L_RECT(ptr, false).getLeft() etc.
package ltkrn;

import belvira.internal.HandleTable;

public class L_RECT {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public L_RECT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public L_RECT() {
    this(HandleTable.add(new int[4]), true);
  }

  public static long getCPtr(L_RECT obj) {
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
      throw new IllegalStateException("L_RECT memory is gone");
    return f;
  }

  public void setLeft(int value) {
    fields()[0] = value;
  }

  public int getLeft() {
    return fields()[0];
  }

  public void setTop(int value) {
    fields()[1] = value;
  }

  public int getTop() {
    return fields()[1];
  }

  public void setRight(int value) {
    fields()[2] = value;
  }

  public int getRight() {
    return fields()[2];
  }

  public void setBottom(int value) {
    fields()[3] = value;
  }

  public int getBottom() {
    return fields()[3];
  }
}
