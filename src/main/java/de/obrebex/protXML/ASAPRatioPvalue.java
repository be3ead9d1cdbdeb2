/*
 * Holds six doubles describing a protein's adjusted ratio and p-value; the setters store their
 * values unchanged, and any field never set reads as 0.0 rather than null.
 */
package de.obrebex.protXML;

import java.io.Serializable;

/**
 * ASAPRatio p-value of a protXML protein.
 */
public class ASAPRatioPvalue implements Serializable {

	protected double adjRatioMean;
	protected double adjRatioStandardDev;
	/**
	 * decimalPvalue and pvalue are separate fields; setting one neither derives nor updates the
	 * other.
	 */
	protected double decimalPvalue;
	/**
	 * The heavy-to-light adjusted pair is stored apart from the adjusted pair above, and nothing
	 * keeps the two in step.
	 */
	protected double heavy2LightAdjRatioMean;
	protected double heavy2LightAdjRatioStandardDev;
	protected double pvalue;

	public ASAPRatioPvalue() {
	}

	public void setAdjRatioMean(double adjRatioMean) {
		this.adjRatioMean = adjRatioMean;
	}

	public void setAdjRatioStandardDev(double adjRatioStandardDev) {
		this.adjRatioStandardDev = adjRatioStandardDev;
	}

	public void setDecimalPvalue(double decimalPvalue) {
		this.decimalPvalue = decimalPvalue;
	}

	public void setHeavy2LightAdjRatioMean(double heavy2LightAdjRatioMean) {
		this.heavy2LightAdjRatioMean = heavy2LightAdjRatioMean;
	}

	public void setHeavy2LightAdjRatioStandardDev(double heavy2LightAdjRatioStandardDev) {
		this.heavy2LightAdjRatioStandardDev = heavy2LightAdjRatioStandardDev;
	}

	public void setPvalue(double pvalue) {
		this.pvalue = pvalue;
	}
}
