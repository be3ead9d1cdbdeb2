package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProcessingNodeExtensions table row. Only its key ExtensionID is kept, as no code reads its other
 * columns.
 */
public class ProcessingNodeExtensions extends PDBaseClassSinglePrimaryKey {
  private final long extensionID;

  public ProcessingNodeExtensions(AProgramParameters pp, long extensionID) {
    super(pp);
    this.extensionID = extensionID;
  }

  /**
   * ExtensionID is this table's single key, so it is the row ID.
   */
  @Override
  public long getID() {
    return extensionID;
  }
}
