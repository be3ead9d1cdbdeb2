package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * Annotations table row. Only its key AnnotationId is kept, as no code reads its other columns.
 */
public class Annotations extends PDBaseClassSinglePrimaryKey {
  private final long annotationId;

  public Annotations(AProgramParameters pp, long annotationId) {
    super(pp);
    this.annotationId = annotationId;
  }

  @Override
  public long getID() {
    // AnnotationId serves as the row's id.
    return annotationId;
  }
}
