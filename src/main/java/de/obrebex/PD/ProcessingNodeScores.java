package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProcessingNodeScores table row. Only its key ScoreID is kept, as no code reads its other columns.
 */
public class ProcessingNodeScores extends PDBaseClassSinglePrimaryKey {
  private final long scoreID;

  public ProcessingNodeScores(AProgramParameters pp, long scoreID) {
    super(pp);
    this.scoreID = scoreID;
  }

  /**
   * ScoreID is this table's single key, so it is the row ID.
   */
  @Override
  public long getID() {
    return scoreID;
  }
}
