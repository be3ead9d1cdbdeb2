package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

/**
 * CustomDataSpectra table row. Only its keys FieldID, SpectrumID are kept, as no code reads its
 * other columns.
 */
public class CustomDataSpectra extends PDBaseClassPairedPrimaryKey {
  private final long fieldID;
  private final long spectrumID;

  /**
   * Both keys together identify the row.
   */
  public CustomDataSpectra(AProgramParameters pp, long fieldID, long spectrumID) {
    super(pp);
    this.fieldID = fieldID;
    this.spectrumID = spectrumID;
  }
}
