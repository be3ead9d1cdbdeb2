/*
 * Holds a model summary as plain objects: scalar settings go in through setters, plus five lazily
 * created lists of distribution points, error points, input files, mixture models and ROC points.
 * Each mixture model in turn holds an untyped list that can mix Mixturemodel point sets with
 * MixturemodelDistribution descriptions, and those descriptions carry their settings as
 * NameValueType lists. Values are stored as given; nothing here computes, sorts or checks them.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PeptideprophetSummary {

	/**
	 * Null until getDistributionPoint runs. Each getter below creates its list on first call and
	 * returns the same live list after that.
	 */
	protected List<DistributionPoint> distributionPoint;
	protected List<ErrorPoint> errorPoint;
	protected List<Inputfile> inputfile;
	protected List<MixtureModel> mixtureModel;
	protected List<RocDataPoint> rocDataPoint;
	protected String author;
	/**
	 * A float rather than an integer count, and 0.0 until set.
	 */
	protected float estTotNumCorrect;
	protected float minProb;
	protected String options;
	protected String version;

	public List<DistributionPoint> getDistributionPoint() {
		if (distributionPoint == null) {
			distributionPoint = new ArrayList<DistributionPoint>();
		}
		return this.distributionPoint;
	}

	public List<ErrorPoint> getErrorPoint() {
		if (errorPoint == null) {
			errorPoint = new ArrayList<ErrorPoint>();
		}
		return this.errorPoint;
	}

	public List<Inputfile> getInputfile() {
		if (inputfile == null) {
			inputfile = new ArrayList<Inputfile>();
		}
		return this.inputfile;
	}

	public List<MixtureModel> getMixtureModel() {
		if (mixtureModel == null) {
			mixtureModel = new ArrayList<MixtureModel>();
		}
		return this.mixtureModel;
	}

	public List<RocDataPoint> getRocDataPoint() {
		if (rocDataPoint == null) {
			rocDataPoint = new ArrayList<RocDataPoint>();
		}
		return this.rocDataPoint;
	}

	public void setAuthor(String value) {
		this.author = value;
	}

	public void setEstTotNumCorrect(float value) {
		this.estTotNumCorrect = value;
	}

	public void setMinProb(float value) {
		this.minProb = value;
	}

	public void setOptions(String value) {
		this.options = value;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * One row at position fvalue: seven numbered pairs of negative and positive model values as
	 * floats, and seven observed counts as BigIntegers. The numbers 1 to 7 are fixed in the field
	 * names, so a different count would need new fields and setters.
	 */
	public static class DistributionPoint {

		protected float fvalue;
		protected float model1NegDistr;
		protected float model1PosDistr;
		protected float model2NegDistr;
		protected float model2PosDistr;
		protected float model3NegDistr;
		protected float model3PosDistr;
		protected float model4NegDistr;
		protected float model4PosDistr;
		protected float model5NegDistr;
		protected float model5PosDistr;
		protected float model6NegDistr;
		protected float model6PosDistr;
		protected float model7NegDistr;
		protected float model7PosDistr;
		/**
		 * Observed counts stay null if unset, whereas the model floats read 0.0, so an absent
		 * count and an absent model value look different.
		 */
		protected BigInteger obs1Distr;
		protected BigInteger obs2Distr;
		protected BigInteger obs3Distr;
		protected BigInteger obs4Distr;
		protected BigInteger obs5Distr;
		protected BigInteger obs6Distr;
		protected BigInteger obs7Distr;

		public void setFvalue(float value) {
			this.fvalue = value;
		}

		public void setModel1NegDistr(float value) {
			this.model1NegDistr = value;
		}

		public void setModel1PosDistr(float value) {
			this.model1PosDistr = value;
		}

		public void setModel2NegDistr(float value) {
			this.model2NegDistr = value;
		}

		public void setModel2PosDistr(float value) {
			this.model2PosDistr = value;
		}

		public void setModel3NegDistr(float value) {
			this.model3NegDistr = value;
		}

		public void setModel3PosDistr(float value) {
			this.model3PosDistr = value;
		}

		public void setModel4NegDistr(float value) {
			this.model4NegDistr = value;
		}

		public void setModel4PosDistr(float value) {
			this.model4PosDistr = value;
		}

		public void setModel5NegDistr(float value) {
			this.model5NegDistr = value;
		}

		public void setModel5PosDistr(float value) {
			this.model5PosDistr = value;
		}

		public void setModel6NegDistr(float value) {
			this.model6NegDistr = value;
		}

		public void setModel6PosDistr(float value) {
			this.model6PosDistr = value;
		}

		public void setModel7NegDistr(float value) {
			this.model7NegDistr = value;
		}

		public void setModel7PosDistr(float value) {
			this.model7PosDistr = value;
		}

		public void setObs1Distr(BigInteger value) {
			this.obs1Distr = value;
		}

		public void setObs2Distr(BigInteger value) {
			this.obs2Distr = value;
		}

		public void setObs3Distr(BigInteger value) {
			this.obs3Distr = value;
		}

		public void setObs4Distr(BigInteger value) {
			this.obs4Distr = value;
		}

		public void setObs5Distr(BigInteger value) {
			this.obs5Distr = value;
		}

		public void setObs6Distr(BigInteger value) {
			this.obs6Distr = value;
		}

		public void setObs7Distr(BigInteger value) {
			this.obs7Distr = value;
		}
	}

	/**
	 * One threshold row: minProb with an error value and correct and incorrect counts.
	 * RocDataPoint below has the same four fields plus sensitivity, with no shared base type.
	 */
	public static class ErrorPoint {

		protected float error;
		protected float minProb;
		/**
		 * Primitive longs, so unset counts read 0.
		 */
		protected long numCorr;
		protected long numIncorr;

		public void setError(float value) {
			this.error = value;
		}

		public void setMinProb(float value) {
			this.minProb = value;
		}

		public void setNumCorr(long value) {
			this.numCorr = value;
		}

		public void setNumIncorr(long value) {
			this.numIncorr = value;
		}
	}

	/**
	 * Holds only a name; nothing here opens or checks the file.
	 */
	public static class Inputfile {

		protected String name;

		public void setName(String value) {
			this.name = value;
		}
	}

	/**
	 * Model results held as scalars (precursor charge, iteration count, prior probability,
	 * estimated correct total, spectrum total and comments), plus a mixed child list.
	 */
	public static class MixtureModel {

		/**
		 * Typed as Object, so the list accepts instances of either nested class below, or anything
		 * else. Readers must test each element with instanceof before casting, and entries stay in
		 * the order they were added.
		 */
		protected List<Object> mixturemodelDistributionOrMixturemodel;
		protected String comments;
		protected float estTotCorrect;
		protected BigInteger numIterations;
		protected BigInteger precursorIonCharge;
		protected float priorProbability;
		protected BigInteger totNumSpectra;

		/**
		 * Uses the same lazy creation as the other lists. The returned list is live, so adding
		 * through it changes this model.
		 */
		public List<Object> getMixturemodelDistributionOrMixturemodel() {
			if (mixturemodelDistributionOrMixturemodel == null) {
				mixturemodelDistributionOrMixturemodel = new ArrayList<Object>();
			}
			return this.mixturemodelDistributionOrMixturemodel;
		}

		public void setComments(String value) {
			this.comments = value;
		}

		public void setEstTotCorrect(float value) {
			this.estTotCorrect = value;
		}

		public void setNumIterations(BigInteger value) {
			this.numIterations = value;
		}

		public void setPrecursorIonCharge(BigInteger value) {
			this.precursorIonCharge = value;
		}

		public void setPriorProbability(float value) {
			this.priorProbability = value;
		}

		public void setTotNumSpectra(BigInteger value) {
			this.totNumSpectra = value;
		}

		/**
		 * A named series of Points, each holding a value and negative and positive densities, plus
		 * a bandwidth for each side.
		 */
		public static class Mixturemodel {

			protected List<Point> point;
			protected String name;
			protected float negBandwidth;
			protected float posBandwidth;

			public List<Point> getPoint() {
				if (point == null) {
					point = new ArrayList<Point>();
				}
				return this.point;
			}

			public void setName(String value) {
				this.name = value;
			}

			public void setNegBandwidth(float value) {
				this.negBandwidth = value;
			}

			public void setPosBandwidth(float value) {
				this.posBandwidth = value;
			}

			public static class Point {

				protected float negDens;
				protected float posDens;
				protected float value;

				public void setNegDens(float value) {
					this.negDens = value;
				}

				public void setPosDens(float value) {
					this.posDens = value;
				}

				public void setValue(float value) {
					this.value = value;
				}
			}
		}

		/**
		 * Names a model and gives one negative and one positive distribution. Both are single
		 * optional objects that stay null if unset.
		 */
		public static class MixturemodelDistribution {

			protected String name;
			protected NegmodelDistribution negmodelDistribution;
			protected PosmodelDistribution posmodelDistribution;

			public void setName(String value) {
				this.name = value;
			}

			public void setNegmodelDistribution(NegmodelDistribution value) {
				this.negmodelDistribution = value;
			}

			public void setPosmodelDistribution(PosmodelDistribution value) {
				this.posmodelDistribution = value;
			}

			/**
			 * Same shape as PosmodelDistribution: a ModelDisType kind and a lazy NameValueType
			 * parameter list. The two are separate classes, so code cannot treat them as one type.
			 */
			public static class NegmodelDistribution {

				protected List<NameValueType> parameter;
				protected ModelDisType type;

				public List<NameValueType> getParameter() {
					if (parameter == null) {
						parameter = new ArrayList<NameValueType>();
					}
					return this.parameter;
				}

				public void setType(ModelDisType value) {
					this.type = value;
				}
			}

			public static class PosmodelDistribution {

				protected List<NameValueType> parameter;
				protected ModelDisType type;

				public List<NameValueType> getParameter() {
					if (parameter == null) {
						parameter = new ArrayList<NameValueType>();
					}
					return this.parameter;
				}

				public void setType(ModelDisType value) {
					this.type = value;
				}
			}
		}
	}

	public static class RocDataPoint {

		protected float error;
		protected float minProb;
		protected long numCorr;
		protected long numIncorr;
		/**
		 * The only field beyond ErrorPoint's four; it is a float and reads 0.0 until set.
		 */
		protected float sensitivity;

		public void setError(float value) {
			this.error = value;
		}

		public void setMinProb(float value) {
			this.minProb = value;
		}

		public void setNumCorr(long value) {
			this.numCorr = value;
		}

		public void setNumIncorr(long value) {
			this.numIncorr = value;
		}

		public void setSensitivity(float value) {
			this.sensitivity = value;
		}
	}
}
