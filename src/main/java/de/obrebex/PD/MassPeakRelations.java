package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * MassPeakRelations table row. Only its keys MassPeakID, RelatedMassPeakID are kept, as no code
 * reads its other columns.
 */
public class MassPeakRelations extends PDBaseClassPairedPrimaryKey {
  private final long massPeakID;
  private final long relatedMassPeakID;

  /**
   * Stores the key pair in table column order: MassPeakID first, then RelatedMassPeakID.
   */
  public MassPeakRelations(AProgramParameters pp, long massPeakID, long relatedMassPeakID) {
    super(pp);
    this.massPeakID = massPeakID;
    this.relatedMassPeakID = relatedMassPeakID;
  }
}
