/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class PeptideEvidenceRef extends MzIdentMLObject {

	@XmlTransient
	protected PeptideEvidence peptideEvidence;

	@XmlAttribute(name = "peptideEvidence_ref")
	private String getPeptideEvidenceRef() {
		return peptideEvidence == null ? null : peptideEvidence.getId();
	}

	public PeptideEvidence getPeptideEvidence() {
		return peptideEvidence;
	}

	public void setPeptideEvidence(PeptideEvidence peptideEvidence) {
		this.peptideEvidence = peptideEvidence;
	}
}
