package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationDataset table row. Only its key DatasetId is kept, as no code reads its other columns.
 */
public class AnnotationDataset extends PDBaseClassSinglePrimaryKey {
  private final long datasetId;

  public AnnotationDataset(AProgramParameters pp, long datasetId) {
    super(pp);
    this.datasetId = datasetId;
  }

  @Override
  public long getID() {
    // DatasetId serves as the row's id.
    return datasetId;
  }
}
