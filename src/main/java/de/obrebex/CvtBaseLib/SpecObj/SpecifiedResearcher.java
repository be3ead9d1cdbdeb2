/*
 * Turns a user-specified researcher into an mzIdentML Person under the fixed id PERS_SPECIFIED,
 * carrying the name plus an email cvParam and an address cvParam. The marshaller writer must be
 * set on the object before getPerson is called.
 */
package de.obrebex.CvtBaseLib.SpecObj;

import de.obrebex.CvtBaseLib.AParameterHandler;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.PersonCreator;

import uk.ac.ebi.jmzidml.model.mzidml.Person;

public class SpecifiedResearcher extends SpecifiedObject {
	
	private final String PERS_SPECIFIED = "PERS_SPECIFIED";

	public SpecifiedResearcher(String name, String email, String address, AParameterHandler parameterHandler) {
		super(name, email, address, parameterHandler);

	}
	
	/**
	 * Adds the email before the address; both creators come from the handler without a null check,
	 * so each term must resolve.
	 */
	public Person getPerson() {
		assert !(this.getMarshallerWriter() == null);
		PersonCreator pc = new PersonCreator(this.getMarshallerWriter(), PERS_SPECIFIED);
		pc.setName(this.getName());
		
		CvParamCreator cpcEMail = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
		cpcEMail.setValue(this.getEmail());
		pc.addParam(cpcEMail.cvParam);
		
		CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
		cpcAdr.setValue(this.getAdress());
		pc.addParam(cpcAdr.cvParam);
		
		return pc.person;
	}	

}
