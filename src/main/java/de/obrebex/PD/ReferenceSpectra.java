package de.obrebex.PD;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

/**
 * ReferenceSpectra table row: the zipped spectrum and its hash code, read at construction.
 */
public class ReferenceSpectra extends ASpectra {

  public ReferenceSpectra(AProgramParameters pp, long referenceSpectrumId) {
    super(pp, referenceSpectrumId);
    // ASpectra.setAllMembers skips two leading columns of a reference spectrum and reads the
    // spectrum blob and the hash code from the third and fourth column of the row.
    sb.append("select *").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ReferenceSpectrumId = ?");
    // The query text must be complete before this call, which runs it with referenceSpectrumId
    // bound to the single placeholder.
    initAndProcessPrepared(new long[] {referenceSpectrumId});
  }

  /**
   * spectrumID is inherited from ASpectra and is not set in this class.
   */
  @Override
  public long getID() {
    return spectrumID;
  }
}
