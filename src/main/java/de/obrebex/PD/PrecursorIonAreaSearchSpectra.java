package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PrecursorIonAreaSearchSpectra table row. Only its key QuanResultID is kept, as no code reads its
 * other columns.
 */
public class PrecursorIonAreaSearchSpectra extends PDBaseClassSinglePrimaryKey {
  private final long quanResultID;

  public PrecursorIonAreaSearchSpectra(AProgramParameters pp, long quanResultID) {
    super(pp);
    this.quanResultID = quanResultID;
  }

  /**
   * QuanResultID is this table's single key, so it is the row ID.
   */
  @Override
  public long getID() {
    return quanResultID;
  }
}
