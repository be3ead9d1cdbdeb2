/*
 * Stores Libra settings together with two nested structures: a flat list of channel and m/z pairs,
 * and an isotopic-contribution table made of contributing channels, each listing affected channels
 * with a correction value. The lists are created on first access and returned live, so the
 * structures are built by adding into them. isotopicContributions itself is attached whole through
 * its setter and stays null until then.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Libra quantitation settings of a protXML analysis summary.
 */
public class LibraSummary implements Serializable {

	/**
	 * This and the other int codes (normalization, outputType) are stored as given; their meaning
	 * and allowed range are not checked here, and an unset code reads as 0.
	 */
	protected int centroidingPreference;
	protected String channelCode;
	protected List<FragmentMasses> fragmentMasses;
	protected IsotopicContributions isotopicContributions;
	/**
	 * The float fields need an explicit cast when they are given doubles, and they keep about
	 * seven significant digits.
	 */
	protected float massTolerance;
	protected float minPepProb;
	protected float minPepWt;
	protected float minProtProb;
	protected int normalization;
	protected int outputType;

	public LibraSummary() {
	}

	public void setCentroidingPreference(int centroidingPreference) {
		this.centroidingPreference = centroidingPreference;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Returns the same live list on every call after the first, so fragment masses are added
	 * through it; the list is never replaced.
	 */
	public List<FragmentMasses> getFragmentMasses() {
		if (fragmentMasses == null) {
			fragmentMasses = new ArrayList<FragmentMasses>();
		}
		return this.fragmentMasses;
	}

	public void setIsotopicContributions(IsotopicContributions isotopicContributions) {
		this.isotopicContributions = isotopicContributions;
	}

	public void setMassTolerance(float massTolerance) {
		this.massTolerance = massTolerance;
	}

	public void setMinPepProb(float minPepProb) {
		this.minPepProb = minPepProb;
	}

	public void setMinPepWt(float minPepWt) {
		this.minPepWt = minPepWt;
	}

	public void setMinProtProb(float minProtProb) {
		this.minProtProb = minProtProb;
	}

	public void setNormalization(int normalization) {
		this.normalization = normalization;
	}

	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	public static class FragmentMasses implements Serializable {

		/**
		 * Channel ids are longs here and in both nested channel classes, so an id from one list
		 * can be compared with another without conversion.
		 */
		protected long channel;
		protected float mz;

		public FragmentMasses() {
		}

		public void setChannel(long channel) {
			this.channel = channel;
		}

		public void setMz(float mz) {
			this.mz = mz;
		}
	}

	public static class IsotopicContributions implements Serializable {

		protected List<ContributingChannel> contributingChannel;

		public IsotopicContributions() {
		}

		/**
		 * Creates the list on first use; later calls return that same instance, so entries added
		 * through any earlier reference stay visible.
		 */
		public List<ContributingChannel> getContributingChannel() {
			if (contributingChannel == null) {
				contributingChannel = new ArrayList<ContributingChannel>();
			}
			return this.contributingChannel;
		}

		public static class ContributingChannel implements Serializable {

			protected List<AffectedChannel> affectedChannel;
			protected long channel;

			public ContributingChannel() {
			}

			/**
			 * Live list of the channels that this contributing channel affects; adding to the
			 * returned list changes this object.
			 */
			public List<AffectedChannel> getAffectedChannel() {
				if (affectedChannel == null) {
					affectedChannel = new ArrayList<AffectedChannel>();
				}
				return this.affectedChannel;
			}

			public void setChannel(long channel) {
				this.channel = channel;
			}

			public static class AffectedChannel implements Serializable {

				/**
				 * The correction is a float stored as given; nothing here normalizes or sums
				 * corrections across the affected channels.
				 */
				protected long channel;
				protected float correction;

				public AffectedChannel() {
				}

				public void setChannel(long channel) {
					this.channel = channel;
				}

				public void setCorrection(float correction) {
					this.correction = correction;
				}
			}
		}
	}
}
