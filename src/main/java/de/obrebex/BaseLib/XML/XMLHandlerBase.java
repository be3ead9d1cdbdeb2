package de.obrebex.BaseLib.XML;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base for SAX content handlers. T is the element type of the lists that subclasses keep and
 * reset.
 */
public abstract class XMLHandlerBase <T> extends DefaultHandler {

  // -------------------------- Members -----------------------------------------------------------
  protected final String STR_LIST = "List";

  /** A starting field. */
  protected final boolean START_FLAG = true;

  /** A closing field. */
  protected final boolean END_FLAG = false;
	/**
	 * Named after the runtime subclass, so log output shows which handler is active.
	 */
	private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
 
  /** Setting it to 'true' will enable trace output via the logger. */
  private final boolean bDebugFlag = true;

  /** Parser of the XML file. */
  protected BaseSaxParser parser = null;

  protected String lastActivated = null;
  
  // -------------------------- Constructors ------------------------------------------------------
  /**
   * Constructor for a BaseHandler.
   */
  public XMLHandlerBase(BaseSaxParser parser) {
    this.parser = parser;
  }

  // -------------------------- Public / protected methods ----------------------------------------
  /**
   * Receive notification of the beginning of the document tree.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  @Override
  public void startDocument() throws SAXException {
  	// These default callbacks only log an error, so any callback a subclass forgets to override
  	// shows up in the log.
  	logger.error("Please override startDocument in the derived ...XMLHandler class.");
  }

  /**
   * Receive notification of the end of the document tree.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  @Override
  public void endDocument() throws SAXException {
  	logger.error("Please override endDocument in the derived ...XMLHandler class.");
  }

  /**
   * Receive notification of a processing instruction.
   * @param target The processing instruction target.
   * @param data The processing instruction data, or null if none is supplied.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  @Override
  public void processingInstruction(String target, String data) throws SAXException {
    // Only reaches the log when the logger allows trace output.
    printTraceStr("processingInstruction " + "Target: " + target + "\tData: " + data);
  }
  
  /**
   * Receive notification of the beginning of an element.
   * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace processing is not being performed.
   * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
   * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
   * @param atts The attributes attached to the element. If there are no attributes, it shall be an empty Attributes object.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
  	logger.error("Please override startElement in the derived ...XMLHandler class.");
  }

  /**
   * Receive notification of the end of an element.
   * @param namespaceURI The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace processing is not being performed.
   * @param localName The local name (without prefix), or the empty string if Namespace processing is not being performed.
   * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
  	logger.error("Please override endElement in the derived ...XMLHandler class.");
	}

  /**
   * Receive notification of character data inside an element.
   * @param ch The characters.
   * @param start The start position in the character array.
   * @param length The number of characters to use from the character array.
   * @throws org.xml.sax.SAXException Any SAX exception, possibly wrapping another exception.
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
  	logger.error("Please override characters in the derived ...XMLHandler class.");
  }

  protected final void checkIfCharactersAreEmpty(String charStr, String msgStr) {
    // charStr must not be null. An empty string logs nothing; any other text is logged after the
    // message, separated by '-'.
    if( charStr.length() > 0) {
    	logger.error(msgStr + '-' + charStr);
    }
  }

  /**
   * In the end it has to be checked, if all (array)lists are empty.
   * If you need to store entities, uncouple this list-using part from this base and
   * move it to the derived classes.
   */
  protected abstract void checkForEmptyLists();

  /**
   * returns 'true' if text contains not only chars of white space. Otherwise 'false' is returned.
   * @param text  The text that may contain only white chars
   * @return 'false' is all chars of text are white chars.
   */
  protected final boolean isNotAllWhiteSpace(String text) {
    // An empty string returns false, the same as one made only of whitespace.
    for(int i = 0; i < text.length(); i++) {
      if(!Character.isWhitespace(text.charAt(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Give back part of the field before part of the delimiter ':'. If there is no delimiter return the text.
   * @param text  The text to be trimmed.
   * @return key  The part before ':'.
   */
  protected final String getKeyFromStr(String text) {
    // Splits at the first ':'. For "a:b:c" the key is "a". Text without ':' is returned whole.
    int pos = text.indexOf(':');
    if(pos > -1) {
      return text.substring(0, text.indexOf(':'));
    } else {
      return text;
    }
  }

  /**
   * Give back part of the field after part of the delimiter ':'. If there is no delimiter return the text.
   * @param text  The text to be trimmed.
   * @return value The part after ':'.
   */
  protected final String getValueFromStr(String text) {
    // Splits at the first ':', so "a:b:c" gives "b:c". A trailing ':' gives an empty string.
    int pos = text.indexOf(':');
    if(pos > -1) {
      return text.substring(text.indexOf(':') + 1, text.length());
    } else {
      return text;
    }
  }

  /**
   * returns the String without the character, that has to be trimmed.
   * @param text  The text that has to be trimmed.
   * @param chToTrim  The character that has to be trimmed from <i>text</i>
   * @return trimmed  The trimmed String
   */
  protected final String trimChar(String text, char chToTrim) {
    // Every occurrence is removed, not just leading and trailing ones. For example,
    // trimChar("\"a\"b\"", '"') gives "ab".
    StringBuilder sb = new StringBuilder();
    for(int i = 0; i < text.length(); i++) {
      if(text.charAt(i) != chToTrim) {
        sb.append(text.charAt(i));
      }
    }
    return sb.toString();
  }


  /**
   * returns a BigInteger (object) from a string. Decimal is tried first, then hexadecimal;
   * zero is returned if neither can be parsed.
   * @param text
   * @return bigInt
   */
  protected final BigInteger getBigIntFromStr(String text) {
    // Zero is both the result for empty text and for text that cannot be parsed, so the two cannot
    // be told apart.
    BigInteger bigInt = BigInteger.ZERO;

    if(text.isEmpty()) {
      return bigInt;
    }
    try {
      // Decimal wins whenever it parses, so "10" gives ten, not sixteen. Only text like "ff" falls
      // back to hex and gives 255.
      bigInt = new BigInteger(text);
    } catch (NumberFormatException nfex) {
      try {
        bigInt = new BigInteger(text, 16);
      } catch (NumberFormatException nfe) {}
    }
    return bigInt;
  }

  /**
   * returns a BigDecimal (object) from a string.
   * @param text
   * @return bigDecimal
   */
  protected final BigDecimal getBigDecimalFromStr(String text) {
    // As with getBigIntFromStr, zero comes back for empty or unparseable text. Here a failed parse
    // is also printed.
    BigDecimal bigDecimal = BigDecimal.ZERO;

    if(text.isEmpty()) {
      return bigDecimal;
    }
    try {
      bigDecimal = new BigDecimal(text);
    } catch (NumberFormatException nfex) {
      try {
        // Hex text can only give a whole number. For example, "1A" gives 26.
        bigDecimal = new BigDecimal(new BigInteger(text, 16));
      } catch (NumberFormatException nfe) {nfe.printStackTrace(System.err); }
    }
    return bigDecimal;
  }

  /**
   * For re-using objects it has to be resetted.
   * @param arrList
   * @return arrList
   */
  protected final ArrayList<T> resetList(ArrayList<T> arrList) {
  	// The list is cleared in place, so other references to it see it empty. The return value is
  	// always null, which lets a caller write list = resetList(list).
  	arrList.clear();
    arrList = null;
    return arrList;
  }

  /**
   * Give back the plain class name of a decorated name.
   * Governed by JAXB the form is:  de.obrebex.test1.xml.JAXBTestFileElements$PeptideType@4ed398
   * So this method returns the part after the last '$' (or the last '.') up to the '@' starting the hex hashcode.
   * @param text
   * @return key
   */
  protected final String getClassNameFromDecoratedName(String text) {
    // Examples: "a.b.Outer$Inner@4ed398" gives "Inner", "a.b.Name@1f" gives "Name",
    // "a.b.Outer$Inner" gives "Inner", and "a.b.Name" is returned unchanged.
    int posAt = text.indexOf('@');
    int posDollar = text.lastIndexOf('$');
    if(posAt == -1  && posDollar == -1) {
      return text;
    }
    String retStr;
    if(posDollar > -1) {
      // The last '$' is used, so for nested classes only the innermost name remains.
      retStr = text.substring(posDollar + 1,  posAt > -1 ? posAt : text.length());
    } else if(posAt > -1) {
      String tmpStr = text.substring(0,  posAt);
      int posPoint = tmpStr.lastIndexOf('.');
      // With no '.', lastIndexOf returns -1 and the increment makes the start 0, so the whole
      // prefix before '@' is kept.
      posPoint++;
      retStr = tmpStr.substring(posPoint);
    } else {
      retStr = "";
    }
    return retStr;
  }

	protected final void printTraceStr(String text) {
    // bDebugFlag is always true, so whether anything appears depends only on the logger's trace
    // level.
    if(bDebugFlag) {
			logger.trace(text);
		}
  }

}
