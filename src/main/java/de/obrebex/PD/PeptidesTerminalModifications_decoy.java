/*
 * Builds one PeptidesTerminalModifications_decoy row from node number, PeptideID and
 * TerminalModificationID, reading the row with initFromDB right after construction.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesTerminalModifications_decoy table row, read at construction.
 */
public class PeptidesTerminalModifications_decoy extends APeptidesTerminalModifications {

  public PeptidesTerminalModifications_decoy(AProgramParameters pp, long processingNodeNo,
                                             long peptideID, long terminalModificationID) {
    super(pp, processingNodeNo, peptideID, terminalModificationID);
    initFromDB();
  }
}
