package de.obrebex.BaseLib.XML;

import de.obrebex.BaseLib.SystemProps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Utility class to validate a XML file against a XML schema.
 * For some file types a special method is implemented, the XSD schema in internet resource given.
 * The others need the XSD schema name and path as parameter.
 *
 */
public class XMLSchemaValidator extends DefaultHandler {
  public static final String STR_MzIdentML_SCHEMA_URL =
		  "http://www.psidev.info/sites/default/files/mzIdentML1.1.0.xsd";
  public static final String STR_MzQuantML_SCHEMA_URL =
		  "https://code.google.com/p/mzquantml/source/browse/trunk/schema/mzQuantML_1_0_0.xsd";
  public static final String STR_TRAML_SCHEMA_URL =
		  "http://www.peptideatlas.org/schemas/TraML/1.0.0/TraML1.0.0.xsd";
  public static final String STR_MZML_SCHEMA_URL =
		  "http://psidev.cvs.sourceforge.net/viewvc/psidev/psi/psi-ms/mzML/schema/mzML1.1.0.xsd";
  public static final String STR_PRIDEXML_SCHEMA_URL =
		  "http://www.ebi.ac.uk/pride/help_resources/pride.xsd";

  /**
   * Size of the copy buffer used when downloading a schema.
   */
  private static final int BUF_SIZE = 4096;

  private final static Logger logger =
													LoggerFactory.getLogger(XMLSchemaValidator.class);

  // -------------------------- STATIC METHODS -------------------------------
  /**
   * Validates the XML files <i>xmlDoc</i> against the XSD scheme <i>xsdSchema</i>.
   * @param xsdSchema  The XSD scheme to be used, null if it could not be read or compiled.
   * @param xmlDoc     The file to be validated against the scheme.
   * @return True, if XML file is valid, otherwise false.
   */
  protected static final boolean validate(Schema xsdSchema, String xmlDoc) {
  	// Stays false unless validate returns normally. A null schema, a thrown parse error or an I/O
  	// failure all give false.
  	boolean retval = false;
  	if (xsdSchema == null) {
  		return retval;
  	}
  	try {
      // A new Validator is made on every call, so concurrent calls on the shared Schema do not
      // share one.
      Validator validator = xsdSchema.newValidator();
      // Refuses external DTD access while the document is validated.
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      // The handler throws on schema errors, which ends validation and takes the catch path.
      // Warnings are only logged.
      validator.setErrorHandler(new XsdValidationLogErrorHandler(xmlDoc));
      // xmlDoc is taken as a local file path.
      validator.validate(new StreamSource(new File(xmlDoc)));
      retval = true;
    } catch (SAXException | IOException saxex) {
  		saxex.printStackTrace(System.err);
  	}
  	return retval;
  }

  /**
   * Validates the XML file <i>xmlFile</i> against the XSD scheme <i>xsdFile</i>.
   * @param xsdFile  The XSD scheme to be used.
   * @param xmlFile  The file to be validated against the scheme.
   * @return True, if XML file is valid, otherwise false.
   */
  public static boolean validateXML(String xsdFile, String xmlFile) {
    // A schema that cannot be read or compiled gives null, and validate then returns false.
    return validate(compileXsdSchema(xsdFile), xmlFile);
  }

  /**
   * Validates a mzIdentML file.
   * First read in the xsd from the internet,
   * then do the validation of the mzIdentML file.
   *
   * @param xmlFile  The mzIdentML file that has to be validated.
   * @return True, if XML file is valid, otherwise false.
   */
  public static boolean validateMzIdentMLFile(String xmlFile) {
    // The schema is downloaded and compiled on every call.
    return validateXML(STR_MzIdentML_SCHEMA_URL, xmlFile);
  }
  
  /**
   * Validates a mzQuantML file.
   * First read in the xsd from the internet,
   * then do the validation of the mzQuantML file.
   *
   * @param xmlFile  The mzQuantML file that has to be validated.
   * @return True, if XML file is valid, otherwise false.
   */
  public static boolean validateMzQuantMLFile(String xmlFile) {
    return validateXML(STR_MzQuantML_SCHEMA_URL, xmlFile);
  }
  
  /**
   * Validates a TraML file.
   * First read in the xsd from the internet,
   * then do the validation of the TraML file.
   *
   * @param xmlFile  The TraML file that has to be validated.
   * @return True, if TRA file is valid, otherwise false.
   */
  public static boolean validateTraMLFile(String xmlFile) {
    return validateXML(STR_TRAML_SCHEMA_URL, xmlFile);
  }

  /**
   * Validates a mzML file.
   * First read in the xsd from the internet,
   * then do the validation of the mzML file.
   *
   * @param fullMzMLFileName  The mzMLfile to check.
   * @return True, if mzML file is valid, otherwise false.
   */
  public static boolean validateMzMLFile(String fullMzMLFileName) {
    return validateXML(STR_MZML_SCHEMA_URL, fullMzMLFileName);
  }

  /**
   * Validates a PRIDE file.
   * First read in the xsd from the internet,
   * then do the validation of the PRIDE file.
   *
   * @param fullPRIDEXMLFileName  The PRIDE XML file name including the path to check.
   * @return True, if PRIDE XML file is valid, otherwise false.
   */
  public static boolean validatePRIDEXMLFile(String fullPRIDEXMLFileName) {
    return validateXML(STR_PRIDEXML_SCHEMA_URL, fullPRIDEXMLFileName);
  }

  /**
   * Reads in the XSD schema file from the URL <i>urlStr</i>.
   * @param urlStr  The folder or full URl to the XSD schema file.
   * @return The XSD schema file as a 'File' object, or null if reading failed.
   */
  protected static final File readXMLSchemaFileFromInternet(String urlStr) {
  	File xsdFile = null;
  	try {
      // urlStr must be a URL. A malformed one is an IOException and gives null.
      URL url = new URL(urlStr);
      URLConnection connection = url.openConnection();
      try (InputStream in = connection.getInputStream()) {
        // The same file name in the temporary folder is reused and overwritten on every call.
        xsdFile=new File(SystemProps.getTemporaryFilesPath(), "tmp.xsd");
        try (FileOutputStream fos=new FileOutputStream(xsdFile)) {
          byte[] buf = new byte[BUF_SIZE];
          int len;
          // read returns -1 at end of stream; each chunk copies only the len bytes actually read.
          while((len = in.read(buf)) !=-1) {
            fos.write(buf, 0, len);
          }
        }
      }
    } catch (IOException ioex) {
  		ioex.printStackTrace(System.err);
  		// Any failure, including one after the file was created, makes the method return null.
  		xsdFile = null;
  	}
  	return xsdFile;
  }

  protected static final Schema compileXsdSchema(String xsdSchema) {
    Schema schema = null;
    SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    try {
      // TODO: find out, how, when, why and for what long this should be stored.
    	File xsdFile = readXMLSchemaFileFromInternet(xsdSchema);
      // The temporary file is deleted only after a successful compile. If newSchema throws, it is
      // left behind.
      if (xsdFile != null) {  // null if the schema could not be read
        schema = schemaFactory.newSchema(xsdFile);
        xsdFile.delete();
      }
    } catch (SAXException saxex) {
  		saxex.printStackTrace(System.err);
  	}
    return schema;
  }
}
