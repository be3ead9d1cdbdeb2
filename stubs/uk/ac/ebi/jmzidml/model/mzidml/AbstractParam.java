/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public abstract class AbstractParam extends MzIdentMLObject {

	@XmlAttribute(required = true)
	protected String name;

	@XmlAttribute
	protected String value;

	@XmlTransient
	protected Cv unitCv;

	@XmlAttribute
	protected String unitAccession;

	@XmlAttribute
	protected String unitName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * No getValue here, unlike jmzidml's AbstractParam.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@XmlAttribute(name = "unitCvRef")
	private String getUnitCvRef() {
		return unitCv == null ? null : unitCv.getId();
	}

	public Cv getUnitCv() {
		return unitCv;
	}

	public void setUnitCv(Cv unitCv) {
		this.unitCv = unitCv;
	}

	public String getUnitAccession() {
		return unitAccession;
	}

	public void setUnitAccession(String unitAccession) {
		this.unitAccession = unitAccession;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
