/*
 * Builds one PeptidesTerminalModifications row from node number, PeptideID and
 * TerminalModificationID, then reads that row at once with initFromDB.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesTerminalModifications table row, read at construction.
 */
public class PeptidesTerminalModifications extends APeptidesTerminalModifications {

  public PeptidesTerminalModifications(AProgramParameters pp, long processingNodeNo, long peptideID,
                                       long terminalModificationID) {
    super(pp, processingNodeNo, peptideID, terminalModificationID);
    initFromDB();
  }
}
