/*
 * Wraps a native options structure for ALTO XML output, holding its address and whether this
 * object must free it. Each getter and setter forwards the address and this object to the matching
 * native accessor. Enum fields cross as their integers and come back through swigToEnum. The
 * no-argument constructor allocates and owns the memory, while the two-argument constructor can
 * wrap an address with ownership false.
 */
package zenvitec;

public class DOCWRTALTOXMLOPTIONS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DOCWRTALTOXMLOPTIONS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DOCWRTALTOXMLOPTIONS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native structure only when an address is held and this wrapper owns it. Ownership is
   * cleared first, so a later call, including one from finalize, does not free it twice. The
   * address is zeroed in every case.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      zenvitecJNI.delete_DOCWRTALTOXMLOPTIONS(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setOptions(DOCWRTOPTIONS value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_Options_set(swigCPtr, this, DOCWRTOPTIONS.getCPtr(value), value);
  }

  /**
   * Returns null when the native address is 0; otherwise the wrapper is made with ownership false,
   * so deleting it never frees that memory.
   */
  public DOCWRTOPTIONS getOptions() {
    long cPtr = zenvitecJNI.DOCWRTALTOXMLOPTIONS_Options_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DOCWRTOPTIONS(cPtr, false);
  }

  /**
   * Passing null throws NullPointerException from swigValue().
   */
  public void setMeasurementUnit(DOCWRTALTOXMLMEASUREMENTUNIT value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_MeasurementUnit_set(swigCPtr, this, value.swigValue());
  }

  public DOCWRTALTOXMLMEASUREMENTUNIT getMeasurementUnit() {
    return DOCWRTALTOXMLMEASUREMENTUNIT.swigToEnum(zenvitecJNI.DOCWRTALTOXMLOPTIONS_MeasurementUnit_get(swigCPtr, this));
  }

  public void setFirstPhysicalPageNumber(int value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_FirstPhysicalPageNumber_set(swigCPtr, this, value);
  }

  public int getFirstPhysicalPageNumber() {
    return zenvitecJNI.DOCWRTALTOXMLOPTIONS_FirstPhysicalPageNumber_get(swigCPtr, this);
  }

  public void setFormatted(int value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_Formatted_set(swigCPtr, this, value);
  }

  public int getFormatted() {
    return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Formatted_get(swigCPtr, this);
  }

  public void setIndentation(String value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_Indentation_set(swigCPtr, this, value);
  }

  public String getIndentation() {
    return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Indentation_get(swigCPtr, this);
  }

  public void setUFlags(long value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_uFlags_set(swigCPtr, this, value);
  }

  public long getUFlags() {
    return zenvitecJNI.DOCWRTALTOXMLOPTIONS_uFlags_get(swigCPtr, this);
  }

  public void setNDesiredVersion(int value) {
    zenvitecJNI.DOCWRTALTOXMLOPTIONS_nDesiredVersion_set(swigCPtr, this, value);
  }

  public int getNDesiredVersion() {
    return zenvitecJNI.DOCWRTALTOXMLOPTIONS_nDesiredVersion_get(swigCPtr, this);
  }

  public DOCWRTALTOXMLOPTIONS() {
    this(zenvitecJNI.new_DOCWRTALTOXMLOPTIONS(), true);
  }

}
