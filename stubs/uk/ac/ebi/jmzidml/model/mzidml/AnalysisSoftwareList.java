/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class AnalysisSoftwareList extends MzIdentMLObject {

	@XmlElement(name = "AnalysisSoftware")
	protected List<AnalysisSoftware> analysisSoftware;

	public List<AnalysisSoftware> getAnalysisSoftware() {
		if (analysisSoftware == null)
			analysisSoftware = new ArrayList<>();
		return analysisSoftware;
	}
}
