package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationTypes table row. Only its key AnnotationTypeId is kept, as no code reads its other
 * columns.
 */
public class AnnotationTypes extends PDBaseClassSinglePrimaryKey {
  private final long annotationTypeId;

  public AnnotationTypes(AProgramParameters pp, long annotationTypeId) {
    super(pp);
    this.annotationTypeId = annotationTypeId;
  }

  @Override
  public long getID() {
    // AnnotationTypeId serves as the row's id.
    return annotationTypeId;
  }
}
