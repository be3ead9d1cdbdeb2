/*
 * Groups the five parts of one parsed spectrum: header, scan event, precursor info, peak centroids
 * and profile points. Each is null until its setter runs, and every part except the profile points
 * has a getter.
 */
package de.obrebex.PD.Spectrum;

/**
 * One spectrum of the PD spectrum XML (element MassSpectrum).
 */
public class MassSpectrumType {

	protected HeaderType header;

	protected ScanEventType scanEvent;

	protected PrecursorInfoType precursorInfo;

	/**
	 * Null until set; once set, the peaks are reached through its lazily created getPeak list.
	 */
	protected PeakCentroidsType peakCentroids;

	/**
	 * Has a setter but no getter, and ProfilePointsType holds no content.
	 */
	protected ProfilePointsType profilePoints;

	public MassSpectrumType() {
	}

	public HeaderType getHeader() {
		return header;
	}

	public void setHeader(HeaderType header) {
		this.header = header;
	}

	public ScanEventType getScanEvent() {
		return scanEvent;
	}

	public void setScanEvent(ScanEventType scanEvent) {
		this.scanEvent = scanEvent;
	}

	public PrecursorInfoType getPrecursorInfo() {
		return precursorInfo;
	}

	public void setPrecursorInfo(PrecursorInfoType precursorInfo) {
		this.precursorInfo = precursorInfo;
	}

	public PeakCentroidsType getPeakCentroids() {
		return peakCentroids;
	}

	public void setPeakCentroids(PeakCentroidsType peakCentroids) {
		this.peakCentroids = peakCentroids;
	}

	public void setProfilePoints(ProfilePointsType profilePoints) {
		this.profilePoints = profilePoints;
	}
}
