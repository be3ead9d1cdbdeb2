/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "MzIdentML")
public class MzIdentML extends Identifiable {

	@XmlAttribute
	protected Calendar creationDate;

	@XmlAttribute(required = true)
	protected String version;

	@XmlElement(name = "cvList")
	protected CvList cvList;

	@XmlElement(name = "AnalysisSoftwareList")
	protected AnalysisSoftwareList analysisSoftwareList;

	@XmlElement(name = "Provider")
	protected Provider provider;

	@XmlElement(name = "AuditCollection")
	protected AuditCollection auditCollection;

	@XmlElement(name = "AnalysisSampleCollection")
	protected AnalysisSampleCollection analysisSampleCollection;

	@XmlElement(name = "SequenceCollection")
	protected SequenceCollection sequenceCollection;

	@XmlElement(name = "AnalysisCollection")
	protected AnalysisCollection analysisCollection;

	@XmlElement(name = "AnalysisProtocolCollection")
	protected AnalysisProtocolCollection analysisProtocolCollection;

	@XmlElement(name = "DataCollection")
	protected DataCollection dataCollection;

	@XmlElement(name = "BibliographicReference")
	protected List<BibliographicReference> bibliographicReference;

	public void setCreationDate(Calendar creationDate) {
		this.creationDate = creationDate;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setCvList(CvList cvList) {
		this.cvList = cvList;
	}

	public void setAnalysisSoftwareList(AnalysisSoftwareList analysisSoftwareList) {
		this.analysisSoftwareList = analysisSoftwareList;
	}

	public void setProvider(Provider provider) {
		this.provider = provider;
	}

	public void setAuditCollection(AuditCollection auditCollection) {
		this.auditCollection = auditCollection;
	}

	public void setAnalysisSampleCollection(AnalysisSampleCollection analysisSampleCollection) {
		this.analysisSampleCollection = analysisSampleCollection;
	}

	public void setSequenceCollection(SequenceCollection sequenceCollection) {
		this.sequenceCollection = sequenceCollection;
	}

	public void setAnalysisCollection(AnalysisCollection analysisCollection) {
		this.analysisCollection = analysisCollection;
	}

	public void setAnalysisProtocolCollection(AnalysisProtocolCollection analysisProtocolCollection) {
		this.analysisProtocolCollection = analysisProtocolCollection;
	}

	public void setDataCollection(DataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	public List<BibliographicReference> getBibliographicReference() {
		if (bibliographicReference == null)
			bibliographicReference = new ArrayList<>();
		return bibliographicReference;
	}
}
