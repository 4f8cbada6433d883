/*
 * Wraps a native PDF output options struct that is reached through a stored address, with a get
 * and set pair for each field. Every accessor passes that address, and the wrapper itself, to a
 * zenvitecJNI call. Enum-typed fields cross the boundary as ints through swigValue and swigToEnum.
 * Nested structs come back as wrappers that do not own their memory. Only a wrapper whose
 * ownership flag is set frees the struct, either through delete or through finalization.
 */
package zenvitec;

public class DOCWRTPDFOPTIONS {
  /**
   * Address of the native struct. Zero means there is none, or that delete has already run.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the struct. Getters returning nested structs set it to
   * false.
   */
  protected boolean swigCMemOwn;

  public DOCWRTPDFOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null argument yields 0, so setters handed null pass a zero address along with the null.
   */
  public static long getCPtr(DOCWRTPDFOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Routes finalization through delete, so an owned struct that was never deleted explicitly is
   * still released once.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both free the struct. For example, an explicit delete frees
   * and zeroes the address, and a later finalize then sees 0 and does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // The flag is cleared before the native free, so the struct is never freed twice by this
        // wrapper.
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTPDFOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    // The result is wrapped with ownership false, so calling delete on it only zeroes its own
    // address and never frees the embedded struct. A zero address gives null.
    long cPtr = zenvitecJNI.DOCWRTPDFOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setPdfProfile(DOCWRTPDFPROFILE value) {
    // A null value throws NullPointerException at swigValue, before any native call is made.
    zenvitecJNI.DOCWRTPDFOPTIONS_PdfProfile_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTPDFPROFILE getPdfProfile() {
    // swigToEnum throws IllegalArgumentException if the stored int matches no DOCWRTPDFPROFILE
    // constant.
    return DOCWRTPDFPROFILE.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_PdfProfile_get(swigCPtr, this));
  }

  public void setFontEmbed(DOCWRTFONTEMBED value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_FontEmbed_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTFONTEMBED getFontEmbed() {
    return DOCWRTFONTEMBED.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_FontEmbed_get(swigCPtr, this));
  }

  /**
   * The int is passed through unchanged, with no range check on the Java side.
   */
  public void setBImageOverText(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bImageOverText_set(swigCPtr, this, value);
  }

  public int getBImageOverText() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bImageOverText_get(swigCPtr, this);
  }

  /**
   * Carries a long, so the full 64-bit value reaches the native call.
   */
  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_uFlags_get(swigCPtr, this);
  }

  public void setBLinearized(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bLinearized_set(swigCPtr, this, value);
  }

  public int getBLinearized() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bLinearized_get(swigCPtr, this);
  }

  public void setBProtected(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bProtected_set(swigCPtr, this, value);
  }

  public int getBProtected() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bProtected_get(swigCPtr, this);
  }

  /**
   * A null mode throws NullPointerException before the native call.
   */
  public void setEncryptionMode(DOCWRTPDFENCRYPTIONMODE value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_EncryptionMode_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTPDFENCRYPTIONMODE getEncryptionMode() {
    // Fails with IllegalArgumentException if the native field holds an int with neither constant's
    // value.
    return DOCWRTPDFENCRYPTIONMODE.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_EncryptionMode_get(swigCPtr, this));
  }

  public void setBPrintEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bPrintEnabled_set(swigCPtr, this, value);
  }

  public int getBPrintEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bPrintEnabled_get(swigCPtr, this);
  }

  public void setBHighQualityPrintEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bHighQualityPrintEnabled_set(swigCPtr, this, value);
  }

  public int getBHighQualityPrintEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bHighQualityPrintEnabled_get(swigCPtr, this);
  }

  public void setBCopyEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bCopyEnabled_set(swigCPtr, this, value);
  }

  public int getBCopyEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bCopyEnabled_get(swigCPtr, this);
  }

  public void setBEditEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bEditEnabled_set(swigCPtr, this, value);
  }

  public int getBEditEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bEditEnabled_get(swigCPtr, this);
  }

  public void setBAnnotationsEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bAnnotationsEnabled_set(swigCPtr, this, value);
  }

  public int getBAnnotationsEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bAnnotationsEnabled_get(swigCPtr, this);
  }

  public void setBAssemblyEnabled(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bAssemblyEnabled_set(swigCPtr, this, value);
  }

  public int getBAssemblyEnabled() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bAssemblyEnabled_get(swigCPtr, this);
  }

  public void setOneBitCompression(DOCWRT1BITIMGCOMP value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_OneBitCompression_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRT1BITIMGCOMP getOneBitCompression() {
    return DOCWRT1BITIMGCOMP.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_OneBitCompression_get(swigCPtr, this));
  }

  public void setColorImgCompression(DOCWRTCOLORIMGCOMP value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_ColorImgCompression_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTCOLORIMGCOMP getColorImgCompression() {
    return DOCWRTCOLORIMGCOMP.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_ColorImgCompression_get(swigCPtr, this));
  }

  /**
   * The quality factor is not clamped here, so any int reaches the native field.
   */
  public void setNQualityFactor(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_nQualityFactor_set(swigCPtr, this, value);
  }

  public int getNQualityFactor() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_nQualityFactor_get(swigCPtr, this);
  }

  public void setPdfBookmark(DOCWRTPDFBOOKMARK value) {
    // A null bookmark is sent as address 0, together with the null reference.
    zenvitecJNI.DOCWRTPDFOPTIONS_PdfBookmark_set(swigCPtr, this, DOCWRTPDFBOOKMARK.getCPtr(value), value);
  }

  public DOCWRTPDFBOOKMARK getPdfBookmark() {
    long cPtr = zenvitecJNI.DOCWRTPDFOPTIONS_PdfBookmark_get(swigCPtr, this);
    // Like getOptions, the result does not own its memory, so deleting it leaves the struct
    // intact.
    return (cPtr == 0) ? null : new DOCWRTPDFBOOKMARK(cPtr, false);
  }

  public void setPageFitType(DOCWRTPAGEFITTYPE value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_PageFitType_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTPAGEFITTYPE getPageFitType() {
    return DOCWRTPAGEFITTYPE.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_PageFitType_get(swigCPtr, this));
  }

  public void setPageModeType(DOCWRTPAGEMODETYPE value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_PageModeType_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTPAGEMODETYPE getPageModeType() {
    return DOCWRTPAGEMODETYPE.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_PageModeType_get(swigCPtr, this));
  }

  public void setPageLayoutType(DOCWRTPAGELAYOUTTYPE value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_PageLayoutType_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTPAGELAYOUTTYPE getPageLayoutType() {
    return DOCWRTPAGELAYOUTTYPE.swigToEnum(zenvitecJNI.DOCWRTPDFOPTIONS_PageLayoutType_get(swigCPtr, this));
  }

  public void setNInitialPage(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_nInitialPage_set(swigCPtr, this, value);
  }

  public int getNInitialPage() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_nInitialPage_get(swigCPtr, this);
  }

  /**
   * Doubles, including NaN and infinities, are passed through unchanged.
   */
  public void setDZoomPercent(double value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_dZoomPercent_set(swigCPtr, this, value);
  }

  public double getDZoomPercent() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_dZoomPercent_get(swigCPtr, this);
  }

  public void setDXCoordinate(double value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_dXCoordinate_set(swigCPtr, this, value);
  }

  public double getDXCoordinate() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_dXCoordinate_get(swigCPtr, this);
  }

  public void setDYCoordinate(double value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_dYCoordinate_set(swigCPtr, this, value);
  }

  public double getDYCoordinate() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_dYCoordinate_get(swigCPtr, this);
  }

  public void setBHideToolbar(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bHideToolbar_set(swigCPtr, this, value);
  }

  public int getBHideToolbar() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bHideToolbar_get(swigCPtr, this);
  }

  public void setBHideMenubar(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bHideMenubar_set(swigCPtr, this, value);
  }

  public int getBHideMenubar() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bHideMenubar_get(swigCPtr, this);
  }

  public void setBHideWindowUI(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bHideWindowUI_set(swigCPtr, this, value);
  }

  public int getBHideWindowUI() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bHideWindowUI_get(swigCPtr, this);
  }

  public void setBFitWindow(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bFitWindow_set(swigCPtr, this, value);
  }

  public int getBFitWindow() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bFitWindow_get(swigCPtr, this);
  }

  public void setBCenterWindow(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bCenterWindow_set(swigCPtr, this, value);
  }

  public int getBCenterWindow() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bCenterWindow_get(swigCPtr, this);
  }

  public void setBDisplayDocTitle(int value) {
    zenvitecJNI.DOCWRTPDFOPTIONS_bDisplayDocTitle_set(swigCPtr, this, value);
  }

  public int getBDisplayDocTitle() {
    return zenvitecJNI.DOCWRTPDFOPTIONS_bDisplayDocTitle_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct and takes ownership of it, so delete or finalization frees it.
   */
  public DOCWRTPDFOPTIONS() {
    this(zenvitecJNI.new_DOCWRTPDFOPTIONS(), true);
  }

}
