/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

public abstract class AbstractContact extends Identifiable {

	@XmlElements({
		@XmlElement(name = "cvParam", type = CvParam.class),
		@XmlElement(name = "userParam", type = UserParam.class)
	})
	protected List<AbstractParam> paramGroup;

	public List<AbstractParam> getParamGroup() {
		if (paramGroup == null)
			paramGroup = new ArrayList<>();
		return paramGroup;
	}
}
