/*
 * Builds one Organization with a fixed ID, an optional name and parent, and a list of params, and
 * writes it through the shared writer on marshall.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.Organization;
import uk.ac.ebi.jmzidml.model.mzidml.ParentOrganization;

public class OrganizationCreator extends MyIdentMLObject {
	
	
	public Organization organization;
	
	
	public OrganizationCreator(MzIdentMLMarshallerWriter mw, String id) {
		super(mw);
		this.organization    = new Organization();
		this.organization.setId(id);
	}
	
	public void marshall() {
		this.mw.marshaller.marshal(organization, this.mw.fileWriter);
		flushMarshalling();
	}

	
	
//  setter methods
	public void setName(String name) {
		this.organization.setName(name);
	}

	
	public void setParent(ParentOrganization parentOrganization) {
		this.organization.setParent(parentOrganization);
	}

	
	
//  add methods

	public void addParam(AbstractParam abstractParam) {

		// A param equal to one already listed, by its equals, is skipped. It is logged through
		// logNotUniqueListElement under its runtime class name.
		if (!this.organization.getParamGroup().contains(abstractParam)) {
			
			this.organization.getParamGroup().add(abstractParam);
		} else {
			logNotUniqueListElement(abstractParam);
		}
	}
	

}
