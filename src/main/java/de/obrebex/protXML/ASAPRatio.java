/*
 * Models a three-level quantitation tree: a ratio holds a list of sequence entries, each sequence
 * holds a list of peak entries, and each peak holds a list of dta leaves. The ratio, sequence and
 * peak levels repeat a ratio mean and standard deviation plus a separate heavy-to-light pair, and
 * nothing keeps the levels' values consistent with one another. A caller builds the tree top-down:
 * create the child, fill it through its setters, then add it to the parent's list obtained from
 * the parent's getter.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * ASAPRatio quantitation result of a protXML protein.
 */
public class ASAPRatio implements Serializable {

	/**
	 * Null until getASAPSeq is first called; after that the same list instance is kept for the
	 * life of the object.
	 */
	protected List<ASAPSeq> asapSeq;
	protected String description;
	protected double heavy2LightRatioMean;
	protected double heavy2LightRatioStandardDev;
	protected String peptideInds;
	protected double ratioMean;
	/**
	 * A BigInteger, so it stays null if never set, unlike the double ratio fields, which default
	 * to 0.0; it is also not derived from the size of the sequence list.
	 */
	protected BigInteger ratioNumberPeptides;
	protected double ratioStandardDev;
	protected String status;

	public ASAPRatio() {
	}

	/**
	 * Creates an ArrayList on the first call and returns the live backing list, so adding to or
	 * clearing the returned list changes this object directly.
	 */
	public List<ASAPSeq> getASAPSeq() {
		if (asapSeq == null) {
			asapSeq = new ArrayList<ASAPSeq>();
		}
		return this.asapSeq;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHeavy2LightRatioMean(double heavy2LightRatioMean) {
		this.heavy2LightRatioMean = heavy2LightRatioMean;
	}

	public void setHeavy2LightRatioStandardDev(double heavy2LightRatioStandardDev) {
		this.heavy2LightRatioStandardDev = heavy2LightRatioStandardDev;
	}

	public void setPeptideInds(String peptideInds) {
		this.peptideInds = peptideInds;
	}

	public void setRatioMean(double ratioMean) {
		this.ratioMean = ratioMean;
	}

	public void setRatioNumberPeptides(BigInteger ratioNumberPeptides) {
		this.ratioNumberPeptides = ratioNumberPeptides;
	}

	public void setRatioStandardDev(double ratioStandardDev) {
		this.ratioStandardDev = ratioStandardDev;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * One entry of the sequence list; its peak list follows the same create-on-first-call rule as
	 * getASAPSeq.
	 */
	public static class ASAPSeq implements Serializable {

		protected List<ASAPPeak> asapPeak;
		/**
		 * datanum is a BigInteger and stays null until set.
		 */
		protected BigInteger datanum;
		protected double heavy2LightRatioMean;
		protected double heavy2LightRatioStandardDev;
		/**
		 * include is kept as free text; no conversion to a boolean happens here.
		 */
		protected String include;
		protected String lightSequence;
		protected double ratioMean;
		protected double ratioStandardDev;
		protected String status;
		protected double weight;

		public ASAPSeq() {
		}

		public List<ASAPPeak> getASAPPeak() {
			if (asapPeak == null) {
				asapPeak = new ArrayList<ASAPPeak>();
			}
			return this.asapPeak;
		}

		public void setDatanum(BigInteger datanum) {
			this.datanum = datanum;
		}

		public void setHeavy2LightRatioMean(double heavy2LightRatioMean) {
			this.heavy2LightRatioMean = heavy2LightRatioMean;
		}

		public void setHeavy2LightRatioStandardDev(double heavy2LightRatioStandardDev) {
			this.heavy2LightRatioStandardDev = heavy2LightRatioStandardDev;
		}

		public void setInclude(String include) {
			this.include = include;
		}

		public void setLightSequence(String lightSequence) {
			this.lightSequence = lightSequence;
		}

		public void setRatioMean(double ratioMean) {
			this.ratioMean = ratioMean;
		}

		public void setRatioStandardDev(double ratioStandardDev) {
			this.ratioStandardDev = ratioStandardDev;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setWeight(double weight) {
			this.weight = weight;
		}

		/**
		 * Attached to a sequence entry by adding it to ASAPSeq.getASAPPeak(); it mirrors ASAPSeq's
		 * fields, except that peptideBinaryInd takes the place of lightSequence.
		 */
		public static class ASAPPeak implements Serializable {

			protected List<ASAPDta> asapDta;
			protected BigInteger datanum;
			protected double heavy2LightRatioMean;
			protected double heavy2LightRatioStandardDev;
			protected String include;
			/**
			 * Stored as a plain string; no index lookup or parsing is done on it.
			 */
			protected String peptideBinaryInd;
			protected double ratioMean;
			protected double ratioStandardDev;
			protected String status;
			protected double weight;

			public ASAPPeak() {
			}

			/**
			 * Same lazy, live-list behaviour as the other list getters: the first call creates the
			 * list and later calls return that same instance.
			 */
			public List<ASAPDta> getASAPDta() {
				if (asapDta == null) {
					asapDta = new ArrayList<ASAPDta>();
				}
				return this.asapDta;
			}

			public void setDatanum(BigInteger datanum) {
				this.datanum = datanum;
			}

			public void setHeavy2LightRatioMean(double heavy2LightRatioMean) {
				this.heavy2LightRatioMean = heavy2LightRatioMean;
			}

			public void setHeavy2LightRatioStandardDev(double heavy2LightRatioStandardDev) {
				this.heavy2LightRatioStandardDev = heavy2LightRatioStandardDev;
			}

			public void setInclude(String include) {
				this.include = include;
			}

			public void setPeptideBinaryInd(String peptideBinaryInd) {
				this.peptideBinaryInd = peptideBinaryInd;
			}

			public void setRatioMean(double ratioMean) {
				this.ratioMean = ratioMean;
			}

			public void setRatioStandardDev(double ratioStandardDev) {
				this.ratioStandardDev = ratioStandardDev;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setWeight(double weight) {
				this.weight = weight;
			}

			/**
			 * Leaf of the tree, holding two strings and no child list; peptideIndex is text, so it
			 * is not checked to be numeric.
			 */
			public static class ASAPDta implements Serializable {

				protected String include;
				protected String peptideIndex;

				public ASAPDta() {
				}

				public void setInclude(String include) {
					this.include = include;
				}

				public void setPeptideIndex(String peptideIndex) {
					this.peptideIndex = peptideIndex;
				}
			}
		}
	}
}
