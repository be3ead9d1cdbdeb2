/*
 * Looks up organisms by taxonomy ID and by name, using a tab-separated file under the working
 * directory that is read once when the object is built. Each line supplies an ID and a name, which
 * fill two lookup maps. getTaxID and getOrganismName query these maps directly.
 * tryToGetOrganismNameFromStr searches free text for known names and caches what it finds. If a
 * read fails, the maps stay empty, and a lookup that finds them empty rereads the file instead of
 * answering.
 */
package de.obrebex.BaseLib;

import de.obrebex.BaseLib.constants.MyConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TaxonomyReader {

    private final String WORK_DIR = SystemProps.getUserWorkingDirectory();
    private final String TAXONOMY_FILE_PATH_IN = WORK_DIR + "/resources/taxonomy_ID_names.txt";
    private final Logger logger = LoggerFactory.getLogger(TaxonomyReader.class);
    /**
     * Both name maps keep only the first line seen for a key, so later duplicates of a name or an
     * ID are ignored.
     */
    private final HashMap<String, Integer> name2TaxIDMap = new HashMap<>();
    private final HashMap<Integer, String> taxID2NameMap = new HashMap<>();
    /**
     * Caches only successful text matches, keyed by the whole input string. Inputs that found
     * nothing are searched again on every call.
     */
    private final HashMap<String, Pair<Integer, String>> str2TaxIDOrganismNameMap = new HashMap<>();

    public TaxonomyReader() {

        this.doInitialReadIn();
    }

    private void doInitialReadIn() {
        logger.debug("Start reading taxonomy file");
        try (BufferedReader buffReader = new BufferedReader(new FileReader(TAXONOMY_FILE_PATH_IN))) {
            String line;
            while ((line = buffReader.readLine()) != null) {
                // Column 0 is parsed as the integer ID and column 1 is the name; further columns
                // are ignored.
                String[] splitter = line.split(MyConstants.STR_TAB);
                Integer taxID = Integer.valueOf(splitter[0]);
                // take care of duplicates
                if (!this.name2TaxIDMap.containsKey(splitter[1]))
                    this.name2TaxIDMap.put(splitter[1], taxID);
                // we take the first occurrence
                if (!this.taxID2NameMap.containsKey(taxID))
                    this.taxID2NameMap.put(taxID, splitter[1]);
            }
        } catch (IOException ioexc) {
            // The exception is not rethrown, so construction still succeeds, keeping whatever
            // lines were read before the failure.
            ioexc.printStackTrace(System.err);
            System.err.println("Can't read the taxonomy ID file from " + TAXONOMY_FILE_PATH_IN);
        }
        logger.debug("End reading taxonomy file");
    }

    public int getTaxID(String organismName) {

        // read in all organisms again on first occasion
        if (this.name2TaxIDMap.isEmpty()) {
            this.doInitialReadIn();
        } else {
            if (this.name2TaxIDMap.containsKey(organismName)) {
                return this.name2TaxIDMap.get(organismName);
            }
        }
        return -1;
    }

    public String getOrganismName(String strTaxID) {
        // Surrounding whitespace is dropped before parsing. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        String taxIDStr = strTaxID.trim();

        if (this.taxID2NameMap.isEmpty()) {
            this.doInitialReadIn();
        } else {
            Integer taxID = Integer.valueOf(taxIDStr);
            if (this.taxID2NameMap.containsKey(taxID)) {
                return this.taxID2NameMap.get(taxID);
            }
        }
        return "";
    }

    public Pair<Integer, String> tryToGetOrganismNameFromStr(String str) {

        if (this.str2TaxIDOrganismNameMap.containsKey(str)) {
            return this.str2TaxIDOrganismNameMap.get(str);

        } else {

            if (this.taxID2NameMap.isEmpty()) {
                this.doInitialReadIn();
            } else {
                HashMap<Integer, String> candidatesMap = new HashMap<>();
                // Every known name that occurs anywhere in the text becomes a candidate keyed by
                // its ID. When two names share an ID, only the one iterated last is kept.
                for (String organismName : this.name2TaxIDMap.keySet()) {
                    if (str.indexOf(organismName) > -1) {
                        candidatesMap.put(this.name2TaxIDMap.get(organismName), organismName);
                    }
                }
                if (candidatesMap.size() > 0) {
                    int taxID = this.getLongestCandidate(candidatesMap);
                    if (taxID != -1) {
                        String organism = candidatesMap.get(taxID);
                        // The longest candidate must also appear wrapped by one of the accepted
                        // character pairs. For example, with the text "x (Homo sapiens) y" and the
                        // known names "Homo" and "Homo sapiens", the longer name wins, and its
                        // surrounding parentheses pass this check.
                        if (isEmbeddedByTwoCompatibleCharacters(str, organism)) {
                            Pair<Integer, String> retPair = new Pair<>(taxID, organism);
                            this.str2TaxIDOrganismNameMap.put(str, retPair);
                            return retPair;
                        }
                    } else
                        logger.debug("TaxID = -1L for organismName");
                }
            }
        }
        // Null covers three cases: no candidate at all, a longest candidate without accepted
        // delimiters, and the call that triggered a reread.
        return null;
    }

    private boolean isEmbeddedByTwoCompatibleCharacters(String str, String organismName) {
        return isEmbeddedBy(str, organismName, '{', '}') ||
        isEmbeddedBy(str, organismName, '(', ')') ||
        isEmbeddedBy(str, organismName, '[', ']') ||
        isEmbeddedBy(str, organismName, ' ', ' ') ||
        isEmbeddedBy(str, organismName, ' ', '|') ||
        isEmbeddedBy(str, organismName, '#', '#');
    }

    /**
     * Builds the delimited form, such as "[name]", and tests it as a plain substring of the input.
     */
    private boolean isEmbeddedBy(String str, String organismName, char chr1, char chr2) {

        StringBuilder strB = new StringBuilder();
        strB.append(chr1).append(organismName).append(chr2);
        return str.indexOf(strB.toString()) > -1;
    }

    /**
     * Because the comparison is strictly greater-than, the first of several equally long names in
     * HashMap iteration order is kept. An empty map gives -1.
     */
    private int getLongestCandidate(HashMap<Integer, String> candMap) {
        int maxLen = -1;
        int maxKey = -1;

        for (int key : candMap.keySet()) {
            int len = candMap.get(key).length();
            if (len > maxLen) {
                maxKey = key;
                maxLen = len;
            }
        }
        return maxKey;
    }
}
