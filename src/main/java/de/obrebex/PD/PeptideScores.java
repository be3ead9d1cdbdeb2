package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptideScores table row, read at construction. The version argument is accepted for the callers
 * and not used.
 */
public class PeptideScores extends APeptideScores {

  public PeptideScores(AProgramParameters pp, long processingNodeNo, long peptideID, long scoreID,
                       String version) {
    // The keys are set by super first. initFromDB must run after it, because it reads the row for
    // those keys.
    super(pp, processingNodeNo, peptideID, scoreID);
    initFromDB();
  }
}
