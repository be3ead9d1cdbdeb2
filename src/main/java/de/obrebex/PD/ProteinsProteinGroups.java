package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProteinsProteinGroups table row. Only its keys ProteinID, ProteinGroupID are kept, as no code
 * reads its other columns.
 */
public class ProteinsProteinGroups extends PDBaseClassPairedPrimaryKey {
  private final long proteinID;
  private final long proteinGroupID;

  /**
   * The two IDs together form the key; the constructor only stores them, so nothing here checks
   * that the pair exists.
   */
  public ProteinsProteinGroups(AProgramParameters pp, long proteinID, long proteinGroupID) {
    super(pp);
    this.proteinID = proteinID;
    this.proteinGroupID = proteinGroupID;
  }
}
