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

public class Modification extends MzIdentMLObject {

	@XmlAttribute
	protected Integer location;

	@XmlAttribute
	@XmlList
	protected List<String> residues;

	@XmlAttribute
	protected Double avgMassDelta;

	@XmlAttribute
	protected Double monoisotopicMassDelta;

	@XmlElement(name = "cvParam")
	protected List<CvParam> cvParam;

	public Integer getLocation() {
		return location;
	}

	public void setLocation(Integer location) {
		this.location = location;
	}

	public List<String> getResidues() {
		if (residues == null)
			residues = new ArrayList<>();
		return residues;
	}

	public void setAvgMassDelta(Double avgMassDelta) {
		this.avgMassDelta = avgMassDelta;
	}

	public void setMonoisotopicMassDelta(Double monoisotopicMassDelta) {
		this.monoisotopicMassDelta = monoisotopicMassDelta;
	}

	public List<CvParam> getCvParam() {
		if (cvParam == null)
			cvParam = new ArrayList<>();
		return cvParam;
	}
}
