package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PeptidesAminoAcidModifications table row, read at construction. The version argument is accepted
 * for the callers and not used.
 */
public class PeptidesAminoAcidModifications extends APeptidesAminoAcidModifications {

  public PeptidesAminoAcidModifications(AProgramParameters pp, long processingNodeNo,
                                        long peptideID, long aminoAcidModificationID, long position,
                                        String version) {
    // All four keys are set by super before initFromDB reads the row, so this order must stay.
    // version is not used.
    super(pp, processingNodeNo, peptideID, aminoAcidModificationID, position);
    initFromDB();
  }
}
