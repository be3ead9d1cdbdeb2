package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationDataVersion table row. Only its key PcDataVersion is kept, as no code reads its other
 * columns.
 */
public class AnnotationDataVersion extends PDBaseClassSinglePrimaryKey {
  private final long pcDataVersion;

  public AnnotationDataVersion(AProgramParameters pp, long pcDataVersion) {
    super(pp);
    this.pcDataVersion = pcDataVersion;
  }

  @Override
  public long getID() {
    // PcDataVersion serves as the row's id.
    return pcDataVersion;
  }
}
