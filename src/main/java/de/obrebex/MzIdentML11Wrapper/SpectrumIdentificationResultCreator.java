package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.SpectraData;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationItem;
import uk.ac.ebi.jmzidml.model.mzidml.SpectrumIdentificationResult;

/**
 * Builds one SpectrumIdentificationResult and writes it through the shared marshaller and file
 * writer of mw.
 */
public class SpectrumIdentificationResultCreator extends MyIdentMLObject {
	public SpectrumIdentificationResult spectrumIdentificationResult;
	
	// using this extra HashMap to prevent having the SpectrumIdentificationItem twice with the same ID
	// for now we assume the elements don't change afterwards
	HashMap<String, SpectrumIdentificationItem> mapSpectrumIdentificationItems 
	  = new HashMap<String, SpectrumIdentificationItem>();

	//the constructor with all (required) attributes set
	public SpectrumIdentificationResultCreator(MzIdentMLMarshallerWriter mw, String id, String spectrumId, SpectraData spectraData) {
		super(mw);
		spectrumIdentificationResult = new SpectrumIdentificationResult();
		spectrumIdentificationResult.setId(id);
		spectrumIdentificationResult.setSpectrumID(spectrumId);
		spectrumIdentificationResult.setSpectraData(spectraData);
	}
	
	// public method to marshall this object
	public void marshall() {
		// Writes the element as it stands now, so items and params added after this call are not
		// in the output.
		mw.marshaller.marshal(spectrumIdentificationResult, mw.fileWriter);
		flushMarshalling();
	}
	
	// public methods to set simple variables
	public void setName(String name) {
		spectrumIdentificationResult.setName(name);
	}
	
	// public methods to set variables without referencing checks
	public void addUniqueSpectrumIdentificationItem(SpectrumIdentificationItem spectrumIdentificationItem) {
		String id = spectrumIdentificationItem.getId();
		// Only the first item per ID is kept. A later item with the same ID is dropped and only
		// traced, even if its contents differ.
		if (!mapSpectrumIdentificationItems.containsKey(id)) {
			spectrumIdentificationResult.getSpectrumIdentificationItem().add(spectrumIdentificationItem);
			mapSpectrumIdentificationItems.put(id, spectrumIdentificationItem);
		}
		else
			logger.trace("Tried to add a non-unique SpectrumIdentificationItem with ID {} to the SpectrumIdentificationResult", id, spectrumIdentificationResult.getId());
		
		return;
	}
	
	// public methods to set variables with referencing checks
	public void addParam(AbstractParam abstractParam) {
		// Duplicates are found with contains, which compares by equals on the param rather than by
		// accession or ID as the map above does.
		if (!spectrumIdentificationResult.getParamGroup().contains(abstractParam))
			spectrumIdentificationResult.getParamGroup().add(abstractParam);
		else
			logNotUniqueListElement(abstractParam);
		
		return;
	}
}
