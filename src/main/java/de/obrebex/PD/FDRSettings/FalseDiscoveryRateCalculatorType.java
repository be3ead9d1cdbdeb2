package de.obrebex.PD.FDRSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The FDR calculator with its parameters per level (element FalseDiscoveryRateCalculator).
 */
public class FalseDiscoveryRateCalculatorType {

	protected List<ParametersType> parameters;

	public FalseDiscoveryRateCalculatorType() {
	}

	/**
	 * Returns the live list, created on first use; callers add to it.
	 */
	public List<ParametersType> getParameters() {
		// Created on first call, so the result is never null.
		if (parameters == null) {
			parameters = new ArrayList<ParametersType>();
		}
		// The same list on every call; changes to it show in this object.
		return this.parameters;
	}
}
