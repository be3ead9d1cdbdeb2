package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * SpectrumHeaders table row. Only its key SpectrumID is kept, as no code reads its other columns.
 */
public class SpectrumHeaders extends PDBaseClassSinglePrimaryKey {
  private final long spectrumID;

  /**
   * The constructor only stores the key; this class runs no query of its own.
   */
  public SpectrumHeaders(AProgramParameters pp, long spectrumID) {
    super(pp);
    this.spectrumID = spectrumID;
  }

  @Override
  public long getID() {
    return spectrumID;
  }
}
