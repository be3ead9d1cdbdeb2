package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * SchemaInfo table row. Only its key Version is kept, as no code reads its other columns.
 */
public class SchemaInfo extends PDBaseClassSinglePrimaryKey {
  private final long version;

  /**
   * Version is this table's key and is returned by getID; no query runs here.
   */
  public SchemaInfo(AProgramParameters pp, long version) {
    super(pp);
    this.version = version;
  }

  @Override
  public long getID() {
    return version;
  }
}
