package de.obrebex.protXML.PD;

import java.io.Serializable;

/**
 * The empty Proteome Discoverer element of an analysis result.
 */
public class PD_Empty implements Serializable {

	/**
	 * Its only content is the namespace string, stored as given.
	 */
	protected String namespace;

	public PD_Empty() {
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
