package de.obrebex.PD.PDWorkflow;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PD workflow: the attributes of the workflow XML's root element, by name in document order.
 */
public class PDWorkflowType {

	/**
	 * Stays null until getAttributes is first called.
	 */
	protected Map<String, String> attributes;

	public PDWorkflowType() {
	}

	/**
	 * Returns the live map, created on first use; callers add to it.
	 */
	public Map<String, String> getAttributes() {
		// A LinkedHashMap keeps insertion order, so the attributes come back in the order they
		// were added.
		if (attributes == null) {
			attributes = new LinkedHashMap<String, String>();
		}
		return this.attributes;
	}
}
