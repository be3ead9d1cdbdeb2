/*
 * Holds a run's search parameters as a key-value map, a list of input file names, and a table from
 * known node names to their colon-suffixed prefixes. Both maps reject duplicate keys by logging an
 * error and keeping the first value. Callers test and resolve node names through
 * isProteomeDiscovererNodeString and getPDNodePrefixString, and screen raw keys with
 * isInvalidPDKey. Lookup failures are logged and answered with false or an empty string, not an
 * exception.
 */
package de.obrebex.protXML.PD;

import de.obrebex.BaseLib.constants.MyConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PD_SearchSummary implements Serializable {

	private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

	protected String namespace;

	protected HashMap<String, String> paramsMap = null;

	protected HashMap<String, String> PDNodePrefixMap = null;
	
	/**
	 * Final and not cleared anywhere here; the getter hands out this same list, so changes made
	 * through it show up here.
	 */
	private final ArrayList<String> fullFileNamesList = new ArrayList<String>();

	public PD_SearchSummary() {
		this.paramsMap = new HashMap<String, String>();
		this.PDNodePrefixMap = new HashMap<String, String>();
		initPDNodePrefixMap();

		
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	
	public void addToFullFileNamesList(String fileName) {
		this.fullFileNamesList.add(fileName);
	}
	
	public ArrayList<String> getFullFileNamesList() {
	return this.fullFileNamesList;
	}

	

	/**
	 * Seeds the prefix table; each prefix is the node name plus a colon, e.g. "SEQUEST" maps to
	 * "SEQUEST:".
	 */
	private void initPDNodePrefixMap() {
		this.PDNodePrefixMap.put("Mascot", "Mascot:");
		this.PDNodePrefixMap.put("Noise Peak Filter", "Noise Peak Filter:");
		this.PDNodePrefixMap.put("Non-Fragment Filter", "Non-Fragment Filter:");
		this.PDNodePrefixMap.put("Peptide Validator", "Peptide Validator:");
		this.PDNodePrefixMap.put("Percolator", "Percolator:");
		this.PDNodePrefixMap.put("Reporter Ions Quantitizer", "Reporter Ions Quantitizer:");
		this.PDNodePrefixMap.put("Scan Event Filter", "Scan Event Filter:");
		this.PDNodePrefixMap.put("SEQUEST", "SEQUEST:");
		this.PDNodePrefixMap.put("Spectrum Exporter", "Spectrum Exporter:");
		this.PDNodePrefixMap.put("Spectrum Files", "Spectrum Files:");
		this.PDNodePrefixMap.put("Spectrum Grouper", "Spectrum Grouper:");
		this.PDNodePrefixMap.put("Spectrum Properties Filter", "Spectrum Properties Filter:");
		this.PDNodePrefixMap.put("Spectrum Score Filter", "Spectrum Score Filter:");
		this.PDNodePrefixMap.put("Spectrum Selector", "Spectrum Selector:");
		this.PDNodePrefixMap.put("SRF File Selector", "SRF File Selector:");
		this.PDNodePrefixMap.put("Xtract", "Xtract:");
		this.PDNodePrefixMap.put("ZCore", "ZCore:");
	}

	public HashMap<String, String> getParamsMap() {
		return this.paramsMap;
	}

	public void addToParamsMap(String key, String value) {
		if (this.paramsMap.containsKey(key)) {
			logger.error("ERROR: " + key + " already contained in paramsMap.");
		} else {
			this.paramsMap.put(key, value);
		}
	}

	public void clearParamsMap() {
		if (this.paramsMap != null) {
			this.paramsMap.clear();
		}
	}

	public HashMap<String, String> getPDNodePrefixMap() {
		return this.PDNodePrefixMap;
	}

	/**
	 * Lets nodes beyond the seeded ones be added; an existing name keeps its prefix.
	 */
	public void addToPDNodePrefixMap(String key, String value) {
		if (this.PDNodePrefixMap.containsKey(key)) {
			logger.error("ERROR: " + key + " already contained in PDNodePrefixMap.");
		} else {
			this.PDNodePrefixMap.put(key, value);
		}
	}

	public void clearPDNodePrefixMap() {
		if (this.PDNodePrefixMap != null) {
			this.PDNodePrefixMap.clear();
		}
	}

	/**
	 * Matches only exact node names, not the colon-terminated prefixes: "SEQUEST" passes, while
	 * "SEQUEST:" fails and is logged.
	 */
	public boolean isProteomeDiscovererNodeString(String nodeStrToTest) {
		if (this.PDNodePrefixMap.containsKey(nodeStrToTest)) {
			return true;
		} else {
			logger.error("ERROR: " + nodeStrToTest + " is not a valid Proteome Discoverer node.");
			return false;
		}
	}

	/**
	 * Returns true for empty keys, keys starting with the hyphen constant, and keys starting with
	 * digits, a dot, optional digits and a space, e.g. "1. Foo" or "12.5 bar". Numbered keys
	 * ending in ". Static Modification" or ". Dynamic Modification" count as valid, as do all
	 * other keys. A null keyStr throws NullPointerException.
	 */
	public boolean isInvalidPDKey(String keyStr) {
		if (!keyStr.isEmpty() && !keyStr.startsWith(MyConstants.STR_HYPHEN)) {
			// With the ^ anchor, find tests only the start of the key, so "x 1. y" is not treated
			// as numbered.
			final Pattern pattern = Pattern.compile("^[0-9]+[\\.]{1}[0-9]*[ ]{1}");
			final Matcher matcher = pattern.matcher(keyStr);
			if (matcher.find()) {
				// keyStr starts with a number followed by a "." and a varied
				// amount of numbers, then a space!
				if (keyStr.endsWith(". Static Modification") || keyStr.endsWith(". Dynamic Modification")) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * The lookup is exact and case-sensitive: "sequest" is not found and yields the empty string.
	 */
	public String getPDNodePrefixString(String keyStr) {
		if (this.PDNodePrefixMap.containsKey(keyStr)) {
			return this.PDNodePrefixMap.get(keyStr);
		}
		logger.error("Is not a valid PDNodePrefixStr: " + keyStr);
		return "";
	}
}
