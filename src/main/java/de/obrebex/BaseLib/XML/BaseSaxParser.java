package de.obrebex.BaseLib.XML;

import de.obrebex.BaseLib.constants.MyConstants;

import java.io.ByteArrayInputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
 * Base for SAX parsers. Creating a subclass builds a namespace-aware, validating parser that
 * resolves no external entities and refuses external DTD access.
 */
public abstract class BaseSaxParser {

	 /**
	  * The logger is named after the runtime subclass, not this base class.
	  */
	 private final Logger logger = LoggerFactory.getLogger(getClass().getName());
	 
	 /** Parser to read the XML file with.		 */
  protected SAXParser saxParser = null;
  /**
   * These flags mirror the factory settings made in initSaxParser and are only set there.
   */
  private boolean isValidating = false;
  private boolean isNamespaceAware = false;
  private boolean isIncludeAware = false;
  
  // -------------------------- CONSTRUCTORS --------------------------
	 public BaseSaxParser(String xmlInputFile) {
  	// The file name is only logged here. Parsing happens later through saxParser or getXMLReader.
  	initSaxParser(xmlInputFile);
	 }

  
  // -------------------------- PRIVATE / PROTECTED METHODS --------------------------
  /**
   * Initializing the parser for the XML file.
   * @param fileName  The name of the XML file to validate	 
   */
  private void initSaxParser(String fileName) {
  	try {
      // The factory must be fully configured before newSAXParser. Settings made afterwards do not
      // reach the parser created from it.
      SAXParserFactory saxFactory = SAXParserFactory.newInstance();

      saxFactory.setNamespaceAware(true);
      saxFactory.setValidating(true);
      // External general and parameter entities are not resolved
      saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      
      // These are set only after every factory call has succeeded, so a failure leaves them all
      // false.
      isNamespaceAware = true;
      isValidating = true;
      isIncludeAware = false;

      // If any step in this try fails, the error is only printed and saxParser stays null. The
      // accessors below need a parser that was created successfully.
      saxParser = saxFactory.newSAXParser();
      // A validating parser reads an external DTD whatever the features say, so its access is refused
      saxParser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      // Logged once the parser exists. No file has been read at this point.
      logger.info("XML file " + fileName + " read.");
      
  	} catch (SAXException | ParserConfigurationException sex) {
  		sex.printStackTrace(System.err);
  	}
  }

  /* (non-Javadoc)
   * @see javax.xml.parsers.SAXParser#getProperty(java.lang.String)
   */
  public Object getProperty(String name) {
    Object property = null;
  	try {
      // Unknown or unsupported property names print the error and return null.
      property = saxParser.getProperty(name);
    } catch (SAXNotRecognizedException | SAXNotSupportedException snre) {
      snre.printStackTrace(System.err);    
    }
    return property;
  }
  
  /* (non-Javadoc)
   * @see javax.xml.parsers.SAXParser#setProperty(java.lang.String, java.lang.Object)
   */
  public void setProperty(String name, Object obj) {
    try {
      // A rejected property is printed and otherwise ignored. The parser keeps its previous value.
      saxParser.setProperty(name, obj);
    } catch (SAXNotRecognizedException | SAXNotSupportedException snre) {
      snre.printStackTrace(System.err);    
    }
  }

	public boolean isValidating() {
		return isValidating;
	}

  public boolean isNamespaceAware() {
  	return isNamespaceAware;
  }

  public boolean isIncludeAware() {
  	return isIncludeAware;
  }
  
  public XMLReader getXMLReader() {
  	XMLReader xmlReader = null;
  	try {
			// Returns null if the reader cannot be obtained.
			xmlReader = saxParser.getXMLReader();
		} catch (SAXException sex) {
			sex.printStackTrace(System.err);
		}
  	return xmlReader;
  }
  
  /**
   * returns an InputSource object from a string.
   * Each double CRLF line break is replaced by a single newline before the content is wrapped.
   * @param xmlStr  The XML content.
   */
  protected final InputSource getInputSource(String xmlStr) {
    // xmlStr must not be null. For example, "a\r\n\r\nb" becomes "a", newline, "b"; a single
    // "\r\n" is kept as it is.
    String xmlContent = xmlStr.replace("\r\n\r\n", MyConstants.newline);
    // getBytes uses the platform default charset, so the bytes handed to the parser depend on it.
    ByteArrayInputStream  inStream = new ByteArrayInputStream(xmlContent.getBytes());
    InputSource inpSource = new InputSource();
    inpSource.setByteStream(inStream);       
    return inpSource;
  }

  
}
