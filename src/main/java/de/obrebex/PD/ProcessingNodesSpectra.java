package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProcessingNodesSpectra table row. Only its keys SendingProcessingNodeNumber, SpectrumID are kept,
 * as no code reads its other columns.
 */
public class ProcessingNodesSpectra extends PDBaseClassPairedPrimaryKey {
  private final long sendingProcessingNodeNumber;
  private final long spectrumID;

  /**
   * Stores the key pair as given: the sending node number first, then SpectrumID.
   */
  public ProcessingNodesSpectra(AProgramParameters pp, long sendingProcessingNodeNumber,
                                long spectrumID) {
    super(pp);
    this.sendingProcessingNodeNumber = sendingProcessingNodeNumber;
    this.spectrumID = spectrumID;
  }
}
