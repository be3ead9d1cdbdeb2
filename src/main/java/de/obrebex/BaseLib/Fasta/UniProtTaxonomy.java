/*
 * Holds three fixed lookup tables that link UniProt organism codes, NCBI taxonomy ids and organism
 * names for eighteen organisms. The tables are written out separately, so looking up
 * organismCode2TaxID and then taxID2OrganismName gives the same name as organismCode2OrganismName.
 * Any entry added or changed in one table must be copied to the others by hand. All three are
 * public static mutable HashMaps shared by every caller; anonymous-subclass initializer blocks
 * fill them when the class loads.
 */
package de.obrebex.BaseLib.Fasta;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniProtTaxonomy
{
    /***
     * needed to map Uniprot organism code (orthologs) to taxonomy id / organism name for GO import
     */
    public static final String STR_BOVIN = "BOVIN";
    /**
     * These constants are the keys of both code-keyed maps, so each new code needs an entry in
     * both.
     */
    public static final String STR_CHICK = "CHICK";
    public static final String STR_ECOLI = "ECOLI";
    public static final String STR_HORSE = "HORSE";
    public static final String STR_HUMAN = "HUMAN";
    public static final String STR_MAIZE = "MAIZE";
    public static final String STR_MOUSE = "MOUSE";
    public static final String STR_PEA = "PEA";
    public static final String STR_PIG = "PIG";
    public static final String STR_RABBIT = "RABBIT";
    public static final String STR_RAT = "RAT";
    public static final String STR_SHEEP = "SHEEP";
    public static final String STR_SOYBN = "SOYBN";
    public static final String STR_TOBAC = "TOBAC";
    public static final String STR_WHEAT = "WHEAT";
    public static final String STR_YEAST = "YEAST";
    public static final String STR_XENLA = "XENLA";
    public static final String STR_XENTR = "XENTR";
    /**
     * Same text as the HUMAN entry in both name maps.
     */
    public static final String STR_HOMO_SAPIENS = "Homo sapiens";
    private static final Logger logger = LoggerFactory.getLogger(UniProtTaxonomy.class);

    /**
     * Keys are upper-case and compared exactly, so "human" finds nothing, and get returns null for
     * any code not listed.
     */
    public static final HashMap<String, String> organismCode2OrganismName = new HashMap<String, String>()
    {
        {
            put(STR_BOVIN, "Bos taurus");
            put(STR_CHICK, "Gallus gallus");
            put(STR_ECOLI, "Escherichia coli");
            put(STR_HORSE, "Equus caballus");
            put(STR_HUMAN, "Homo sapiens");
            put(STR_MAIZE, "Zea mays");
            put(STR_MOUSE, "Mus musculus");
            put(STR_PEA, "Pisum sativum");
            put(STR_PIG, "Sus scrofa");
            put(STR_RABBIT, "Oryctolagus cuniculus");
            // Stored as the genus only, matching the 10114 entry of taxID2OrganismName.
            put(STR_RAT, "Rattus");
            put(STR_SHEEP, "Ovis aries");
            put(STR_SOYBN, "Glycine max");
            put(STR_TOBAC, "Nicotiana tabacum");
            put(STR_WHEAT, "Triticum aestivum");
            put(STR_YEAST, "Saccharomyces cerevisiae");
            put(STR_XENLA, "Xenopus laevis");
            put(STR_XENTR, "Xenopus (Silurana) tropicalis");
        }
    };

    /**
     * Ids are stored as strings, so the next map must be queried with "9606", not the number 9606:
     * HUMAN gives "9606", which gives "Homo sapiens".
     */
    public static final HashMap<String, String> organismCode2TaxID = new HashMap<String, String>()
    {
        {
            put(STR_BOVIN, "9913");
            put(STR_CHICK, "9031");
            put(STR_ECOLI, "562");
            put(STR_HORSE, "9796");
            put(STR_HUMAN, "9606");
            put(STR_MAIZE, "4577");
            put(STR_MOUSE, "10090");
            put(STR_PEA, "3888");
            put(STR_PIG, "9823");
            put(STR_RABBIT, "9986");
            put(STR_RAT, "10114");
            put(STR_SHEEP, "9940");
            put(STR_SOYBN, "3847");
            put(STR_TOBAC, "4097");
            put(STR_WHEAT, "4565");
            put(STR_YEAST, "4932");
            put(STR_XENLA, "8355");
            put(STR_XENTR, "8364");
        }
    };

    /**
     * Keyed by the same id strings that organismCode2TaxID returns; an id not listed here returns
     * null.
     */
    public static final HashMap<String, String> taxID2OrganismName = new HashMap<String, String>()
    {
        {
            put("9913", "Bos taurus");
            put("9031", "Gallus gallus");
            put("562", "Escherichia coli");
            put("9796", "Equus caballus");
            put("9606", "Homo sapiens");
            put("4577", "Zea mays");
            put("10090", "Mus musculus");
            put("3888", "Pisum sativum");
            put("9823", "Sus scrofa");
            put("9986", "Oryctolagus cuniculus");
            put("10114", "Rattus");
            put("9940", "Ovis aries");
            put("3847", "Glycine max");
            put("4097", "Nicotiana tabacum");
            put("4565", "Triticum aestivum");
            put("4932", "Saccharomyces cerevisiae");
            put("8355", "Xenopus laevis");
            put("8364", "Xenopus (Silurana) tropicalis");
        }
    };

}
