package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.TranslationTable;

/**
 * Builds one TranslationTable identified by id, with CvParams kept unique by accession.
 */
public class TranslationTableCreator extends MyIdentMLObject {
	public TranslationTable translationTable;
	// using this extra HashMap to prevent having the CvParam twice with the same accession
	// for now we assume the cvParams don't change afterwards
	HashMap<String, CvParam> mapCvParam = new HashMap<String, CvParam>();
	
	//the constructor with all (required) attributes set
	public TranslationTableCreator(MzIdentMLMarshallerWriter mw, String id) {
		super(mw);
		
		translationTable = new TranslationTable();
		translationTable.setId(id);
	}
	
	// public method to marshall this object
	public void marshall() {
		// Writes the table as it stands now, so CvParams added afterwards are not in the output.
		mw.marshaller.marshal(translationTable, mw.fileWriter);
		flushMarshalling();
	}
	
	// public methods to set simple variables
	public void setName(String name) {
		translationTable.setName(name);
	}
	
	// public methods to set variables with referencing checks
	public void addUniqueCvParam(CvParam cvParam) {
		String acc = cvParam.getAccession();

		// Uniqueness is checked against the map only, so CvParams added straight to
		// translationTable.getCvParam() are not seen here.
		if (!mapCvParam.containsKey(acc))  {
			translationTable.getCvParam().add(cvParam);
			mapCvParam.put(acc, cvParam);
		} else logger.trace("Tried to add a non-unique CvParam with accession '{}' to the TranslationTable with ID '{}'", acc, translationTable.getId());
	}
}
