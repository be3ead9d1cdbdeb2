package de.obrebex.PD.Params;

/**
 * Program parameters of a Proteome Discoverer .msf file.
 */
public class PDProgramParameters extends SimpleProgramParameters {

  /**
   * Adds nothing to SimpleProgramParameters. The connection is opened in AProgramParameters.
   */
  public PDProgramParameters(String msfFileName, boolean useSQLite4Java) {
    super(msfFileName, useSQLite4Java);
  }
}
