/*
 * Builds the root MzIdentML element. A constructor fixes the ID, version, CV list and the analysis
 * and data collections, and the setters add the remaining top-level sections. marshall writes the
 * whole tree held by mzIdentML in one call through the shared writer, so every section must be set
 * before it runs. Bibliographic references are kept unique by ID through a map of the IDs already
 * added.
 */
package de.obrebex.MzIdentML11Wrapper;

import java.util.Calendar;
import java.util.HashMap;

import uk.ac.ebi.jmzidml.model.mzidml.AnalysisCollection;
import uk.ac.ebi.jmzidml.model.mzidml.AnalysisProtocolCollection;
import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSampleCollection;
import uk.ac.ebi.jmzidml.model.mzidml.AnalysisSoftwareList;
import uk.ac.ebi.jmzidml.model.mzidml.AuditCollection;
import uk.ac.ebi.jmzidml.model.mzidml.BibliographicReference;
import uk.ac.ebi.jmzidml.model.mzidml.CvList;
import uk.ac.ebi.jmzidml.model.mzidml.DataCollection;
import uk.ac.ebi.jmzidml.model.mzidml.MzIdentML;
import uk.ac.ebi.jmzidml.model.mzidml.Provider;
import uk.ac.ebi.jmzidml.model.mzidml.SequenceCollection;

public class MzIdentMLCreator extends MyIdentMLObject {
	
	
	public MzIdentML mzIdentML;
	
	/**
	 * IDs of references already in mzIdentML's list. A reference with a duplicate ID is dropped
	 * with a warning, even if the rest of it differs.
	 */
	HashMap<String, BibliographicReference> mapBibliographicReferences         = new HashMap<String, BibliographicReference>();
	
	

	/**
	 * No writer is set here, so mw stays null, and marshall needs an instance built by a
	 * constructor that takes the writer.
	 */
	public MzIdentMLCreator() {
		this.mzIdentML = new MzIdentML();
	}
	
	
	public MzIdentMLCreator(MzIdentMLMarshallerWriter mw, String id, String version, CvList cvList, AnalysisCollection analysisCollection,
						AnalysisProtocolCollection analysisProtocolCollection,
						DataCollection dataCollection) {
		
		super(mw);
		
		this.mzIdentML = new MzIdentML();
		this.mzIdentML.setId(id);
		this.mzIdentML.setVersion(version);
		this.mzIdentML.setCvList(cvList);
		this.mzIdentML.setAnalysisCollection(analysisCollection);
		this.mzIdentML.setAnalysisProtocolCollection(analysisProtocolCollection);
		this.mzIdentML.setDataCollection(dataCollection);
	}
	
	
	public MzIdentMLCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		
		this.mzIdentML = new MzIdentML();
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(mzIdentML, this.mw.fileWriter);
		flushMarshalling();
	}
	
	
//  setter methods
	public void setName(String name) {
		this.mzIdentML.setName(name);
	}
	
	public void setCreationDate(Calendar creationDate) {
		this.mzIdentML.setCreationDate(creationDate);
	}
	
	public void setAnalysisSoftwareList(AnalysisSoftwareList analysisSoftwareList) {
		this.mzIdentML.setAnalysisSoftwareList(analysisSoftwareList);
	}
	
	public void setProvider(Provider provider) {		
		this.mzIdentML.setProvider(provider);
	}

	public void setAuditCollection(AuditCollection auditCollection) {
		this.mzIdentML.setAuditCollection(auditCollection);
	}

	public void setAnalysisSampleCollection(AnalysisSampleCollection analysisSampleCollection) {
		this.mzIdentML.setAnalysisSampleCollection(analysisSampleCollection);
	}

	public void setSequenceCollection(SequenceCollection sequenceCollection) {
		this.mzIdentML.setSequenceCollection(sequenceCollection);
	}

	
	public void addUniqueBibliographicReference(BibliographicReference bibliographicReference) {
		String id = bibliographicReference.getId();
		// Adding references with IDs "r1", "r2", "r1" keeps the first two. A null ID also counts
		// as a key, so only one reference without an ID is kept.
		if (!this.mapBibliographicReferences.containsKey(id)) {
			this.mzIdentML.getBibliographicReference().add(bibliographicReference);
			this.mapBibliographicReferences.put(id, bibliographicReference);
		} else {
			logger.warn("Tried to add a non-unique BibliographicReference to the MzIdentML");
		}
	}
	
	
}
