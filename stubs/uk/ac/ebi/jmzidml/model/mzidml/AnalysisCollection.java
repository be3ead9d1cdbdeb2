/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * No getProteinDetection here, unlike jmzidml.
 */
public class AnalysisCollection extends MzIdentMLObject {

	@XmlElement(name = "SpectrumIdentification")
	protected List<SpectrumIdentification> spectrumIdentification;

	@XmlElement(name = "ProteinDetection")
	protected ProteinDetection proteinDetection;

	public List<SpectrumIdentification> getSpectrumIdentification() {
		if (spectrumIdentification == null)
			spectrumIdentification = new ArrayList<>();
		return spectrumIdentification;
	}

	public void setProteinDetection(ProteinDetection proteinDetection) {
		this.proteinDetection = proteinDetection;
	}
}
