/*
 * Checks that PepXMLSaxParser turns a pepXML file into the MsmsPipelineAnalysis model, with
 * attributes as typed values (date-times, enums, floats, doubles, BigInteger) and nested elements
 * collected into lists under their parent. Each test parses the shared fixture, some after editing
 * its text into a temporary file. Missing or broken input is expected to raise
 * IllegalArgumentException from the constructor.
 */
package de.obrebex.pepXML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.obrebex.PD.XML.PepXMLSaxParser;
import de.obrebex.pepXML.MsmsPipelineAnalysis.MsmsRunSummary;
import de.obrebex.pepXML.MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A pepXML file read through PepXMLSaxParser. The model has no getters for single values, so the test sits in the
 * model's package and reads its fields.
 */
class MsmsPipelineAnalysisTest {

	private static final String FILE = "src/test/resources/pepxml/small.pep.xml";

	private static SearchHit hit(MsmsRunSummary run, int query) {
		// Takes the first search_hit of the first search_result of the query at the given index;
		// if an index is out of range, the list access throws and the test fails there.
		return run.getSpectrumQuery().get(query).getSearchResult().get(0).getSearchHit().get(0);
	}

	@Test
	void readsRunsQueriesHitsScoresAndModifications() {
		MsmsPipelineAnalysis analysis = new PepXMLSaxParser(FILE).getProteinSummary();

		assertEquals("small.pep.xml", analysis.summaryXml);
		assertEquals(2026, analysis.date.getYear());
		// the date-time attributes keep their time of day
		assertEquals(10, analysis.date.getHour());
		assertEquals(5, analysis.getAnalysisSummary().get(0).time.getMinute());
		assertEquals("peptideprophet", analysis.getAnalysisSummary().get(0).analysis);
		assertEquals(1, analysis.getMsmsRunSummary().size());
		MsmsRunSummary run = analysis.getMsmsRunSummary().get(0);
		assertEquals("run1", run.baseName);
		assertEquals("trypsin", run.sampleEnzyme.name);
		assertEquals("KR", run.sampleEnzyme.getSpecificity().get(0).cut);
		assertEquals(30, run.getAnalysisTimestamp().get(0).time.getSecond());

		MsmsRunSummary.SearchSummary summary = run.getSearchSummary().get(0);
		assertEquals(EngineType.MASCOT, summary.searchEngine);
		assertEquals(MassType.MONOISOTOPIC, summary.precursorMassType);
		assertEquals("db.fasta", summary.searchDatabase.localPath);
		assertEquals(8, summary.searchDatabase.databaseReleaseDate.getHour());
		assertEquals("M", summary.getAminoacidModification().get(0).aminoacid);
		// This mass is compared as a float, while the modification masses of the hits below are
		// compared as doubles.
		assertEquals(147.0354f, summary.getAminoacidModification().get(0).mass);
		// a parameter goes to the element that is open: search_summary here, search_hit below
		assertEquals("charge", summary.getParameter().get(0).name);

		assertEquals(2, run.getSpectrumQuery().size());
		assertEquals(3, run.getSpectrumQuery().get(1).assumedCharge.intValue());
		SearchHit first = hit(run, 0);
		assertEquals("PEPMK", first.peptide);
		assertEquals(2, first.getSearchScore().size());
		assertEquals("expect", first.getSearchScore().get(1).name);
		assertEquals("0.001", first.getSearchScore().get(1).value);
		assertEquals("note", first.getParameter().get(0).name);
		assertEquals("peptideprophet", first.getAnalysisResult().get(0).analysis);
		assertEquals(147.0354, first.modificationInfo.getModAminoacidMass().get(0).mass);
		assertEquals(4, first.modificationInfo.getModAminoacidMass().get(0).position.intValue());

		SearchHit second = hit(run, 1);
		assertEquals("MAGICK", second.peptide);
		assertEquals(1, second.getSearchScore().size());
		// Expects an empty list, not null, for a hit that has no parameter elements.
		assertEquals(0, second.getParameter().size());
		assertEquals(43.0184, second.modificationInfo.modNtermMass);
		assertEquals(1, second.modificationInfo.getModAminoacidMass().size());
	}

	@Test
	void unknownAttributeIsSkippedAndTheOthersKept(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("unknown.pep.xml");
		// The unknown attribute sits between two known ones, so the test shows that attributes on
		// both sides of it are still read.
		Files.writeString(file, Files.readString(Path.of(FILE))
				.replace("<search_hit hit_rank=\"1\" peptide=\"MAGICK\"", "<search_hit hit_rank=\"1\" colour=\"red\" peptide=\"MAGICK\""));

		MsmsRunSummary run = new PepXMLSaxParser(file.toString()).getProteinSummary().getMsmsRunSummary().get(0);

		SearchHit second = hit(run, 1);
		assertEquals(1, second.hitRank);
		assertEquals("MAGICK", second.peptide);
		assertEquals("P2", second.protein);
		// An attribute the element does not carry stays null, and the unknown attribute is not
		// stored in its place.
		assertNull(second.proteinDescr);
	}

	@Test
	void missingOrMalformedFileThrows(@TempDir Path dir) throws Exception {
		Path cut = dir.resolve("cut.pep.xml");
		// Keeping only the first 400 characters leaves elements unclosed, so the parse fails. The
		// fixture must be longer than 400 characters, or substring throws before the parser runs.
		Files.writeString(cut, Files.readString(Path.of(FILE)).substring(0, 400));

		// A missing file and a malformed file both surface as the same exception type.
		assertThrows(IllegalArgumentException.class, () -> new PepXMLSaxParser(dir.resolve("none.pep.xml").toString()));
		assertThrows(IllegalArgumentException.class, () -> new PepXMLSaxParser(cut.toString()));
	}

	@Test
	void countBeyondTheLongRangeIsKept(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("big.pep.xml"), Files.readString(Path.of(FILE))
				.replace("type=\"AA\"", "type=\"AA\" size_of_residues=\"12345678901234567890\""));
		MsmsRunSummary run = new PepXMLSaxParser(file.toString()).getProteinSummary().getMsmsRunSummary().get(0);
		assertEquals(new BigInteger("12345678901234567890"), run.getSearchSummary().get(0).searchDatabase.sizeOfResidues);
	}
}
