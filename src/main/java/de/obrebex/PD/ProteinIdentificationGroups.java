package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProteinIdentificationGroups table row. Only its keys ProteinIdentificationGroupID,
 * ProcessingNodeNumber are kept, as no code reads its other columns.
 */
public class ProteinIdentificationGroups extends PDBaseClassPairedPrimaryKey {
  private final long proteinIdentificationGroupID;
  private final long processingNodeNumber;

  /**
   * The group ID comes first and the node number second, in the order of the class comment's keys.
   * Callers must not swap them.
   */
  public ProteinIdentificationGroups(AProgramParameters pp, long proteinIdentificationGroupID,
                                     long processingNodeNumber) {
    super(pp);
    this.proteinIdentificationGroupID = proteinIdentificationGroupID;
    this.processingNodeNumber = processingNodeNumber;
  }
}
