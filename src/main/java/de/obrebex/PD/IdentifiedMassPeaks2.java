package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * IdentifiedMassPeaks2 table row. Only its key SpectrumID is kept, as no code reads its other
 * columns.
 */
public class IdentifiedMassPeaks2 extends PDBaseClassSinglePrimaryKey {
  private final long spectrumID;

  public IdentifiedMassPeaks2(AProgramParameters pp, long spectrumID) {
    super(pp);
    this.spectrumID = spectrumID;
  }

  /**
   * SpectrumID is this table's only key, so it is returned as the row ID.
   */
  @Override
  public long getID() {
    return spectrumID;
  }
}
