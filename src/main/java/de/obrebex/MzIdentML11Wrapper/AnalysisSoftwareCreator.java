/*
 * Fills one mzIdentML AnalysisSoftware and writes it through the shared marshaller. The id and the
 * software-name Param are set at construction. Name, version, URI, customizations and contact role
 * are optional and come through setters.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSoftware;
import uk.ac.ebi.jmzidml.model.mzidml.ContactRole;
import uk.ac.ebi.jmzidml.model.mzidml.Param;

public class AnalysisSoftwareCreator extends MyIdentMLObject {

	public AnalysisSoftware analysisSoftware = new AnalysisSoftware();
	
	/**
	 * The id and software name are set only here; each setter covers an optional field and
	 * replaces any earlier value.
	 */
	public AnalysisSoftwareCreator(MzIdentMLMarshallerWriter mw, String id, Param softwareName) {
		super(mw);
		analysisSoftware.setId(id);
		analysisSoftware.setSoftwareName(softwareName);
	}
	
	@Override
	public void marshall() {
		// Marshaller
		mw.marshaller.marshal(this.analysisSoftware, mw.fileWriter);
		flushMarshalling();
	}

	public void setName(String name) {
		analysisSoftware.setName(name);
	}

	public void setVersion(String version) {
		analysisSoftware.setVersion(version);
	}

	public void setURI(String URI) {
		analysisSoftware.setUri(URI);
	}

	public void setCustomizations(String customizations) {
		analysisSoftware.setCustomizations(customizations);
	}

	public void setContactRole(ContactRole contactRole) {
		analysisSoftware.setContactRole(contactRole);
	}
}
