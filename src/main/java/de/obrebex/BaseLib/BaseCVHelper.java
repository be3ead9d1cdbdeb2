package de.obrebex.BaseLib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static lookup tables for the ontologies in use, keyed by the ONT_* IDs. Every lookup switches on
 * the ID, so a null ID throws NullPointerException before any default branch runs.
 */
public class BaseCVHelper
{
    protected static final Logger logger = LoggerFactory.getLogger(BaseCVHelper.class);

    // Used ontologies
    // TODO: Add further ontologies as needed
    public static final String ONT_BTO = "BTO";
    public static final String ONT_CHEBI = "CHEBI";
    public static final String ONT_CL = "CL";
    public static final String ONT_GO = "GO";
    public static final String ONT_NEWT = "NEWT";
    public static final String ONT_OBI = "OBI";
    public static final String ONT_PATO = "PATO";
    public static final String ONT_PSI_MOD = "MOD";
    public static final String ONT_PSI_MS = "MS";
    public static final String ONT_UNIMOD = "UNIMOD";
    public static final String ONT_UNIT = "UO";

    // used versions of all ontologies, that are used during program execution
    private static final String VERS_CHEBI = "119";
    private static final String VERS_GO = "17452";
    private static final String VERS_OBI = "80";
    private static final String VERS_PSI_MOD = "1.013.0";
    private static final String VERS_PSI_MS = "3.68.0";
    private static final String VERS_UNKNOWN = "";
    private static final String VERS_BTO = "09:04:2014 14:03";
    private static final String VERS_CL = "releases/2014-07-08";
    private static final String VERS_NEWT = "";
    private static final String VERS_PATO = "09:04:2014 12:42";
    private static final String VERS_UNIMOD = "2014:06:04 16:11";
    private static final String VERS_UNIT = "09:04:2014 13:37";

    // Array of all ontologies that need to be read in at the beginning of the program
    // TODO: Decide if it would be reasonable to read in all use ontologies:
    // + Is the reading of additional ontologies OK concerning the needed memory space?
    // + Is it difficult to implement this?
    private static final String[] ontIDs4InitialRead = { BaseCVHelper.ONT_UNIMOD, BaseCVHelper.ONT_PSI_MOD, BaseCVHelper.ONT_PSI_MS, BaseCVHelper.ONT_UNIT };

    // TODO: Set script version only once
    private static String versCHEBI = VERS_CHEBI;
    /**
     * Only the non-final CHEBI, PSI-MOD and PSI-MS versions can change at run time, through
     * setVersion; all the others stay fixed at their VERS_* values.
     */
    private static final String versCL = VERS_CL;
    private static final String versGO = VERS_GO;
    private static final String versOBI = VERS_OBI;
    private static String versPSI_MOD = VERS_PSI_MOD;
    private static String versPSI_MS = VERS_PSI_MS;
    private static final String versBTO = VERS_BTO;
    private static final String versNEWT = VERS_NEWT;
    private static final String versPATO = VERS_PATO;
    private static final String versUNIMOD = VERS_UNIMOD;
    private static final String versUNIT = VERS_UNIT;

    /**
     * retrieve the file name of the OBO file of the ontology
     * or a similar one
     *
     * @param ontID the ontology to search for
     * @return a String object containing the file name
     */
    public static String getOntologyURI(String ontID)
    {
        String res;
        
        // An unknown ID falls through to default, which logs and returns "" rather than null.
        // Callers must test for an empty string.
        switch (ontID) {
            case ONT_BTO:   res = "http://www.brenda-enzymes.org/ontology/tissue/tree/update/update_files/BrendaTissueOBO"; break;
            case ONT_CHEBI: res = "http://obo.cvs.sourceforge.net/obo/obo/ontology/chemical/chebi.obo"; break;
            case ONT_CL:    res = "http://cell-ontology.googlecode.com/svn/trunk/src/ontology/cl.obo"; break;
            case ONT_GO:    res = "http://obo.cvs.sourceforge.net/obo/obo/ontology/genomic-proteomic/gene_ontology.obo"; break;
            case ONT_NEWT:  res = "http://www.ebi.ac.uk/newt/display"; break;
            case ONT_OBI:   res = "http://obi.svn.sourceforge.net/svnroot/obi/releases/2010-10-26/merged/merged-obi-comments.owl"; break;
            case ONT_PATO:  res = "http://pato.googlecode.com/svn/trunk/quality.obo"; break;
            case ONT_PSI_MOD: res = "http://psidev.cvs.sourceforge.net/psidev/psi/mod/data/PSI-MOD.obo"; break;
            case ONT_PSI_MS: res= "http://psidev.cvs.sourceforge.net/viewvc/psidev/psi/psi-ms/mzML/controlledVocabulary/psi-ms.obo"; break;
            case ONT_UNIMOD: res = "http://www.unimod.org/obo/unimod.obo"; break;
            case ONT_UNIT:  res = "http://unit-ontology.googlecode.com/svn/trunk/unit.obo"; break;
            default: res = "";
                     logger.error("CVHelper(" + "getOntologyURI" + ") - ontID: " + ontID + " nicht definiert.");
                     break;
        }

        return res;
    }

    /**
     * retrieve the actual name of the ontology
     *
     * @param ontID the ontology to search for
     * @return a String object containing the name
     */
    public static String getOntologyFullName(String ontID)
    {
        String res;
        
        // Same ID set as getOntologyURI; an unknown ID again yields "" plus a log entry.
        switch (ontID) {
            case ONT_BTO:   res = "BRENDA tissue / enzyme source"; break;
            case ONT_CHEBI: res = "Chemical Entities of Biological Interest"; break;
            case ONT_CL:    res = "Cell Type"; break;
            case ONT_GO:    res = "Gene Ontology"; break;
            case ONT_NEWT:  res = "NEWT UniProt Taxonomy Database"; break;
            case ONT_OBI:   res = "Ontology for Biomedical Investigations"; break;
            case ONT_PATO:  res = "Phenotypic qualities (properties)"; break;
            case ONT_PSI_MOD: res = "Protein Modifications (PSI-MOD)"; break;
            case ONT_PSI_MS: res= "Mass Spectrometry CV (PSI-MS)"; break;
            case ONT_UNIMOD: res = "UNIMOD CV for modifications"; break;
            case ONT_UNIT:  res = "Unit Ontology"; break;
            default: res = "";
                     logger.error("CVHelper(" + "getOntologyFullName" + ") - ontID: " + ontID + " nicht definiert.");
                     break;
        }

        return res;
    }

    /**
    * retrieve the version of the ontology
    *
    * @param ontID the ontology to search for
    * @return a String object containing the version
    */
    public static String getOntologyVersion(String ontID)
    {
        // Unlike the other lookups, an unknown ID yields "1.0" here, not "".
        String res = "1.0";  // "unknown"
        
        switch (ontID) {
            case ONT_BTO:   res = versBTO; break;
            case ONT_CHEBI: res = versCHEBI; break;
            case ONT_CL:    res = versCL; break;
            case ONT_GO:    res = versGO; break;
            case ONT_NEWT:  res = versNEWT; break;
            case ONT_OBI:   res = versOBI; break;
            case ONT_PATO:  res = versPATO; break;
            case ONT_PSI_MOD: res = versPSI_MOD; break;
            case ONT_PSI_MS: res= versPSI_MS; break;
            case ONT_UNIMOD: res = versUNIMOD; break;
            case ONT_UNIT:  res = versUNIT; break;
            default: logger.error("CVHelper(" + "getOntologyVersion" + ") - ontID: " + ontID + " nicht definiert.");
        }

        return res;
    }

    /**
     * set the version of the ontology that is used during program execution
     *
     * @param sOntID the ontology to search for
     * @param sVersion the used version
     */
    public static void setVersion(String sOntID, String sVersion)
    {
        // Only three ontologies accept a new version. Any other ID is logged and its version stays
        // unchanged.
        switch (sOntID) {
            case ONT_CHEBI:     BaseCVHelper.versCHEBI = sVersion; break;
            case ONT_PSI_MOD:   BaseCVHelper.versPSI_MOD = sVersion; break;
            case ONT_PSI_MS:    BaseCVHelper.versPSI_MS = sVersion; break;
            default: logger.error("CVHelper(" + "setVersion" + ") for ontID: " + sOntID + " not yet implemented.");
        }
    }

    /**
     * retrieve the IDs of all ontologies that need to be read in at the beginning of the program
     *
     * @return a String array
     */
    public static String[] getOntologyIDsForInitialRead()
    {
        // The internal array itself is returned, so writing into it changes what
        // isInitiallyReadOntology reports.
        return ontIDs4InitialRead;
    }

    /**
     * checks if the ontology needs to be read in at the beginning of the program
     *
     * @return a boolean: true, if ontology needs to be read in
     */
    public static boolean isInitiallyReadOntology(String sOntID)
    {
        boolean bRes = false;
        // Linear scan over the four IDs. A null argument simply matches nothing and gives false.
        for (String sID : ontIDs4InitialRead) {
            if (sID.equals(sOntID)) {
                bRes = true;
                break;
            }
        }
        return bRes;
    }
}
