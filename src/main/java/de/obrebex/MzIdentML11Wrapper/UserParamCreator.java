/*
 * Holds a jmzidml UserParam whose name is fixed at construction; value, unit accession, unit name,
 * unit Cv and type are set afterwards, and marshall writes the element through the shared
 * marshaller.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.Cv;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

public class UserParamCreator extends MyIdentMLObject {
	public UserParam userParam = 
			new UserParam();

	public UserParamCreator(MzIdentMLMarshallerWriter mw, String name) {
		super(mw);
		
		userParam.setName(name);
	}
	
	// public method to marshall this object
	public void marshall() {
		mw.marshaller.marshal(userParam, mw.fileWriter);
		flushMarshalling();
	}

	//public methods to set simple variables
	public void setValue(String value) {
		userParam.setValue(value);
	}
	
	public void setUnitAccession(String unitAccession) {
		userParam.setUnitAccession(unitAccession);
	}

	public void setUnitName(String unitName) {
		userParam.setUnitName(unitName);
	}

	/**
	 * Stores the Cv object itself as the unit reference, not an accession string.
	 */
	public void setUnitCvRef(Cv unitCv) {
		userParam.setUnitCv(unitCv);
	}
	
	public void setType(String type) {
		userParam.setType(type);
	}
}
