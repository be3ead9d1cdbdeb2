package de.obrebex.PD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import de.obrebex.PD.Params.SimpleProgramParameters;
import de.obrebex.PD.Spectrum.MassSpectrumType;
import de.obrebex.PD.XML.SpectrumSaxParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The zipped spectrum XML of a Spectra and a ReferenceSpectra row, unzipped and parsed, through
 * the JDBC connector and, where its native library loads, through SQLite4Java.
 */
class ASpectraTest {
  /**
   * Paths are relative to the working directory, the project root when run through Maven.
   */
  private static final String XML_FILE = "src/test/resources/pdxml/spectrum.xml";

  @TempDir
  static Path tempDir;
  static String msfFile;
  /**
   * The zipped bytes are kept so the hash code of the blob as stored can be computed for
   * comparison.
   */
  static byte[] zipped;

  @BeforeAll
  static void createMsf() throws Exception {
    msfFile = ABaseClassTest.buildMsf(tempDir);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("spectrum.xml"));
      zip.write(Files.readAllBytes(Path.of(XML_FILE)));
    }
    zipped = bytes.toByteArray();
    try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + msfFile);
         PreparedStatement spectra = conn.prepareStatement("insert into Spectra values (?, ?, ?)");
         PreparedStatement reference =
             conn.prepareStatement("insert into ReferenceSpectra values (?, ?, ?, ?)")) {
      // A negative hash code checks that its sign survives into the BigInteger.
      insert(spectra, 7, zipped, -1234567);
      // a spectrum stored without zipping
      insert(spectra, 8, "<MassSpectrum/>".getBytes(), 0);
      insert(reference, 3, 1, zipped, 4711);
    }
  }

  private static void insert(PreparedStatement st, Object... values) throws Exception {
    for (int i = 0; i < values.length; i++) {
      // JDBC parameter indexes start at 1.
      st.setObject(i + 1, values[i]);
    }
    st.execute();
  }

  @Test
  void readsSpectraThroughJDBC() throws Exception {
    readSpectra(new SimpleProgramParameters(msfFile, false));
  }

  @Test
  void readsSpectraThroughSQLite4Java() throws Exception {
    SimpleProgramParameters spp = new SimpleProgramParameters(msfFile, true);
    assumeTrue(spp.getSQLiteAccess().dbConn != null, "SQLite4Java's native library does not load here");
    readSpectra(spp);
  }

  private void readSpectra(SimpleProgramParameters spp) throws Exception {
    Spectra spectrum = ABaseClass.getObject(spp, Spectra.class, 7L);
    MassSpectrumType ms =
        new SpectrumSaxParser(spectrum.getUnzippedSpectrumXml()).getMassSpectrum();
    assertEquals("1234", ms.getHeader().getSpectrumID());
    assertEquals("547.2878", ms.getPeakCentroids().getPeak().get(1).getX());
    // The hash code is the stored column value, not one computed from the blob.
    assertEquals(BigInteger.valueOf(-1234567), spectrum.getSpectrumHashCode());
    // the hash code of the whole blob as read
    assertEquals(spectrum.calculateHashCode(new String(zipped).toCharArray()),
                 spectrum.calculateSpectrumHashCode(spectrum.getSpectrum()));
    // the blob given, not this row's own
    assertEquals(spectrum.calculateHashCode("<MassSpectrum/>".toCharArray()),
                 spectrum.calculateSpectrumHashCode(new Spectra(spp, 8).getSpectrum()));

    // blob and hash code follow two other columns in a reference spectrum
    ReferenceSpectra reference = new ReferenceSpectra(spp, 3);
    assertEquals(Files.readString(Path.of(XML_FILE)), reference.getUnzippedSpectrumXml());
    assertEquals(BigInteger.valueOf(4711), reference.getSpectrumHashCode());

    // a blob that is not a zip archive gives no XML
    assertEquals("", new Spectra(spp, 8).getUnzippedSpectrumXml());
  }
}
