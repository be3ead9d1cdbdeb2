/*
 * Logs schema-validation problems under the name of the document being checked, serving as the
 * Validator's error handler in XMLSchemaValidator.validate.
 */
package de.obrebex.BaseLib.XML;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Implements the Java SAX ErrorHandler interface in order to log errors.
 */
class XsdValidationLogErrorHandler implements ErrorHandler {
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
	private final String xmlDokument;

  // -------------------------- Constructors ------------------------------------------------------
  protected XsdValidationLogErrorHandler(String xmlDokument) {
  	this.xmlDokument = xmlDokument;
  }

  @Override
  public void warning(SAXParseException saxpex) {
  	// Warnings are only logged, so on their own they never make validate return false.
  	logger.warn("{}: Warning: {}", xmlDokument, saxpex.getMessage());
  }

  @Override
  public void error(SAXParseException saxpex) throws SAXParseException {
  	logger.error("{}: Error:{} ", xmlDokument, saxpex.getMessage());
  	// Rethrowing stops validation at the first error, and validate catches it and returns false.
  	throw saxpex;  // a schema error makes the document invalid
  }

  @Override
  public void fatalError(SAXParseException saxpex) {
  	logger.error("{}: Fatal error: {}", xmlDokument, saxpex.getMessage());
  }

}
