/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class AuditCollection extends MzIdentMLObject {

	@XmlElements({
		@XmlElement(name = "Person", type = Person.class),
		@XmlElement(name = "Organization", type = Organization.class)
	})
	protected List<AbstractContact> personOrOrganization;

	public List<AbstractContact> getPersonOrOrganization() {
		if (personOrOrganization == null)
			personOrOrganization = new ArrayList<>();
		return personOrOrganization;
	}
}
