/*
 * Plain serializable holder whose values arrive one at a time through setters that store them as
 * given; the id is an unbounded BigInteger and the two distribution file names are kept as raw
 * strings.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * ASAPRatio p-value settings of a protXML analysis summary.
 */
public class ASAPPvalueAnalysisSummary implements Serializable {

	protected String analysisDistributionFile;
	/**
	 * Stays null until setAsapProtId is called, unlike the double fields below, which start at
	 * 0.0.
	 */
	protected BigInteger asapProtId;
	/**
	 * The three background statistics are independent of each other; setting one never recomputes
	 * the others.
	 */
	protected double backgroundFittingError;
	protected double backgroundRatioMean;
	protected double backgroundRatioStdev;
	protected String fullAnalysisDistrFile;

	public ASAPPvalueAnalysisSummary() {
	}

	public void setAnalysisDistributionFile(String analysisDistributionFile) {
		this.analysisDistributionFile = analysisDistributionFile;
	}

	public void setAsapProtId(BigInteger asapProtId) {
		this.asapProtId = asapProtId;
	}

	public void setBackgroundFittingError(double backgroundFittingError) {
		this.backgroundFittingError = backgroundFittingError;
	}

	public void setBackgroundRatioMean(double backgroundRatioMean) {
		this.backgroundRatioMean = backgroundRatioMean;
	}

	public void setBackgroundRatioStdev(double backgroundRatioStdev) {
		this.backgroundRatioStdev = backgroundRatioStdev;
	}

	public void setFullAnalysisDistrFile(String fullAnalysisDistrFile) {
		this.fullAnalysisDistrFile = fullAnalysisDistrFile;
	}
}
