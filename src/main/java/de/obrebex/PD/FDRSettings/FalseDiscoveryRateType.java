/*
 * Plain bean for one FDR level. Its setters store values without checks, so the counts stay null
 * until set, while target defaults to 0.
 */
package de.obrebex.PD.FDRSettings;

import java.math.BigInteger;

/**
 * Counts and target of one confidence level (element FalseDiscoveryRate, attribute Level).
 */
public class FalseDiscoveryRateType {

	protected String level;

	/**
	 * BigInteger lets counts of any size fit, and an unset count is null rather than zero.
	 */
	protected BigInteger trueCount;

	protected BigInteger falseCount;

	/**
	 * A primitive float, so a level whose target was never set reads as 0.0.
	 */
	protected float target;

	public FalseDiscoveryRateType() {
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public BigInteger getTrueCount() {
		return trueCount;
	}

	public void setTrueCount(BigInteger trueCount) {
		this.trueCount = trueCount;
	}

	public BigInteger getFalseCount() {
		return falseCount;
	}

	public void setFalseCount(BigInteger falseCount) {
		this.falseCount = falseCount;
	}

	public float getTarget() {
		return target;
	}

	public void setTarget(float target) {
		this.target = target;
	}
}
