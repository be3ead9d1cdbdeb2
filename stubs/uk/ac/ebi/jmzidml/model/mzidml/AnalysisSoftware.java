/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * Setters only here; jmzidml also has the matching getters.
 */
public class AnalysisSoftware extends Identifiable {

	@XmlAttribute
	protected String version;

	@XmlAttribute
	protected String uri;

	@XmlElement(name = "ContactRole")
	protected ContactRole contactRole;

	@XmlElement(name = "SoftwareName")
	protected Param softwareName;

	@XmlElement(name = "Customizations")
	protected String customizations;

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setContactRole(ContactRole contactRole) {
		this.contactRole = contactRole;
	}

	public void setSoftwareName(Param softwareName) {
		this.softwareName = softwareName;
	}

	public void setCustomizations(String customizations) {
		this.customizations = customizations;
	}
}
