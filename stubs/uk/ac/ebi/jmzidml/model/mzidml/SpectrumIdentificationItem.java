/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;

public class SpectrumIdentificationItem extends Identifiable {

	@XmlAttribute(required = true)
	protected int chargeState;

	@XmlAttribute(required = true)
	protected double experimentalMassToCharge;

	@XmlAttribute
	protected Double calculatedMassToCharge;

	@XmlAttribute
	protected Float calculatedPI;

	@XmlTransient
	protected Peptide peptide;

	@XmlAttribute(required = true)
	protected int rank;

	@XmlAttribute(required = true)
	protected boolean passThreshold;

	@XmlTransient
	protected MassTable massTable;

	@XmlTransient
	protected Sample sample;

	@XmlElement(name = "PeptideEvidenceRef")
	protected List<PeptideEvidenceRef> peptideEvidenceRef;

	@XmlElement(name = "Fragmentation")
	protected Fragmentation fragmentation;

	@XmlElement(name = "cvParam")
	protected List<CvParam> cvParam;

	@XmlElement(name = "userParam")
	protected List<UserParam> userParam;

	public void setChargeState(int chargeState) {
		this.chargeState = chargeState;
	}

	public void setExperimentalMassToCharge(double experimentalMassToCharge) {
		this.experimentalMassToCharge = experimentalMassToCharge;
	}

	public void setCalculatedMassToCharge(Double calculatedMassToCharge) {
		this.calculatedMassToCharge = calculatedMassToCharge;
	}

	public void setCalculatedPI(Float calculatedPI) {
		this.calculatedPI = calculatedPI;
	}

	@XmlAttribute(name = "peptide_ref")
	private String getPeptideRef() {
		return peptide == null ? null : peptide.getId();
	}

	/**
	 * Unlike jmzidml, whose reference setters throw for an object without an id and copy that id
	 * on set, this setter, like setMassTable and setSample, keeps only the object; the ref
	 * attribute takes its id at marshal time and is omitted when null.
	 */
	public void setPeptide(Peptide peptide) {
		this.peptide = peptide;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setPassThreshold(boolean passThreshold) {
		this.passThreshold = passThreshold;
	}

	@XmlAttribute(name = "massTable_ref")
	private String getMassTableRef() {
		return massTable == null ? null : massTable.getId();
	}

	public void setMassTable(MassTable massTable) {
		this.massTable = massTable;
	}

	@XmlAttribute(name = "sample_ref")
	private String getSampleRef() {
		return sample == null ? null : sample.getId();
	}

	public void setSample(Sample sample) {
		this.sample = sample;
	}

	public List<PeptideEvidenceRef> getPeptideEvidenceRef() {
		if (peptideEvidenceRef == null)
			peptideEvidenceRef = new ArrayList<>();
		return peptideEvidenceRef;
	}

	public void setFragmentation(Fragmentation fragmentation) {
		this.fragmentation = fragmentation;
	}

	public List<CvParam> getCvParam() {
		if (cvParam == null)
			cvParam = new ArrayList<>();
		return cvParam;
	}

	public List<UserParam> getUserParam() {
		if (userParam == null)
			userParam = new ArrayList<>();
		return userParam;
	}
}
