/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SubSample extends MzIdentMLObject {

	@XmlTransient
	protected Sample sample;

	@XmlAttribute(name = "sample_ref")
	private String getSampleRef() {
		return sample == null ? null : sample.getId();
	}

	/**
	 * Unlike jmzidml, the id is read at marshal time.
	 */
	public void setSample(Sample sample) {
		this.sample = sample;
	}
}
