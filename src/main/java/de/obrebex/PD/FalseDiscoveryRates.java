package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * FalseDiscoveryRates table row. Only its keys ProcessingNodeNumber, ConfidenceLevel are kept, as
 * no code reads its other columns.
 */
public class FalseDiscoveryRates extends PDBaseClassPairedPrimaryKey {
  private final long processingNodeNumber;
  private final long confidenceLevel;

  /**
   * Both keys together identify the row.
   */
  public FalseDiscoveryRates(AProgramParameters pp, long processingNodeNumber,
                             long confidenceLevel) {
    super(pp);
    this.processingNodeNumber = processingNodeNumber;
    this.confidenceLevel = confidenceLevel;
  }
}
