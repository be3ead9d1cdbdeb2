/*
 * A two-value mass choice, used by SearchSummary's fragment and precursor settings.
 */
package de.obrebex.pepXML;

public enum MassType {

	AVERAGE, MONOISOTOPIC;

}
