/*
 * Builds one MassTable model object and writes it as a fragment through the shared marshaller and
 * file writer. The constructor fixes the ID and MS levels, and setName and the add methods then
 * fill in the table. marshall must run last, because anything changed after it is not written.
 * CvParams are kept unique by accession and UserParams by name, with the two maps recording the
 * keys already added.
 */
package de.obrebex.MzIdentML11Wrapper;

import de.obrebex.BaseLib.constants.MyConstants;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AmbiguousResidue;
import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.MassTable;
import uk.ac.ebi.jmzidml.model.mzidml.Residue;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

public class MassTableCreator extends MyIdentMLObject {
	
	
	public MassTable massTable;
	

	/**
	 * Accessions already placed in massTable's CvParam list. A null accession is a valid HashMap
	 * key, so only the first param without an accession is kept.
	 */
	HashMap<String, CvParam> mapCvParam                   = new HashMap<String, CvParam>();
	HashMap<String, UserParam> mapUserParam               = new HashMap<String, UserParam>();

	

	
	public MassTableCreator(MzIdentMLMarshallerWriter mw, String id, String msLevel) {
		super(mw);
		
		this.massTable       = new MassTable();
		this.massTable.setId(id);
		
		// split of msLevel has to be done
		String[] strArr = msLevel.split(MyConstants.STR_BLANK);
		// The pieces come from String.split on MyConstants.STR_BLANK, so adjacent separators leave
		// empty pieces, which are skipped; "1", "", "2" gives levels 1 and 2. A non-numeric piece
		// makes parseInt throw NumberFormatException.
		for (String str : strArr) {
			if (!str.isEmpty()) massTable.getMsLevel().add(Integer.parseInt(str));
		}
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(massTable, this.mw.fileWriter);
		flushMarshalling();
	}
	
	
	
//  setter methods
	public void setName(String name) {
		this.massTable.setName(name);
	}
	
	
//  add methods
	public void addResidue(Residue residue) {
		this.massTable.getResidue().add(residue);
	}
	
	public void addAmbiguousResidue(AmbiguousResidue ambiguousResidue) {
		this.massTable.getAmbiguousResidue().add(ambiguousResidue);
	}
	
	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();
		if (!this.mapCvParam.containsKey(acc)) {
			massTable.getCvParam().add(cvParam);
			this.mapCvParam.put(acc, cvParam);
		} else {
			logger.trace("Tried to add a non-unique CvParam with accession '{}' to the MassTable with ID '{}'", acc, massTable.getId());
		}
	}
	
	
	
	public void addUniqueUserParam(UserParam userParam) {
		String name = userParam.getName();
		if (!this.mapUserParam.containsKey(name)) {
			massTable.getUserParam().add(userParam);
			this.mapUserParam.put(name, userParam);
		} else {
			logger.debug("Tried to add a non-unique UserParam with name '{}' to the MassTable with ID '{}'", name, this.massTable.getId());
		}
	}
}
