package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Events table row. Only its key EventID is kept, as no code reads its other columns.
 */
public class Events extends PDBaseClassSinglePrimaryKey {
  private final long eventID;

  public Events(AProgramParameters pp, long eventID) {
    super(pp);
    this.eventID = eventID;
  }

  @Override
  public long getID() {
    // EventID serves as the row's id.
    return eventID;
  }
}
