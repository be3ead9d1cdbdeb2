/*
 * Holds the run settings and summary tables of a protXML analysis summary as plain serializable
 * data with no logic of its own. Scalar settings come in through setters. The three tables are the
 * NI and NSP bin distributions and the probability filter rows; each is a list reached through a
 * lazily created getter, and callers fill it by adding to the returned list. Every nested class is
 * static and Serializable, so a whole object with its lists and bins can be written by Java
 * serialization.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * ProteinProphet run details of a protXML analysis summary.
 */
public class ProteinprophetDetails implements Serializable {

	/**
	 * The flag and iteration fields keep the text exactly as given; no setter checks or converts
	 * it, so an empty or non-numeric value is stored as is.
	 */
	protected String degenFlag;
	protected String finalPeptideWtIters;
	protected String groupsFlag;
	protected String initialPeptideWtIters;
	/**
	 * Null until setNiInformation is called; nothing creates it on demand.
	 */
	protected NiInformation niInformation;
	protected String nspDistributionIters;
	protected String nspFlag;
	protected NspInformation nspInformation;
	protected String occamFlag;
	/**
	 * Null after construction and created only by getProteinSummaryDataFilter, so code in this
	 * class that reads the field directly may see null.
	 */
	protected List<ProteinSummaryDataFilter> proteinSummaryDataFilter;
	protected String runOptions;

	public ProteinprophetDetails() {
	}

	public void setDegenFlag(String degenFlag) {
		this.degenFlag = degenFlag;
	}

	public void setFinalPeptideWtIters(String finalPeptideWtIters) {
		this.finalPeptideWtIters = finalPeptideWtIters;
	}

	public void setGroupsFlag(String groupsFlag) {
		this.groupsFlag = groupsFlag;
	}

	public void setInitialPeptideWtIters(String initialPeptideWtIters) {
		this.initialPeptideWtIters = initialPeptideWtIters;
	}

	public void setNiInformation(NiInformation niInformation) {
		this.niInformation = niInformation;
	}

	public void setNspDistributionIters(String nspDistributionIters) {
		this.nspDistributionIters = nspDistributionIters;
	}

	public void setNspFlag(String nspFlag) {
		this.nspFlag = nspFlag;
	}

	public void setNspInformation(NspInformation nspInformation) {
		this.nspInformation = nspInformation;
	}

	public void setOccamFlag(String occamFlag) {
		this.occamFlag = occamFlag;
	}

	/**
	 * Returns the live list, not a copy, and callers add filter rows to it; on a fresh object the
	 * first call creates an empty ArrayList, so the result is never null.
	 */
	public List<ProteinSummaryDataFilter> getProteinSummaryDataFilter() {
		// Creating the list only when it is null makes repeated calls return the same list, so
		// rows added earlier stay visible.
		if (proteinSummaryDataFilter == null) {
			proteinSummaryDataFilter = new ArrayList<ProteinSummaryDataFilter>();
		}
		return this.proteinSummaryDataFilter;
	}

	public void setRunOptions(String runOptions) {
		this.runOptions = runOptions;
	}

	public static class NiInformation implements Serializable {

		protected List<NiDistribution> niDistribution;

		public NiInformation() {
		}

		/**
		 * Same lazy pattern: returns the live list, created empty on the first call.
		 */
		public List<NiDistribution> getNiDistribution() {
			if (niDistribution == null) {
				niDistribution = new ArrayList<NiDistribution>();
			}
			return this.niDistribution;
		}

		public static class NiDistribution implements Serializable {

			/**
			 * Primitive doubles start at 0.0, so a bin whose setter was never called looks the
			 * same as one set to zero.
			 */
			protected double altPosToNegRatio;
			/**
			 * BigInteger leaves the bin number unbounded; it is null until setBinNo is called.
			 */
			protected BigInteger binNo;
			protected double negFreq;
			protected double niLowerBoundExcl;
			protected double niLowerBoundIncl;
			/**
			 * Upper bounds are text while lower bounds are double, so comparing a bin's range
			 * means parsing the upper bound first, and text that is not a number fails that parse.
			 */
			protected String niUpperBoundExcl;
			protected String niUpperBoundIncl;
			protected double posFreq;
			protected double posToNegRatio;

			public NiDistribution() {
			}

			public void setAltPosToNegRatio(double altPosToNegRatio) {
				this.altPosToNegRatio = altPosToNegRatio;
			}

			public void setBinNo(BigInteger binNo) {
				this.binNo = binNo;
			}

			public void setNegFreq(double negFreq) {
				this.negFreq = negFreq;
			}

			public void setNiLowerBoundExcl(double niLowerBoundExcl) {
				this.niLowerBoundExcl = niLowerBoundExcl;
			}

			public void setNiLowerBoundIncl(double niLowerBoundIncl) {
				this.niLowerBoundIncl = niLowerBoundIncl;
			}

			public void setNiUpperBoundExcl(String niUpperBoundExcl) {
				this.niUpperBoundExcl = niUpperBoundExcl;
			}

			public void setNiUpperBoundIncl(String niUpperBoundIncl) {
				this.niUpperBoundIncl = niUpperBoundIncl;
			}

			public void setPosFreq(double posFreq) {
				this.posFreq = posFreq;
			}

			public void setPosToNegRatio(double posToNegRatio) {
				this.posToNegRatio = posToNegRatio;
			}
		}
	}

	public static class NspInformation implements Serializable {

		protected String neighboringBinSmoothing;
		protected List<NspDistribution> nspDistribution;

		public NspInformation() {
		}

		public void setNeighboringBinSmoothing(String neighboringBinSmoothing) {
			this.neighboringBinSmoothing = neighboringBinSmoothing;
		}

		/**
		 * Lazily created live list, as in getNiDistribution.
		 */
		public List<NspDistribution> getNspDistribution() {
			if (nspDistribution == null) {
				nspDistribution = new ArrayList<NspDistribution>();
			}
			return this.nspDistribution;
		}

		/**
		 * Mirrors NiDistribution field for field, with nsp-named bounds.
		 */
		public static class NspDistribution implements Serializable {

			protected double altPosToNegRatio;
			protected BigInteger binNo;
			protected double negFreq;
			protected double nspLowerBoundExcl;
			protected double nspLowerBoundIncl;
			protected String nspUpperBoundExcl;
			protected String nspUpperBoundIncl;
			protected double posFreq;
			protected double posToNegRatio;

			public NspDistribution() {
			}

			public void setAltPosToNegRatio(double altPosToNegRatio) {
				this.altPosToNegRatio = altPosToNegRatio;
			}

			public void setBinNo(BigInteger binNo) {
				this.binNo = binNo;
			}

			public void setNegFreq(double negFreq) {
				this.negFreq = negFreq;
			}

			public void setNspLowerBoundExcl(double nspLowerBoundExcl) {
				this.nspLowerBoundExcl = nspLowerBoundExcl;
			}

			public void setNspLowerBoundIncl(double nspLowerBoundIncl) {
				this.nspLowerBoundIncl = nspLowerBoundIncl;
			}

			public void setNspUpperBoundExcl(String nspUpperBoundExcl) {
				this.nspUpperBoundExcl = nspUpperBoundExcl;
			}

			public void setNspUpperBoundIncl(String nspUpperBoundIncl) {
				this.nspUpperBoundIncl = nspUpperBoundIncl;
			}

			public void setPosFreq(double posFreq) {
				this.posFreq = posFreq;
			}

			public void setPosToNegRatio(double posToNegRatio) {
				this.posToNegRatio = posToNegRatio;
			}
		}
	}

	/**
	 * One row of the probability filter table; rows reach the outer object only through
	 * getProteinSummaryDataFilter.
	 */
	public static class ProteinSummaryDataFilter implements Serializable {

		/**
		 * All five values are primitive doubles and read 0.0 when not set.
		 */
		protected double falsePositiveErrorRate;
		protected double minProbability;
		protected double predictedNumCorrect;
		protected double predictedNumIncorrect;
		protected double sensitivity;

		public ProteinSummaryDataFilter() {
		}

		public void setFalsePositiveErrorRate(double falsePositiveErrorRate) {
			this.falsePositiveErrorRate = falsePositiveErrorRate;
		}

		public void setMinProbability(double minProbability) {
			this.minProbability = minProbability;
		}

		public void setPredictedNumCorrect(double predictedNumCorrect) {
			this.predictedNumCorrect = predictedNumCorrect;
		}

		public void setPredictedNumIncorrect(double predictedNumIncorrect) {
			this.predictedNumIncorrect = predictedNumIncorrect;
		}

		public void setSensitivity(double sensitivity) {
			this.sensitivity = sensitivity;
		}
	}
}
