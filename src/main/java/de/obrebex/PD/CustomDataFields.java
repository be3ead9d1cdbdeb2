package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataFields table row. Only its key FieldID is kept, as no code reads its other columns.
 */
public class CustomDataFields extends PDBaseClassSinglePrimaryKey {
  private final long fieldID;

  public CustomDataFields(AProgramParameters pp, long fieldID) {
    super(pp);
    this.fieldID = fieldID;
  }

  @Override
  public long getID() {
    // FieldID serves as the row's id.
    return fieldID;
  }
}
