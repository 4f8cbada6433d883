/*
 * Wraps a native HTML output options structure that embeds the shared options block and adds enum,
 * int and long fields. Enum fields cross the boundary as ints: setters send swigValue() and
 * getters map the returned int back through swigToEnum. Other fields pass straight through to
 * zenvitecJNI using the stored address, so nothing is cached on the Java side.
 */
package zenvitec;

public class DOCWRTHTMOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTHTMOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTHTMOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper calls the native free; a wrapper obtained as a view just has its
   * address zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zenvitecJNI.delete_DOCWRTHTMOPTIONS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTHTMOPTIONS_Options_get(swigCPtr, this);
    // A view into this structure's memory, created without ownership so it never frees that block.
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  public void setType(DOCWRTHTMTYPE value) {
    // A null value throws NullPointerException here, before any native call.
    zenvitecJNI.DOCWRTHTMOPTIONS_Type_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTHTMTYPE getType() {
    // If native code holds an int matching no DOCWRTHTMTYPE constant, swigToEnum throws
    // IllegalArgumentException.
    return DOCWRTHTMTYPE.swigToEnum(zenvitecJNI.DOCWRTHTMOPTIONS_Type_get(swigCPtr, this));
  }

  public void setFontEmbed(DOCWRTFONTEMBED value) {
    // Same as setType: the int sent is the constant's swigValue, and a null value throws
    // NullPointerException.
    zenvitecJNI.DOCWRTHTMOPTIONS_FontEmbed_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTFONTEMBED getFontEmbed() {
    // Throws IllegalArgumentException when the stored int matches no font embedding constant.
    return DOCWRTFONTEMBED.swigToEnum(zenvitecJNI.DOCWRTHTMOPTIONS_FontEmbed_get(swigCPtr, this));
  }

  public void setBUseBackgroundColor(int value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_bUseBackgroundColor_set(swigCPtr, this, value);
  }

  public int getBUseBackgroundColor() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_bUseBackgroundColor_get(swigCPtr, this);
  }

  /**
   * Held as a long on the Java side; the value passes unchanged to native code.
   */
  public void setRgbBackground(long value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_rgbBackground_set(swigCPtr, this, value);
  }

  public long getRgbBackground() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_rgbBackground_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_uFlags_get(swigCPtr, this);
  }

  public void setNImageFormat(int value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_nImageFormat_set(swigCPtr, this, value);
  }

  public int getNImageFormat() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_nImageFormat_get(swigCPtr, this);
  }

  public void setBEmbedCSS(int value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedCSS_set(swigCPtr, this, value);
  }

  public int getBEmbedCSS() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedCSS_get(swigCPtr, this);
  }

  public void setBEmbedImages(int value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedImages_set(swigCPtr, this, value);
  }

  public int getBEmbedImages() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedImages_get(swigCPtr, this);
  }

  public void setBEmbedFonts(int value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedFonts_set(swigCPtr, this, value);
  }

  public int getBEmbedFonts() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_bEmbedFonts_get(swigCPtr, this);
  }

  public void setUFontFlags(long value) {
    zenvitecJNI.DOCWRTHTMOPTIONS_uFontFlags_set(swigCPtr, this, value);
  }

  public long getUFontFlags() {
    return zenvitecJNI.DOCWRTHTMOPTIONS_uFontFlags_get(swigCPtr, this);
  }

  public DOCWRTHTMOPTIONS() {
    // Allocates a new native options structure owned by this wrapper.
    this(zenvitecJNI.new_DOCWRTHTMOPTIONS(), true);
  }

}
