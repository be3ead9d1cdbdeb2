package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * EventAreaAnnotations table row. Only its key EventID is kept, as no code reads its other columns.
 */
public class EventAreaAnnotations extends PDBaseClassSinglePrimaryKey {
  private final long eventID;

  public EventAreaAnnotations(AProgramParameters pp, long eventID) {
    super(pp);
    this.eventID = eventID;
  }

  @Override
  public long getID() {
    // EventID serves as the row's id.
    return eventID;
  }
}
