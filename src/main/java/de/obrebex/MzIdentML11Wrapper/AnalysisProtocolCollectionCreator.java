/*
 * Gathers SpectrumIdentificationProtocols and one optional ProteinDetectionProtocol into an
 * mzIdentML AnalysisProtocolCollection. marshall writes the collection through the shared
 * marshaller and then flushes. Protocols added through the unique method are deduplicated by id
 * through a map.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisProtocolCollection;
import uk.ac.ebi.jmzidml.model.mzidml.ProteinDetectionProtocol;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationProtocol;

public class AnalysisProtocolCollectionCreator extends MyIdentMLObject {

	public AnalysisProtocolCollection analysisProtocolCollection;
	
	/**
	 * Holds only the ids added through addUniqueSpectrumIdentificationProtocol.
	 */
	HashMap<String, SpectrumIdentificationProtocol> mapSpectrumIdentificationProtocols = new HashMap<>();

	/**
	 * The initial protocol goes straight into the list and is not recorded in the map, so a later
	 * unique add with its id is not caught.
	 */
	public AnalysisProtocolCollectionCreator(MzIdentMLMarshallerWriter mw,
			SpectrumIdentificationProtocol spectrumIdentificationProtocol) {
		super(mw);
		analysisProtocolCollection = new AnalysisProtocolCollection();
		// Add the SpectrumIdentificationProtocol if one is given
		if(spectrumIdentificationProtocol != null)
			analysisProtocolCollection.getSpectrumIdentificationProtocol().add(spectrumIdentificationProtocol);
	}

	@Override
	public void marshall() {
		// Marshaller
		this.mw.marshaller.marshal(analysisProtocolCollection, this.mw.fileWriter);
		this.flushMarshalling();
	}

	/**
	 * A later call replaces the previous protocol.
	 */
	public void setProteinDetectionProtocol(ProteinDetectionProtocol proteinDetectionProtocol) {
		analysisProtocolCollection.setProteinDetectionProtocol(proteinDetectionProtocol);
	}

	/**
	 * The list keeps the order of first insertion; a protocol whose id was already seen is skipped
	 * and logged as a warning.
	 */
	public void addUniqueSpectrumIdentificationProtocol(
			SpectrumIdentificationProtocol spectrumIdentificationProtocol) {
		// check for non-unique entries and do not add them
		String id = spectrumIdentificationProtocol.getId();
		if(!this.mapSpectrumIdentificationProtocols.containsKey(id)) {
			this.analysisProtocolCollection.getSpectrumIdentificationProtocol().add(spectrumIdentificationProtocol);
			this.mapSpectrumIdentificationProtocols.put(id, spectrumIdentificationProtocol);
		} else {
			this.logger.warn("Tried to add a non-unique SpectrumIdentificationProtocol to the AnalysisProtocolCollection");
		}
	}

}
