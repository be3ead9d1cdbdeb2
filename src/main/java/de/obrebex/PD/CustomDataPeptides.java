package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataPeptides table row; the base constructor reads its FieldValue.
 */
public class CustomDataPeptides extends ACustomDataPeptides {

  public CustomDataPeptides(AProgramParameters pp, long fieldID, long peptideID) {
    // fieldID comes before peptideID.
    super(pp, fieldID, peptideID);
  }
}
