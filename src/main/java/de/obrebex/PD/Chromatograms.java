package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Chromatograms table row. Only its keys FileID and TraceType are kept, as no code reads its other
 * columns.
 */
public class Chromatograms extends PDBaseClassPairedPrimaryKey {
  private final long fileID;
  private final TraceType traceType;

  public Chromatograms(AProgramParameters pp, long fileID, TraceType traceType) {
    super(pp);
    this.fileID = fileID;
    this.traceType = traceType;
  }

  /**
   * The numeric trace type of the TraceType column. It is a class, not an enum, because the
   * callers look it up by the number's text, such as "2", which no enum constant can be named.
   */
  public static final class TraceType {
    private final long value;

    /**
     * Private, so instances come only from valueOf.
     */
    private TraceType(long value) {
      this.value = value;
    }

    /**
     * @param str the trace type number as text, such as "2"
     * @throws NumberFormatException if str is not a number
     */
    public static TraceType valueOf(String str) {
      // Each call builds a new object, and equals is not overridden, so two results for "2" are
      // not equal. " 2" or "2.0" throws.
      return new TraceType(Long.parseLong(str));
    }

    /**
     * Same as valueOf.
     */
    public static TraceType fromStringValue(String str) {
      return valueOf(str);
    }
  }
}
