package de.obrebex.PD.FDRSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * PD FDR settings (root element FalseDiscoveryRateSettings).
 */
public class FalseDiscoveryRateSettingsType {

	protected List<FalseDiscoveryRateType> falseDiscoveryRate;

	protected FalseDiscoveryRateCalculatorType falseDiscoveryRateCalculator;

	public FalseDiscoveryRateSettingsType() {
	}

	/**
	 * Returns the live list, created on first use; callers add to it.
	 */
	public List<FalseDiscoveryRateType> getFalseDiscoveryRate() {
		// Created on first call, so the result is never null.
		if (falseDiscoveryRate == null) {
			falseDiscoveryRate = new ArrayList<FalseDiscoveryRateType>();
		}
		return this.falseDiscoveryRate;
	}

	public FalseDiscoveryRateCalculatorType getFalseDiscoveryRateCalculator() {
		// Null until it is set; unlike the list, it is not created on first use.
		return falseDiscoveryRateCalculator;
	}

	public void setFalseDiscoveryRateCalculator(FalseDiscoveryRateCalculatorType falseDiscoveryRateCalculator) {
		this.falseDiscoveryRateCalculator = falseDiscoveryRateCalculator;
	}
}
