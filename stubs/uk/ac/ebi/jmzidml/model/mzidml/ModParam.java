/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlList;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class ModParam extends MzIdentMLObject {

	@XmlAttribute
	protected float massDelta;

	@XmlAttribute
	@XmlList
	protected List<String> residues;

	@XmlElement(name = "cvParam")
	protected CvParam cvParam;

	public void setMassDelta(float massDelta) {
		this.massDelta = massDelta;
	}

	public List<String> getResidues() {
		if (residues == null)
			residues = new ArrayList<>();
		return residues;
	}

	public void setCvParam(CvParam cvParam) {
		this.cvParam = cvParam;
	}
}
