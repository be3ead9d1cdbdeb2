package de.obrebex.PD.Params;

/**
 * Program parameters that only name the .msf file and the connector.
 */
public class SimpleProgramParameters extends AProgramParameters {

  /**
   * The constructor only passes its arguments on. AProgramParameters opens the chosen connector.
   */
  public SimpleProgramParameters(String msfFileName, boolean useSQLite4Java) {
    super(msfFileName, useSQLite4Java);
  }
}
