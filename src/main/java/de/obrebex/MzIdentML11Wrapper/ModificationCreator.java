/*
 * Builds one Modification whose location, residues, mass deltas and CvParams are set one at a time
 * before marshall writes it through the shared writer. Both mass deltas pass through
 * Rounder.roundDbl with the base class's SIGNIFICANT_DIGITS before they are stored.
 */
package de.obrebex.MzIdentML11Wrapper;

import de.obrebex.BaseLib.Rounder;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.Modification;

public class ModificationCreator extends MyIdentMLObject {
	
	
	public Modification modification;
	
	
	HashMap<String, CvParam> mapCvParam            = new HashMap<String, CvParam>();
	
	

	
	public ModificationCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		
		this.modification = new Modification();
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(modification, this.mw.fileWriter);
		flushMarshalling();
	}

	
//  setter methods

	public void setLocation(Integer location) {
		this.modification.setLocation(location);
	}
	
//	add methods
	public void addResidue(String residue) {
		this.modification.getResidues().add(residue);
	}
	
	public void setAvgMassDelta(Double avgMassDelta) {
		this.modification.setAvgMassDelta(  Rounder.roundDbl(avgMassDelta, SIGNIFICANT_DIGITS)  );
	}
	
	public void setMonoisotopicMassDelta(Double monoisotopicMassDelta) {
		this.modification.setMonoisotopicMassDelta(Rounder.roundDbl(monoisotopicMassDelta, SIGNIFICANT_DIGITS)  );
	}
	
	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();
		// Uniqueness is decided by the list's contains, which uses CvParam.equals, and not by
		// accession as in the other creators. mapCvParam is still filled with each param that is
		// added.
		if (!this.modification.getCvParam().contains(cvParam)) {
			this.modification.getCvParam().add(cvParam);
			this.mapCvParam.put(acc, cvParam);
		} else {
			logger.trace("Tried to add a non-unique CvParam with accession '{}' to the Modification with location '{}'", acc, this.modification.getLocation());
		}
	}
	
	
	
	
}
