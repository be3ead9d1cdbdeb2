package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.Tolerance;

/**
 * Builds one Tolerance with no ID; its CvParams are kept unique by accession.
 */
public class ToleranceCreator extends MyIdentMLObject {
	public Tolerance tolerance;
	
	// using this extra HashMap to prevent having the CvParam twice with the same accession
	// for now we assume the elements don't change afterwards
	HashMap<String, CvParam> mapCvParam = new HashMap<String, CvParam>();
	
	public ToleranceCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		tolerance = new Tolerance();
	}
	
	public void marshall() {
		mw.marshaller.marshal(tolerance, mw.fileWriter);
		flushMarshalling();
	}
	
	// public methods to set variables with referencing checks
	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();

		// The first CvParam per accession wins. A later one with the same accession is dropped and
		// only traced, even if its value differs.
		if (!mapCvParam.containsKey(acc))  {
			tolerance.getCvParam().add(cvParam);
			mapCvParam.put(acc, cvParam);
		} else logger.trace("Tried to add a non-unique CvParam with accession '{}' to the Tolerance", acc, tolerance);
	}
}
