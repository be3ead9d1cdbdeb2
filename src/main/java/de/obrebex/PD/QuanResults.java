package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * QuanResults table row. Only its keys QuanResultID, SpectrumID are kept, as no code reads its
 * other columns.
 */
public class QuanResults extends PDBaseClassPairedPrimaryKey {
  private final long quanResultID;
  private final long spectrumID;

  /**
   * Both IDs together form the key; the constructor only stores them and runs no query.
   */
  public QuanResults(AProgramParameters pp, long quanResultID, long spectrumID) {
    super(pp);
    this.quanResultID = quanResultID;
    this.spectrumID = spectrumID;
  }
}
