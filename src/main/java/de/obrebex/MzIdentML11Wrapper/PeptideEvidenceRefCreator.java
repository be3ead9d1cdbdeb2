/*
 * Wraps a reference to one PeptideEvidence in a PeptideEvidenceRef, set once in the constructor,
 * and writes it as a fragment through the shared writer when marshall is called.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.PeptideEvidence;
import uk.ac.ebi.jmzidml.model.mzidml.PeptideEvidenceRef;

public class PeptideEvidenceRefCreator extends MyIdentMLObject {
	
	public PeptideEvidenceRef peptideEvidenceRef;
	
	

	
	public PeptideEvidenceRefCreator(MzIdentMLMarshallerWriter mw, PeptideEvidence peptideEvidence) {
		super(mw);
		
		this.peptideEvidenceRef	  = new PeptideEvidenceRef();
		this.peptideEvidenceRef.setPeptideEvidence(peptideEvidence);
	}
	
	
	public void marshall() {
		
		this.mw.marshaller.marshal(peptideEvidenceRef, this.mw.fileWriter);
		flushMarshalling();
	}



}
