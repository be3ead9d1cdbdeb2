package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.BaseSaxParser;
import de.obrebex.pepXML.MsmsPipelineAnalysis;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * class to parse a single pepXML file
 */
public class PepXMLSaxParser extends BaseSaxParser {

    public PepXMLHandler pepXMLHandler = null;

    /**
     * constructor.
     * 
     * @param pepXMLInputFileName
     *            String - name of pepXML file
     * @throws IllegalArgumentException if the file cannot be read or parsed
     */
    public PepXMLSaxParser(String pepXMLInputFileName) {
	super(pepXMLInputFileName);
	// The file is parsed during construction, and the string is always a path.
	initSaxParser(pepXMLInputFileName);
    }

    private void initSaxParser(String pepXMLInputFileName) {
	pepXMLHandler = new PepXMLHandler(this);
	try {
	    saxParser.parse(new File(pepXMLInputFileName), pepXMLHandler);
	} catch (SAXException | IOException sex) {
	    // A file that cannot be read or parsed fails the constructor.
	    throw new IllegalArgumentException("pepXML file " + pepXMLInputFileName + " cannot be parsed", sex);
	}
    }

    public void setMsmsPipelineAnalysis(MsmsPipelineAnalysis msmsPipelineAnalysis) {
	pepXMLHandler.msmsPipelineAnalysis = msmsPipelineAnalysis;
    }

    /**
     * Returns the MsmsPipelineAnalysis held by the handler.
     */
    public MsmsPipelineAnalysis getProteinSummary() {
	return pepXMLHandler.msmsPipelineAnalysis;
    }
}
