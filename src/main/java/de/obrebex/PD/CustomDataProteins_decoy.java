package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataProteins_decoy table row; the base constructor reads its FieldValue.
 */
public class CustomDataProteins_decoy extends ACustomDataProteins {

  public CustomDataProteins_decoy(AProgramParameters pp, long fieldID, long proteinID) {
    // fieldID comes before proteinID.
    super(pp, fieldID, proteinID);
  }
}
