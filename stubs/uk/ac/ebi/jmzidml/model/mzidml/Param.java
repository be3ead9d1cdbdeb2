/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * One cvParam or userParam; its element name (SoftwareName, SearchType, ...) comes from the parent.
 */
public class Param extends MzIdentMLObject {

	@XmlElements({
		@XmlElement(name = "cvParam", type = CvParam.class),
		@XmlElement(name = "userParam", type = UserParam.class)
	})
	protected AbstractParam param;

	public void setParam(AbstractParam param) {
		this.param = param;
	}
}
