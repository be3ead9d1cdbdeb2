package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

import java.sql.Blob;

/**
 * Base of the single-key tables with a binary column.
 */
public abstract class PDBinaryBaseClass extends PDBaseClassSinglePrimaryKey {
  /**
   * Starts null, and this class never sets it.
   */
  protected Blob binField = null;

  protected PDBinaryBaseClass(AProgramParameters pp) {
    super(pp);
  }
}
