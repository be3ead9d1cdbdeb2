/*
 * Parses a workflow XML file, given by path, during construction and keeps the resulting
 * PDWorkflowType in the handler. The setter and getter go through the public handler field. Parse
 * and read errors are printed to standard error and not rethrown, so the constructor still
 * returns.
 */
package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.BaseSaxParser;
import de.obrebex.PD.PDWorkflow.PDWorkflowType;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * PDWorkflowSaxParser parse a PD workflow XML file
 */
public class PDWorkflowSaxParser extends BaseSaxParser {

    public PDWorkflowHandler pdWorkflowHandler = null;

    /**
     * Constructor.
     * 
     * @param pdWorkflowStr String
     */
    public PDWorkflowSaxParser(String pdWorkflowStr) {
	super(pdWorkflowStr);
	initSaxParser(pdWorkflowStr);
    }

    private void initSaxParser(String pdWorkflowStr) {
	pdWorkflowHandler = new PDWorkflowHandler(this);
	try {
	    // The string is always treated as a file path here.
	    saxParser.parse(new File(pdWorkflowStr), pdWorkflowHandler);
	} catch (SAXException | IOException sex) {
	    sex.printStackTrace(System.err);
	}
    }

    public void setPDWorkflow(PDWorkflowType pdWorkflow) {
	pdWorkflowHandler.pdWorkflow = pdWorkflow;
    }

    public PDWorkflowType getPDWorkflow() {
	return pdWorkflowHandler.pdWorkflow;
    }
}
