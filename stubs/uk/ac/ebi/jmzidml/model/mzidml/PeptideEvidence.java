/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;

public class PeptideEvidence extends Identifiable {

	@XmlTransient
	protected DBSequence dbSequence;

	@XmlTransient
	protected Peptide peptide;

	@XmlTransient
	protected TranslationTable translationTable;

	@XmlAttribute
	protected Integer start;

	@XmlAttribute
	protected Integer end;

	@XmlAttribute
	protected String pre;

	@XmlAttribute
	protected String post;

	@XmlAttribute
	protected Integer frame;

	@XmlAttribute
	protected Boolean isDecoy;

	@XmlElement(name = "cvParam")
	protected List<CvParam> cvParam;

	@XmlElement(name = "userParam")
	protected List<UserParam> userParam;

	@XmlAttribute(name = "dBSequence_ref")
	private String getDBSequenceRef() {
		return dbSequence == null ? null : dbSequence.getId();
	}

	/**
	 * Unlike jmzidml, whose setter throws IllegalArgumentException for an object without an id and
	 * copies that id at once, this stub keeps only the object; getDBSequenceRef reads its id when
	 * marshalling, and a null leaves the attribute out.
	 */
	public void setDBSequence(DBSequence dbSequence) {
		this.dbSequence = dbSequence;
	}

	@XmlAttribute(name = "peptide_ref")
	private String getPeptideRef() {
		return peptide == null ? null : peptide.getId();
	}

	public void setPeptide(Peptide peptide) {
		this.peptide = peptide;
	}

	@XmlAttribute(name = "translationTable_ref")
	private String getTranslationTableRef() {
		return translationTable == null ? null : translationTable.getId();
	}

	public void setTranslationTable(TranslationTable translationTable) {
		this.translationTable = translationTable;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public void setFrame(Integer frame) {
		this.frame = frame;
	}

	public void setIsDecoy(Boolean isDecoy) {
		this.isDecoy = isDecoy;
	}

	public List<CvParam> getCvParam() {
		if (cvParam == null)
			cvParam = new ArrayList<>();
		return cvParam;
	}

	public List<UserParam> getUserParam() {
		if (userParam == null)
			userParam = new ArrayList<>();
		return userParam;
	}
}
