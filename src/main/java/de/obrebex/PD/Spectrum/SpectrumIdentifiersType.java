package de.obrebex.PD.Spectrum;

/**
 * Element SpectrumIdentifiers; the handler sets one SpectrumIdentifier per child, so the last one is
 * kept.
 */
public class SpectrumIdentifiersType {

	protected SpectrumIdentifierType spectrumIdentifier;

	public SpectrumIdentifiersType() {
	}

	/**
	 * Null until the handler sets a child; there is no getter.
	 */
	public void setSpectrumIdentifier(SpectrumIdentifierType spectrumIdentifier) {
		this.spectrumIdentifier = spectrumIdentifier;
	}
}
