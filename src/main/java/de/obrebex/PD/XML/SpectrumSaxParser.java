package de.obrebex.PD.XML;

import de.obrebex.BaseLib.Helper;
import de.obrebex.BaseLib.XML.BaseSaxParser;
import de.obrebex.PD.Spectrum.MassSpectrumType;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * SpectrumSaxParser parse a PD spectrum XML, given as file name or as the XML text itself (as it comes
 * unzipped out of an .msf file)
 */
public class SpectrumSaxParser extends BaseSaxParser {

    /**
     * Set before parsing starts, so getMassSpectrum and setMassSpectrum find a handler once the
     * constructor returns.
     */
    public SpectrumHandler spectrumHandler = null;

    /**
     * Constructor.
     * 
     * @param spectrumStr String
     */
    public SpectrumSaxParser(String spectrumStr) {
	super(spectrumStr);
	// Parsing runs inside the constructor, so the result can be read as soon as the object exists.
	initSaxParser(spectrumStr);
    }

    private void initSaxParser(String spectrumStr) {
	spectrumHandler = new SpectrumHandler(this);
	try {
	    // first try to parse it as a file
	    if (Helper.isAFile(spectrumStr)) {
		// A string naming an existing file is read from that file. Anything else is parsed as the
		// XML text itself.
		saxParser.parse(spectrumStr, spectrumHandler);
	    } else {
		// second, parse it as an InputSource
		InputSource inpSource = getInputSource(spectrumStr);
		saxParser.parse(inpSource, spectrumHandler);
	    }
	} catch (SAXException | IOException sex) {
	    // Parse errors are printed, not thrown. getMassSpectrum may then return null or partial data.
	    sex.printStackTrace(System.err);
	}
    }

    /**
     * The spectrum is stored in the handler, so getMassSpectrum returns what was set here.
     */
    public void setMassSpectrum(MassSpectrumType massSpectrum) {
	// The handler calls this at the end of the root element.
	spectrumHandler.massSpectrum = massSpectrum;
    }

    public MassSpectrumType getMassSpectrum() {
	return spectrumHandler.massSpectrum;
    }
}
