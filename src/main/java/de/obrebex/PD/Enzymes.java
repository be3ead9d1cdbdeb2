package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Enzymes table row. Only its key EnzymeID is kept, as no code reads its other columns.
 */
public class Enzymes extends PDBaseClassSinglePrimaryKey {
  private final long enzymeID;

  public Enzymes(AProgramParameters pp, long enzymeID) {
    super(pp);
    this.enzymeID = enzymeID;
  }

  @Override
  public long getID() {
    // EnzymeID serves as the row's id.
    return enzymeID;
  }
}
