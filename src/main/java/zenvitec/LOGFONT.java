/*
 * Java handle over a native font-description struct: each getter and setter passes the held native
 * address and this object to a zenvitecJNI call that reads or writes one field in native memory.
 * The no-argument constructor allocates a struct natively and owns it, while the two-argument one
 * wraps an existing address and owns it only when told to. delete frees the struct only when owned
 * and then zeroes the address, so a later delete or the finalizer does not free it again.
 */
package zenvitec;

public class LOGFONT {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public LOGFONT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so native calls get a zero address instead of a
   * NullPointerException.
   */
  public static long getCPtr(LOGFONT obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free, under the lock, keeps a second caller from
   * freeing the same struct twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_LOGFONT(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLfHeight(int value) {
    zenvitecJNI.LOGFONT_lfHeight_set(swigCPtr, this, value);
  }

  public int getLfHeight() {
    return zenvitecJNI.LOGFONT_lfHeight_get(swigCPtr, this);
  }

  public void setLfWeight(int value) {
    zenvitecJNI.LOGFONT_lfWeight_set(swigCPtr, this, value);
  }

  public int getLfWeight() {
    return zenvitecJNI.LOGFONT_lfWeight_get(swigCPtr, this);
  }

  public void setLfItalic(short value) {
    zenvitecJNI.LOGFONT_lfItalic_set(swigCPtr, this, value);
  }

  public short getLfItalic() {
    return zenvitecJNI.LOGFONT_lfItalic_get(swigCPtr, this);
  }

  public void setLfUnderline(short value) {
    zenvitecJNI.LOGFONT_lfUnderline_set(swigCPtr, this, value);
  }

  public short getLfUnderline() {
    return zenvitecJNI.LOGFONT_lfUnderline_get(swigCPtr, this);
  }

  public void setLfStrikeOut(short value) {
    zenvitecJNI.LOGFONT_lfStrikeOut_set(swigCPtr, this, value);
  }

  public short getLfStrikeOut() {
    return zenvitecJNI.LOGFONT_lfStrikeOut_get(swigCPtr, this);
  }

  public void setLfFaceName(String value) {
    zenvitecJNI.LOGFONT_lfFaceName_set(swigCPtr, this, value);
  }

  public String getLfFaceName() {
    return zenvitecJNI.LOGFONT_lfFaceName_get(swigCPtr, this);
  }

  public LOGFONT() {
    this(zenvitecJNI.new_LOGFONT(), true);
  }

}
