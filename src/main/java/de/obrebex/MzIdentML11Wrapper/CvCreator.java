package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.Cv;

/**
 * Builds one Cv for the cvList. The version stays unset unless the caller sets it on cv.
 */
public class CvCreator extends MyIdentMLObject {
	/**
	 * Public, so callers can set the version or other attributes themselves.
	 */
	public Cv cv = 
			new Cv();

	/**
	 * Leaves mw null and the Cv empty; the caller sets its attributes itself.
	 */
	public CvCreator() {}

	public CvCreator(MzIdentMLMarshallerWriter mw, String id, String fullName, String uri) {
		super(mw);
		
		cv.setId(id);
		cv.setFullName(fullName);
		cv.setUri(uri);
	}
	
	@Override
	public void marshall() {
		// Writes at the current place in the shared writer; the caller must be inside cvList.
		mw.marshaller.marshal(cv, mw.fileWriter);
		flushMarshalling();
	}
}
