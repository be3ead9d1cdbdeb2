package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * TaxonomyNodes table row. Only its key TaxonomyID is kept, as no code reads its other columns.
 */
public class TaxonomyNodes extends PDBaseClassSinglePrimaryKey {
  private final long taxonomyID;

  /**
   * The constructor only stores the key and runs no query of its own.
   */
  public TaxonomyNodes(AProgramParameters pp, long taxonomyID) {
    super(pp);
    this.taxonomyID = taxonomyID;
  }

  @Override
  public long getID() {
    return taxonomyID;
  }
}
