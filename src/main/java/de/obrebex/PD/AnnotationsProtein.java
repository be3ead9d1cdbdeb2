package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationsProtein table row. Only its five keys are kept, as no code reads its other columns; no
 * key list of ABaseClass names this table.
 */
public class AnnotationsProtein extends ABaseClass {
  private final long firstID;
  private final long secondID;
  private final long thirdID;
  private final long fourthID;
  /**
   * The fifth key is text, unlike the four numeric ones.
   */
  private final String fifthID;

  /**
   * The five values together identify the row.
   */
  public AnnotationsProtein(AProgramParameters pp, long firstID, long secondID, long thirdID,
                            long fourthID, String fifthID) {
    super(pp);
    this.firstID = firstID;
    this.secondID = secondID;
    this.thirdID = thirdID;
    this.fourthID = fourthID;
    this.fifthID = fifthID;
  }
}
