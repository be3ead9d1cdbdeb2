/*
 * Holds one parsed spectrum header: a SpectrumIdentifiers object plus eight attribute values kept
 * as strings. All values go in through setters, and spectrumID is the only one that can be read
 * back.
 */
package de.obrebex.PD.Spectrum;

/**
 * Header of a spectrum (elements Header and SpectrumHeader); values are kept as the XML text.
 */
public class HeaderType {

	/**
	 * Has no getter, so it cannot be read back from outside the package or subclasses.
	 */
	protected SpectrumIdentifiersType spectrumIdentifiers;

	/**
	 * A string here, unlike the long IDs of the database row classes, so comparing it with those
	 * IDs means parsing it first.
	 */
	protected String spectrumID;

	protected String instrumentName;

	protected String dataType;

	/**
	 * The positions and intensities stay as unparsed text and are null until set.
	 */
	protected String lowPosition;

	protected String highPosition;

	protected String basePeakPosition;

	protected String basePeakIntensity;

	protected String totalIntensity;

	public HeaderType() {
	}

	public void setSpectrumIdentifiers(SpectrumIdentifiersType spectrumIdentifiers) {
		this.spectrumIdentifiers = spectrumIdentifiers;
	}

	public String getSpectrumID() {
		return spectrumID;
	}

	public void setSpectrumID(String spectrumID) {
		this.spectrumID = spectrumID;
	}

	public void setInstrumentName(String instrumentName) {
		this.instrumentName = instrumentName;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setLowPosition(String lowPosition) {
		this.lowPosition = lowPosition;
	}

	public void setHighPosition(String highPosition) {
		this.highPosition = highPosition;
	}

	public void setBasePeakPosition(String basePeakPosition) {
		this.basePeakPosition = basePeakPosition;
	}

	public void setBasePeakIntensity(String basePeakIntensity) {
		this.basePeakIntensity = basePeakIntensity;
	}

	public void setTotalIntensity(String totalIntensity) {
		this.totalIntensity = totalIntensity;
	}
}
