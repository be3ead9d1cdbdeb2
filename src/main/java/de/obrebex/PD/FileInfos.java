package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * FileInfos table row. Only its key FileID is kept, as no code reads its other columns.
 */
public class FileInfos extends PDBaseClassSinglePrimaryKey {
  private final long fileID;

  public FileInfos(AProgramParameters pp, long fileID) {
    super(pp);
    this.fileID = fileID;
  }

  @Override
  public long getID() {
    // FileID serves as the row's id.
    return fileID;
  }
}
