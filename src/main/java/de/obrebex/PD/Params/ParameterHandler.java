package de.obrebex.PD.Params;

import de.obrebex.CvtBaseLib.AParameterHandler;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;

/**
 * Parameter handler of the PD converter: all term lookups come from AParameterHandler.
 */
public class ParameterHandler extends AParameterHandler {

    /**
     * mw is passed to AParameterHandler as given.
     */
    public ParameterHandler(MzIdentMLMarshallerWriter mw) {
        super(mw);
    }
}
