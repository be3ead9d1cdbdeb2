/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class AnalysisSampleCollection extends MzIdentMLObject {

	@XmlElement(name = "Sample")
	protected List<Sample> sample;

	public List<Sample> getSample() {
		if (sample == null)
			sample = new ArrayList<>();
		return sample;
	}
}
