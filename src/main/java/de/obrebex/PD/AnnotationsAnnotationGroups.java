package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * AnnotationsAnnotationGroups table row. Only its keys AnnotationId, AnnotationGroupId are kept, as
 * no code reads its other columns.
 */
public class AnnotationsAnnotationGroups extends PDBaseClassPairedPrimaryKey {
  private final long annotationId;
  private final long annotationGroupId;

  /**
   * Both keys together identify the row.
   */
  public AnnotationsAnnotationGroups(AProgramParameters pp, long annotationId,
                                     long annotationGroupId) {
    // The keys are stored after the base constructor has run.
    super(pp);
    this.annotationId = annotationId;
    this.annotationGroupId = annotationGroupId;
  }
}
