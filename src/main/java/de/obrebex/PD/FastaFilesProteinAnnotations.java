package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * FastaFilesProteinAnnotations table row. Only its keys FastaFileID, ProteinAnnotationID are kept,
 * as no code reads its other columns.
 */
public class FastaFilesProteinAnnotations extends PDBaseClassPairedPrimaryKey {
  private final long fastaFileID;
  private final long proteinAnnotationID;

  /**
   * Both keys together identify the row.
   */
  public FastaFilesProteinAnnotations(AProgramParameters pp, long fastaFileID,
                                      long proteinAnnotationID) {
    super(pp);
    this.fastaFileID = fastaFileID;
    this.proteinAnnotationID = proteinAnnotationID;
  }
}
