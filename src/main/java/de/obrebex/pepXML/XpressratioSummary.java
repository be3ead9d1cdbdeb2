/*
 * Holds the settings of an XPRESS ratio summary as plain fields that callers fill one at a time
 * through setters, with nothing validated or derived.
 */
package de.obrebex.pepXML;

public class XpressratioSummary {

	protected String author;
	protected String labeledResidues;
	protected String massdiff;
	protected float masstol;
	protected String sameScanRange;
	protected String version;
	/**
	 * Stored as a long here, while XpressratioTimestamp keeps its same-named value as a
	 * BigInteger.
	 */
	protected long xpressLight;

	public void setAuthor(String value) {
		this.author = value;
	}

	public void setLabeledResidues(String value) {
		this.labeledResidues = value;
	}

	public void setMassdiff(String value) {
		this.massdiff = value;
	}

	/**
	 * Takes a float, so a double argument needs an explicit cast and loses precision beyond about
	 * seven significant digits.
	 */
	public void setMasstol(float value) {
		this.masstol = value;
	}

	public void setSameScanRange(String value) {
		this.sameScanRange = value;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public void setXpressLight(long value) {
		this.xpressLight = value;
	}
}
