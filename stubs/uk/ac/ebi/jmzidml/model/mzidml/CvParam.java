/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

public class CvParam extends AbstractParam {

	@XmlAttribute(required = true)
	protected String accession;

	@XmlTransient
	protected Cv cv;

	public String getAccession() {
		return accession;
	}

	public void setAccession(String accession) {
		this.accession = accession;
	}

	public Cv getCv() {
		return cv;
	}

	/**
	 * Keeps the Cv; the cvRef attribute is its id.
	 */
	public void setCv(Cv cv) {
		this.cv = cv;
	}

	@XmlAttribute(name = "cvRef", required = true)
	public String getCvRef() {
		return cv == null ? null : cv.getId();
	}
}
