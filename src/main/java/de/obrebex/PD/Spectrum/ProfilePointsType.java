package de.obrebex.PD.Spectrum;

/**
 * Profile points of a spectrum (element ProfilePoints); the handler does not read their content yet.
 */
public class ProfilePointsType {

	/**
	 * No fields, so an instance only records that the element appeared.
	 */
	public ProfilePointsType() {
	}
}
