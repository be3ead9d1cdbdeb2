/*
 * Same as ProteinScores, but for the decoy table: the processing node number and protein ID go to
 * AProteinScores, and then initFromDB is called.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProteinScores_decoy table row, read at construction.
 */
public class ProteinScores_decoy extends AProteinScores {

  public ProteinScores_decoy(AProgramParameters pp, long processingNodeNo, long proteinID) {
    super(pp, processingNodeNo, proteinID);
    // This runs after super(), so the keys are already stored when initFromDB is called.
    initFromDB();
  }
}
