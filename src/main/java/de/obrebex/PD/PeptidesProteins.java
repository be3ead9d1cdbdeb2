/*
 * Builds one PeptidesProteins row from its three keys, then reads its columns at once with
 * initFromDB.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesProteins table row, read at construction.
 */
public class PeptidesProteins extends APeptidesProteins {

  public PeptidesProteins(AProgramParameters pp, long processingNodeNo, long peptideID,
                          long proteinID) {
    super(pp, processingNodeNo, peptideID, proteinID);
    initFromDB();
  }
}
