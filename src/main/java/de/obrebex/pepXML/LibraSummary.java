/*
 * Holds a settings record as a tree of plain objects. Scalar values go in through setters, and
 * repeated child entries go in by adding to the lists that getFragmentMasses,
 * getContributingChannel and getAffectedChannel hand out. No class here reads scalar fields back
 * or checks values, so channel numbers in the fragment masses are never matched against those in
 * the contribution tree.
 */
package de.obrebex.pepXML;

import java.util.ArrayList;
import java.util.List;

public class LibraSummary {

	/**
	 * Left null until getFragmentMasses runs, so code reading the field directly must allow for
	 * null.
	 */
	protected List<FragmentMasses> fragmentMasses;
	protected int centroidingPreference;
	protected String channelCode;
	protected IsotopicContributions isotopicContributions;
	protected float massTolerance;
	protected int normalization;
	protected int outputType;

	/**
	 * Creates the list on first call and returns that same live list afterwards, so callers fill
	 * it with add(). An object that never had entries returns an empty list, never null.
	 */
	public List<FragmentMasses> getFragmentMasses() {
		if (fragmentMasses == null) {
			fragmentMasses = new ArrayList<FragmentMasses>();
		}
		return this.fragmentMasses;
	}

	public void setCentroidingPreference(int value) {
		this.centroidingPreference = value;
	}

	public void setChannelCode(String value) {
		this.channelCode = value;
	}

	public void setIsotopicContributions(IsotopicContributions value) {
		this.isotopicContributions = value;
	}

	public void setMassTolerance(float value) {
		this.massTolerance = value;
	}

	public void setNormalization(int value) {
		this.normalization = value;
	}

	public void setOutputType(int value) {
		this.outputType = value;
	}

	public static class FragmentMasses {

		protected long channel;
		protected float mz;
		protected float offset;

		public void setChannel(long value) {
			this.channel = value;
		}

		public void setMz(float value) {
			this.mz = value;
		}

		public void setOffset(float value) {
			this.offset = value;
		}
	}

	/**
	 * A two-level table: each ContributingChannel names a channel and lists AffectedChannel
	 * entries, each with its own channel and a correction value. Both lists are created lazily
	 * like getFragmentMasses.
	 */
	public static class IsotopicContributions {

		protected List<ContributingChannel> contributingChannel;

		public List<ContributingChannel> getContributingChannel() {
			if (contributingChannel == null) {
				contributingChannel = new ArrayList<ContributingChannel>();
			}
			return this.contributingChannel;
		}

		public static class ContributingChannel {

			protected List<AffectedChannel> affectedChannel;
			protected long channel;

			public List<AffectedChannel> getAffectedChannel() {
				if (affectedChannel == null) {
					affectedChannel = new ArrayList<AffectedChannel>();
				}
				return this.affectedChannel;
			}

			public void setChannel(long value) {
				this.channel = value;
			}

			public static class AffectedChannel {

				protected long channel;
				protected float correction;

				public void setChannel(long value) {
					this.channel = value;
				}

				public void setCorrection(float value) {
					this.correction = value;
				}
			}
		}
	}
}
