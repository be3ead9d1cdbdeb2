/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlTransient;

public class SpectrumIdentificationResult extends Identifiable {

	@XmlAttribute(required = true)
	protected String spectrumID;

	@XmlTransient
	protected SpectraData spectraData;

	@XmlElement(name = "SpectrumIdentificationItem")
	protected List<SpectrumIdentificationItem> spectrumIdentificationItem;

	@XmlElements({
		@XmlElement(name = "cvParam", type = CvParam.class),
		@XmlElement(name = "userParam", type = UserParam.class)
	})
	protected List<AbstractParam> paramGroup;

	public void setSpectrumID(String spectrumID) {
		this.spectrumID = spectrumID;
	}

	/**
	 * This stub works out spectraData_ref from the linked SpectraData's id when marshalling,
	 * through a private getter, so it is null when no SpectraData is set; jmzidml makes
	 * getSpectraDataRef public and stores the id when setSpectraData is called.
	 */
	@XmlAttribute(name = "spectraData_ref")
	private String getSpectraDataRef() {
		return spectraData == null ? null : spectraData.getId();
	}

	public void setSpectraData(SpectraData spectraData) {
		this.spectraData = spectraData;
	}

	public List<SpectrumIdentificationItem> getSpectrumIdentificationItem() {
		if (spectrumIdentificationItem == null)
			spectrumIdentificationItem = new ArrayList<>();
		return spectrumIdentificationItem;
	}

	public List<AbstractParam> getParamGroup() {
		if (paramGroup == null)
			paramGroup = new ArrayList<>();
		return paramGroup;
	}
}
