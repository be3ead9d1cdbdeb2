package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * ProcessingNodeFilterParameters table row. Only its keys ProcessingNodeNumber and
 * FilterParameterName are kept, as no code reads its other columns.
 */
public class ProcessingNodeFilterParameters extends PDBaseClassPairedPrimaryKey {
  private final long processingNodeNumber;
  private final String filterParameterName;

  /**
   * The second key is text, which is why this class is in PAIRED_PRIMARY_KEY_STR_CLASSES and not
   * in the numeric set.
   */
  public ProcessingNodeFilterParameters(AProgramParameters pp, long processingNodeNumber,
                                        String filterParameterName) {
    super(pp);
    this.processingNodeNumber = processingNodeNumber;
    this.filterParameterName = filterParameterName;
  }
}
