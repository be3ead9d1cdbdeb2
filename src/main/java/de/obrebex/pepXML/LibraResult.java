/*
 * Holds a rejection flag and a lazily created live list of Intensity entries. Each entry stores
 * five values written through setters.
 */
package de.obrebex.pepXML;

import java.util.ArrayList;
import java.util.List;

public class LibraResult {

	protected List<Intensity> intensity;
	protected boolean isRejected;

	/**
	 * Creates the list on first call, so it is never null once fetched; entries are added to it
	 * directly.
	 */
	public List<Intensity> getIntensity() {
		if (intensity == null) {
			intensity = new ArrayList<Intensity>();
		}
		return this.intensity;
	}

	public void setIsRejected(boolean value) {
		this.isRejected = value;
	}

	public static class Intensity {

		protected float absolute;
		/**
		 * A long, not an int, and it defaults to 0 when never set.
		 */
		protected long channel;
		protected float normalized;
		protected boolean reject;
		protected float targetMass;

		public void setAbsolute(float value) {
			this.absolute = value;
		}

		public void setChannel(long value) {
			this.channel = value;
		}

		public void setNormalized(float value) {
			this.normalized = value;
		}

		public void setReject(boolean value) {
			this.reject = value;
		}

		public void setTargetMass(float value) {
			this.targetMass = value;
		}
	}
}
