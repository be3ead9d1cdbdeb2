/*
 * Validates one XML file against an already compiled schema on its own thread and logs whether it
 * succeeded; several instances may share the same Schema object.
 */
package de.obrebex.BaseLib.XML;

import javax.xml.validation.Schema;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A runnable to validate a xmlDoc against a schema.
 */
class ValidationRunnable implements Runnable {
  private final Schema xsdSchema;
  private final String xmlDokument;
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

  // -------------------------- Constructors ------------------------------------------------------
  protected ValidationRunnable(Schema xsdSchema, String xmlDokument) {
    this.xsdSchema = xsdSchema;
    this.xmlDokument = xmlDokument;
  }

  public void run() {

    // Also false when the schema is null or the file could not be read, so the error branch covers
    // those cases too.
    boolean bRet = XMLSchemaValidator.validate(xsdSchema, xmlDokument);
    if (bRet) {
      logger.info("XML validation of {} against schema {} was successful.",
                  xmlDokument, xsdSchema);
    } else {
      logger.error("ERROR in XML validation of {} against schema {}.",
                  xmlDokument, xsdSchema);
    }
  }
}
