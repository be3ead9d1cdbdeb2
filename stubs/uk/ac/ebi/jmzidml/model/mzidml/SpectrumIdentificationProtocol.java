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

public class SpectrumIdentificationProtocol extends Identifiable {

	@XmlTransient
	protected AnalysisSoftware analysisSoftware;

	@XmlElement(name = "SearchType")
	protected Param searchType;

	@XmlElement(name = "AdditionalSearchParams")
	protected ParamList additionalSearchParams;

	@XmlElement(name = "ModificationParams")
	protected ModificationParams modificationParams;

	@XmlElement(name = "Enzymes")
	protected Enzymes enzymes;

	@XmlElement(name = "MassTable")
	protected List<MassTable> massTable;

	@XmlElement(name = "FragmentTolerance")
	protected Tolerance fragmentTolerance;

	@XmlElement(name = "ParentTolerance")
	protected Tolerance parentTolerance;

	@XmlElement(name = "Threshold")
	protected ParamList threshold;

	@XmlElement(name = "DatabaseFilters")
	protected DatabaseFilters databaseFilters;

	@XmlElement(name = "DatabaseTranslation")
	protected DatabaseTranslation databaseTranslation;

	@XmlAttribute(name = "analysisSoftware_ref")
	private String getAnalysisSoftwareRef() {
		return analysisSoftware == null ? null : analysisSoftware.getId();
	}

	/**
	 * Unlike jmzidml, which throws for software without an id and copies the id on set, this stub
	 * keeps only the object; analysisSoftware_ref takes its id at marshal time and is omitted when
	 * null.
	 */
	public void setAnalysisSoftware(AnalysisSoftware analysisSoftware) {
		this.analysisSoftware = analysisSoftware;
	}

	public void setSearchType(Param searchType) {
		this.searchType = searchType;
	}

	public ParamList getAdditionalSearchParams() {
		return additionalSearchParams;
	}

	public void setAdditionalSearchParams(ParamList additionalSearchParams) {
		this.additionalSearchParams = additionalSearchParams;
	}

	public void setModificationParams(ModificationParams modificationParams) {
		this.modificationParams = modificationParams;
	}

	public void setEnzymes(Enzymes enzymes) {
		this.enzymes = enzymes;
	}

	public List<MassTable> getMassTable() {
		if (massTable == null)
			massTable = new ArrayList<>();
		return massTable;
	}

	public void setFragmentTolerance(Tolerance fragmentTolerance) {
		this.fragmentTolerance = fragmentTolerance;
	}

	public void setParentTolerance(Tolerance parentTolerance) {
		this.parentTolerance = parentTolerance;
	}

	public ParamList getThreshold() {
		return threshold;
	}

	public void setThreshold(ParamList threshold) {
		this.threshold = threshold;
	}

	public void setDatabaseFilters(DatabaseFilters databaseFilters) {
		this.databaseFilters = databaseFilters;
	}

	public void setDatabaseTranslation(DatabaseTranslation databaseTranslation) {
		this.databaseTranslation = databaseTranslation;
	}
}
