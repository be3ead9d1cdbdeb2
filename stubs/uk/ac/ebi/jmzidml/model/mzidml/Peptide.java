/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

public class Peptide extends Identifiable {

	@XmlElement(name = "PeptideSequence")
	protected String peptideSequence;

	@XmlElement(name = "Modification")
	protected List<Modification> modification;

	@XmlElement(name = "SubstitutionModification")
	protected List<SubstitutionModification> substitutionModification;

	@XmlElements({
		@XmlElement(name = "cvParam", type = CvParam.class),
		@XmlElement(name = "userParam", type = UserParam.class)
	})
	protected List<AbstractParam> paramGroup;

	public void setPeptideSequence(String peptideSequence) {
		this.peptideSequence = peptideSequence;
	}

	public List<Modification> getModification() {
		if (modification == null)
			modification = new ArrayList<>();
		return modification;
	}

	public List<SubstitutionModification> getSubstitutionModification() {
		if (substitutionModification == null)
			substitutionModification = new ArrayList<>();
		return substitutionModification;
	}

	public List<AbstractParam> getParamGroup() {
		if (paramGroup == null)
			paramGroup = new ArrayList<>();
		return paramGroup;
	}
}
