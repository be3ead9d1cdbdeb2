/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SpectrumIDFormat extends MzIdentMLObject {

	@XmlElement(name = "cvParam")
	protected CvParam cvParam;

	public void setCvParam(CvParam cvParam) {
		this.cvParam = cvParam;
	}
}
