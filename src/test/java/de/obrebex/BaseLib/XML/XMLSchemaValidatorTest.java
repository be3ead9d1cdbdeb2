/*
 * Before each test, writes a small XSD and three XML files into a temp directory. validateXML is
 * then checked on a valid file, a malformed file and a schema-invalid file, and on a missing
 * schema and a broken one. The multithreaded validator is checked by its per-file messages on
 * System.err.
 */
package de.obrebex.BaseLib.XML;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLSchemaValidatorTest
{
  /**
   * JUnit makes a fresh directory for each test and removes it afterwards.
   */
  @TempDir
  Path dir;

  private String xsdUrl;
  private String valid;
  private String malformed;
  private String invalid;

  @BeforeEach
  void writeFiles() throws Exception
  {
    // The schema allows only a root element n that holds an int.
    Path xsd = Files.writeString(dir.resolve("n.xsd"),
        "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"n\" type=\"xs:int\"/></xs:schema>");
    // validateXML takes the schema as a URL string but each XML file as a plain path, hence the
    // two forms.
    xsdUrl = xsd.toUri().toString();
    valid = Files.writeString(dir.resolve("valid.xml"), "<n>5</n>").toString();
    // The closing tag differs from the opening one, so this file is not well-formed.
    malformed = Files.writeString(dir.resolve("malformed.xml"), "<n>5</m>").toString();
    invalid = Files.writeString(dir.resolve("invalid.xml"), "<n>five</n>").toString();  // well-formed, not an int
  }

  @Test
  void validatesAgainstXsdFromUrl()
  {
    assertTrue(XMLSchemaValidator.validateXML(xsdUrl, valid));
    assertFalse(XMLSchemaValidator.validateXML(xsdUrl, malformed));
    assertFalse(XMLSchemaValidator.validateXML(xsdUrl, invalid));
  }

  @Test
  void unreadOrUncompiledSchemaGivesFalse() throws Exception
  {
    // A schema that cannot be read, or that does not compile, gives false rather than an
    // exception.
    assertFalse(XMLSchemaValidator.validateXML(dir.resolve("missing.xsd").toUri().toString(), valid));
    String broken = Files.writeString(dir.resolve("broken.xsd"), "<xs:schema").toUri().toString();
    assertFalse(XMLSchemaValidator.validateXML(broken, valid));
  }

  @Test
  void multithreadingValidationReportsEachFile() throws Exception
  {
    // Takes a snapshot of the live threads so the test can later find and wait for the ones the
    // validator starts.
    Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try
    {
      // The array holds the schema URL first, then the files to validate.
      MultithreadingXsdValidation.validateXMLFiles(new String[] {xsdUrl, valid, malformed});
      // Each new thread is joined for up to 20 s, so all messages are written before the buffer is
      // read.
      for (Thread t : Thread.getAllStackTraces().keySet())
      {
        if (!before.contains(t))
        {
          t.join(20000);
        }
      }
    }
    finally
    {
      // Restored in finally, so a failing join cannot leave System.err redirected.
      System.setErr(err);
    }
    String log = out.toString();
    assertTrue(log.contains("XML validation of " + valid + " against schema"), log);
    assertTrue(log.contains("ERROR in XML validation of " + malformed), log);
  }
}
