/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;

public class SpectrumIdentification extends Identifiable {

	@XmlTransient
	protected SpectrumIdentificationProtocol spectrumIdentificationProtocol;

	@XmlTransient
	protected SpectrumIdentificationList spectrumIdentificationList;

	@XmlAttribute
	protected Calendar activityDate;

	@XmlElement(name = "InputSpectra")
	protected List<InputSpectra> inputSpectra;

	@XmlElement(name = "SearchDatabaseRef")
	protected List<SearchDatabaseRef> searchDatabaseRef;

	@XmlAttribute(name = "spectrumIdentificationProtocol_ref")
	private String getSpectrumIdentificationProtocolRef() {
		return spectrumIdentificationProtocol == null ? null : spectrumIdentificationProtocol.getId();
	}

	/**
	 * Unlike jmzidml, which throws for a protocol without an id and copies the id on set, this
	 * stub keeps only the object; the ref attribute takes its id at marshal time.
	 */
	public void setSpectrumIdentificationProtocol(SpectrumIdentificationProtocol spectrumIdentificationProtocol) {
		this.spectrumIdentificationProtocol = spectrumIdentificationProtocol;
	}

	@XmlAttribute(name = "spectrumIdentificationList_ref")
	private String getSpectrumIdentificationListRef() {
		return spectrumIdentificationList == null ? null : spectrumIdentificationList.getId();
	}

	public void setSpectrumIdentificationList(SpectrumIdentificationList spectrumIdentificationList) {
		this.spectrumIdentificationList = spectrumIdentificationList;
	}

	public void setActivityDate(Calendar activityDate) {
		this.activityDate = activityDate;
	}

	public List<InputSpectra> getInputSpectra() {
		if (inputSpectra == null)
			inputSpectra = new ArrayList<>();
		return inputSpectra;
	}

	public List<SearchDatabaseRef> getSearchDatabaseRef() {
		if (searchDatabaseRef == null)
			searchDatabaseRef = new ArrayList<>();
		return searchDatabaseRef;
	}
}
