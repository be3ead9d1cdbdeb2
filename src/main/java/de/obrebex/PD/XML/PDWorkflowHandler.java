package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.PD.PDWorkflow.PDWorkflowType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * PDWorkflowHandler is a class to handle SAX-Events. It keeps the attributes of the workflow's root
 * element; the elements below it are not read.
 */
public class PDWorkflowHandler extends XMLHandlerBase {

    /**
     * Null until the first startElement; the value at endDocument, null included, is handed to the
     * parser.
     */
    public PDWorkflowType pdWorkflow = null;

    /**
     * constructor.
     * 
     * @param parser PDWorkflowSaxParser
     */
    public PDWorkflowHandler(PDWorkflowSaxParser parser) {
	super(parser);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#startDocument()
     */
    @Override
    public void startDocument() throws SAXException {
	printTraceStr("startDocument (PDWorkflow)");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() throws SAXException {
	// The cast holds because the constructor accepts only a PDWorkflowSaxParser and passes it to
	// super.
	printTraceStr("endDocument (PDWorkflow)");
	((PDWorkflowSaxParser) parser).setPDWorkflow(pdWorkflow);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	// The first element is the root: the workflow is created there and keeps its attributes.
	if (pdWorkflow == null) {
	    pdWorkflow = new PDWorkflowType();
	    // Attributes are stored under their qualified names. XML does not allow the same name
	    // twice on one element, so no value is overwritten.
	    for (int i = 0; i < atts.getLength(); i++) {
		pdWorkflow.getAttributes().put(atts.getQName(i), atts.getValue(i));
	    }
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
	// nothing to do: only the root's attributes are kept
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
	// nothing to do: only the root's attributes are kept
    }

    @Override
    protected final void checkForEmptyLists() {
	// no lists are kept
    }
}
