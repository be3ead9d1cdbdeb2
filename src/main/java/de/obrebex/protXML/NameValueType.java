package de.obrebex.protXML;

import java.io.Serializable;

/**
 * A name, value and type triple of a protXML parameter element.
 */
public class NameValueType implements Serializable {

	/**
	 * All three parts are text; value is not converted according to type here.
	 */
	protected String name;
	protected String type;
	protected String value;

	public NameValueType() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
