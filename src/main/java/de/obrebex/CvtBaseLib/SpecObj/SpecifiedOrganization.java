/*
 * Turns a user-specified organization into an mzIdentML Organization that carries an email cvParam
 * and an address cvParam. The marshaller writer must be set before getOrganization runs, and the
 * name decides which id is used.
 */
package de.obrebex.CvtBaseLib.SpecObj;

import de.obrebex.CvtBaseLib.AParameterHandler;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.OrganizationCreator;

import uk.ac.ebi.jmzidml.model.mzidml.Organization;

public class SpecifiedOrganization extends SpecifiedObject {
	
	private final String ORG_MPC = "ORG_MPC";

	public SpecifiedOrganization(String name, String email, String address, AParameterHandler parameterHandler) {
		super(name, email, address, parameterHandler);		
	}

	/**
	 * Case-sensitive substring test: "Lab MPC" matches, but "mpc lab" does not.
	 */
	public boolean isMPCOrganization() {
		return this.getName().contains("MPC");
	}

	/**
	 * The id is ORG_MPC when the name contains "MPC" and ORG_SPECIFIED otherwise. Both cvParams
	 * are added without a null check, so the handler must return a creator for each term.
	 */
	public Organization getOrganization() {
		assert !(this.getMarshallerWriter() == null);
		OrganizationCreator oc = null;
		if(this.isMPCOrganization())
			oc = new OrganizationCreator(this.getMarshallerWriter(), ORG_MPC);
		else
			oc = new OrganizationCreator(this.getMarshallerWriter(), ORG_SPECIFIED);

		oc.setName(this.getName());
		CvParamCreator cpcEMail = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
		cpcEMail.setValue(this.getEmail());
		oc.addParam(cpcEMail.cvParam);
		
		CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
		cpcAdr.setValue(this.getAdress());
		oc.addParam(cpcAdr.cvParam);

		return oc.organization;
	}

}
