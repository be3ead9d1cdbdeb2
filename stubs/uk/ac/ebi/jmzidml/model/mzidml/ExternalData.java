/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * Setters only here; jmzidml has getters too.
 */
public abstract class ExternalData extends Identifiable {

	@XmlAttribute(required = true)
	protected String location;

	@XmlElement(name = "ExternalFormatDocumentation")
	protected String externalFormatDocumentation;

	@XmlElement(name = "FileFormat")
	protected FileFormat fileFormat;

	public void setLocation(String location) {
		this.location = location;
	}

	public void setExternalFormatDocumentation(String externalFormatDocumentation) {
		this.externalFormatDocumentation = externalFormatDocumentation;
	}

	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}
}
