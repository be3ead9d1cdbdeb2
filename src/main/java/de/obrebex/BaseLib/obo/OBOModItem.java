/*
 * Collects modification data keyed by term ID: an ordered list of IDs, a delta mass, a list of
 * specificity sites, names, and name-to-ID lookups in both directions. Each add method fills one
 * collection, and the matching get or map method reads it back. The collections are independent,
 * so nothing keeps them consistent with each other. Getters hand out the live collections, so a
 * caller's changes show up in this object.
 */
package de.obrebex.BaseLib.obo;

import java.util.ArrayList;
import java.util.HashMap;

public class OBOModItem {
	
	/**
	 * Kept in insertion order; addTermID appends without checking, so duplicates stay.
	 */
	private final ArrayList<String> termIDsList;
	private final HashMap<String, Double> monoIsotopicDeltaMassesMap;
	private final HashMap<String, ArrayList<String>> specSitesMap;
	private final HashMap<String, String> modificationNamesMap;
	private final HashMap<String, String> name2TermIDMap;
	/**
	 * Keyed by the numeric value of the term ID, not by the string.
	 */
	private final HashMap<Integer, String> termID2NameMap;

	public OBOModItem() {
		termIDsList = new ArrayList<>();
		monoIsotopicDeltaMassesMap = new HashMap<>();
		specSitesMap = new HashMap<>();
		modificationNamesMap = new HashMap<>();
		name2TermIDMap = new HashMap<>();
		termID2NameMap = new HashMap<>();
	}

	public ArrayList<String> getTermIDsList() {
		return termIDsList;
	}
	
	public HashMap<String, Double> getMonoisotopicDeltaMassesMap() {
		return monoIsotopicDeltaMassesMap;
	}
	
	public HashMap<String, ArrayList<String>> getSpecSites() {
		return specSitesMap;
	}
	
	public HashMap<String, String> getModificationNames() {
		return modificationNamesMap;
	}
	
	public String getModificationName(String termID) {
		return modificationNamesMap.get(termID);
	}
	
	public HashMap<String, String> getName2TermIDMap() {
		return name2TermIDMap;
	}
	
	public String mapName2TermID(String name) {
		return name2TermIDMap.get(name);
	}
	
	/**
	 * Returns null for an unknown ID; a non-numeric ID such as "MOD:00001" throws
	 * NumberFormatException before any lookup.
	 */
	public String mapTermID2Name(String termID) {
		// The term ID is parsed as a number, the same key addTermID2Name stores.
		return termID2NameMap.get(Integer.valueOf(termID));
	}
	
	public void addTermID(String termID) {
		termIDsList.add(termID);
	}

	public void addMonoisotopicDeltaMass(String termID, double monoIsotopicDeltaMass) {
		monoIsotopicDeltaMassesMap.put(termID, monoIsotopicDeltaMass);
	}
	
	/**
	 * The first site for a term ID creates its list; later sites append, and repeated sites are
	 * kept.
	 */
	public void addSpecSite(String termID, String specSite) {
		ArrayList<String> arrList=specSitesMap.get(termID);
		if ( arrList == null ) {
			specSitesMap.put(termID, new ArrayList<>());
			specSitesMap.get(termID).add(specSite);
		}
		else {
			specSitesMap.get(termID).add(specSite);
		}
		
	}
	
	public void addModificationName(String termID, String modificationName) {
		modificationNamesMap.put(termID, modificationName);
	}
	
	public void addName2TermID(String name, String termID) {
		name2TermIDMap.put(name, termID);
	}

	public void addTermID2Name(String termID, String name) {
		// Uses the same Integer.valueOf conversion as mapTermID2Name, so both sides compute the
		// same key for a given termID.
		termID2NameMap.put(Integer.valueOf(termID), name);
	}
	
	
}
