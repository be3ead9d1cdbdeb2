/*
 * Collects SpectrumIdentificationLists and one ProteinDetectionList into an mzIdentML AnalysisData
 * and writes it through the shared marshaller. Lists can be added with or without an id check.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisData;
import uk.ac.ebi.jmzidml.model.mzidml.ProteinDetectionList;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationList;

public class AnalysisDataCreator extends MyIdentMLObject {

	public AnalysisData analysisData;
	
	HashMap<String, SpectrumIdentificationList> mapSpectrumIdentificationLists = new HashMap<>();

	public AnalysisDataCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.analysisData = new AnalysisData();
	}

	@Override
	public void marshall() {
		// Marshaller
		this.mw.marshaller.marshal(this.analysisData, this.mw.fileWriter);
		this.flushMarshalling();
	}
	
	/**
	 * Appends without reading or updating the id map, so mixing this with
	 * addUniqueSpectrumIdentificationList can still put two lists with one id in the output.
	 */
	public void addSpectrumIdentification(SpectrumIdentificationList spectrumIdentificationList) {
		analysisData.getSpectrumIdentificationList().add(spectrumIdentificationList);
	}
	
	/**
	 * Keeps the first list for each id and skips repeats with a warning. For example, adding lists
	 * with ids A, A and B leaves two lists, A then B.
	 */
	public void addUniqueSpectrumIdentificationList(SpectrumIdentificationList spectrumIdentificationList) {
		// check for non-unique entries and do not add them
		String id = spectrumIdentificationList.getId();
		if(!this.mapSpectrumIdentificationLists.containsKey(id)) {
			this.analysisData.getSpectrumIdentificationList().add(spectrumIdentificationList);
			this.mapSpectrumIdentificationLists.put(id, spectrumIdentificationList);
		} else {
			this.logger.warn("Tried to add a non-unique SpectrumIdentificationList to the AnalysisData");
		}
	}

	/**
	 * Replaces any ProteinDetectionList set before.
	 */
	public void setProteinDetectionList(ProteinDetectionList proteinDetectionList) {
		this.analysisData.setProteinDetectionList(proteinDetectionList);
	}

}
