package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AminoAcids table row. Only its key AminoAcidID is kept, as no code reads its other columns.
 */
public class AminoAcids extends PDBaseClassSinglePrimaryKey {
  private final long aminoAcidID;

  public AminoAcids(AProgramParameters pp, long aminoAcidID) {
    super(pp);
    this.aminoAcidID = aminoAcidID;
  }

  @Override
  public long getID() {
    // The one key, AminoAcidID, identifies the row.
    return aminoAcidID;
  }
}
