package de.obrebex.PD.Spectrum;

/**
 * Profile points of a precursor's isotope cluster (element IsotopeClusterProfilePoints); the handler
 * does not read their content yet.
 */
public class IsotopeClusterProfilePointsType {

	public IsotopeClusterProfilePointsType() {
	}
}
