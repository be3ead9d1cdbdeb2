/*
 * Builds one PeptidesProteins_decoy row from its three keys and reads its columns as soon as the
 * base constructor has stored them.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesProteins_decoy table row, read at construction.
 */
public class PeptidesProteins_decoy extends APeptidesProteins {

  public PeptidesProteins_decoy(AProgramParameters pp, long processingNodeNo, long peptideID,
                                long proteinID) {
    super(pp, processingNodeNo, peptideID, proteinID);
    initFromDB();
  }
}
