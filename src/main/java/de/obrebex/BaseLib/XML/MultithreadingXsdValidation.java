package de.obrebex.BaseLib.XML;

import javax.xml.validation.Schema;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class will check if a List of XML file can fit to their schema.
 */
public class MultithreadingXsdValidation extends XMLSchemaValidator {

  private static final Logger logger =
    LoggerFactory.getLogger(MultithreadingXsdValidation.class);

  // -------------------------- PUBLIC / PROTECTED METHODS -------------------
	/**
	 * Method to start threads, that will validate XML files.
	 * @param args  The first argument has to be the xsd-scheme, the following
	 *              argumnets are the XML files to validate.
	 */
  public static void validateXMLFiles(String args[]) {
    // With fewer than two arguments nothing is validated; the only trace is a debug message.
    if (args.length < 2) {
      logger.debug("Please specify a XSD-Schema and one or more XML-files.");
    } else {
      // The schema is compiled once and shared by all threads. Each thread builds its own
      // Validator from it.
      Schema xsdSchema = compileXsdSchema(args[0]);
      for (int i = 1; i < args.length; i++) {
        logger.debug("{} + {}", args[0], args[i]);
        (new Thread(new ValidationRunnable(xsdSchema, args[i]))).start();
      }
    }
  }

}
