package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationGroups table row. Only its two keys are kept, as no code reads its other columns; no
 * key list of ABaseClass names this table.
 */
public class AnnotationGroups extends ABaseClass {
  private final long firstID;
  private final long secondID;

  /**
   * The keys are stored as given, in column order.
   */
  public AnnotationGroups(AProgramParameters pp, long firstID, long secondID) {
    super(pp);
    this.firstID = firstID;
    this.secondID = secondID;
  }
}
