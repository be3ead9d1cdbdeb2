/*
 * Collects persons and organizations into an mzIdentML AuditCollection, one per id, and writes it
 * through the shared marshaller. Both kinds share one id map, so a person and an organization with
 * the same id cannot both be added.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractContact;
import uk.ac.ebi.jmzidml.model.mzidml.AuditCollection;

public class AuditCollectionCreator extends MyIdentMLObject {

	public AuditCollection auditCollection;

	HashMap<String, AbstractContact> mapAbstractContacts = new HashMap<>();
	
	public AuditCollectionCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.auditCollection = new AuditCollection();
	}

	@Override
	public void marshall() {
		// Marshaller
		this.mw.marshaller.marshal(this.auditCollection, this.mw.fileWriter);
		this.flushMarshalling();
	}
	
	/**
	 * Duplicates are dropped quietly, logged only at trace level. Because DefaultOrganizations
	 * reuses fixed ids, adding the same default organization twice keeps only the first.
	 */
	public void addUniquePersonOrOrganization(AbstractContact abstractContact) {
		// check for non-unique entries and do not add them
		String id = abstractContact.getId();
		if(!this.mapAbstractContacts.containsKey(id)) {
			this.auditCollection.getPersonOrOrganization().add(abstractContact);
			this.mapAbstractContacts.put(id, abstractContact);
		} else {
			this.logger.trace("Tried to add a non-unique AbstractContact to the AuditCollection");
		}
	}
}
