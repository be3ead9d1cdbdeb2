/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class AmbiguousResidue extends MzIdentMLObject {

	@XmlAttribute(required = true)
	protected String code;

	@XmlElement(name = "cvParam")
	protected List<CvParam> cvParam;

	@XmlElement(name = "userParam")
	protected List<UserParam> userParam;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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
