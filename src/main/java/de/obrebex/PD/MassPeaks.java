package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * MassPeaks table row. Only its key MassPeakID is kept, as no code reads its other columns.
 */
public class MassPeaks extends PDBaseClassSinglePrimaryKey {
  private final long massPeakID;

  public MassPeaks(AProgramParameters pp, long massPeakID) {
    super(pp);
    this.massPeakID = massPeakID;
  }

  /**
   * MassPeakID is this table's only key, so it is the row ID.
   */
  @Override
  public long getID() {
    return massPeakID;
  }
}
