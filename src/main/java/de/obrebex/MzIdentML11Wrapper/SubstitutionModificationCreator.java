/*
 * Builds a jmzidml SubstitutionModification from an original and a replacement residue, lets
 * callers set location and mass deltas, and marshals it to the writer's output file on request.
 */
package de.obrebex.MzIdentML11Wrapper;

import de.obrebex.BaseLib.Rounder;

import uk.ac.ebi.jmzidml.model.mzidml.SubstitutionModification;

public class SubstitutionModificationCreator extends MyIdentMLObject {
	public SubstitutionModification substitutionModification 
	= new SubstitutionModification();
	
	public SubstitutionModificationCreator(MzIdentMLMarshallerWriter mw, String originalResidue, String replacementResidue) {
		super(mw);
		
		substitutionModification.setOriginalResidue(originalResidue);
		substitutionModification.setReplacementResidue(replacementResidue);
	}
	
	// public method to marshall this object
	public void marshall() {
		mw.marshaller.marshal(substitutionModification, mw.fileWriter);
		flushMarshalling();
	}

	//public methods to set simple variables
	public void setLocation(Integer location) {
		substitutionModification.setLocation(location);
	}
	
	/**
	 * Both mass deltas pass through Rounder.roundDbl with SIGNIFICANT_DIGITS before they are
	 * stored, so the written value is the rounded one, not the caller's raw double.
	 */
	public void setAvgMassDelta(Double avgMassDelta) {
		substitutionModification.setAvgMassDelta(Rounder.roundDbl(avgMassDelta, SIGNIFICANT_DIGITS));
	}
	
	public void setMonoisotopicMassDelta(Double monoisotopicMassDelta) {
		substitutionModification.setMonoisotopicMassDelta(Rounder.roundDbl(monoisotopicMassDelta, SIGNIFICANT_DIGITS));
	}
}
