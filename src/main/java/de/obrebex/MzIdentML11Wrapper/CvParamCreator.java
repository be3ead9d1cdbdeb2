package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;

/**
 * Builds one CvParam. Its cvRef is the id of the Cv of the given CvCreator, so it does not depend
 * on the ontology passed in.
 */
public class CvParamCreator extends MyIdentMLObject {
	public CvParam cvParam = 
			new CvParam();

	/**
	 * Leaves mw null and the CvParam empty; the caller sets accession, cv and name itself.
	 */
	public CvParamCreator() {}

	/**
	 * cvc must not be null, because its Cv is read here.
	 */
	public CvParamCreator(MzIdentMLMarshallerWriter mw, String name, CvCreator cvc, String accession, String ontology) {
		super(mw);
		
		cvParam.setName(name);
		cvParam.setAccession(accession);
		// The cvRef is taken from cvc's Cv id.
		cvParam.setCv(cvc.cv);
	}
	
	@Override
	public void marshall() {
		// Marshals, then flushes, so later raw writes follow it.
		mw.marshaller.marshal(cvParam, mw.fileWriter);
		flushMarshalling();
	}

	/**
	 * Optional; without this call the value stays unset.
	 */
	public void setValue(String value) {
		cvParam.setValue(value);
	}
}
