/*
 * Defines two named constants exchanged with native code as ints via swigValue() and swigToEnum().
 * DEFAULT takes its number from the native library and RELAXED is numbered one past it, so a
 * native value of 0 gives 0 and 1.
 */
package zenvitec;

public final class DOCWRTPAGERESTRICTION {
  public final static DOCWRTPAGERESTRICTION DOCWRTPAGERESTRICTION_DEFAULT = new DOCWRTPAGERESTRICTION("DOCWRTPAGERESTRICTION_DEFAULT", zenvitecJNI.DOCWRTPAGERESTRICTION_DEFAULT_get());
  public final static DOCWRTPAGERESTRICTION DOCWRTPAGERESTRICTION_RELAXED = new DOCWRTPAGERESTRICTION("DOCWRTPAGERESTRICTION_RELAXED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Looks up the constant at index swigValue when number and position agree, otherwise scans both,
   * and throws IllegalArgumentException when neither matches. With DEFAULT at 5, input 6 fails the
   * index check (6 is not below 2) and the scan returns RELAXED.
   */
  public static DOCWRTPAGERESTRICTION swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DOCWRTPAGERESTRICTION.class + " with value " + swigValue);
  }

  private DOCWRTPAGERESTRICTION(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DOCWRTPAGERESTRICTION(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOCWRTPAGERESTRICTION(String swigName, DOCWRTPAGERESTRICTION swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DOCWRTPAGERESTRICTION[] swigValues = { DOCWRTPAGERESTRICTION_DEFAULT, DOCWRTPAGERESTRICTION_RELAXED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
