/*
 * Builds one PeptideEvidence tied to a DBSequence and a Peptide, and writes it through the shared
 * writer on marshall. Setters fill in its position, flanking residues, frame, translation table
 * and decoy flag. CvParams are kept unique by accession and UserParams by name, with the two maps
 * recording which keys are already in the lists.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.DBSequence;
import uk.ac.ebi.jmzidml.model.mzidml.Peptide;
import uk.ac.ebi.jmzidml.model.mzidml.PeptideEvidence;
import uk.ac.ebi.jmzidml.model.mzidml.TranslationTable;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

public class PeptideEvidenceCreator extends MyIdentMLObject {


	public PeptideEvidence peptideEvidence;
	
	HashMap<String, CvParam> mapCvParam                      = new HashMap<String, CvParam>();
	HashMap<String, UserParam> mapUserParam                  = new HashMap<String, UserParam>();

	
	
	
	public PeptideEvidenceCreator(MzIdentMLMarshallerWriter mw, String id, DBSequence dbSequence_ref, Peptide peptide) {
		super(mw);
		
		this.peptideEvidence = new PeptideEvidence();
		this.peptideEvidence.setId(id);
		this.peptideEvidence.setDBSequence(dbSequence_ref);
		this.peptideEvidence.setPeptide(peptide);
		
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(peptideEvidence, this.mw.fileWriter);				
		flushMarshalling();
	}
	
	
//  setter methods
	public void setName(String name) {
		this.peptideEvidence.setName(name);
	}
	
	
	/**
	 * Replaces the Peptide given to the constructor; it must be called before marshall for the
	 * change to be written.
	 */
	public void SetPeptide(Peptide peptide) {
		this.peptideEvidence.setPeptide(peptide);
	}
	
	
	/**
	 * Stored as given, with no check against end or the length of the sequence.
	 */
	public void setStart(Integer start) {
		this.peptideEvidence.setStart(start);
	}
	
	public void setEnd(Integer end) {
		this.peptideEvidence.setEnd(end);
	}
	
	public void setPre(String pre) {
		this.peptideEvidence.setPre(pre);
	}
	
	public void setPost(String post) {
		this.peptideEvidence.setPost(post);
	}
	
	public void setTranslationTable(TranslationTable translationTable) {
		this.peptideEvidence.setTranslationTable(translationTable);
	}
	
	
	public void setFrame(Integer frame) {
		this.peptideEvidence.setFrame(frame);
	}
	
	
	public void setIsDecoy(Boolean isDecoy) {
		this.peptideEvidence.setIsDecoy(isDecoy);
	}
	
	

	
//  add methods

	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();
		// The first CvParam for an accession is kept. A later one with the same accession but, for
		// example, a different value is dropped and logged at trace level.
		if (!this.mapCvParam.containsKey(acc)) {
			
			this.peptideEvidence.getCvParam().add(cvParam);
			
			this.mapCvParam.put(acc, cvParam);
			
		} else {
			logger.trace("Tried to add a non-unique CvParam with accession '{}' to the PeptideEvidence with ID '{}'", acc, this.peptideEvidence.getId());
		}
	}
	
	
	public void addUniqueUserParam(UserParam userParam) {

		String name = userParam.getName();
		// The same first-wins rule applies by name to UserParams, but duplicates are logged at
		// debug level.
		if (!this.mapUserParam.containsKey(name)) {
			this.peptideEvidence.getUserParam().add(userParam);
			
			this.mapUserParam.put(name, userParam);
			
		} else {
			logger.debug("Tried to add a non-unique UserParam with name '{}' to the PeptideEvidence with ID '{}' ", name, this.peptideEvidence.getId());
		}

	}
	
}
