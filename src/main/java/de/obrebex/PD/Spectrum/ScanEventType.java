/*
 * Holds one parsed scan event: an activation-energies object and ten text fields, each stored as
 * given by its setter. msOrder is the only value with a getter.
 */
package de.obrebex.PD.Spectrum;

/**
 * Scan event of a spectrum or of its precursor (element ScanEvent); values are kept as the XML text.
 */
public class ScanEventType {

	protected ActivationEnergiesType activationEnergies;

	protected String activationTypes;

	protected String ionizationSource;

	/**
	 * Kept as text rather than boolean, so a test on it must compare exact strings.
	 */
	protected String isMultiplexed;

	protected String isolationMass;

	protected String isolationWidth;

	protected String massAnalyzer;

	/**
	 * Kept as text, so string ordering differs from numeric ordering: "10" sorts before "2".
	 */
	protected String msOrder;

	protected String polarity;

	protected String scanRate;

	protected String scanType;

	public ScanEventType() {
	}

	public void setActivationEnergies(ActivationEnergiesType activationEnergies) {
		this.activationEnergies = activationEnergies;
	}

	public void setActivationTypes(String activationTypes) {
		this.activationTypes = activationTypes;
	}

	public void setIonizationSource(String ionizationSource) {
		this.ionizationSource = ionizationSource;
	}

	public void setIsMultiplexed(String isMultiplexed) {
		this.isMultiplexed = isMultiplexed;
	}

	public void setIsolationMass(String isolationMass) {
		this.isolationMass = isolationMass;
	}

	public void setIsolationWidth(String isolationWidth) {
		this.isolationWidth = isolationWidth;
	}

	public void setMassAnalyzer(String massAnalyzer) {
		this.massAnalyzer = massAnalyzer;
	}

	/**
	 * Returns the raw text, or null when never set.
	 */
	public String getMSOrder() {
		return msOrder;
	}

	public void setMSOrder(String msOrder) {
		this.msOrder = msOrder;
	}

	public void setPolarity(String polarity) {
		this.polarity = polarity;
	}

	public void setScanRate(String scanRate) {
		this.scanRate = scanRate;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}
}
