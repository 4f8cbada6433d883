/*
 * Wraps a native structure reached through a pointer, exposing its size field, page rectangle,
 * four margins and background color as get/set pairs that read or write native memory directly.
 * The no-argument constructor allocates the structure and owns it. The two-argument one adopts an
 * existing pointer with whatever ownership the caller states. delete() or finalization releases
 * it.
 */
package zenvitec;

import ltkrn.L_RECT;

public class DOCWRTPAGEPROP {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTPAGEPROP(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so callers can pass an absent object as a null pointer.
   */
  public static long getCPtr(DOCWRTPAGEPROP obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer, so a second call
   * or a later finalize does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0){
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPAGEPROP(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTPAGEPROP_uStructSize_get(swigCPtr, this);
  }

  public void setPageDimensions(L_RECT value) {
    zenvitecJNI.DOCWRTPAGEPROP_PageDimensions_set(swigCPtr, this, value);
  }

  public L_RECT getPageDimensions() {
    // A 0 pointer becomes null here. Otherwise the rectangle is wrapped with the ownership flag
    // false, and each call builds a new wrapper over the same native memory.
    long cPtr = L_RECT.getCPtr(zenvitecJNI.DOCWRTPAGEPROP_PageDimensions_get(swigCPtr, this));
    return (cPtr == 0) ? null : new L_RECT(cPtr, false);
  }

  public void setULeftMargin(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_uLeftMargin_set(swigCPtr, this, value);
  }

  public long getULeftMargin() {
    return zenvitecJNI.DOCWRTPAGEPROP_uLeftMargin_get(swigCPtr, this);
  }

  public void setUTopMargin(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_uTopMargin_set(swigCPtr, this, value);
  }

  public long getUTopMargin() {
    return zenvitecJNI.DOCWRTPAGEPROP_uTopMargin_get(swigCPtr, this);
  }

  public void setURightMargin(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_uRightMargin_set(swigCPtr, this, value);
  }

  public long getURightMargin() {
    return zenvitecJNI.DOCWRTPAGEPROP_uRightMargin_get(swigCPtr, this);
  }

  public void setUBottomMargin(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_uBottomMargin_set(swigCPtr, this, value);
  }

  public long getUBottomMargin() {
    return zenvitecJNI.DOCWRTPAGEPROP_uBottomMargin_get(swigCPtr, this);
  }

  public void setBackgroundColor(long value) {
    zenvitecJNI.DOCWRTPAGEPROP_BackgroundColor_set(swigCPtr, this, value);
  }

  public long getBackgroundColor() {
    return zenvitecJNI.DOCWRTPAGEPROP_BackgroundColor_get(swigCPtr, this);
  }

  public DOCWRTPAGEPROP() {
    // Passes true for ownership, so delete() or finalization of this wrapper releases the newly
    // allocated structure.
    this(zenvitecJNI.new_DOCWRTPAGEPROP(), true);
  }

}
