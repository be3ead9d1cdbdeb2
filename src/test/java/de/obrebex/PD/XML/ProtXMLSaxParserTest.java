package de.obrebex.PD.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obrebex.PD.XML.ProtXMLHandler.ProcessingNodes;
import de.obrebex.PD.XML.ProtXMLHandler.SearchMachines;
import de.obrebex.protXML.PD.PD_ProcessingNodeSummary;
import de.obrebex.protXML.ProteinSummary;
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
		Field f = obj.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(obj);
	}

	/** B5: a protXML file with a Proteome Discoverer search summary and processing-node summary. */
	@Test
	void parsesProtXMLWithPDSearchSummary() throws Exception {
		ProtXMLSaxParser parser = new ProtXMLSaxParser("src/test/resources/protxml/pd_search.prot.xml");

		ProteinSummary summary = parser.getProteinSummary();
		assertEquals(2, summary.getProteinGroup().size());
		assertEquals(1, summary.getAnalysisSummary().size());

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
		assertEquals(2, parser.getProteinGroup("2").getProtein().get(0).getPeptide().get(0)
				.getModificationInfo().get(0).getModAminoacidMass().size());
		assertNull(parser.getProteinGroup("3"));

		// nodes in the order found; search machines in declaration order
		assertEquals(List.of(ProcessingNodes.SpectrumFiles, ProcessingNodes.SEQUEST, ProcessingNodes.Mascot),
				parser.getUsedProcessingNodes());
		assertEquals(List.of(SearchMachines.Mascot, SearchMachines.SEQUEST), parser.getUsedSearchMachines());

		// kept: a user-parameter key as it is, CV terms with the "ProteomeDiscoverer:" prefix and
		// with the node prefix; dropped: keys no CV term matches under the current node
		assertEquals(Map.of("Search name", "B5 test",
				"ProteomeDiscoverer:Maximum Missed Cleavage Sites", "2",
				"ProteomeDiscoverer:SEQUEST:Maximum Peptides Considered", "500"),
				parser.protXMLHandler.PD_searchSummary.getParamsMap());

		// each <Parameter> is its own object in the node summary; XCorr names are renamed
		PD_ProcessingNodeSummary node = (PD_ProcessingNodeSummary) field(summary.getAnalysisSummary().get(0), "any");
		List<String> params = new ArrayList<>();
		for (Object p : node.getParameterList()) {
			params.add(field(p, "name") + "=" + field(p, "value"));
		}
		assertEquals(List.of("Std High Confidence XCorr Charge1=1.5", "Peptide Relevance Factor=0.4"), params);
	}

	/** B5: hyphens inside names stay, and a SearchSummary longer than the parser's 8 kB buffer is read whole. */
	@Test
	void keepsHyphensAndReadsLongSearchSummaryWhole(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("long.prot.xml");
		Files.writeString(file, Files.readString(Path.of("src/test/resources/protxml/pd_search.prot.xml")).replace(
				"Unknown Setting: 7\n", "Processing node 4: Non-Fragment Filter\n" + "Search description: longer\n".repeat(400)
						+ "Single-Peak/Missing channels allowed: True\n"));
		ProtXMLSaxParser parser = new ProtXMLSaxParser(file.toString());

		assertEquals(List.of(ProcessingNodes.SpectrumFiles, ProcessingNodes.SEQUEST, ProcessingNodes.Mascot,
				ProcessingNodes.NonFragmentFilter), parser.getUsedProcessingNodes());
		assertEquals(Map.of("Search name", "B5 test", "Search description", "longer",
				"ProteomeDiscoverer:Maximum Missed Cleavage Sites", "2",
				"ProteomeDiscoverer:SEQUEST:Maximum Peptides Considered", "500",
				"Single-Peak/Missing channels allowed", "True"),
				parser.protXMLHandler.PD_searchSummary.getParamsMap());
	}
}
