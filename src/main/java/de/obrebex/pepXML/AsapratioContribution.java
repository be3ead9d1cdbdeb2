/*
 * Holds one contribution: heavy and light peak objects plus charge, error, ratio and use. Each is
 * written through a setter and none is read back here.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;

public class AsapratioContribution {

	protected AsapratioLcHeavypeak asapratioLcHeavypeak;
	protected AsapratioLcLightpeak asapratioLcLightpeak;
	/**
	 * BigInteger has no size limit and stays null until set, whereas the float fields default to
	 * 0.
	 */
	protected BigInteger charge;
	protected float error;
	protected float ratio;
	/**
	 * A short that defaults to 0 when never set.
	 */
	protected short use;

	public void setAsapratioLcHeavypeak(AsapratioLcHeavypeak value) {
		this.asapratioLcHeavypeak = value;
	}

	public void setAsapratioLcLightpeak(AsapratioLcLightpeak value) {
		this.asapratioLcLightpeak = value;
	}

	public void setCharge(BigInteger value) {
		this.charge = value;
	}

	public void setError(float value) {
		this.error = value;
	}

	public void setRatio(float value) {
		this.ratio = value;
	}

	public void setUse(short value) {
		this.use = value;
	}
}
