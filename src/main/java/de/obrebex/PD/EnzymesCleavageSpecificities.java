package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * EnzymesCleavageSpecificities table row. Only its keys EnzymeID, Specificity are kept, as no code
 * reads its other columns.
 */
public class EnzymesCleavageSpecificities extends PDBaseClassPairedPrimaryKey {
  private final long enzymeID;
  private final long specificity;

  /**
   * Both keys together identify the row.
   */
  public EnzymesCleavageSpecificities(AProgramParameters pp, long enzymeID, long specificity) {
    super(pp);
    this.enzymeID = enzymeID;
    this.specificity = specificity;
  }
}
