/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlTransient;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public class SearchDatabaseRef extends MzIdentMLObject {

	@XmlTransient
	protected SearchDatabase searchDatabase;

	@XmlAttribute(name = "searchDatabase_ref")
	private String getSearchDatabaseRef() {
		return searchDatabase == null ? null : searchDatabase.getId();
	}

	public SearchDatabase getSearchDatabase() {
		return searchDatabase;
	}

	public void setSearchDatabase(SearchDatabase searchDatabase) {
		this.searchDatabase = searchDatabase;
	}
}
