/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SubstitutionModification extends MzIdentMLObject {

	@XmlAttribute(required = true)
	protected String originalResidue;

	@XmlAttribute(required = true)
	protected String replacementResidue;

	@XmlAttribute
	protected Integer location;

	@XmlAttribute
	protected Double avgMassDelta;

	@XmlAttribute
	protected Double monoisotopicMassDelta;

	public void setOriginalResidue(String originalResidue) {
		this.originalResidue = originalResidue;
	}

	public void setReplacementResidue(String replacementResidue) {
		this.replacementResidue = replacementResidue;
	}

	public Integer getLocation() {
		return location;
	}

	public void setLocation(Integer location) {
		this.location = location;
	}

	public void setAvgMassDelta(Double avgMassDelta) {
		this.avgMassDelta = avgMassDelta;
	}

	public void setMonoisotopicMassDelta(Double monoisotopicMassDelta) {
		this.monoisotopicMassDelta = monoisotopicMassDelta;
	}
}
