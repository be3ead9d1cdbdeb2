/*
 * A generic name/type/value triple, all kept as strings with no conversion or checks.
 */
package de.obrebex.pepXML;

public class NameValueType {

	protected String name;
	protected String type;
	protected String value;

	public void setName(String value) {
		this.name = value;
	}

	public void setType(String value) {
		this.type = value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
