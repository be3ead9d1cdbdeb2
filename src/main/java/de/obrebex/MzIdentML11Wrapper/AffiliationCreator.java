/*
 * Wraps an mzIdentML Affiliation that points at a given Organization, writes it through the shared
 * marshaller to the writer's file, then runs the inherited flush step.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.Affiliation;
import uk.ac.ebi.jmzidml.model.mzidml.Organization;

public class AffiliationCreator extends MyIdentMLObject {

	public Affiliation affiliations = new Affiliation();
	
	public AffiliationCreator(MzIdentMLMarshallerWriter mw, 
			Organization organization) {
		super(mw);
		affiliations.setOrganization(organization);
	}

	@Override
	public void marshall() {
		mw.marshaller.marshal(this.affiliations, mw.fileWriter);
		this.flushMarshalling();
	}
}
