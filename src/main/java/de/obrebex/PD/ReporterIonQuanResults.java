package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ReporterIonQuanResults table row. Only its keys ProcessingNodeNumber, QuanChannelID, SpectrumID
 * are kept, as no code reads its other columns.
 */
public class ReporterIonQuanResults extends PDBaseClassTripledPrimaryKey {
  private final long processingNodeNumber;
  private final long quanChannelID;
  private final long spectrumID;

  /**
   * The three values together form the key; the constructor only stores them, so a missing row is
   * not noticed here.
   */
  public ReporterIonQuanResults(AProgramParameters pp, long processingNodeNumber,
                                long quanChannelID, long spectrumID) {
    super(pp);
    this.processingNodeNumber = processingNodeNumber;
    this.quanChannelID = quanChannelID;
    this.spectrumID = spectrumID;
  }
}
