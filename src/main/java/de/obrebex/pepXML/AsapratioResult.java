/*
 * Holds one result: a peptide-data object and four float statistics, written through setters with
 * no getters.
 */
package de.obrebex.pepXML;

public class AsapratioResult {

	/**
	 * Stored as given and null until set.
	 */
	protected AsapratioPeptideData asapratioPeptideData;
	protected float error;
	protected float heavy2LightError;
	protected float heavy2LightMean;
	protected float mean;

	public void setAsapratioPeptideData(AsapratioPeptideData value) {
		this.asapratioPeptideData = value;
	}

	public void setError(float value) {
		this.error = value;
	}

	public void setHeavy2LightError(float value) {
		this.heavy2LightError = value;
	}

	public void setHeavy2LightMean(float value) {
		this.heavy2LightMean = value;
	}

	public void setMean(float value) {
		this.mean = value;
	}
}
