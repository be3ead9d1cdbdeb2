/*
 * Collects the precursor data of one spectrum. Numbers are boxed Integer or Float, so an attribute
 * that was never set stays null. Text, the nested header, the scan event, three centroid lists and
 * the isotope-cluster profile points are held alongside them. Values go in only through setters.
 * charge, scanEvent and monoisotopicPeakCentroids are the only ones with getters.
 */
package de.obrebex.PD.Spectrum;

/**
 * Precursor of a spectrum (element PrecursorInfo) with its header, scan event and peaks.
 */
public class PrecursorInfoType {

	/**
	 * Null when never set; unboxing it to int would then throw a NullPointerException.
	 */
	protected Integer charge;

	/**
	 * Stored apart from charge; neither setter touches the other field.
	 */
	protected Integer instrumentDeterminedCharge;

	protected Integer spectrumNumber;

	/**
	 * Float keeps about seven significant digits, so a value like 1234.56789 is held as about
	 * 1234.5679.
	 */
	protected Float instrumentDeterminedMonoisotopicMass;

	protected Float singlyChargedMass;

	protected Float intensity;

	protected Float signalToNoise;

	protected Integer resolution;

	protected Float percentIsolationInterference;

	protected Integer ionInjectTime;

	protected String precursorMassOrigin;

	/**
	 * Reuses HeaderType, the same class as the spectrum's own header.
	 */
	protected HeaderType spectrumHeader;

	/**
	 * Reuses ScanEventType, so the precursor and the spectrum share one scan-event layout.
	 */
	protected ScanEventType scanEvent;

	/**
	 * The three centroid fields are independent objects of one type; setting one leaves the others
	 * null.
	 */
	protected PeakCentroidsType monoisotopicPeakCentroids;

	protected PeakCentroidsType measuredMonoisotopicPeakCentroids;

	protected PeakCentroidsType isotopeClusterPeakCentroids;

	/**
	 * Has no getter, and its type stores no content.
	 */
	protected IsotopeClusterProfilePointsType isotopeClusterProfilePoints;

	public PrecursorInfoType() {
	}

	/**
	 * Returns null, not zero, when no charge was set.
	 */
	public Integer getCharge() {
		return charge;
	}

	public void setCharge(Integer charge) {
		this.charge = charge;
	}

	public void setInstrumentDeterminedCharge(Integer instrumentDeterminedCharge) {
		this.instrumentDeterminedCharge = instrumentDeterminedCharge;
	}

	public void setSpectrumNumber(Integer spectrumNumber) {
		this.spectrumNumber = spectrumNumber;
	}

	public void setInstrumentDeterminedMonoisotopicMass(Float instrumentDeterminedMonoisotopicMass) {
		this.instrumentDeterminedMonoisotopicMass = instrumentDeterminedMonoisotopicMass;
	}

	public void setSinglyChargedMass(Float singlyChargedMass) {
		this.singlyChargedMass = singlyChargedMass;
	}

	public void setIntensity(Float intensity) {
		this.intensity = intensity;
	}

	public void setSignalToNoise(Float signalToNoise) {
		this.signalToNoise = signalToNoise;
	}

	public void setResolution(Integer resolution) {
		this.resolution = resolution;
	}

	public void setPercentIsolationInterference(Float percentIsolationInterference) {
		this.percentIsolationInterference = percentIsolationInterference;
	}

	public void setIonInjectTime(Integer ionInjectTime) {
		this.ionInjectTime = ionInjectTime;
	}

	public void setPrecursorMassOrigin(String precursorMassOrigin) {
		this.precursorMassOrigin = precursorMassOrigin;
	}

	public void setSpectrumHeader(HeaderType spectrumHeader) {
		this.spectrumHeader = spectrumHeader;
	}

	public ScanEventType getScanEvent() {
		return scanEvent;
	}

	public void setScanEvent(ScanEventType scanEvent) {
		this.scanEvent = scanEvent;
	}

	/**
	 * Returns null when the list was never set, so check for null before calling getPeak.
	 */
	public PeakCentroidsType getMonoisotopicPeakCentroids() {
		return monoisotopicPeakCentroids;
	}

	public void setMonoisotopicPeakCentroids(PeakCentroidsType monoisotopicPeakCentroids) {
		this.monoisotopicPeakCentroids = monoisotopicPeakCentroids;
	}

	public void setMeasuredMonoisotopicPeakCentroids(PeakCentroidsType measuredMonoisotopicPeakCentroids) {
		this.measuredMonoisotopicPeakCentroids = measuredMonoisotopicPeakCentroids;
	}

	public void setIsotopeClusterPeakCentroids(PeakCentroidsType isotopeClusterPeakCentroids) {
		this.isotopeClusterPeakCentroids = isotopeClusterPeakCentroids;
	}

	public void setIsotopeClusterProfilePoints(IsotopeClusterProfilePointsType isotopeClusterProfilePoints) {
		this.isotopeClusterProfilePoints = isotopeClusterProfilePoints;
	}
}
