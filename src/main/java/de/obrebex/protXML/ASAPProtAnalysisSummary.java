/*
 * Plain serializable value holder: each setter stores its argument unchanged, with no range
 * checks, so the thresholds may hold any double, including negative values.
 */
package de.obrebex.protXML;

import java.io.Serializable;

/**
 * ASAPRatio protein quantitation settings of a protXML analysis summary.
 */
public class ASAPProtAnalysisSummary implements Serializable {

	/**
	 * String fields stay null until their setter is called, and each setter also stores null as
	 * given.
	 */
	protected String binaryRefFiles;
	/**
	 * Double fields left unset stay 0.0, so a zero threshold cannot be told apart from one that
	 * was never set.
	 */
	protected double minPeptideProbability;
	protected double minPeptideWeight;
	protected double minProteinProbability;
	protected String referenceIsotope;
	protected String version;

	public ASAPProtAnalysisSummary() {
	}

	public void setBinaryRefFiles(String binaryRefFiles) {
		this.binaryRefFiles = binaryRefFiles;
	}

	public void setMinPeptideProbability(double minPeptideProbability) {
		this.minPeptideProbability = minPeptideProbability;
	}

	public void setMinPeptideWeight(double minPeptideWeight) {
		this.minPeptideWeight = minPeptideWeight;
	}

	public void setMinProteinProbability(double minProteinProbability) {
		this.minProteinProbability = minProteinProbability;
	}

	public void setReferenceIsotope(String referenceIsotope) {
		this.referenceIsotope = referenceIsotope;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
