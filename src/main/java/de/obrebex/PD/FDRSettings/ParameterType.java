package de.obrebex.PD.FDRSettings;

/**
 * One calculator parameter (element Parameter, attribute Name, the value as text).
 */
public class ParameterType {

	protected String name;

	/**
	 * 0.0 when never set.
	 */
	protected float value;

	public ParameterType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
