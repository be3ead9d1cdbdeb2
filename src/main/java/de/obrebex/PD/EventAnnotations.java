package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * EventAnnotations table row. Only its key EventID is kept, as no code reads its other columns.
 */
public class EventAnnotations extends PDBaseClassSinglePrimaryKey {
  private final long eventID;

  public EventAnnotations(AProgramParameters pp, long eventID) {
    super(pp);
    this.eventID = eventID;
  }

  @Override
  public long getID() {
    // EventID serves as the row's id.
    return eventID;
  }
}
