package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AminoAcidModificationsNeutralLosses table row. Only its key NeutralLossID is kept, as no code
 * reads its other columns.
 */
public class AminoAcidModificationsNeutralLosses extends PDBaseClassSinglePrimaryKey {
  private final long neutralLossID;

  /**
   * The one key identifies the row.
   */
  public AminoAcidModificationsNeutralLosses(AProgramParameters pp, long neutralLossID) {
    super(pp);
    this.neutralLossID = neutralLossID;
  }

  @Override
  public long getID() {
    // getID reports the NeutralLossID key.
    return neutralLossID;
  }
}
