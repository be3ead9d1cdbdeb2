package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AminoAcidModificationsAminoAcidsNL table row. Only its keys AminoAcidModificationID, AminoAcidID,
 * NeutralLossID are kept, as no code reads its other columns.
 */
public class AminoAcidModificationsAminoAcidsNL extends PDBaseClassTripledPrimaryKey {
  private final long aminoAcidModificationID;
  private final long aminoAcidID;
  private final long neutralLossID;

  /**
   * The three values together identify the row, in the order modification, amino acid, neutral
   * loss.
   */
  public AminoAcidModificationsAminoAcidsNL(AProgramParameters pp, long aminoAcidModificationID,
                                            long aminoAcidID, long neutralLossID) {
    // The base constructor receives the program parameters before the keys are stored.
    super(pp);
    this.aminoAcidModificationID = aminoAcidModificationID;
    this.aminoAcidID = aminoAcidID;
    this.neutralLossID = neutralLossID;
  }
}
