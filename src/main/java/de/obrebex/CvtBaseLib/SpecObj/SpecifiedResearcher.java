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
	
	public Person getPerson() {
		// The writer must already be set. This check only runs when assertions are enabled.
		assert !(this.getMarshallerWriter() == null);
		// Every instance gets the same id, so an audit collection keeps only the first researcher
		// added.
		PersonCreator pc = new PersonCreator(this.getMarshallerWriter(), PERS_SPECIFIED);
		pc.setName(this.getName());
		
		CvParamCreator cpc1 = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
		cpc1.setValue(this.getEmail());
		pc.addParam(cpc1.cvParam);
		
		CvParamCreator cpc2 = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
		cpc2.setValue(this.getAdress());
		pc.addParam(cpc2.cvParam);
		
		return pc.person;
	}	

}
