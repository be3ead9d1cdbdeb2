package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * IdentifiedPeptides2 table row. Only its keys PeptideID, SpectrumID are kept, as no code reads its
 * other columns.
 */
public class IdentifiedPeptides2 extends PDBaseClassPairedPrimaryKey {
  private final long peptideID;
  private final long spectrumID;

  /**
   * Only stores the two key columns as given; this constructor runs no query of its own.
   */
  public IdentifiedPeptides2(AProgramParameters pp, long peptideID, long spectrumID) {
    super(pp);
    this.peptideID = peptideID;
    this.spectrumID = spectrumID;
  }
}
