/*
 * Builds a small SQLite database file from an SQL script and reads it back through ABaseClass's
 * static lookups: row counts, ordered ID lists, single objects and key-to-object maps for tables
 * keyed by one, two or three columns, plus the rows those objects link to. Every read check sits
 * in readTables, which runs once for each access path; the boolean given to
 * SimpleProgramParameters picks the path. The read tests share the file built in createMsf, while
 * the statement-release test builds its own.
 */
package de.obrebex.PD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import de.obrebex.BaseLib.Pair;
import de.obrebex.BaseLib.Triple;
import de.obrebex.PD.Params.SimpleProgramParameters;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads the tables of a small .msf file, which is built from an SQL script, through the JDBC
 * connector and, where its native library loads, through SQLite4Java.
 */
class ABaseClassTest {
  @TempDir
  static Path tempDir;
  static String msfFile;

  @BeforeAll
  static void createMsf() throws Exception {
    msfFile = buildMsf(tempDir);
  }

  /** Builds test.msf in dir from the SQL script; the other PD tests use it too. */
  static String buildMsf(Path dir) throws Exception {
    String msf = dir.resolve("test.msf").toString();
    String script = Files.readString(Path.of("src/test/resources/de/obrebex/PD/test-msf.sql"));
    // Opening a jdbc:sqlite URL on a new path creates the database there; try-with-resources
    // closes statement and connection before the path is returned.
    try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + msf);
         Statement st = conn.createStatement()) {
      // Whole-line comments starting with -- are blanked first, then the text is split at
      // semicolons that end a line, since (?m) makes $ match at each line end; a semicolon in
      // mid-line stays in its statement, and blank pieces, such as what follows the last
      // semicolon, are skipped.
      for (String sql : script.replaceAll("(?m)^--.*$", "").split("(?m);$")) {
        if (!sql.isBlank()) {
          st.execute(sql);
        }
      }
    }
    return msf;
  }

  @Test
  void readsTablesThroughJDBC() {
    readTables(new SimpleProgramParameters(msfFile, false));
  }

  @Test
  void readsTablesThroughSQLite4Java() {
    SimpleProgramParameters spp = new SimpleProgramParameters(msfFile, true);
    // assumeTrue marks the test as skipped, not failed, when the native connection could not be
    // opened.
    assumeTrue(spp.getSQLiteAccess().dbConn != null, "SQLite4Java's native library does not load here");
    readTables(spp);
  }

  private void readTables(SimpleProgramParameters spp) {
    // single key
    assertEquals(3, ABaseClass.getCount(spp, Proteins.class));
    // List equality is ordered, so the IDs must come back as 1, 2, 3.
    assertEquals(List.of(1L, 2L, 3L), ABaseClass.getObjectIDList(spp, Proteins.class));
    Proteins protein = ABaseClass.getObject(spp, Proteins.class, 2L);
    assertEquals(2L, protein.getID());
    assertNull(ABaseClass.getObject(spp, Proteins.class, 99L));
    // the key of ProcessingNodeScores is its second column
    HashMap<Long, ProcessingNodeScores> scores = ABaseClass.getObjectMap(spp, ProcessingNodeScores.class);
    assertEquals(Set.of(5L, 7L), scores.keySet());

    // paired key: peptides with their search engine, processing node and proteins
    HashMap<Pair<Long, Long>, Peptides> peptides = ABaseClass.getObjectMap(spp, Peptides.class);
    assertEquals(Set.of(new Pair<>(1L, 1L), new Pair<>(1L, 2L), new Pair<>(2L, 3L)), peptides.keySet());
    Peptides mascotPeptide = peptides.get(new Pair<>(1L, 1L));
    assertEquals("PEPTIDEK", mascotPeptide.getSequence());
    assertEquals(22, mascotPeptide.getTotalIonsCount());
    assertEquals(100L, mascotPeptide.getSpectrumHeader().getID());
    assertEquals("Mascot", mascotPeptide.getSearchMachine());
    assertEquals(1L, mascotPeptide.getProcessingNode().getID());
    assertEquals(2, mascotPeptide.getNoOfProteins());
    // The pair (1, 2) finds protein 2 among the peptide's two proteins; (1, 3) matches none and
    // gives null.
    assertEquals(2L, mascotPeptide.getProtein(1L, 2L).getID());
    assertNull(mascotPeptide.getProtein(1L, 3L));
    assertEquals(2, mascotPeptide.getNoOfCustomData());
    assertEquals("SEQUEST", peptides.get(new Pair<>(2L, 3L)).getSearchMachine());
    // Both parts must match one row: 2 occurs as a first part and 1 as a second part, but never
    // together as (2, 1).
    assertNull(ABaseClass.getObject(spp, Peptides.class, new Pair<>(2L, 1L)));
    // the parameter tables have a text key column
    assertEquals(new Pair<>(1L, "FastaDatabase"),
                 ABaseClass.getObjectIDList(spp, ProcessingNodeParameters.class).get(0));

    CustomDataPeptides qValue = ABaseClass.getObject(spp, CustomDataPeptides.class, new Pair<>(1L, 2L));
    assertEquals(0.05, qValue.getFieldValueAsDouble(), 1e-9);

    // tripled key
    ArrayList<Triple<Long, Long, Long>> scoreKeys = ABaseClass.getObjectIDList(spp, PeptideScores.class);
    // Index 2 is the third key, so the order the keys come back in is checked too; the key's last
    // part, 7, is the score ID read back below.
    assertEquals(new Triple<>(2L, 3L, 7L), scoreKeys.get(2));
    PeptideScores xcorr = ABaseClass.getObject(spp, PeptideScores.class, new Triple<>(2L, 3L, 7L));
    assertEquals(2.75, xcorr.getScoreValue(), 1e-9);
    assertEquals("SEQUEST", xcorr.getSearchMachine());
    assertEquals(7L, xcorr.getProcessingNodeScore().getID());
    assertEquals(2L, ABaseClass.<PeptidesProteins, Triple<Long, Long, Long>>getObject(
        spp, PeptidesProteins.class, new Triple<>(1L, 2L, 2L)).getProtein().getID());
    HashMap<Triple<Long, Long, Long>, PrecursorIonQuanResultsSearchSpectra> quan =
        ABaseClass.getObjectMap(spp, PrecursorIonQuanResultsSearchSpectra.class);
    assertEquals(Set.of(new Triple<>(1L, 5L, 100L), new Triple<>(2L, 6L, 101L)), quan.keySet());
    assertEquals(101L, ABaseClass.<PrecursorIonQuanResultsSearchSpectra, Triple<Long, Long, Long>>getObject(
        spp, PrecursorIonQuanResultsSearchSpectra.class, new Triple<>(2L, 6L, 101L)).getSearchSpectrumID());

    // an amino-acid modification with its amino acids
    AminoAcidModifications oxidation = ABaseClass.getObject(spp, AminoAcidModifications.class, 4L);
    assertEquals("Oxidation", oxidation.getModificationName());
    assertEquals(1, oxidation.getNoOfAminoAcids());
    assertEquals(13L, oxidation.getAminoAcid(13L).getID());
    // and its neutral loss
    assertEquals(1, oxidation.getNoOfAminoAcidModificationsNeutralLosses());
    assertEquals(1L, oxidation.getAminoAcidModificationsNeutralLoss(1L).getID());
    // and the peptide of node 1 that carries it as terminal modification
    assertEquals(1, oxidation.getNoOfPeptides(1L));
    // Node 1 is passed to both calls; the peptide found has the sequence of the one read above
    // under key (1, 1).
    assertEquals("PEPTIDEK", oxidation.getPeptide(1L, 1L).getSequence());
  }

  @Test
  void getObjectReleasesItsStatement(@TempDir Path dir) throws Exception {
    String msf = buildMsf(dir);
    // the match on the second of three rows returns before the last row is read
    Proteins protein = ABaseClass.getObject(new SimpleProgramParameters(msf, false), Proteins.class, 2L);
    assertEquals(2L, protein.getID());
    // a statement left open keeps its read lock on the file
    try (Connection conn = DriverManager.getConnection("jdbc:sqlite:" + msf);
         Statement st = conn.createStatement()) {
      // With busy_timeout 0 a lock conflict fails at once instead of waiting, so a statement still
      // open after getObject would make BEGIN EXCLUSIVE throw.
      st.execute("PRAGMA busy_timeout = 0");
      st.execute("BEGIN EXCLUSIVE");
      st.execute("ROLLBACK");
    }
  }

  @Test
  void missingFileGivesNoConnection() {
    SimpleProgramParameters spp = new SimpleProgramParameters(tempDir.resolve("none.msf").toString(), false);
    assertNull(spp.getJDBCAccess().dbConn);
    // Without a connection the count falls back to 0 and the ID list is still an object, so
    // callers need no null check.
    assertEquals(0, ABaseClass.getCount(spp, Proteins.class));
    assertNotNull(ABaseClass.getObjectIDList(spp, Proteins.class));
  }
}
