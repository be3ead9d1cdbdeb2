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
 * No getProteinDetectionProtocol here, unlike jmzidml.
 */
public class AnalysisProtocolCollection extends MzIdentMLObject {

	@XmlElement(name = "SpectrumIdentificationProtocol")
	protected List<SpectrumIdentificationProtocol> spectrumIdentificationProtocol;

	@XmlElement(name = "ProteinDetectionProtocol")
	protected ProteinDetectionProtocol proteinDetectionProtocol;

	public List<SpectrumIdentificationProtocol> getSpectrumIdentificationProtocol() {
		if (spectrumIdentificationProtocol == null)
			spectrumIdentificationProtocol = new ArrayList<>();
		return spectrumIdentificationProtocol;
	}

	public void setProteinDetectionProtocol(ProteinDetectionProtocol proteinDetectionProtocol) {
		this.proteinDetectionProtocol = proteinDetectionProtocol;
	}
}
