/*
 * Holds the quantitation thresholds and reference isotope of a protXML analysis summary as
 * settable, serializable values with no logic; unset thresholds stay 0.0 and the isotope stays
 * null.
 */
package de.obrebex.protXML;

import java.io.Serializable;

/**
 * XPress quantitation settings of a protXML analysis summary.
 */
public class XPressAnalysisSummary implements Serializable {

	/**
	 * No setter checks a range, so a probability outside 0 to 1 is stored unchanged.
	 */
	protected double minPeptideProbability;
	protected double minPeptideWeight;
	protected double minProteinProbability;
	protected String referenceIsotope;

	public XPressAnalysisSummary() {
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
}
