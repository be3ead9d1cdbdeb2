/*
 * Builds one ParamList from CvParams that are unique by accession and UserParams that are unique
 * by name, and writes it through the shared writer on marshall. The two maps record the keys
 * already added, so the first param with a given key wins and later ones are dropped with a log
 * line.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.ParamList;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

public class ParamListCreator extends MyIdentMLObject {
	
	
	public ParamList paramList;
	
	HashMap<String, CvParam> mapCvParam                    = new HashMap<String, CvParam>();
	HashMap<String, UserParam> mapUserParam                = new HashMap<String, UserParam>();

	
	
	public ParamListCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.paramList		   = new ParamList();
	}
	
	
	public void marshall() {
		
		this.mw.marshaller.marshal(paramList, this.mw.fileWriter);
		
		flushMarshalling();
	}
	
	

	
	
//  add methods
	public void addUniqueCvParam(CvParam cvParam) {
		
		String acc = cvParam.getAccession();
		if (!this.mapCvParam.containsKey(acc)) {
			
			paramList.getCvParam().add(cvParam);
			
			this.mapCvParam.put(acc, cvParam);
			
		} else {
			logger.trace("Tried to add a non-unique CvParam with accession '{}' to the ParamList", acc);
		}
	}

	
	
	
	
	public void addUniqueUserParam(UserParam userParam) {
		

		String name = userParam.getName();
		// Two UserParams named "score" with different values keep only the first. The second is
		// logged at debug level, while a CvParam duplicate is logged at trace level.
		if (!this.mapUserParam.containsKey(name)) {
			paramList.getUserParam().add(userParam);
			this.mapUserParam.put(name, userParam);
		} else {
			logger.debug("Tried to add a non-unique UserParam with name '{}' to the ParamList", name);
		}

	}
	
	

	
	
}
