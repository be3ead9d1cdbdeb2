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

public class MassTable extends Identifiable {

	@XmlAttribute(required = true)
	@XmlList
	protected List<Integer> msLevel;

	@XmlElement(name = "Residue")
	protected List<Residue> residue;

	@XmlElement(name = "AmbiguousResidue")
	protected List<AmbiguousResidue> ambiguousResidue;

	@XmlElement(name = "cvParam")
	protected List<CvParam> cvParam;

	@XmlElement(name = "userParam")
	protected List<UserParam> userParam;

	public List<Integer> getMsLevel() {
		if (msLevel == null)
			msLevel = new ArrayList<>();
		return msLevel;
	}

	public List<Residue> getResidue() {
		if (residue == null)
			residue = new ArrayList<>();
		return residue;
	}

	public List<AmbiguousResidue> getAmbiguousResidue() {
		if (ambiguousResidue == null)
			ambiguousResidue = new ArrayList<>();
		return ambiguousResidue;
	}

	public List<CvParam> getCvParam() {
		if (cvParam == null)
			cvParam = new ArrayList<>();
		return cvParam;
	}

	public List<UserParam> getUserParam() {
		if (userParam == null)
			userParam = new ArrayList<>();
		return userParam;
	}
}
