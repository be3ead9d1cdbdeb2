/*
 * Collects Samples into an mzIdentML AnalysisSampleCollection, keeping one Sample per id, and
 * writes the collection through the shared marshaller.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSampleCollection;
import uk.ac.ebi.jmzidml.model.mzidml.Sample;

public class AnalysisSampleCollectionCreator extends MyIdentMLObject {

	public AnalysisSampleCollection analysisSampleCollection;
	
	HashMap<String, Sample> mapSamples = new HashMap<>();

	public AnalysisSampleCollectionCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.analysisSampleCollection = new AnalysisSampleCollection();
	}

	@Override
	public void marshall() {
		// Marshaller
		this.mw.marshaller.marshal(this.analysisSampleCollection, this.mw.fileWriter);
		this.flushMarshalling();
	}

	/**
	 * The first Sample for an id is kept, and a later one with the same id is dropped with a
	 * warning, even if its content differs.
	 */
	public void addUniqueSample(Sample sample) {
		// check for non-unique entries and do not add them
		String id = sample.getId();
		if(!this.mapSamples.containsKey(id)) {
			this.analysisSampleCollection.getSample().add(sample);
			this.mapSamples.put(id, sample);
		} else {
			this.logger.warn("Tried to add a non-unique Sample to the AnalysisSampleCollection");
		}
	}

}
