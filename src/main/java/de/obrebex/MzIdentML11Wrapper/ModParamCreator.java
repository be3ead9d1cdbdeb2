/*
 * Builds one ModParam from a mass delta, gives it one CvParam and any number of residues, and
 * writes it through the shared writer on marshall.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.ModParam;

public class ModParamCreator extends MyIdentMLObject {
	
	
	public ModParam modParam;
	
	
	public ModParamCreator(MzIdentMLMarshallerWriter mw, Float massDelta) {
		super(mw);
		this.modParam	     = new ModParam();
		modParam.setMassDelta(massDelta);
	}
	
	public void marshall() {
		this.mw.marshaller.marshal(modParam, this.mw.fileWriter);
		flushMarshalling();
	}

	
	
//  setter methods
	public void addCvParamElement(CvParam cvParam) {
		// Fills the single CvParam slot, so a second call replaces the first.
		this.modParam.setCvParam(cvParam);
	}

	
	
//  add methods

	public void addResidue(String residue) {
		this.modParam.getResidues().add(residue);
	}
	
	

}
