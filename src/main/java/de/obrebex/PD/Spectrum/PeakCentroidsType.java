package de.obrebex.PD.Spectrum;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of centroid peaks (elements PeakCentroids, MonoisotopicPeakCentroids,
 * MeasuredMonoisotopicPeakCentroids and IsotopeClusterPeakCentroids).
 */
public class PeakCentroidsType {

	/**
	 * Stays null until getPeak is first called; read it only through getPeak.
	 */
	protected List<PeakType> peak;

	public PeakCentroidsType() {
	}

	/**
	 * Returns the live list, created on first use; callers add to it.
	 */
	public List<PeakType> getPeak() {
		if (peak == null) {
			peak = new ArrayList<PeakType>();
		}
		return this.peak;
	}
}
