package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataProcessingNodes table row. Only its keys FieldID, ProcessingNodeNumber are kept, as no
 * code reads its other columns.
 */
public class CustomDataProcessingNodes extends PDBaseClassPairedPrimaryKey {
  private final long fieldID;
  private final long processingNodeNumber;

  /**
   * Both keys together identify the row.
   */
  public CustomDataProcessingNodes(AProgramParameters pp, long fieldID, long processingNodeNumber) {
    super(pp);
    this.fieldID = fieldID;
    this.processingNodeNumber = processingNodeNumber;
  }
}
