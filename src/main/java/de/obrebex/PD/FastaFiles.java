package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * FastaFiles table row. Only its key FastaFileID is kept, as no code reads its other columns.
 */
public class FastaFiles extends PDBaseClassSinglePrimaryKey {
  private final long fastaFileID;

  public FastaFiles(AProgramParameters pp, long fastaFileID) {
    super(pp);
    this.fastaFileID = fastaFileID;
  }

  @Override
  public long getID() {
    // FastaFileID serves as the row's id.
    return fastaFileID;
  }
}
