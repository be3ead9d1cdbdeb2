/*
 * Builds mzIdentML Organization objects that carry fixed names and contact cvParams.
 * getOrganizations first picks one vendor organization by converter type, then always appends the
 * research center and the university. The research center's record also names the university as
 * its parent, and it gets that parent by building a second university Organization. Every builder
 * makes its own OrganizationCreator with the shared marshaller writer and a fixed id string. It
 * then asks the parameter handler for fresh "MS" cvParam creators for contact address, URL and
 * email.
 */
package de.obrebex.CvtBaseLib.SpecObj;

import de.obrebex.CvtBaseLib.AParameterHandler;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;
import de.obrebex.MzIdentML11Wrapper.OrganizationCreator;
import de.obrebex.MzIdentML11Wrapper.ParentOrganizationCreator;

import java.util.ArrayList;

import uk.ac.ebi.jmzidml.model.mzidml.Organization;
import uk.ac.ebi.jmzidml.model.mzidml.ParentOrganization;

public class DefaultOrganizations {

	/**
	 * These four id strings go to OrganizationCreator on every call, so each object built by the
	 * same method gets the same id string.
	 */
	@SuppressWarnings("unused")
	private final String ORG_MPC = "ORG_MPC";
	
	@SuppressWarnings("unused")
	private final String ORG_UNI_BOCHUM = "ORG_UNI_BOCHUM" ;

	@SuppressWarnings("unused")
	private final String ORG_BRUKER = "ORG_BRUKER";

	@SuppressWarnings("unused")
	private final String ORG_THERMO = "ORG_THERMO";
	
	/**
	 * Selects the vendor organization that getOrganizations puts first; PD and PS each map to one
	 * vendor builder.
	 */
	public enum ConverterType {
	  PD,
	  PS
	}
	
	/**
	 * Both are set once in the constructor and shared by every builder: the writer goes to each
	 * creator, and the handler supplies the cvParam creators.
	 */
	private MzIdentMLMarshallerWriter mw = null;
	private AParameterHandler ph = null;

	public DefaultOrganizations(
	    MzIdentMLMarshallerWriter mw,
	    AParameterHandler ph) {
	  this.mw = mw;
	  this.ph = ph;
	}
	
	/**
	 * Returns a new list in a fixed order: the vendor entry, then the research center, then the
	 * university. The vendor entry is added only for PD or PS, and a null convType adds none. For
	 * example, PS gives three entries with the vendor first, while null gives two.
	 */
	public ArrayList<Organization> getOrganizations(ConverterType convType) {
	  ArrayList<Organization> organizationList = new ArrayList<Organization>();
	  if(convType == ConverterType.PD) {
	    organizationList.add( getThermoOrganization() );
	  } else if (convType == ConverterType.PS) {
	    organizationList.add( getBrukerDaltonikOrganization());
	  }
	  organizationList.add( getMPCOrganization() );
    organizationList.add( getUniBochumOrganization() );
	  
	  return organizationList;
	}

	/**
	 * Each contact param is added only when the handler returns a creator for that term, so a term
	 * the handler cannot resolve is simply left out.
	 */
	public Organization getBrukerDaltonikOrganization() {
    OrganizationCreator oc = new OrganizationCreator(this.mw, this.ORG_BRUKER);

    oc.setName("Bruker Daltonik GmbH");
    
    CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
    if(cpcAdr != null) {
      cpcAdr.setValue("Bruker Daltonik GmbH, D-28359 Bremen, Germany");
      oc.addParam(cpcAdr.cvParam);
    }

    CvParamCreator cpcURL = this.ph.getCvParamCreatorForCvTerm("contact URL", "MS");
    if(cpcURL != null) {
      cpcURL.setValue("www.bdal.de");
      oc.addParam(cpcURL.cvParam);
    }

    CvParamCreator cpcEMail = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
    if(cpcEMail != null) {
      cpcEMail.setValue("proteineer.support@bdal.de");
      oc.addParam(cpcEMail.cvParam);
    }

    return oc.organization;
  }

  /**
   * Asks for the same three contact terms as the other builders but uses the returned creators
   * without a check, so the handler must resolve each term here.
   */
  public Organization getThermoOrganization() {
    OrganizationCreator oc = new
        OrganizationCreator(this.mw, this.ORG_THERMO);

    oc.setName("Thermo Fisher Scientific Inc.");

    CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
    cpcAdr.setValue("81 Wyman Street, Waltham, MA 02454 USA");
    oc.addParam(cpcAdr.cvParam);

    CvParamCreator cpcURL = this.ph.getCvParamCreatorForCvTerm("contact URL", "MS");
    cpcURL.setValue("http://www.thermoscientific.com/ecomm/servlet/productsdetail?productId=11961811&groupType=PRODUCT&searchType=0&storeId=11152");
    oc.addParam(cpcURL.cvParam);

    CvParamCreator cpcEMail = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
    cpcEMail.setValue("http://www.thermo.com");
    oc.addParam(cpcEMail.cvParam);
    return oc.organization;
  }

  /**
   * Besides the contact params, the result gets a parent built from a fresh university
   * Organization, so one getOrganizations call builds the university twice.
   */
  public Organization getMPCOrganization() {
    OrganizationCreator oc = new OrganizationCreator(this.mw, this.ORG_MPC);

    oc.setName("Example Research Center");
    
    CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
    if(cpcAdr != null) {
      cpcAdr.setValue("Example Building, Example Street 1, 00000 Example City");
      oc.addParam(cpcAdr.cvParam);
    }

    CvParamCreator cpcURL = this.ph.getCvParamCreatorForCvTerm("contact URL", "MS");
    if(cpcURL != null) {
      cpcURL.setValue("http://www.research-center.example/");
      oc.addParam(cpcURL.cvParam);
    }

    CvParamCreator cpcEMail = this.ph.getCvParamCreatorForCvTerm("contact email", "MS");
    if(cpcEMail != null) {
      cpcEMail.setValue("contact_AT_research-center.example");
      oc.addParam(cpcEMail.cvParam);
    }

    oc.setParent(this.getUniBochumParentOrganization());

    return oc.organization;
  }

  /**
   * Wraps a newly built university Organization in a ParentOrganization through
   * ParentOrganizationCreator, using the same writer.
   */
  private ParentOrganization getUniBochumParentOrganization() {
    Organization org = this.getUniBochumOrganization();
    ParentOrganizationCreator poc = new ParentOrganizationCreator(this.mw, org);
    return poc.parentOrganization;
  }

  /**
   * Adds only an address and a URL; no email term is requested for this organization.
   */
  public Organization getUniBochumOrganization() {
    OrganizationCreator oc = new OrganizationCreator(this.mw, this.ORG_UNI_BOCHUM);

    oc.setName("Example University");
    
    CvParamCreator cpcAdr = this.ph.getCvParamCreatorForCvTerm("contact address", "MS");
    if(cpcAdr != null) {
      cpcAdr.setValue("Example Street 1, 00000 Example City");
      oc.addParam(cpcAdr.cvParam);
    }

    CvParamCreator cpcURL = this.ph.getCvParamCreatorForCvTerm("contact URL", "MS");
    if(cpcURL != null) {
      cpcURL.setValue("http://www.university.example/index_en.htm");
      oc.addParam(cpcURL.cvParam);
    }
    
    return oc.organization;
  }
	
}
