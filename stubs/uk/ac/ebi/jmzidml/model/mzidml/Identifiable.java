/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * No getName here, unlike jmzidml.
 */
public abstract class Identifiable extends MzIdentMLObject {

	@XmlAttribute(required = true)
	protected String id;

	@XmlAttribute
	protected String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
