/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SequenceCollection extends MzIdentMLObject {

	@XmlElement(name = "DBSequence")
	protected List<DBSequence> dbSequence;

	@XmlElement(name = "Peptide")
	protected List<Peptide> peptide;

	@XmlElement(name = "PeptideEvidence")
	protected List<PeptideEvidence> peptideEvidence;

	public List<DBSequence> getDBSequence() {
		if (dbSequence == null)
			dbSequence = new ArrayList<>();
		return dbSequence;
	}

	public List<Peptide> getPeptide() {
		if (peptide == null)
			peptide = new ArrayList<>();
		return peptide;
	}

	public List<PeptideEvidence> getPeptideEvidence() {
		if (peptideEvidence == null)
			peptideEvidence = new ArrayList<>();
		return peptideEvidence;
	}
}
