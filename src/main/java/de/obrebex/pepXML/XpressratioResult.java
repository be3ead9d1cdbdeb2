/*
 * Holds one heavy/light ratio result: area, mass and first and last scan for each side, a mass
 * tolerance, and the ratio in three forms (a BigDecimal decimalRatio and the strings ratio and
 * heavy2LightRatio). Nothing here derives one form from another or from the areas, so callers must
 * set each one consistently.
 */
package de.obrebex.pepXML;

import java.math.BigDecimal;

public class XpressratioResult {

	protected BigDecimal decimalRatio;
	protected String heavy2LightRatio;
	protected float heavyArea;
	/**
	 * Scan bounds are primitive longs that read 0 until set, and nothing here compares first
	 * against last.
	 */
	protected long heavyFirstscan;
	protected long heavyLastscan;
	protected float heavyMass;
	protected float lightArea;
	protected long lightFirstscan;
	protected long lightLastscan;
	protected float lightMass;
	protected float massTol;
	protected String ratio;

	public void setDecimalRatio(BigDecimal value) {
		this.decimalRatio = value;
	}

	public void setHeavy2LightRatio(String value) {
		this.heavy2LightRatio = value;
	}

	public void setHeavyArea(float value) {
		this.heavyArea = value;
	}

	public void setHeavyFirstscan(long value) {
		this.heavyFirstscan = value;
	}

	public void setHeavyLastscan(long value) {
		this.heavyLastscan = value;
	}

	public void setHeavyMass(float value) {
		this.heavyMass = value;
	}

	public void setLightArea(float value) {
		this.lightArea = value;
	}

	public void setLightFirstscan(long value) {
		this.lightFirstscan = value;
	}

	public void setLightLastscan(long value) {
		this.lightLastscan = value;
	}

	public void setLightMass(float value) {
		this.lightMass = value;
	}

	public void setMassTol(float value) {
		this.massTol = value;
	}

	public void setRatio(String value) {
		this.ratio = value;
	}
}
