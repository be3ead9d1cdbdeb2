package de.obrebex.protXML.PD;

import java.io.Serializable;

/**
 * One named parameter of a processing-node summary; the value is the element's text.
 */
public class PD_Parameter implements Serializable {

	protected String name;

	/**
	 * Holds the element text verbatim; an empty string and null are kept as they are.
	 */
	protected String value;

	public PD_Parameter() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
