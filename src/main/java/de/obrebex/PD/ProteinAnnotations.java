package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProteinAnnotations table row. Only its key ProteinAnnotationID is kept, as no code reads its
 * other columns.
 */
public class ProteinAnnotations extends PDBaseClassSinglePrimaryKey {
  private final long proteinAnnotationID;

  public ProteinAnnotations(AProgramParameters pp, long proteinAnnotationID) {
    super(pp);
    this.proteinAnnotationID = proteinAnnotationID;
  }

  /**
   * ProteinAnnotationID is this table's single key, so it is the row ID.
   */
  @Override
  public long getID() {
    return proteinAnnotationID;
  }
}
