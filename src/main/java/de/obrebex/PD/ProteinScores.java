/*
 * Creates one ProteinScores row for a processing node and protein. The keys go to AProteinScores
 * first, and then initFromDB is called.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProteinScores table row, read at construction.
 */
public class ProteinScores extends AProteinScores {

  public ProteinScores(AProgramParameters pp, long processingNodeNo, long proteinID) {
    super(pp, processingNodeNo, proteinID);
    // This runs after super(), so the keys are already stored when initFromDB is called.
    initFromDB();
  }
}
