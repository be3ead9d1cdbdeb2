/*
 * Holds a user-supplied name, email and address, plus the marshaller writer and parameter handler
 * that subclasses need to turn them into mzIdentML contacts. The constructor does not set the
 * writer, so it stays null until setMarshallerWriter is called, and the subclasses' builder
 * methods assert against that.
 */
package de.obrebex.CvtBaseLib.SpecObj;

import de.obrebex.CvtBaseLib.AParameterHandler;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;

public abstract class SpecifiedObject {

  /**
   * Id string for contacts built from user input; SpecifiedOrganization uses it when the name does
   * not match.
   */
  @SuppressWarnings("unused")
  protected final String ORG_SPECIFIED = "ORG_SPECIFIED"; 
  
	private String name = "";
	
	private String email = "";

	private String address = "";

	private MzIdentMLMarshallerWriter mw = null;
	
	protected AParameterHandler ph = null;

	public SpecifiedObject(String name, String email, String address, AParameterHandler parameterHandler) {
		this.name = name;
		this.email = email;
		this.address = address;
		this.ph = parameterHandler;	
	}

	/**
	 * Emptiness depends on the name alone, with email and address ignored; a null name makes this
	 * throw.
	 */
	public boolean isEmpty() {
		return this.name.isEmpty();
	}
	
	public String getName() {
		return this.name;
	}

	public String getEmail() {
		return this.email;
	}

	public String getAdress() {
		return this.address;
	}

	public MzIdentMLMarshallerWriter getMarshallerWriter() {
		return mw;
	}

	public void setMarshallerWriter(MzIdentMLMarshallerWriter mw) {
		this.mw = mw;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String eMail) {
		this.email = eMail;
	}

	public void setAdress(String adr) {
		address = adr;
	}
	
	public void setParameterHandler(AParameterHandler ph) {
		this.ph = ph;
	}
}
