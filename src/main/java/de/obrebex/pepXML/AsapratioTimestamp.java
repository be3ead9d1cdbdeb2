/*
 * Stores two text values through setters only; both stay null until set.
 */
package de.obrebex.pepXML;

public class AsapratioTimestamp {

	protected String quantLabelMasses;
	protected String staticQuantLabel;

	public void setQuantLabelMasses(String value) {
		this.quantLabelMasses = value;
	}

	public void setStaticQuantLabel(String value) {
		this.staticQuantLabel = value;
	}
}
