/*
 * Builds one Peptide from an ID and a sequence, then collects modifications, substitution
 * modifications and params before marshall writes it through the shared writer. Both kinds of
 * modification are kept unique by location: the first one at a position wins, and later ones are
 * logged and dropped.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.List;
import java.util.Objects;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.Modification;
import uk.ac.ebi.jmzidml.model.mzidml.Peptide;
import uk.ac.ebi.jmzidml.model.mzidml.SubstitutionModification;

public class PeptideCreator extends MyIdentMLObject {
	
	
	public Peptide peptide;
	
	
	public PeptideCreator(MzIdentMLMarshallerWriter mw, String id, String peptideSequence) {
		super(mw);
		this.peptide   = new Peptide();
		peptide.setId(id);
		peptide.setPeptideSequence(peptideSequence);
	}
	
	public void marshall() {
		this.mw.marshaller.marshal(peptide, this.mw.fileWriter);
		flushMarshalling();
	}
	
	

	
//  setter methods
	public void updateID(String modIdStr) {
		// Appends to the current ID, so the calls add up: ID "P1" with "_ox" gives "P1_ox", and a
		// second call with "_ox" gives "P1_ox_ox".
		this.peptide.setId(peptide.getId() + modIdStr);
	}
	
	public void setName(String name) {
		this.peptide.setName(name);
	}
	
	
//  add methods
	public void addUniqueModification(Modification modification) {
		
		List<Modification> modList = peptide.getModification();
		for (Modification mod : modList) {
			// Objects.equals treats two null locations as a match, so only one modification
			// without a location is kept. Residues and mass deltas are not compared.
			if (Objects.equals(mod.getLocation(), modification.getLocation())) {
				logger.debug("Modification at position {} already added to peptide {}", modification.getLocation(), peptide.getId());
				return;
			}
		}
		
		this.peptide.getModification().add(modification);
	}
	
	
	public void addUniqueSubstitutionModification(SubstitutionModification substitutionModification) {
		
		List<SubstitutionModification> substModList = this.peptide.getSubstitutionModification();
		for (SubstitutionModification substMod : substModList) {
			if (Objects.equals(substMod.getLocation(), substitutionModification.getLocation())) {
				logger.debug("SubstitutionModification at position {} already added to peptide {}", substitutionModification.getLocation(), peptide.getId());
				return;
			}
		}
		this.peptide.getSubstitutionModification().add(substitutionModification);
	}
	
	
	public void addParam(AbstractParam abstractParam) {

		if (!this.peptide.getParamGroup().contains(abstractParam)) {
			this.peptide.getParamGroup().add(abstractParam);
		} else {
			this.logNotUniqueListElement(abstractParam);
		}
	}
}
