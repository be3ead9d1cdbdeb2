package de.obrebex.PD.Spectrum;

/**
 * Element ActivationEnergies; the handler sets one value per double child, so the last one is kept.
 */
public class ActivationEnergiesType {

	protected Double _double;

	public ActivationEnergiesType() {
	}

	/**
	 * Each call replaces the earlier value; null is stored as it is.
	 */
	public void setDouble(Double value) {
		this._double = value;
	}
}
