/*
 * Writes mzIdentML 1.1 files in two ways and reads them back with a namespace-aware DOM parser. In
 * the first test the code acts as the driver. It writes the container start and end tags itself,
 * and each creator marshals its fragment through the shared MzIdentMLMarshallerWriter, so the file
 * grows piece by piece without an XML declaration. In the second test creators build the whole
 * tree, and MzIdentMLCreator marshals it once, with the declaration and children in schema order.
 * The helpers children, child and names look only at elements in the NS namespace.
 */
package de.obrebex.MzIdentML11Wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.CvtBaseLib.CVHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import uk.ac.ebi.jmzidml.model.mzidml.CvList;
import uk.ac.ebi.jmzidml.model.mzidml.DBSequence;
import uk.ac.ebi.jmzidml.model.mzidml.DataCollection;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationList;
import uk.ac.ebi.jmzidml.xml.io.MzIdentMLMarshaller;

/**
 * Creators write mzIdentML 1.1 through MzIdentMLMarshallerWriter into one file.
 */
class MzIdentMLMarshallerWriterTest {

	/**
	 * The mzIdentML 1.1 namespace. children() skips elements outside it.
	 */
	private static final String NS = "http://psidev.info/psi/pi/mzIdentML/1.1";

	/**
	 * JUnit makes a fresh directory for each test and removes it afterwards.
	 */
	@TempDir
	File dir;

	@Test
	void fragmentsMarshalledOneAfterAnotherReadBackAsOneDocument() throws Exception {
		File file = new File(dir, "fragments.mzid");
		// UTF-8 matches the charset that Files.readString uses by default when the file is read
		// back.
		try (FileWriter fw = new FileWriter(file, StandardCharsets.UTF_8)) {
			// The writer and the test write to the same FileWriter, so hand-written tags and
			// marshalled fragments appear in call order.
			MzIdentMLMarshallerWriter mw = new MzIdentMLMarshallerWriter(new MzIdentMLMarshaller(), fw);
			// the driver's part: start tags of the containers
			fw.write("<MzIdentML xmlns=\"" + NS + "\" id=\"T\" version=\"1.1.0\">\n<cvList>\n");
			// getCV gives a CvCreator for each vocabulary. Marshalling one writes one cv element,
			// and params made from it take its id as cvRef.
			CvCreator ms = CVHelper.getCV(mw, "MS");
			CvCreator unimod = CVHelper.getCV(mw, "UNIMOD");
			// The order of the marshall calls is the order in the file, so MS comes before UNIMOD,
			// as checked below.
			ms.marshall();
			unimod.marshall();
			fw.write("</cvList>\n");

			ParamCreator softwareName = new ParamCreator(mw);
			// The cvParam takes its cvRef from the CvCreator passed in, here MS.
			softwareName.setAbstractParam(CVHelper.getCvParamCreator("MS:1001456", "analysis software", ms).cvParam);
			AnalysisSoftwareCreator asc = new AnalysisSoftwareCreator(mw, "AS_1", softwareName.param);
			asc.setVersion("2.0");
			AnalysisSoftwareListCreator aslc = new AnalysisSoftwareListCreator(mw);
			aslc.addUniqueAnalysisSoftware(asc.analysisSoftware);
			// The list is written complete with its software child, which is what the parsed
			// AnalysisSoftwareList check reads.
			aslc.marshall();
			// marshalled on its own, a software ends its line and is flushed to the file
			asc.marshall();
			// The FileWriter is still open here. The flush on marshall is what makes the text
			// visible to this read.
			assertTrue(Files.readString(file.toPath()).endsWith("</AnalysisSoftware>\n"));

			fw.write("<SequenceCollection>\n");
			// A bare jmzIdentML DBSequence. Only its id is needed, for the evidence's
			// dBSequence_ref.
			DBSequence dbSequence = new DBSequence();
			dbSequence.setId("DBSeq_1");
			PeptideCreator pc = new PeptideCreator(mw, "PEP_1", "PEPMTIDE");
			ModificationCreator mc = new ModificationCreator(mw);
			// Location 4 is the M in PEPMTIDE, counting residues from 1.
			mc.setLocation(4);
			mc.addResidue("M");
			// Written as 15.9949146 below, rounded to seven decimals from 15.99491462.
			mc.setMonoisotopicMassDelta(15.99491462);
			mc.addUniqueCvParam(CVHelper.getCvParamCreator("UNIMOD:35", "Oxidation", unimod).cvParam);
			pc.addUniqueModification(mc.modification);
			// The evidence refers to pc.peptide, which is renamed next.
			PeptideEvidenceCreator pec = new PeptideEvidenceCreator(mw, "PE_1", dbSequence, pc.peptide);
			pec.setIsDecoy(false);
			// renamed after the evidence refers to it: the written ref must follow the new id
			pc.updateID("_ox");
			// The peptide is marshalled before the evidence, and the text check below expects them
			// adjacent in that order.
			pc.marshall();
			pec.marshall();
			fw.write("</SequenceCollection>\n");

			// The arguments are the id, charge 2, the m/z, rank 1 and passThreshold true, as the
			// attribute checks show. The m/z is written as 471.2345679, rounded to seven decimals.
			SpectrumIdentificationItemCreator siic = new SpectrumIdentificationItemCreator(mw, "SII_1", 2, 471.234567891, 1, true);
			siic.setPeptideRef(pc.peptide);
			// The ref creator takes the evidence object and writes its id, PE_1.
			siic.addUniquePeptideEvidenceRef(new PeptideEvidenceRefCreator(mw, pec.peptideEvidence).peptideEvidenceRef);
			siic.marshall();
			fw.write("</MzIdentML>\n");
			// Closing the FileWriter early makes the next write fail. The second close at the end
			// of the try block has no effect on a stream that is already closed.
			fw.close();
			// a write that fails reaches the caller
			assertThrows(UncheckedIOException.class, mw::writeNewlineAndFlush);
		}

		// Text checks on the raw file: no MzIdentMLCreator ran, so there is no declaration, and
		// each fragment ends with a newline before the next one starts.
		String text = Files.readString(file.toPath());
		assertFalse(text.contains("<?xml"));
		assertTrue(text.contains("/>\n<cv "));
		assertTrue(text.contains("</Peptide>\n<PeptideEvidence "));
		assertTrue(text.endsWith("</SpectrumIdentificationItem>\n</MzIdentML>\n"));

		// Parsing proves the hand-written tags and fragments form one well-formed document.
		Element root = parse(file).getDocumentElement();
		List<Element> cvs = children(child(root, "cvList"), "cv");
		assertEquals(2, cvs.size());
		assertEquals("MS", cvs.get(0).getAttribute("id"));
		// fullName comes from the CV data; the test never passes it.
		assertEquals("Mass Spectrometry CV (PSI-MS)", cvs.get(0).getAttribute("fullName"));
		assertEquals("UNIMOD", cvs.get(1).getAttribute("id"));

		Element software = child(child(root, "AnalysisSoftwareList"), "AnalysisSoftware");
		assertEquals("AS_1", software.getAttribute("id"));
		assertEquals("2.0", software.getAttribute("version"));
		Element swParam = child(child(software, "SoftwareName"), "cvParam");
		assertEquals("MS:1001456", swParam.getAttribute("accession"));
		assertEquals("MS", swParam.getAttribute("cvRef"));

		Element sequences = child(root, "SequenceCollection");
		Element peptide = child(sequences, "Peptide");
		assertEquals("PEP_1_ox", peptide.getAttribute("id"));
		assertEquals("PEPMTIDE", child(peptide, "PeptideSequence").getTextContent());
		Element mod = child(peptide, "Modification");
		assertEquals("4", mod.getAttribute("location"));
		assertEquals("M", mod.getAttribute("residues"));
		assertEquals("15.9949146", mod.getAttribute("monoisotopicMassDelta"));
		assertEquals("UNIMOD", child(mod, "cvParam").getAttribute("cvRef"));
		Element evidence = child(sequences, "PeptideEvidence");
		// The evidence was written after the rename, so its ref shows the new id.
		assertEquals("PEP_1_ox", evidence.getAttribute("peptide_ref"));
		assertEquals("DBSeq_1", evidence.getAttribute("dBSequence_ref"));
		assertEquals("false", evidence.getAttribute("isDecoy"));

		Element sii = child(root, "SpectrumIdentificationItem");
		assertEquals("2", sii.getAttribute("chargeState"));
		assertEquals("471.2345679", sii.getAttribute("experimentalMassToCharge"));
		assertEquals("1", sii.getAttribute("rank"));
		assertEquals("true", sii.getAttribute("passThreshold"));
		// peptide_ref follows the rename too.
		assertEquals("PEP_1_ox", sii.getAttribute("peptide_ref"));
		assertEquals("PE_1", child(sii, "PeptideEvidenceRef").getAttribute("peptideEvidence_ref"));
	}

	@Test
	void wholeDocumentHasDeclarationAndChildrenInSchemaOrder() throws Exception {
		File file = new File(dir, "whole.mzid");
		try (FileWriter fw = new FileWriter(file, StandardCharsets.UTF_8)) {
			MzIdentMLMarshallerWriter mw = new MzIdentMLMarshallerWriter(new MzIdentMLMarshaller(), fw);
			CvCreator ms = CVHelper.getCV(mw, "MS");
			// The software name param is left empty. The protocol only refers to the software's
			// id.
			AnalysisSoftwareCreator asc = new AnalysisSoftwareCreator(mw, "AS_1", new ParamCreator(mw).param);

			// threshold params through both the cvParam view and the param group: all are kept, in order
			ParamListCreator threshold = new ParamListCreator(mw);
			threshold.addUniqueCvParam(CVHelper.getCvParamCreator("MS:1001494", "no threshold", ms).cvParam);
			threshold.addUniqueUserParam(new UserParamCreator(mw, "cut").userParam);
			ParamCreator searchType = new ParamCreator(mw);
			searchType.setAbstractParam(CVHelper.getCvParamCreator("MS:1001083", "ms-ms search", ms).cvParam);
			SpectrumIdentificationProtocolCreator sipc = new SpectrumIdentificationProtocolCreator(mw, "SIP_1",
					asc.analysisSoftware, searchType.param, threshold.paramList);
			// addThreshold appends after the two params from the list, which gives cvParam,
			// userParam, cvParam.
			sipc.addThreshold(CVHelper.getCvParamCreator("MS:1002260", "PSM:FDR threshold", ms).cvParam);
			// A plain jmzIdentML list. The SpectrumIdentification refers only to its id.
			SpectrumIdentificationList sil = new SpectrumIdentificationList();
			sil.setId("SIL_1");
			SpectrumIdentificationCreator sic = new SpectrumIdentificationCreator(mw, "SI_1", sipc.spectrumIdentificationProtocol, sil);

			PersonCreator person = new PersonCreator(mw, "PERS_1");
			person.setLastName("Example");
			OrganizationCreator org = new OrganizationCreator(mw, "ORG_1");
			// The parent wraps ORG_0, which is never added to the audit collection. Only its id is
			// written, as organization_ref.
			org.setParent(new ParentOrganizationCreator(mw, new OrganizationCreator(mw, "ORG_0").organization).parentOrganization);
			AuditCollectionCreator acc = new AuditCollectionCreator(mw);
			// The person is added first and the organization second, and the written children keep
			// that order.
			acc.addUniquePersonOrOrganization(person.person);
			acc.addUniquePersonOrOrganization(org.organization);

			// The CvList and DataCollection are empty jmzIdentML objects, yet both appear in the
			// child list checked below.
			MzIdentMLCreator creator = new MzIdentMLCreator(mw, "MZID_1", "1.1.0", new CvList(),
					new AnalysisCollectionCreator(mw, sic.spectrumIdentification).analysisCollection,
					new AnalysisProtocolCollectionCreator(mw, sipc.spectrumIdentificationProtocol).analysisProtocolCollection,
					new DataCollection());
			// GregorianCalendar months start at 0, so 0 is the first month.
			creator.setCreationDate(new GregorianCalendar(2024, 0, 31, 12, 0, 0));
			// Set after construction, yet it lands right after cvList, because the output follows
			// schema order.
			creator.setAuditCollection(acc.auditCollection);
			// A single marshall writes the whole document, declaration included.
			creator.marshall();
		}

		String text = Files.readString(file.toPath());
		// Only the start is checked, since more attributes may follow the encoding in the
		// declaration.
		assertTrue(text.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
		// stripTrailing accepts the file with or without a final newline.
		assertTrue(text.stripTrailing().endsWith("</MzIdentML>"));

		Element root = parse(file).getDocumentElement();
		assertEquals(NS, root.getNamespaceURI());
		assertEquals("MzIdentML", root.getLocalName());
		assertEquals("MZID_1", root.getAttribute("id"));
		assertEquals("1.1.0", root.getAttribute("version"));
		// startsWith is used because a time zone offset may follow the time.
		assertTrue(root.getAttribute("creationDate").startsWith("2024-01-31T12:00:00"));
		assertEquals(List.of("cvList", "AuditCollection", "AnalysisCollection", "AnalysisProtocolCollection", "DataCollection"),
				names(children(root, null)));

		Element audit = child(root, "AuditCollection");
		assertEquals(List.of("Person", "Organization"), names(children(audit, null)));
		assertEquals("Example", child(audit, "Person").getAttribute("lastName"));
		assertEquals("ORG_0", child(child(audit, "Organization"), "Parent").getAttribute("organization_ref"));

		Element si = child(child(root, "AnalysisCollection"), "SpectrumIdentification");
		assertEquals("SIP_1", si.getAttribute("spectrumIdentificationProtocol_ref"));
		assertEquals("SIL_1", si.getAttribute("spectrumIdentificationList_ref"));

		Element sip = child(child(root, "AnalysisProtocolCollection"), "SpectrumIdentificationProtocol");
		assertEquals("AS_1", sip.getAttribute("analysisSoftware_ref"));
		// Only SearchType and Threshold are expected, since nothing else was set on the protocol.
		assertEquals(List.of("SearchType", "Threshold"), names(children(sip, null)));
		List<Element> thresholds = children(child(sip, "Threshold"), null);
		assertEquals(List.of("cvParam", "userParam", "cvParam"), names(thresholds));
		assertEquals("MS:1002260", thresholds.get(2).getAttribute("accession"));
	}

	/**
	 * Namespace awareness is needed for getNamespaceURI and getLocalName, which return null on
	 * nodes from a parser without it.
	 */
	private static Document parse(File file) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(file);
	}

	/** Child elements in the mzIdentML namespace, all of them or those with the given name. */
	private static List<Element> children(Element parent, String name) {
		// Walks direct children only. Text nodes and elements of other namespaces are skipped, and
		// a null name keeps every element in NS.
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element e && NS.equals(e.getNamespaceURI()) && (name == null || name.equals(e.getLocalName())))
				list.add(e);
		return list;
	}

	/**
	 * Fails the test unless exactly one matching child exists, and names the element in the
	 * message.
	 */
	private static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		assertEquals(1, list.size(), name);
		return list.get(0);
	}

	/**
	 * Gives the local names in document order, so child sequences can be compared as lists.
	 */
	private static List<String> names(List<Element> elements) {
		List<String> list = new ArrayList<>();
		for (Element e : elements)
			list.add(e.getLocalName());
		return list;
	}
}
