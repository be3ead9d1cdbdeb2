package de.obrebex.BaseLib.obo;

import de.obrebex.BaseLib.BaseCVHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class reads the obo files on first use and stores terms and IDs in hashmaps.
 *
 */
public class OBOInitialRead {

	private static final String ID_LINE = "id: ";
	
	// tag for data version line
	private static final String DATA_VERSION_LINE = "data-version: ";
	
	private static final String NAME_LINE = "name: ";
	
	private static final String NEW_TERM_LINE = "[Term]";
	
	private static final String REMARK_LINE = "remark: ";
	
	private static final String SYNONYM_LINE = "synonym: ";
	
	private static final String VERSION_LINE_PART = "version: ";
	
	private static final String XREF_VALUE_TYPE_LINE = "xref: value-type:";
	
	private static final String STR_ERROR = "Error";
	
	private static final int ANZ_TRIALS = 1;

	private static final Logger logger = LoggerFactory.getLogger(OBOInitialRead.class);
	
	private static final HashMap<String, String> term2IDMap = new HashMap<>();
	private static final HashMap<String, String> ID2TermMap = new HashMap<>();
	private static final HashMap<String, Boolean> hasValueTypeMap = new HashMap<>();
	private static boolean bReadIn = false;
	
	/**
	 * 
	 * Inits the term to ID maps.
	 * 
	 * Called from the lookup methods if the OBO files are not read in yet.
	 * 
	 */
	private static void initMaps() {
		// The maps are filled only by this loop, so every ontology ID returned here is read once
		// per JVM before any lookup answers.
		for (String ontologyID : BaseCVHelper.getOntologyIDsForInitialRead()) {
			// get the URL
			String oboURI = System.getProperty("obo.url." + ontologyID, BaseCVHelper.getOntologyURI(ontologyID));
			readOBOFileFromInternet(ontologyID, oboURI);
		}
		// Set only after all ontologies are processed, even those that failed to load, so a failed
		// read is never retried on later lookups.
		bReadIn = true;
		
		logger.debug("All OBO files read in.");
	}

	/**
	 * 
	 * Read in the OBO file from the Internet with at most ANZ_TRIALS attempts.
	 * 
	 * callers: initMaps()
	 * 
	 * @param ontologyID
	 * 
	 * @param oboURI
	 */
	private static void readOBOFileFromInternet(String ontologyID, String oboURI) {
		URL url = null;

		try {
			url = new URL(oboURI);
		} 
		catch (MalformedURLException malfexc) {
			malfexc.printStackTrace(System.err);
			System.err.println("Please check the URL for the obo file: " + oboURI);
		}

		if (url != null) {
			BufferedReader buff = null;
			// With ANZ_TRIALS at 1 the loop body runs once: the counter starts at 1, the failure
			// branch fires at once, and after the increment to 2 the loop condition ends it.
			int anzTrials = ANZ_TRIALS;
			boolean bReadFromLocalResource = false; 
			
			do {
				logger.debug("Start {}th read trial.", anzTrials);
				try {
					buff = new BufferedReader(new InputStreamReader(url.openConnection().getInputStream()));
				} 
				catch (IOException ioexc) {
					logger.warn("Can't read obo file {} from the Internet in the {}th trial.", oboURI, anzTrials);
					
					
					// On the last failed trial the local copy is read;
					// readOBOFileFromLocalResource already parses it into the maps, which is why
					// the parse below is skipped in that case.
					if (anzTrials >= ANZ_TRIALS) {
						logger.error("Please check your internet connection or try later again.");
						System.err.println("Please check your internet connection or try later again.");
						JOptionPane.showMessageDialog(null, "The website " + oboURI + " is not reachable at the moment - try to read from local resource", STR_ERROR, JOptionPane.ERROR_MESSAGE);
						buff = readOBOFileFromLocalResource(ontologyID);
						bReadFromLocalResource = true;
					}
					
				}
				anzTrials++;
			} while ( (buff == null) && (anzTrials <= ANZ_TRIALS) );
			
			// If the connection succeeded, buff is non-null here and bReadFromLocalResource stays
			// false.
			if (!bReadFromLocalResource) {
				//If the code comes here the OBO file could be read from the Internet and 
				//is present in the BufferedReader buff
				readOBOFromBufferedReader(buff, ontologyID);
			}
		} 
		else {
			logger.debug("URL is null in readOBOFileFromInternet() for {}", oboURI);
		}
	}

	
	/**
	 * 
	 * Processes the opened BufferedReader line by line.
	 * 
	 * Called by readOBOFileFromInternet() and readOboFileFromLocalFilePath()
	 * 
	 * 
	 * @param buff - the BufferedReader to process
	 * @param ontologyID - put this ontologyID together with id and term in the hashmap
	 */
	private static void readOBOFromBufferedReader(BufferedReader buff, String ontologyID) {
		try {
			
			// Id, term and synonyms collect the current stanza; they are flushed into the maps
			// when the next "[Term]" line or the end of input is reached.
			String id = "";
			String cvTerm = "";
			ArrayList<String> synonymList = new ArrayList<>();
			
			logger.debug("Reading OBO file {} from buffer.", ontologyID);
			String line;
			while ((line = buff.readLine()) != null) {
				if (line.equals(NEW_TERM_LINE)) {
					// The first "[Term]" line also flushes the header state, so an entry with an
					// empty term and empty id is added under the ontology's keys.
					add2Maps(ontologyID, id, cvTerm, synonymList);
					cvTerm = "";
					id = "";
					synonymList = new ArrayList<>();
				} 
				else if (line.startsWith(ID_LINE)) { // e.g. line: "id: MOD:01160"
					// get the index of the separator
					int pos1 = line.indexOf(':');
					// copy the ID w/o separator
					id = line.substring(pos1 + 1).trim();
				} 
				else if (line.startsWith(NAME_LINE)) { // e.g. line: "name: (2R,4R)-bleomycin A2"
					// get the index of the separator
					int pos1 = line.indexOf(':');
					// copy the CV term w/o separator
					cvTerm = line.substring(pos1 + 1).trim();
				} 
				else if (line.startsWith(REMARK_LINE) || line.startsWith(DATA_VERSION_LINE)) {
					// Only remark or data-version lines that contain "version: " after their start
					// set the version; the value is taken after the last colon.
					if (line.indexOf(VERSION_LINE_PART) > 0) {
						// set the version
						int pos1 = line.lastIndexOf(':');
						String version = line.substring(pos1 + 1).trim();
						BaseCVHelper.setVersion(ontologyID, version);
					}
				} 
				else if (line.startsWith(SYNONYM_LINE)) {
					// the synonym is enclosed in double quotes
					int pos1 = line.indexOf('\"');
					// Quotes are located by first and last occurrence, so a line with one or no
					// quote yields pos2 <= pos1 and is skipped.
					int pos2 = line.lastIndexOf('\"');
					if (pos2 > pos1) {
						synonymList.add(line.substring(pos1 + 1, pos2));
					}
				} 
				else if (line.startsWith(XREF_VALUE_TYPE_LINE)) {
					// The key is the ontology ID directly followed by the term name that precedes
					// this line in the stanza, with no separator; hasCVTermAValue builds the same
					// key.
					hasValueTypeMap.put(ontologyID + cvTerm, true);
				}
			}
			buff.close();
			// Flushes the last stanza, which has no following "[Term]" line.
			add2Maps(ontologyID, id, cvTerm, synonymList);
			logger.info("OBO file {} read from local resource.", ontologyID);
		} 
		catch (IOException ioexc) {
			ioexc.printStackTrace(System.err);
			logger.debug("Error reading the obo file from the BufferedReader for {}", ontologyID);
		}
	}

	/**
	 * 
	 * Read the file in the obo directory with the given ontologyID
	 * 
	 * Called from readOBOFileFromInternet() if the OBO file could not be read in from the Internet.
	 * 
	 * @param ontologyID
	 * 
	 * @return BufferedReader to the file in the obo directory with the given ontologyID.
	 * 			Returns null if the file cannot be opened.
	 * 
	 */
	protected static BufferedReader readOBOFileFromLocalResource(String ontologyID) {
		
		logger.debug("Reading the OBO file {} from local resource.", ontologyID);

		String oboFilePath;
		switch (ontologyID) {
		// Paths are resolved relative to the working directory.
		case "MOD":		oboFilePath = "./resources/obofiles/PSI-MOD.obo";
						break;
		case "MS":		oboFilePath = "./resources/obofiles/psi-ms.obo";
						break;
		case "UNIMOD":	oboFilePath = "./resources/obofiles/unimod.obo";
						break;
		case "UO":		oboFilePath = "./resources/obofiles/unit.obo";
						break;
		default:		String msg = "Ontology file " + ontologyID + " cannot be read";
						logger.error(msg);
						JOptionPane.showMessageDialog(null, msg, STR_ERROR, JOptionPane.ERROR_MESSAGE);
						// The empty path makes readOboFileFromLocalFilePath terminate the process.
						oboFilePath = "";
		}
		
		return readOboFileFromLocalFilePath(ontologyID, oboFilePath);
		
	}

	/**
	 * Read the ontology with the given ID from the given path, put it into maps, close connection
	 * 
	 * @param ontologyID
	 * 
	 * @param oboFilePath path to find the ont file on disk
	 * 
	 * @return BufferedReader with the read content of the file
	 */
	private static BufferedReader readOboFileFromLocalFilePath(String ontologyID, String oboFilePath) {
		BufferedReader oboBR = null;
		
		try {
			// An empty path means the ontology ID has no local file; the JVM is exited with status
			// -1.
			if (!oboFilePath.isEmpty()) {
				oboBR = new BufferedReader(new InputStreamReader(new FileInputStream(oboFilePath)));
				// The file is parsed and closed here; the returned reader is already closed and
				// only signals, by being non-null, that the file opened.
				readOBOFromBufferedReader(oboBR, ontologyID);
			}
			else {
				logger.error("Unhandled case in readOBOFileFromLocalResource(): {}\t{}", ontologyID, oboFilePath );
				System.exit(-1);
			}
			
		} 
		catch (IOException ioexc) {
			ioexc.printStackTrace(System.err);
		}
		return oboBR;
	}
	
	/**
	 * 
	 * Add the given term and its ID to the hashmaps.
	 * 
	 * Called only from readOBOFromBufferedReader().
	 * 
	 * @param ontologyID
	 * @param id
	 * @param cvTerm
	 * @param synonymList
	 * 
	 */
	private static void add2Maps(String ontologyID, String id, String cvTerm, ArrayList<String> synonymList) {
		// build a string from the ID and the ontologyID
		String keySuffix = '_' + ontologyID;
		// Keys are "<term>_<ontologyID>", e.g. term "Oxidation" in "MOD" gives "Oxidation_MOD";
		// synonyms map to the same id, and a later entry with the same name overwrites an earlier
		// one.
		String str = cvTerm + keySuffix;

		term2IDMap.put(str, id);
		for (String synonym : synonymList) {
			str = synonym + keySuffix;
			term2IDMap.put(str, id);
		}
		str = id + keySuffix;
		ID2TermMap.put(str, cvTerm);
	}

	/**
	 * 
	 * Return the corresponding ID of the given CV term.
	 * 
	 * @param cvTerm
	 * @param ontologyID
	 * @return the ID or an empty string if the term is unknown
	 */
	public static String getIDFromCVTerm(String cvTerm, String ontologyID) {
		// if the OBO files are not read in -> do it
		if (!bReadIn) {
			// initMaps is not synchronized, so concurrent first calls can read the files more than
			// once.
			initMaps();
		}
		
		// key = cvTerm + underscore + ontologyID
		String key = cvTerm + '_' + ontologyID;
		if (term2IDMap.containsKey(key)) {
			return term2IDMap.get(key);
		} else {
			return "";
		}
	}

	public static String getCVTermFromID(String id, String ontologyID) {
		// if the OBO files are not read in -> do it
		if (!bReadIn) {
			initMaps();
		}

		// key = id + underscore + ontologyID
		String key = id + '_' + ontologyID;
		if (ID2TermMap.containsKey(key)) {
			return ID2TermMap.get(key);
		}
		return "";
	}
	
	/**
	 * 
	 * Checks if the given CV term exists in the maps.
	 * 
	 * @param termStr
	 * @param ontologyID
	 * 
	 * @return true if the term is known
	 */
	public static boolean isValidTerm(String termStr, String ontologyID) {
		// if the OBO files are not read in -> do it
		if (!bReadIn) {
			initMaps();
		}
		
		// key = cvTerm + underscore + ontologyID
		String key = termStr + '_' + ontologyID;
		return term2IDMap.containsKey(key);
	}

	public static boolean hasCVTermAValue(String managedCVTerm, String ontologyID) {
		// if the OBO files are not read in -> do it
		if (!bReadIn) {
			initMaps();
		}
		
		String str = ontologyID + managedCVTerm;
		
		// Both checks are needed because get on an absent key returns null, which would fail to
		// unbox.
		return (hasValueTypeMap.containsKey(str) && hasValueTypeMap.get(str));
	}
	
}
