/*
 * Builds the default and user-specified organizations and a researcher, and marshals each into a
 * string with jmzIdentML. Checks their ids, their order, and the contact values they carry as
 * params. Every object shares one marshaller writer and one ParameterHandler, both made without an
 * output writer. Creators get the writer through their constructor or through setMarshallerWriter.
 */
package de.obrebex.CvtBaseLib.SpecObj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.CvtBaseLib.SpecObj.DefaultOrganizations.ConverterType;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;
import de.obrebex.PD.Params.ParameterHandler;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;
import uk.ac.ebi.jmzidml.model.mzidml.Organization;
import uk.ac.ebi.jmzidml.model.mzidml.Person;
import uk.ac.ebi.jmzidml.xml.io.MzIdentMLMarshaller;

/**
 * Audit contacts, with contact params looked up in the shipped PSI-MS file.
 */
class AuditContactsTest {

	/**
	 * No output writer is given, because the tests marshal through their own xml helper and not
	 * through this writer.
	 */
	private final MzIdentMLMarshallerWriter mw = new MzIdentMLMarshallerWriter(new MzIdentMLMarshaller(), null);
	/**
	 * Shared by every creator below, so params are made the same way for each.
	 */
	private final ParameterHandler ph = new ParameterHandler(mw);

	@Test
	void defaultOrganizationsPutTheConverterOneFirst() {
		DefaultOrganizations defaults = new DefaultOrganizations(mw, ph);
		// The converter type's own organization comes first, followed by the two shared ones. null
		// gives only the shared two.
		assertEquals(List.of("ORG_THERMO", "ORG_MPC", "ORG_UNI_BOCHUM"), ids(defaults.getOrganizations(ConverterType.PD)));
		assertEquals(List.of("ORG_BRUKER", "ORG_MPC", "ORG_UNI_BOCHUM"), ids(defaults.getOrganizations(ConverterType.PS)));
		assertEquals(List.of("ORG_MPC", "ORG_UNI_BOCHUM"), ids(defaults.getOrganizations(null)));

		// The shared organization carries a PSI-MS accession, a contact URL value, and a parent
		// reference to the other shared organization.
		String mpc = xml(defaults.getMPCOrganization());
		assertTrue(mpc.contains("accession=\"MS:1000588\""), mpc);
		assertTrue(mpc.contains("value=\"http://www.research-center.example/\""));
		assertTrue(mpc.contains("<Parent organization_ref=\"ORG_UNI_BOCHUM\"/>"));
	}

	@Test
	void specifiedOrganizationAndResearcherCarryTheirContactData() {
		SpecifiedOrganization org = new SpecifiedOrganization("Lab X", "lab@x.example", "X Street 1", ph);
		// The writer is set before getOrganization builds the object.
		org.setMarshallerWriter(mw);
		Organization organization = org.getOrganization();
		// A specified organization gets a fixed id, not one derived from its name.
		assertEquals("ORG_SPECIFIED", organization.getId());
		String text = xml(organization);
		assertTrue(text.contains("name=\"Lab X\""));
		assertTrue(text.contains("value=\"lab@x.example\""));
		assertTrue(text.contains("value=\"X Street 1\""));

		// a name with "MPC" takes the id of the default MPC organization
		org.setName("MPC Lab");
		// getOrganization reflects the name current at the call, so the id changes after setName.
		assertEquals("ORG_MPC", org.getOrganization().getId());

		SpecifiedResearcher researcher = new SpecifiedResearcher("Jo Doe", "jo@x.example", "Y Street 2", ph);
		researcher.setMarshallerWriter(mw);
		Person person = researcher.getPerson();
		assertEquals("PERS_SPECIFIED", person.getId());
		// The param group holds two entries. The name is written as an attribute, not as a param.
		assertEquals(2, person.getParamGroup().size());
		text = xml(person);
		// Marshalled on its own, the text starts with the element itself and has no XML
		// declaration.
		assertTrue(text.startsWith("<Person "), text);
		assertTrue(text.contains("name=\"Jo Doe\""));
		assertTrue(text.contains("value=\"jo@x.example\""));
	}

	/**
	 * Collects the ids in list order, so the assertions can compare order as well as content.
	 */
	private static List<String> ids(List<Organization> organizations) {
		List<String> ids = new ArrayList<>();
		for (Organization o : organizations)
			ids.add(o.getId());
		return ids;
	}

	/**
	 * Marshals one object with a fresh marshaller into a string for text checks.
	 */
	private static String xml(MzIdentMLObject object) {
		StringWriter sw = new StringWriter();
		new MzIdentMLMarshaller().marshal(object, sw);
		return sw.toString();
	}
}
