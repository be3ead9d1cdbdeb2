package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesReferenceSpectra table row. Only its key PeptideID is kept, as no code reads its other
 * columns.
 *
 * The version argument is accepted for the callers and not used.
 */
public class PeptidesReferenceSpectra extends PDBaseClassSinglePrimaryKey {
  private final long peptideID;

  /**
   * version is ignored. Only PeptideID is stored, and no query is run here.
   */
  public PeptidesReferenceSpectra(AProgramParameters pp, long peptideID, String version) {
    super(pp);
    this.peptideID = peptideID;
  }

  /**
   * PeptideID is this table's single key, so it is the row ID.
   */
  @Override
  public long getID() {
    return peptideID;
  }
}
