package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PtmAnnotationData table row. Only its keys ProteinId, PtmUnimodId, Position are kept, as no code
 * reads its other columns.
 */
public class PtmAnnotationData extends PDBaseClassTripledPrimaryKey {
  private final long proteinId;
  private final long ptmUnimodId;
  private final long position;

  /**
   * All three values, Position included, form the key; the constructor only stores them and runs
   * no query.
   */
  public PtmAnnotationData(AProgramParameters pp, long proteinId, long ptmUnimodId, long position) {
    super(pp);
    this.proteinId = proteinId;
    this.ptmUnimodId = ptmUnimodId;
    this.position = position;
  }
}
