/*
 * Collects SearchModifications into one ModificationParams and writes it through the shared writer
 * on marshall.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.ModificationParams;
import uk.ac.ebi.jmzidml.model.mzidml.SearchModification;

public class ModificationParamsCreator extends MyIdentMLObject {

	
	
	public ModificationParams modificationParams;
	
	
	
	public ModificationParamsCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		
		this.modificationParams = new ModificationParams();
	}
	
	
	
	public void marshall() {
		
		this.mw.marshaller.marshal(modificationParams, this.mw.fileWriter);
		
		flushMarshalling();
	}
	
	
	public void addSearchModification(SearchModification searchModification) {
		
		// Duplicates are found by SearchModification.equals in a linear scan. A duplicate is not
		// added and is logged at debug level as "SearchModification already contained in
		// ModificationParamsCreator".
		if (!this.modificationParams.getSearchModification().contains(searchModification)) {
			
			this.modificationParams.getSearchModification().add(searchModification);
		} else {
			logNotUniqueListElement(searchModification);
		}
	}

	
}
