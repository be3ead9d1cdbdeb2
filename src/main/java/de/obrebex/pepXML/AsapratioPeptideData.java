/*
 * Holds a peptide's contribution list together with its area flag, index, heavy and light masses
 * and status. Only the list can be read back.
 */
package de.obrebex.pepXML;

import java.util.ArrayList;
import java.util.List;

public class AsapratioPeptideData {

	protected List<AsapratioContribution> asapratioContribution;
	/**
	 * A long here, whereas AsapratioSummary stores its areaFlag as a BigInteger.
	 */
	protected long areaFlag;
	protected int cidIndex;
	protected float heavyMass;
	protected float lightMass;
	protected byte status;

	/**
	 * Creates the list on first call and returns it live, so callers add contributions to it
	 * directly; once fetched, it is never null.
	 */
	public List<AsapratioContribution> getAsapratioContribution() {
		if (asapratioContribution == null) {
			asapratioContribution = new ArrayList<AsapratioContribution>();
		}
		return this.asapratioContribution;
	}

	public void setAreaFlag(long value) {
		this.areaFlag = value;
	}

	public void setCidIndex(int value) {
		this.cidIndex = value;
	}

	public void setHeavyMass(float value) {
		this.heavyMass = value;
	}

	public void setLightMass(float value) {
		this.lightMass = value;
	}

	public void setStatus(byte value) {
		this.status = value;
	}
}
