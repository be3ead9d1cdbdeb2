package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * SpectrumScores table row. Only its keys SpectrumID, ProcessingNodeNumber are kept, as no code
 * reads its other columns.
 */
public class SpectrumScores extends PDBaseClassPairedPrimaryKey {
  private final long spectrumID;
  private final long processingNodeNumber;

  /**
   * The argument order is SpectrumID first, then ProcessingNodeNumber, the reverse of
   * ReporterIonQuanResultsSearchSpectra.
   */
  public SpectrumScores(AProgramParameters pp, long spectrumID, long processingNodeNumber) {
    super(pp);
    this.spectrumID = spectrumID;
    this.processingNodeNumber = processingNodeNumber;
  }
}
