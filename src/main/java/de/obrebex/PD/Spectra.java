package de.obrebex.PD;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

/**
 * Spectra table row: the zipped spectrum and its hash code, read at construction.
 */
public class Spectra extends ASpectra {

  public Spectra(AProgramParameters pp, long uniqueSpectrumID) {
    super(pp, uniqueSpectrumID);
    // ASpectra.setAllMembers reads the spectrum blob first, then the hash code.
    sb.append("select Spectrum, SpectrumHashCode").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where UniqueSpectrumID = ?");
    // The query text must be complete before this call, which runs it with uniqueSpectrumID as its
    // only parameter.
    initAndProcessPrepared(new long[] {uniqueSpectrumID});
  }

  /**
   * spectrumID is inherited from ASpectra and is not set in this class.
   */
  @Override
  public long getID() {
    return spectrumID;
  }
}
