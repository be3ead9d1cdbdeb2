package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataProteins table row; the base constructor reads its FieldValue.
 */
public class CustomDataProteins extends ACustomDataProteins {

  public CustomDataProteins(AProgramParameters pp, long fieldID, long proteinID) {
    // fieldID comes before proteinID.
    super(pp, fieldID, proteinID);
  }
}
