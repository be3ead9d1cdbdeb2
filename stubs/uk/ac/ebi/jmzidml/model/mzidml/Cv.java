/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * Only getId is readable here, unlike jmzidml.
 */
public class Cv extends MzIdentMLObject {

	@XmlAttribute(required = true)
	protected String fullName;

	@XmlAttribute
	protected String version;

	@XmlAttribute(required = true)
	protected String uri;

	@XmlAttribute(required = true)
	protected String id;

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
