/*
 * Parses protXML files with ProtXMLSaxParser and checks the ProteinSummary model it builds:
 * protein groups looked up by number, proteins with their annotations, indistinguishable proteins
 * and peptides with their modifications, and analysis summaries and results whose content is held
 * in a field named any. It also checks the key/value map parsed from a search summary text and the
 * processing nodes and search engines the parser recorded. Two tests write edited copies of the
 * resource file with String.replace, so an edit only takes effect if its target text occurs in
 * that file.
 */
package de.obrebex.PD.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obrebex.PD.XML.ProtXMLHandler.ProcessingNodes;
import de.obrebex.PD.XML.ProtXMLHandler.SearchMachines;
import de.obrebex.protXML.ASAPRatio;
import de.obrebex.protXML.LibraResult;
import de.obrebex.protXML.LibraSummary;
import de.obrebex.protXML.PD.PD_ProcessingNodeSummary;
import de.obrebex.protXML.ProteinSummary;
import de.obrebex.protXML.ProteinprophetDetails;
import de.obrebex.protXML.ProteinSummary.ProteinGroup.Protein;
import de.obrebex.protXML.ProteinSummary.ProteinGroup.Protein.Peptide;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtXMLSaxParserTest {

	/** The model has no getters for these values (nothing in the code reads them), so the test reads the fields. */
	private static Object field(Object obj, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared by the object's own class, so an inherited
		// field throws NoSuchFieldException; setAccessible lifts the private access check.
		Field f = obj.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(obj);
	}

	/** A protXML file with a Proteome Discoverer search summary and processing-node summary. */
	@Test
	void parsesProtXMLWithPDSearchSummary() throws Exception {
		ProtXMLSaxParser parser = new ProtXMLSaxParser("src/test/resources/protxml/pd_search.prot.xml");

		ProteinSummary summary = parser.getProteinSummary();
		assertEquals(2, summary.getProteinGroup().size());
		assertEquals(1, summary.getAnalysisSummary().size());

		// Groups are looked up by their number as a string; number 3 does not exist and gives null
		// below.
		Protein protein = parser.getProteinGroup("1").getProtein().get(0);
		assertEquals("SEQUEST", protein.getAnalysisResult().get(0).getAnalysis());
		assertEquals(BigInteger.ONE, protein.getAnalysisResult().get(0).getId());
		assertEquals(1, protein.getIndistinguishableProtein().get(0).getParameter().size());
		// each annotation stays with its own protein
		assertEquals("Protein one", field(field(protein, "annotation"), "proteinDescription"));
		assertEquals("Protein one b", field(field(protein.getIndistinguishableProtein().get(0), "annotation"), "proteinDescription"));
		assertEquals(2, protein.getPeptide().size());
		// the indistinguishable peptide keeps its own modification, apart from the peptide's
		Peptide peptide = protein.getPeptide().get(0);
		assertEquals(1, peptide.getModificationInfo().size());
		assertEquals(1, peptide.getIndistinguishablePeptide().get(0).getModificationInfo().size());
		// The second group's first peptide has one modification with two modified amino-acid
		// masses.
		assertEquals(2, parser.getProteinGroup("2").getProtein().get(0).getPeptide().get(0)
				.getModificationInfo().get(0).getModAminoacidMass().size());
		assertNull(parser.getProteinGroup("3"));

		// nodes in the order found; search machines in declaration order
		assertEquals(List.of(ProcessingNodes.SpectrumFiles, ProcessingNodes.SEQUEST, ProcessingNodes.Mascot),
				parser.getUsedProcessingNodes());
		assertEquals(List.of(SearchMachines.Mascot, SearchMachines.SEQUEST), parser.getUsedSearchMachines());

		// kept: a user-parameter key as it is, CV terms with the "ProteomeDiscoverer:" prefix and
		// with the node prefix; dropped: keys no CV term matches under the current node
		assertEquals(Map.of("Search name", "PD test",
				"ProteomeDiscoverer:Maximum Missed Cleavage Sites", "2",
				"ProteomeDiscoverer:SEQUEST:Maximum Peptides Considered", "500"),
				parser.protXMLHandler.PD_searchSummary.getParamsMap());

		// each <Parameter> is its own object in the node summary; XCorr names are renamed
		PD_ProcessingNodeSummary node = (PD_ProcessingNodeSummary) field(summary.getAnalysisSummary().get(0), "any");
		List<String> params = new ArrayList<>();
		// Each parameter is read through its private name and value fields and joined as
		// name=value, keeping list order.
		for (Object p : node.getParameterList()) {
			params.add(field(p, "name") + "=" + field(p, "value"));
		}
		assertEquals(List.of("Std High Confidence XCorr Charge1=1.5", "Peptide Relevance Factor=0.4"), params);
	}

	/**
	 * Hyphens inside names stay, a SearchSummary longer than the parser's 8 kB buffer is read whole, and a key
	 * before any node line, a divider of '=' and '-' runs and a blank line add no parameter.
	 */
	@Test
	void keepsHyphensAndReadsLongSearchSummaryWhole(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("long.prot.xml");
		// The first replace swaps the unknown-setting line for a node 4 header, 400 copies of one
		// 27-character line (10,800 characters, more than 8 kB) and a name with a hyphen and a
		// slash; the second puts the unknown setting before node 1, followed by a divider and a
		// line of spaces.
		Files.writeString(file, Files.readString(Path.of("src/test/resources/protxml/pd_search.prot.xml")).replace(
				"Unknown Setting: 7\n", "Processing node 4: Non-Fragment Filter\n" + "Search description: longer\n".repeat(400)
						+ "Single-Peak/Missing channels allowed: True\n").replace("Processing node 1: Spectrum Files\n",
						"Unknown Setting: 7\nProcessing node 1: Spectrum Files\n===---\n   \n"));
		ProtXMLSaxParser parser = new ProtXMLSaxParser(file.toString());

		// Node 4 is added after the three nodes already there, in the order found.
		assertEquals(List.of(ProcessingNodes.SpectrumFiles, ProcessingNodes.SEQUEST, ProcessingNodes.Mascot,
				ProcessingNodes.NonFragmentFilter), parser.getUsedProcessingNodes());
		// The 400 copies leave one key, Search description with value longer, and the unknown
		// setting still adds nothing.
		assertEquals(Map.of("Search name", "PD test", "Search description", "longer",
				"ProteomeDiscoverer:Maximum Missed Cleavage Sites", "2",
				"ProteomeDiscoverer:SEQUEST:Maximum Peptides Considered", "500",
				"Single-Peak/Missing channels allowed", "True"),
				parser.protXMLHandler.PD_searchSummary.getParamsMap());
	}

	/** Libra, ASAPRatio and ProteinProphet results keep their children; a node summary may have no parameter. */
	@Test
	void keepsQuantitationAndProphetChildren(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("quant.prot.xml");
		// The first replace inserts a libra summary, a proteinprophet details block and an empty
		// processing-node summary before group 1; the second adds libra and ASAPRatio results
		// after a protein start tag with total_number_peptides="1", and they are read back from
		// group 2.
		Files.writeString(file, Files.readString(Path.of("src/test/resources/protxml/pd_search.prot.xml"))
				.replace("<protein_group group_number=\"1\"", "<analysis_summary analysis=\"libra\" id=\"2\">"
						+ "<libra_summary channel_code=\"114\"><fragment_masses channel=\"1\" mz=\"114.1\"/>"
						+ "<fragment_masses channel=\"2\" mz=\"115.1\"/><isotopic_contributions><contributing_channel channel=\"1\">"
						+ "<affected_channel channel=\"2\" correction=\"0.02\"/></contributing_channel></isotopic_contributions>"
						+ "</libra_summary></analysis_summary>\n<analysis_summary analysis=\"proteinprophet\" id=\"3\">"
						+ "<proteinprophet_details occam_flag=\"Y\"><nsp_information><nsp_distribution bin_no=\"0\"/></nsp_information>"
						+ "<ni_information><ni_distribution bin_no=\"0\"/></ni_information>"
						+ "<protein_summary_data_filter min_probability=\"0.9\"/></proteinprophet_details></analysis_summary>\n"
						+ "<analysis_summary analysis=\"SEQUEST\" id=\"4\"><ProcessingNodeSummary xmlns=\"http://thermo.com/pd\"/>"
						+ "</analysis_summary>\n<protein_group group_number=\"1\"")
				.replace("total_number_peptides=\"1\">", "total_number_peptides=\"1\">\n<analysis_result analysis=\"libra\" id=\"1\">"
						+ "<libra_result number=\"1\"><intensity mz=\"114.1\" ratio=\"0.4\"/><intensity mz=\"115.1\" ratio=\"0.6\"/>"
						+ "</libra_result></analysis_result>\n<analysis_result analysis=\"asapratio\" id=\"1\"><ASAPRatio ratio_mean=\"1.5\">"
						+ "<ASAP_Seq light_sequence=\"CCDEFK\"><ASAP_Peak datanum=\"1\"><ASAP_Dta peptide_index=\"1\"/></ASAP_Peak>"
						+ "</ASAP_Seq></ASAPRatio></analysis_result>"));
		ProtXMLSaxParser parser = new ProtXMLSaxParser(file.toString());
		// Index 0 is the summary already in the file, so the inserted ones are at 1, 2 and 3.
		List<ProteinSummary.AnalysisSummary> summaries = parser.getProteinSummary().getAnalysisSummary();

		LibraSummary libra = (LibraSummary) field(summaries.get(1), "any");
		assertEquals(2, libra.getFragmentMasses().size());
		assertEquals(1, ((LibraSummary.IsotopicContributions) field(libra, "isotopicContributions"))
				.getContributingChannel().get(0).getAffectedChannel().size());
		ProteinprophetDetails prophet = (ProteinprophetDetails) field(summaries.get(2), "any");
		assertEquals(1, ((ProteinprophetDetails.NspInformation) field(prophet, "nspInformation")).getNspDistribution().size());
		assertEquals(1, ((ProteinprophetDetails.NiInformation) field(prophet, "niInformation")).getNiDistribution().size());
		assertEquals(1, prophet.getProteinSummaryDataFilter().size());
		// An empty node summary gives an empty list, not null.
		assertEquals(List.of(), ((PD_ProcessingNodeSummary) field(summaries.get(3), "any")).getParameterList());

		List<Protein.AnalysisResult> results = parser.getProteinGroup("2").getProtein().get(0).getAnalysisResult();
		// The libra result is first and the ASAPRatio result second, in document order.
		assertEquals(2, ((LibraResult) field(results.get(0), "any")).getIntensity().size());
		assertEquals(1, ((ASAPRatio) field(results.get(1), "any")).getASAPSeq().get(0).getASAPPeak().get(0).getASAPDta().size());
	}
}
