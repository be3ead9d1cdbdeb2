/*
 * Collects AnalysisSoftware entries into an mzIdentML AnalysisSoftwareList, one per id, and writes
 * the list through the shared marshaller.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSoftware;
import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSoftwareList;

public class AnalysisSoftwareListCreator extends MyIdentMLObject {

	public AnalysisSoftwareList analysisSoftwareList;
	
	HashMap<String, AnalysisSoftware> mapAnalysisSoftware = new HashMap<>();

	public AnalysisSoftwareListCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.analysisSoftwareList = new AnalysisSoftwareList();
	}

	@Override
	public void marshall() {
		// Marshaller
		this.mw.marshaller.marshal(this.analysisSoftwareList, this.mw.fileWriter);
		this.flushMarshalling();
	}

	/**
	 * Deduplicates by id: a software whose id was already seen is left out with a warning, and
	 * first occurrences keep their insertion order.
	 */
	public void addUniqueAnalysisSoftware(AnalysisSoftware analysisSoftware) {
		// check for non-unique entries and do not add them
		String id = analysisSoftware.getId();
		if(!this.mapAnalysisSoftware.containsKey(id)) {
			this.analysisSoftwareList.getAnalysisSoftware().add(analysisSoftware);
			this.mapAnalysisSoftware.put(id, analysisSoftware);
		} else {
			this.logger.warn("Tried to add a non-unique AnalysisSoftware to the AnalysisSoftwareList");
		}
	}
}
