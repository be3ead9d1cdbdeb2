/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SpectrumIdentificationItemRef extends MzIdentMLObject {

	@XmlTransient
	protected SpectrumIdentificationItem spectrumIdentificationItem;

	@XmlAttribute(name = "spectrumIdentificationItem_ref")
	private String getSpectrumIdentificationItemRef() {
		return spectrumIdentificationItem == null ? null : spectrumIdentificationItem.getId();
	}

	public void setSpectrumIdentificationItem(SpectrumIdentificationItem spectrumIdentificationItem) {
		this.spectrumIdentificationItem = spectrumIdentificationItem;
	}
}
