/*
 * Wraps a native structure that refers to one DOCWRTPDFAUTOBOOKMARK and one
 * DOCWRTPDFCUSTOMBOOKMARK by pointer, alongside an int flag and two int counts. Setters for the
 * linked structures hand native code the raw pointer of the given wrapper, and getters rewrap
 * whatever pointer is stored. The default constructor allocates and owns the structure, and
 * delete() frees it once.
 */
package zenvitec;

public class DOCWRTPDFBOOKMARK {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTPDFBOOKMARK(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTPDFBOOKMARK obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0){
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPDFBOOKMARK(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUStructSize(long value) {
    zenvitecJNI.DOCWRTPDFBOOKMARK_uStructSize_set(swigCPtr, this, value);
  }

  public long getUStructSize() {
    return zenvitecJNI.DOCWRTPDFBOOKMARK_uStructSize_get(swigCPtr, this);
  }

  public void setPAutoBookmark(DOCWRTPDFAUTOBOOKMARK value) {
    // Passing null stores a 0 pointer, because getCPtr maps null to 0. The wrapper object itself
    // is also passed along with its pointer.
    zenvitecJNI.DOCWRTPDFBOOKMARK_pAutoBookmark_set(swigCPtr, this, DOCWRTPDFAUTOBOOKMARK.getCPtr(value), value);
  }

  public DOCWRTPDFAUTOBOOKMARK getPAutoBookmark() {
    // Each call builds a fresh non-owning wrapper, so two calls give distinct Java objects over
    // the same native pointer and deleting either frees nothing. A stored 0 comes back as null.
    long cPtr = zenvitecJNI.DOCWRTPDFBOOKMARK_pAutoBookmark_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTPDFAUTOBOOKMARK(cPtr, false);
  }

  public void setPCustomBookmark(DOCWRTPDFCUSTOMBOOKMARK value) {
    zenvitecJNI.DOCWRTPDFBOOKMARK_pCustomBookmark_set(swigCPtr, this, DOCWRTPDFCUSTOMBOOKMARK.getCPtr(value), value);
  }

  public DOCWRTPDFCUSTOMBOOKMARK getPCustomBookmark() {
    // Same rule as the auto-bookmark getter: a 0 pointer gives null, and any other pointer gets a
    // new wrapper that does not own it.
    long cPtr = zenvitecJNI.DOCWRTPDFBOOKMARK_pCustomBookmark_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTPDFCUSTOMBOOKMARK(cPtr, false);
  }

  public void setBAutoBookmark(int value) {
    zenvitecJNI.DOCWRTPDFBOOKMARK_bAutoBookmark_set(swigCPtr, this, value);
  }

  public int getBAutoBookmark() {
    return zenvitecJNI.DOCWRTPDFBOOKMARK_bAutoBookmark_get(swigCPtr, this);
  }

  public void setNLevelsCount(int value) {
    zenvitecJNI.DOCWRTPDFBOOKMARK_nLevelsCount_set(swigCPtr, this, value);
  }

  public int getNLevelsCount() {
    return zenvitecJNI.DOCWRTPDFBOOKMARK_nLevelsCount_get(swigCPtr, this);
  }

  public void setNCustomBookmarksCount(int value) {
    zenvitecJNI.DOCWRTPDFBOOKMARK_nCustomBookmarksCount_set(swigCPtr, this, value);
  }

  public int getNCustomBookmarksCount() {
    return zenvitecJNI.DOCWRTPDFBOOKMARK_nCustomBookmarksCount_get(swigCPtr, this);
  }

  public DOCWRTPDFBOOKMARK() {
    this(zenvitecJNI.new_DOCWRTPDFBOOKMARK(), true);
  }

}
