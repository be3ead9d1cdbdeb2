package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * WorkflowMessages table row. Only its key MessageID is kept, as no code reads its other columns.
 */
public class WorkflowMessages extends PDBaseClassSinglePrimaryKey {
  private final long messageID;

  /**
   * The constructor only stores the key and runs no query of its own.
   */
  public WorkflowMessages(AProgramParameters pp, long messageID) {
    super(pp);
    this.messageID = messageID;
  }

  @Override
  public long getID() {
    return messageID;
  }
}
