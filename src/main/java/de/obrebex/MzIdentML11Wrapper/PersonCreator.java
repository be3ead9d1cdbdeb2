/*
 * Builds one mzIdentML Person. The constructor sets its id, the setters fill in the names,
 * addParam appends params, and marshall writes the element through the shared marshaller and
 * writer.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.Person;

/**
 * Wraps one Person; its params are kept free of duplicates by equality.
 */
public class PersonCreator extends MyIdentMLObject {
	
	
	public Person person;
	
	
	public PersonCreator(MzIdentMLMarshallerWriter mw, String id) {
		super(mw);
		this.person    = new Person();
		this.person.setId(id);
	}
	
	@Override
	public void marshall() {
		this.mw.marshaller.marshal(person, this.mw.fileWriter);
		flushMarshalling();
	}

	
	
//  setter methods
	public void setName(String name) {
		this.person.setName(name);
	}

	public void setFirstName(String firstName) {
		this.person.setFirstName(firstName);
	}

	public void setLastName(String lastName) {
		this.person.setLastName(lastName);
	}

	
	
//  add methods

	public void addParam(AbstractParam abstractParam) {

		// contains compares with equals, so a param equal to one already held is logged instead of
		// added. Each call scans the whole list.
		if (!this.person.getParamGroup().contains(abstractParam)) {
			
			this.person.getParamGroup().add(abstractParam);
		} else {
			logNotUniqueListElement(abstractParam);
		}
	}
	

}
