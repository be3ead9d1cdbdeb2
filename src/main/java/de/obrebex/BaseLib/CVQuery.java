package de.obrebex.BaseLib;

import de.obrebex.BaseLib.obo.OBOInitialRead;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static CV lookups. Only the ontologies in BaseCVHelper's initial-read list are answered from
 * OBOInitialRead; UNIMOD terms can also come from ParseUnimod.
 */
public class CVQuery
{
    protected static final Logger logger = LoggerFactory.getLogger(CVQuery.class);
    
    /**
     * query Term of the CV by unique OLS key
     * if the Ontology is included in the needed Ontology for initial reading (OBOInitialRead) get it from there
     *
     * @param oQueryKey Key to search for in the ontology
     * @param sOntologyID Ontology ID in CVHelper
     * @return the found term or null, if term not found
     */
    public static String getUniqueOLSKey(String oQueryKey, String sOntologyID)
    {
        // Any ontology outside the initial-read list (BTO, CHEBI, GO, ...) always gets null here;
        // no other source is consulted.
        if  (BaseCVHelper.isInitiallyReadOntology(sOntologyID))
            return OBOInitialRead.getIDFromCVTerm(oQueryKey, sOntologyID);
        else
        {
            return null;
        }
    }
    
    /**
     * query ID of the CV in one of the three used ontologies
     * - PSI_MS
     * - UNIMOD
     * - UO
     *
     * @param oQueryKey Key to search for in on of the ontologies
     * @return the found ID of query or null, if not found
     */
    public static String getOLSKey(String oQueryKey)
    {
        // first search in PSI_MS
        //
        String sRes = getUniqueOLSKey(oQueryKey, BaseCVHelper.ONT_PSI_MS);
        // Search order is PSI-MS, then UNIMOD, then UO, and the first non-empty hit wins. A key
        // present in several ontologies therefore resolves to the PSI-MS ID.
        if (sRes == null || sRes.isEmpty())
        {
            // now UNIMOD
            //
            sRes = getUniqueOLSKey(oQueryKey, BaseCVHelper.ONT_UNIMOD);
        }
        if (sRes == null || sRes.isEmpty())
        {
            // now UNIT
            //
            sRes = getUniqueOLSKey(oQueryKey, BaseCVHelper.ONT_UNIT);
        }
        return sRes;
    }
    
    /**
     * query term of the CV in one of the three used ontologies
     * - PSI_MS
     * - UNIMOD
     * - UO
     *
     * @param oQueryKey Key to search for in on of the ontologies
     * @return the found term of query or null, if not found
     */
    public static String getOLSTerm(String oQueryKey)
    {
        // first search in PSI_MS
        //
        String sRes = getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_PSI_MS);
        // Same precedence as getOLSKey: PSI-MS first, then UNIMOD, then UO.
        if (sRes == null || sRes.isEmpty())
        {
            // now UNIMOD
            //
            sRes = getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_UNIMOD);
        }
        if (sRes == null || sRes.isEmpty())
        {
            // now UNIT
            //
            sRes = getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_UNIT);
        }
        return sRes;
    }
    
    /**
     * query term of the CV in BrendaTissue
     *
     * @param oQueryKey Key to search for
     * @return the found term of query or null, if not found
     */
    public static String getBTOTerm(String oQueryKey)
    {
        // BTO is not in the initial-read list, so with the current list this returns null.
        return getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_BTO);
    }
    
    /**
     * query term of the CV in the PSI_MS ontology
     *
     * @param oQueryKey Key to search for
     * @return the found term of query or null, if not found
     */
    public static String getMSTerm(String oQueryKey)
    {
        return getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_PSI_MS);
    }

    /**
     * static member for the parser class of UNIMOD
     */
    protected static final ParseUnimod parseUnimod = new ParseUnimod();
    
    /**
     * query term in the ontology UNIMOD
     *
     * @param oQueryKey Key to search for
     * @return the found term of query or null, if not found
     */
    public static String getUNIMODTerm(String oQueryKey)
    {
        // Bypasses OBOInitialRead and asks the UNIMOD parser directly, so the answer can differ
        // from getUniqueOLSTerm(..., ONT_UNIMOD).
        return parseUnimod.getUnimodItem().mapName2TermID(oQueryKey);
    }
    
    /**
     * query term of the CV in the Unit-Ontology
     *
     * @param oQueryKey Key to search for
     * @return the found term of query or null, if not found
     */
    public static String getUOTerm(String oQueryKey)
    {
        return getUniqueOLSTerm(oQueryKey, BaseCVHelper.ONT_UNIT);
    }
    
    /**
     * query Term of the CV by unique OLS term
     * if the Ontology is included in the needed Ontology for initial reading (OBOInitialRead) get it from there
     *
     * @param oQueryKey Key to search for in the ontology
     * @param sOntologyID Ontology ID in CVHelper
     * @return the found term or null, if term not found
     */
    public static String getUniqueOLSTerm(String oQueryKey, String sOntologyID)
    {
        if  (BaseCVHelper.isInitiallyReadOntology(sOntologyID))
            return OBOInitialRead.getCVTermFromID(oQueryKey, sOntologyID);
        else
            return null;
    }
    
    /**
     * query ID of the CV in BrendaTissue
     *
     * @param oQueryKey Key to search for
     * @return the found ID of query or null, if not found
     */
    public static String getBrendaAccession(String oQueryKey)
    {
        return getUniqueOLSKey(oQueryKey,BaseCVHelper.ONT_BTO);
    }
    
    /**
     * query ID of the CV in PSI_MS
     *
     * @param psiName Key to search for
     * @return the found ID of query or null, if not found
     */
    public static String getPSIMSAccession(String psiName)
    {
        return getUniqueOLSKey(psiName,BaseCVHelper.ONT_PSI_MS);
    }
    
    protected static final String STR_UNIMOD = "UNIMOD:";

    /**
     * query ID of the CV in UNIMOD
     *
     * @param psiName Key to search for
     * @return the found ID of query or null, if not found
     */
    public static String getUniModAccession(String psiName)
    {
        // The prefix is put only before a found term ID; a name without mapping gives null.
        String termID = parseUnimod.getUnimodItem().mapName2TermID(psiName);
        return termID == null ? null : STR_UNIMOD + termID;
    }
    
    /**
     * query ID of the CV in the Unit-Ontology
     *
     * @param psiName Key to search for
     * @return the found ID of query or null, if not found
     */
    public static String getUnitAccession(String psiName)
    {
        return getUniqueOLSKey(psiName,BaseCVHelper.ONT_UNIT);
    }
    
    /**
     * test ob ein Term einen Wert zugeordnet hat
     *
     * @param sTermID Term ID, die getestet und untersucht werden soll
     * @param sOntologyID ID der Ontology, in der dier Term ID untersucht werden soll
     * @return true, wenn der Term einen Wert zugeordnet hat, sonst false
     */
    public static boolean hasCVTermAValue(String sTermID, String sOntologyID)
    {
        return OBOInitialRead.hasCVTermAValue(sTermID, sOntologyID);
    }
    
    /**
     * Determine if the input parameter termStr is a valid term of the ontology ontologyID
     * @param termStr
     * @param ontologyID
     * @return
     */
    public static boolean isValidTerm(String termStr, String ontologyID)
    {
        String sID = getUniqueOLSKey(termStr,ontologyID);
        // Both null and an empty ID count as "not a term".
        return sID != null && !sID.isEmpty();
    }
}
