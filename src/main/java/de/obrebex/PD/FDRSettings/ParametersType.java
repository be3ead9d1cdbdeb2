package de.obrebex.PD.FDRSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator's parameters of one level (element Parameters, attribute Level).
 */
public class ParametersType {

	protected String level;

	protected List<ParameterType> parameter;

	public ParametersType() {
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * Returns the live list, created on first use; callers add to it.
	 */
	public List<ParameterType> getParameter() {
		// Created on first call, so the result is never null.
		if (parameter == null) {
			parameter = new ArrayList<ParameterType>();
		}
		return this.parameter;
	}
}
