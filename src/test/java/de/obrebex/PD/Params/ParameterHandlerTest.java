/*
 * Checks how ParameterHandler turns a term name and an ontology prefix into a CvParamCreator:
 * known terms get their accession, some names are mapped to a term of another ontology, unknown
 * terms keep an empty accession and an unhandled ontology gives null. It also checks one term that
 * becomes a user param, and the programmer person with its contact params. Several checks marshal
 * the jmzidml object and search the XML text, since that shows which element was written.
 */
package de.obrebex.PD.Params;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.CvtBaseLib.CVHelper;
import de.obrebex.MzIdentML11Wrapper.AnalysisSoftwareCreator;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.PersonCreator;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;
import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.xml.io.MzIdentMLMarshaller;

/**
 * CV and user params for terms, from the OBO files that Surefire names through obo.url.*.
 */
class ParameterHandlerTest {

	private final ParameterHandler ph = new ParameterHandler(null);

	@Test
	void knownMsTermGivesItsAccessionAndCvRef() {
		CvParamCreator cpc = ph.getCvParamCreatorForCvTermAndSetStringValue("contact email", "MS", "a@b.example");
		assertEquals("MS:1000589", cpc.cvParam.getAccession());
		assertEquals("MS", cpc.cvParam.getCvRef());
		assertEquals("contact email", cpc.cvParam.getName());
		assertTrue(xml(cpc.cvParam).contains("value=\"a@b.example\""));
	}

	@Test
	void mappingNamesAreTranslatedAndTheirOntologyReplaced() {
		// A mapping name asked for under MS comes back with MOD as its cvRef, so the ontology
		// passed in is only where the lookup starts.
		CvParamCreator mappingL = ph.getCvParamCreatorForCvTerm("MappingL", "MS");
		assertEquals("residues isobaric at 113.084064 Da", mappingL.cvParam.getName());
		assertEquals("MOD:00306", mappingL.cvParam.getAccession());
		assertEquals("MOD", mappingL.cvParam.getCvRef());

		// The reverse also happens: a name asked for under MOD lands in MS.
		CvParamCreator mascotX = ph.getCvParamCreatorForCvTerm("MascotXValue3", "MOD");
		assertEquals("MS:1001460", mascotX.cvParam.getAccession());
		assertEquals("MS", mascotX.cvParam.getCvRef());

		// A modification display string resolves to a UNIMOD accession even though MOD was asked
		// for.
		CvParamCreator carbamidomethyl = ph.getCvParamCreatorForCvTerm("Carbamidomethyl / +57.021 Da (C)", "MOD");
		assertEquals("UNIMOD:4", carbamidomethyl.cvParam.getAccession());
		assertEquals("UNIMOD", carbamidomethyl.cvParam.getCvRef());
	}

	@Test
	void unknownTermKeepsAnEmptyAccessionAndOtherOntologiesGiveNull() {
		CvParamCreator unknown = ph.getCvParamCreatorForCvTerm("no such term", "MS");
		// The requested cvRef is kept with an empty accession, which the CV consistency check
		// rejects.
		assertEquals("", unknown.cvParam.getAccession());
		assertEquals("MS", unknown.cvParam.getCvRef());
		assertFalse(CVHelper.testCVConsistency(unknown, "test"));

		// BTO is not handled, so the result is null, not a param with an empty accession.
		assertNull(ph.getCvParamCreatorForCvTerm("liver", "BTO"));
	}

	@Test
	void databaseNameBecomesAUserParam() {
		// getParamCreatorForCvTerm returns a general param; only the marshalled software element
		// shows whether it became a cvParam or a userParam.
		AnalysisSoftwareCreator asc = new AnalysisSoftwareCreator(null, "AS",
				ph.getParamCreatorForCvTerm("database name", "MS", "SwissProt_2024").param);
		String text = xml(asc.analysisSoftware);
		// The XML text is the failure message, so a failing check prints what was written.
		assertTrue(text.contains("<userParam name=\"database name\" value=\"SwissProt_2024\"/>"), text);
		assertFalse(text.contains("cvParam"));
		// any other term gives a cvParam with the value
		text = xml(new AnalysisSoftwareCreator(null, "AS",
				ph.getParamCreatorForCvTerm("contact email", "MS", "a@b.example").param).analysisSoftware);
		assertTrue(text.contains("<cvParam") && text.contains("value=\"a@b.example\""), text);
	}

	@Test
	void programmerIsAPersonWithContactParams() {
		PersonCreator pc = ph.getProgrammer();
		// The param group is read by position, so the order of the two contact params is part of
		// the contract.
		assertEquals("PERS_PROG", pc.person.getId());
		assertEquals("MS:1000589", ((CvParam) pc.person.getParamGroup().get(0)).getAccession());
		assertEquals("MS:1000587", ((CvParam) pc.person.getParamGroup().get(1)).getAccession());
		String text = xml(pc.person);
		assertTrue(text.contains("firstName=\"Alex\""));
		assertTrue(text.contains("lastName=\"Example\""));
		assertTrue(text.contains("value=\"developer@mail.example\""));
	}

	private static String xml(MzIdentMLObject object) {
		// Marshals any jmzidml object into a string; the callers match substrings, so they depend
		// on the marshaller's quoting of attributes.
		StringWriter sw = new StringWriter();
		new MzIdentMLMarshaller().marshal(object, sw);
		return sw.toString();
	}
}
