/*
 * Holds the four attributes of one spectrum identifier as unparsed text; they can be written
 * through setters but not read back.
 */
package de.obrebex.PD.Spectrum;

/**
 * Element SpectrumIdentifier; its attributes are kept as the XML text.
 */
public class SpectrumIdentifierType {

	protected String fileID;

	/**
	 * Scan numbers stay strings; any numeric use has to parse them, and null means the value was
	 * never set.
	 */
	protected String scanNumber;

	protected String masterScanNumber;

	protected String retentionTime;

	public SpectrumIdentifierType() {
	}

	public void setFileID(String fileID) {
		this.fileID = fileID;
	}

	public void setScanNumber(String scanNumber) {
		this.scanNumber = scanNumber;
	}

	public void setMasterScanNumber(String masterScanNumber) {
		this.masterScanNumber = masterScanNumber;
	}

	public void setRetentionTime(String retentionTime) {
		this.retentionTime = retentionTime;
	}
}
