/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * No getOrganization here, unlike jmzidml.
 */
public class Affiliation extends MzIdentMLObject {

	@XmlTransient
	protected Organization organization;

	@XmlAttribute(name = "organization_ref")
	private String getOrganizationRef() {
		return organization == null ? null : organization.getId();
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
}
