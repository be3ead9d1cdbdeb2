/*
 * Builds one mzIdentML AmbiguousResidue for a residue code and collects its cvParams and
 * userParams without duplicates, then writes it through the shared marshaller. Two maps record
 * what has been added: cvParams are keyed by accession and userParams by name.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AmbiguousResidue;
import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

public class AmbiguousResidueCreator extends MyIdentMLObject {

	// Subelements
	// CvParam ?
	// UserParam ?
	
	public AmbiguousResidue ambiguousResidue;


	/**
	 * Lookup mirrors of the residue's lists; adding to those lists directly would bypass the
	 * duplicate check.
	 */
	HashMap<String, CvParam> mapCvParam = new HashMap<>();
	HashMap<String, UserParam> mapUserParam = new HashMap<>();

	public AmbiguousResidueCreator(MzIdentMLMarshallerWriter mw, String code) {
		super(mw);
		this.ambiguousResidue = new AmbiguousResidue();
		this.ambiguousResidue.setCode(code);
	}

	@Override
	public void marshall() {
		this.mw.marshaller.marshal(this.ambiguousResidue, this.mw.fileWriter);
		this.flushMarshalling();
	}
	
	/**
	 * The first param for an accession wins, and later ones with the same accession are dropped
	 * and logged only at trace level. A null accession is a valid map key, so only one param
	 * without an accession gets in.
	 */
	public void addUniqueCvParam(CvParam cvParam) {
		// check for non-unique entries and do not add them
		String acc = cvParam.getAccession();
		if(!this.mapCvParam.containsKey(acc)) {
			this.ambiguousResidue.getCvParam().add(cvParam);
			this.mapCvParam.put(acc, cvParam);
		} else {
			this.logger.trace("Tried to add a non-unique CvParam with accession \'{}\' to the AmbiguousResidue with Code \'{}\'", acc, this.ambiguousResidue.getCode());
		}
	}
	
	/**
	 * Follows the same first-one-wins rule, keyed by name, with duplicates logged at debug level.
	 */
	public void addUniqueUserParam(UserParam userParam) {
		// check for non-unique entries and do not add them
		String name = userParam.getName();
		if(!this.mapUserParam.containsKey(name)) {
			this.ambiguousResidue.getUserParam().add(userParam);
			this.mapUserParam.put(name, userParam);
		} else {
			this.logger.debug("Tried to add a non-unique UserParam with name \'{}\' to the AmbiguousResidue with Code \'{}\'", name, this.ambiguousResidue.getCode());
		}
	}
}
