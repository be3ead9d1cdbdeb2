package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Proteins table row. Only its key ProteinID is kept, as no code reads its other columns.
 *
 * The version argument is accepted for the callers and not used.
 */
public class Proteins extends PDBaseClassSinglePrimaryKey {
  private final long proteinID;

  public Proteins(AProgramParameters pp, long proteinID, String version) {
    super(pp);
    this.proteinID = proteinID;
  }

  /**
   * Returns the ProteinID passed to the constructor; this class runs no query of its own.
   */
  @Override
  public long getID() {
    return proteinID;
  }
}
