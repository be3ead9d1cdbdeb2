package de.obrebex.PD.XML;

import de.obrebex.BaseLib.Helper;
import de.obrebex.BaseLib.XML.BaseSaxParser;
import de.obrebex.PD.FDRSettings.FalseDiscoveryRateSettingsType;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * FDRSettingsSaxParser parse an FDR settings params XML file
 */
public class FDRSettingsSaxParser extends BaseSaxParser {

    public FDRSettingsHandler fdrSettingsHandler = null;

    /**
     * Constructor.
     * 
     * @param fdrSettingsStr String
     * @throws IllegalArgumentException if the settings cannot be read or parsed
     */
    public FDRSettingsSaxParser(String fdrSettingsStr) {
	super(fdrSettingsStr);
	// Parsing runs inside the constructor, so the result can be read as soon as the object exists.
	initSaxParser(fdrSettingsStr);
    }

    private void initSaxParser(String fdrSettingsStr) {
	fdrSettingsHandler = new FDRSettingsHandler(this);
	try {
	    // first try to parse it as a file
	    if (Helper.isAFile(fdrSettingsStr)) {
		saxParser.parse(fdrSettingsStr, fdrSettingsHandler);
	    } else {
		// second, parse it as an InputSource
		InputSource inpSource = getInputSource(fdrSettingsStr);
		saxParser.parse(inpSource, fdrSettingsHandler);
	    }
	} catch (SAXException | IOException sex) {
	    // Settings that cannot be read or parsed fail the constructor.
	    throw new IllegalArgumentException("FDR settings cannot be parsed", sex);
	}
    }

    public void setFDRSettings(FalseDiscoveryRateSettingsType fdrSettings) {
	// The handler calls this at the end of the root element.
	fdrSettingsHandler.fdrSettings = fdrSettings;
    }

    public FalseDiscoveryRateSettingsType getFDRSettings() {
	return fdrSettingsHandler.fdrSettings;
    }
}
