/*
 * Builds an mzIdentML AnalysisCollection from SpectrumIdentifications and an optional
 * ProteinDetection, then writes it through the shared marshaller.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisCollection;
import uk.ac.ebi.jmzidml.model.mzidml.ProteinDetection;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentification;

public class AnalysisCollectionCreator extends MyIdentMLObject {
	
	public AnalysisCollection analysisCollection;

	HashMap<String, SpectrumIdentification> mapSpectrumIdentifications = new HashMap<>();
	
	/**
	 * A non-null initial SpectrumIdentification is added directly without recording its id in the
	 * map. A later addUniqueSpectrumIdentification with that same id therefore still adds a second
	 * entry.
	 */
	public AnalysisCollectionCreator(MzIdentMLMarshallerWriter mw, SpectrumIdentification spectrumIdentification) {
		super(mw);
		analysisCollection = new AnalysisCollection();
		if(spectrumIdentification != null)
			analysisCollection.getSpectrumIdentification().add(spectrumIdentification);
	}

	@Override
	public void marshall() {
		// Marshaller
		mw.marshaller.marshal(this.analysisCollection, mw.fileWriter);
		this.flushMarshalling();
	}

	/**
	 * A later call replaces any ProteinDetection set before.
	 */
	public void setProteinDetection(ProteinDetection proteinDetection) {
		analysisCollection.setProteinDetection(proteinDetection);
	}

	/**
	 * Deduplicates by id: the first SpectrumIdentification with an id is kept, and later ones are
	 * dropped with a warning.
	 */
	public void addUniqueSpectrumIdentification(SpectrumIdentification spectrumIdentification) {
		// check for non-unique entries and do not add them
		String id = spectrumIdentification.getId();
		if(!this.mapSpectrumIdentifications.containsKey(id)) {
			this.analysisCollection.getSpectrumIdentification().add(spectrumIdentification);
			this.mapSpectrumIdentifications.put(id, spectrumIdentification);
		} else {
			this.logger.warn("Tried to add a non-unique SpectrumIdentification to the AnalysisCollection");
		}
	}

}
