package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Peptides_decoy table row; its links are read from the _decoy link tables.
 */
public class Peptides_decoy extends Peptides {

  public Peptides_decoy(AProgramParameters pp, long processingNodeNo, long peptideID,
                        String version) {
    // Same construction as Peptides. Only the link getters differ, and they choose the _decoy
    // tables by instanceof.
    super(pp, processingNodeNo, peptideID, version);
  }
}
