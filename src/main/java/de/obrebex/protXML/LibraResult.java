/*
 * Holds a number and a lazily created list of intensity entries. Callers fill the list by calling
 * getIntensity().add(...), because getIntensity is the method that hands out the live list.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Libra quantitation result of a protXML protein.
 */
public class LibraResult implements Serializable {

	protected List<Intensity> intensity;
	protected BigInteger number;

	public LibraResult() {
	}

	public List<Intensity> getIntensity() {
		if (intensity == null) {
			intensity = new ArrayList<Intensity>();
		}
		return this.intensity;
	}

	public void setNumber(BigInteger number) {
		this.number = number;
	}

	public static class Intensity implements Serializable {

		/**
		 * The three values are floats, so double inputs must be cast and keep only about seven
		 * significant digits.
		 */
		protected float error;
		protected float mz;
		protected float ratio;

		public Intensity() {
		}

		public void setError(float error) {
			this.error = error;
		}

		public void setMz(float mz) {
			this.mz = mz;
		}

		public void setRatio(float ratio) {
			this.ratio = ratio;
		}
	}
}
