package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ScanEvents table row. Only its key ScanEventID is kept, as no code reads its other columns.
 */
public class ScanEvents extends PDBaseClassSinglePrimaryKey {
  private final long scanEventID;

  /**
   * The constructor only stores the key and runs no query of its own.
   */
  public ScanEvents(AProgramParameters pp, long scanEventID) {
    super(pp);
    this.scanEventID = scanEventID;
  }

  @Override
  public long getID() {
    return scanEventID;
  }
}
