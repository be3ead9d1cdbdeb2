package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataPeptides_decoy table row; the base constructor reads its FieldValue.
 */
public class CustomDataPeptides_decoy extends ACustomDataPeptides {

  public CustomDataPeptides_decoy(AProgramParameters pp, long fieldID, long peptideID) {
    // fieldID comes before peptideID.
    super(pp, fieldID, peptideID);
  }
}
