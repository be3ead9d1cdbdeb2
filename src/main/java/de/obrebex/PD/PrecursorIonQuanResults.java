package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * PrecursorIonQuanResults table row. Only its keys QuanChannelID, QuanResultID are kept, as no code
 * reads its other columns.
 */
public class PrecursorIonQuanResults extends PDBaseClassPairedPrimaryKey {
  private final long quanChannelID;
  private final long quanResultID;

  /**
   * Stores the key pair as given: QuanChannelID first, then QuanResultID.
   */
  public PrecursorIonQuanResults(AProgramParameters pp, long quanChannelID, long quanResultID) {
    super(pp);
    this.quanChannelID = quanChannelID;
    this.quanResultID = quanResultID;
  }
}
