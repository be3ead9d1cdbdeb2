/*
 * Holds summary settings: two BigInteger values and four strings, each write-only through its
 * setter and null until set.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;

public class AsapratioSummary {

	/**
	 * BigInteger, unlike the long areaFlag of AsapratioPeptideData; it has no size limit.
	 */
	protected BigInteger areaFlag;
	protected String author;
	protected BigInteger elution;
	protected String labeledResidues;
	protected String staticQuant;
	protected String version;

	public void setAreaFlag(BigInteger value) {
		this.areaFlag = value;
	}

	public void setAuthor(String value) {
		this.author = value;
	}

	public void setElution(BigInteger value) {
		this.elution = value;
	}

	public void setLabeledResidues(String value) {
		this.labeledResidues = value;
	}

	public void setStaticQuant(String value) {
		this.staticQuant = value;
	}

	public void setVersion(String value) {
		this.version = value;
	}
}
