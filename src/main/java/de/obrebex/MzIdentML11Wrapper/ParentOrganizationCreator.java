/*
 * Wraps a given Organization in a ParentOrganization and writes that wrapper through the shared
 * writer on marshall. The organization is set once, in the constructor.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.Organization;
import uk.ac.ebi.jmzidml.model.mzidml.ParentOrganization;

public class ParentOrganizationCreator extends MyIdentMLObject {
	
	
	public ParentOrganization parentOrganization;
	
	
	public ParentOrganizationCreator(MzIdentMLMarshallerWriter mw, Organization organization) {
		super(mw);
		
		this.parentOrganization    = new ParentOrganization();
		parentOrganization.setOrganization(organization);
	}
	
	public void marshall() {
		this.mw.marshaller.marshal(parentOrganization, this.mw.fileWriter);
		flushMarshalling();
	}
	
	

}
