/*
 * Builds one Measure with a fixed ID, lets callers set its name and add CvParams, and writes it
 * through the shared writer when marshall is called.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.Measure;

public class MeasureCreator extends MyIdentMLObject {
	
	
	public Measure measure;
	
	/**
	 * Accessions already in the Measure's CvParam list. It is checked before each add, so the list
	 * and the map stay in step.
	 */
	HashMap<String, CvParam> mapCvParam                   = new HashMap<String, CvParam>();
	
	
	public MeasureCreator(MzIdentMLMarshallerWriter mw, String id) {
		super(mw);
		
		this.measure = new Measure();
		this.measure.setId(id);
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(measure, this.mw.fileWriter);
		flushMarshalling();
	}
	
	

	
//  setter methods
	public void setName(String name) {
		this.measure.setName(name);
	}
	
	
//  add methods
	
	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();
		// The first CvParam per accession is kept; a later one with the same accession is dropped.
		if (!this.mapCvParam.containsKey(acc)) {
			measure.getCvParam().add(cvParam);
			this.mapCvParam.put(acc, cvParam);
		} else {
			logger.trace("Tried to add a non-unique CvParam with accession '{}' to the Measure with ID '{}'", acc, measure.getId());
		}
	}
	
	
	
}
