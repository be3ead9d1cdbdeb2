/*
 * Builds mzIdentML CvParam, UserParam, Param and Person creators from ontology term names, using
 * CVQuery to resolve accession keys and CVHelper to attach CV definitions. Most requests pass
 * through getCvParamCreatorForCvTerm. It checks a map keyed by the (term, ontology) pair, rewrites
 * certain modification names into ontology terms (which can change the ontology), looks up the
 * key, and falls back from MOD to UNIMOD. The writer given to the constructor is shared by every
 * creator this handler builds. The other public methods wrap that lookup to set values, build
 * Param containers or assemble a Person.
 */
package de.obrebex.CvtBaseLib;

import de.obrebex.BaseLib.CVQuery;
import de.obrebex.BaseLib.Pair;
import de.obrebex.MzIdentML11Wrapper.CvCreator;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.MzIdentML11Wrapper.MzIdentMLMarshallerWriter;
import de.obrebex.MzIdentML11Wrapper.ParamCreator;
import de.obrebex.MzIdentML11Wrapper.PersonCreator;
import de.obrebex.MzIdentML11Wrapper.UserParamCreator;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract parameter handler. This class is the base of other parameter handler classes.
 * It has collections and methods to create CVParams and UserParams (and is used in mzIdentML 1.1
 * Creators for insertion into an output file).
 * 
 * TermID and Ontology are used as map key to speed up the handling.
 */
public abstract class AParameterHandler {
    /** Organisation/person constants */
    public final String STR_PERS_PROGRAMMER = "PERS_PROG";
    
    /**
     * The logger is named after the runtime subclass, so messages show the concrete handler rather
     * than this base class.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
    /** The map entry to speed up the handling. */
    private final HashMap<Pair<String,String>, CvParamCreator> cvParamMap = new HashMap<Pair<String,String>, CvParamCreator>();
    
    /**
     * Passed into every creator built here; subclasses reach it only through these methods.
     */
    private MzIdentMLMarshallerWriter mw = null;
    
    /** 
     * Constructor for the handler classes. Provides a working mw  to functions in the classes.
     * @param mw marshaller (writer) from the mzIdentML library.
     */
    public AParameterHandler(MzIdentMLMarshallerWriter mw) {
        this.mw = mw;
    }
    
    /** Method to get a cvParam for a term and the ontology. */
    public CvParamCreator getCvParamCreatorForCvTerm(String term, String ontology) {
        // Lets's see if we already calculated and stored this 
        final Pair<String, String> keyPair = new Pair<String, String>(term, ontology);
        // On a hit, a fresh creator is returned with the stored accession, CV, name and unit
        // fields and an empty value. A caller's later setValue therefore changes the copy and not
        // the map entry.
        if (this.cvParamMap.containsKey(keyPair) == true)
        {
            CvParamCreator cpcFromMap = this.cvParamMap.get(keyPair);
            CvParamCreator cpc = new CvParamCreator();
            cpc.cvParam.setAccession(cpcFromMap.cvParam.getAccession());
            cpc.cvParam.setCv(cpcFromMap.cvParam.getCv());
            cpc.cvParam.setName(cpcFromMap.cvParam.getName());
            cpc.cvParam.setUnitAccession(cpcFromMap.cvParam.getUnitAccession());
            cpc.cvParam.setUnitCv(cpcFromMap.cvParam.getUnitCv());
            cpc.cvParam.setUnitName(cpcFromMap.cvParam.getUnitName());
            cpc.cvParam.setValue("");
            return cpc;
        }
        
        // Only these names are rewritten. For example, "MappingL / +113.084 Da (X)" becomes
        // "residues isobaric at 113.084064 Da", and the switch below then forces ontology "MOD".
        if ((term.startsWith("Mapping")) || (term.startsWith("MascotXValue")) || 
                (term.equals("phospho_beta_elim")) || (term.equals("Carbamidomethyl / +57.021 Da (C)")) ||
                (term.equals("Oxidation / +15.995 Da (M)")))
        {
            term = replaceMappingModificationName(term);

            // The switch on the rewritten term overrides the caller's ontology. Names that
            // replaceMappingModificationName returns unchanged hit the default case and keep the
            // original ontology.
            switch (term)
            {
            case "residues isobaric at 113.084064 Da" :
            case "residues isobaric at 71.037114 Da" :
            case "residues isobaric at 128.058578 Da" :
            case "dehydrated residue" :
            case "L-cysteine residue" :
            case "L-histidine residue" :
            case "L-lysine residue" :
            case "L-proline residue" :
            case "L-arginine residue" :
            case "L-tyrosine residue" : ontology = "MOD";
                break;
                
            // Any MascotXValue name and MappingD, E, F, G, M, N, S, T, V and W all end up here.
            case "unknown modification" : ontology = "MS";
                break;
                
            case "Carbamidomethyl" :
            case "Oxidation" : ontology = "UNIMOD";
                break;

            default: 
                break;
            }
        }

        
        // The key may be null, which counts as a failure, or empty, which is still accepted by
        // checkKey.
        String key = CVQuery.getUniqueOLSKey(term, ontology);
        
        if (checkKey(key, term, ontology) == true)
        {
            CvCreator cvc = CVHelper.getCV(mw, ontology);
            CvParamCreator cpc = new CvParamCreator(mw, term, cvc, key, ontology);
            if (ontology.equals("MOD"))
            {
                cvc = CVHelper.getCV(mw, "MOD");
                cpc = new CvParamCreator(mw, term, cvc, key, ontology);
            }
            
            // The consistency check only logs. Its result is ignored, so the creator is returned
            // even when the accession and cvRef disagree.
            CVHelper.testCVConsistency(cpc, "getCvParamCreatorForCvTerm-1");
            
            return cpc;
        }
        
        // The fallback runs only when the ontology is MOD after the switch. It retries the key and
        // the CV in UNIMOD.
        if (ontology.equals("MOD"))
        {
            // Try in UNIMOD next...
            key = CVQuery.getUniqueOLSKey(term, "UNIMOD");
            if (checkKey(key, term, "UNIMOD"))
            {
                CvCreator cvc = CVHelper.getCV(mw, "UNIMOD");
                final CvParamCreator cpc = new CvParamCreator(mw, term, cvc, key, ontology);
                
                CVHelper.testCVConsistency(cpc, "getCvParamCreatorForCvTerm-2");
                
                return cpc;
            }

            return null;
        }

        // Callers must handle null, which means no key was found.
        return null;
    }
    
    /**
     * Maps a fixed set of names to ontology term names. For example, "MappingD" becomes "unknown
     * modification" and "phospho_beta_elim" becomes "dehydrated residue". Any other input is
     * logged at trace level and returned unchanged.
     */
    protected final String replaceMappingModificationName(String modName) {
        if (modName.equals("MappingA"))
            return "residues isobaric at 71.037114 Da";

        if (modName.equals("MappingC"))
            return "L-cysteine residue";
        
        if (modName.equals("MappingH"))
            return "L-histidine residue";
        
        if (modName.equals("MappingK"))
            return "L-lysine residue";
        
        if (modName.equals("MappingL") || modName.equals("MappingL / +113.084 Da (X)"))
            return "residues isobaric at 113.084064 Da";
        
        if (modName.equals("MappingP"))
            return "L-proline residue";
        
        if (modName.equals("MappingQ"))
            return "residues isobaric at 128.058578 Da";
        
        if (modName.equals("MappingR"))
            return "L-arginine residue";
        
        if (modName.equals("MappingY"))
            return "L-tyrosine residue";
        
        if (modName.equals("phospho_beta_elim"))
            return "dehydrated residue";
        
        if (modName.equals("Carbamidomethyl / +57.021 Da (C)"))
            return "Carbamidomethyl";
        
        if (modName.equals("Oxidation / +15.995 Da (M)"))
            return "Oxidation";

        // The prefix test matches any name that starts with MascotXValue, whatever follows it.
        if (modName.startsWith("MascotXValue") 
                || modName.equals("MappingD")
                || modName.equals("MappingE")
                || modName.equals("MappingF")
                || modName.equals("MappingG")
                || modName.equals("MappingM")
                || modName.equals("MappingN")
                || modName.equals("MappingS")
                || modName.equals("MappingT")
                || modName.equals("MappingV")
                || modName.equals("MappingW"))
            return "unknown modification";
        
        logger.trace("Unhandled modName {} in replaceMappingModificationName()", modName);
        return modName;
    }
    
    /**
     * Returns false only for a null key. An empty key is accepted, so the caller goes on to build
     * a creator with an empty accession.
     */
    private boolean checkKey(String key, String term, String ontology) {
        if (key == null) {
            this.logger.debug("Null accession key for term {} of ontology {}", term, ontology);
            return false;
        } else {
            // An empty key for "unknown modification" is expected, so it is not logged.
            if (key.isEmpty() == true && term.equals("unknown modification") == false)
                this.logger.trace("Empty accession key for term {} of ontology {}", term, ontology);
                
            return true;
        }
    }
    
    /**
     * Returns null when the lookup fails, and the value is set only on success.
     */
    public CvParamCreator getCvParamCreatorForCvTermAndSetStringValue(String term, String ontology, String strValue) {
        final CvParamCreator cpc = this.getCvParamCreatorForCvTerm(term, ontology);
        if (cpc != null)
        {
            cpc.setValue(strValue);

            CVHelper.testCVConsistency(cpc, "getCvParamCreatorForCvTermAndSetStringValue");
        }
        return cpc;
    }
    
    /**
     * "database name" always becomes a user parameter and skips the ontology lookup. When a CV
     * lookup returns null, the ParamCreator is still returned, but with no abstract param set.
     */
    public ParamCreator getParamCreatorForCvTerm(String term, String ontology, String value) {
        final ParamCreator pc = new ParamCreator(mw);
        if (term.equals("database name")) {
            final UserParamCreator upc = new UserParamCreator(mw, term);
            upc.setValue(value);
            pc.setAbstractParam(upc.userParam);
        } else {
            final CvParamCreator cpc = this.getCvParamCreatorForCvTerm(term, ontology);
            if (cpc == null) {
                this.logger.error("ERROR - The OLS (Ontology Lookup Server) at the EBI is down - term: {} \tontology: {}", term, ontology);
            } else {
                cpc.setValue(value);
                pc.setAbstractParam(cpc.cvParam);
            }
        }
        return pc;
    }
    
    public UserParamCreator getUserParamCreatorForParamName(String paramName) {
        return new UserParamCreator(this.mw, paramName);
    }
    
    /** Method to get a cvParam for an accession and the ontology. */
    protected final CvParamCreator getCvParamCreatorForCvAccession(String accession, String ontology) {
        // Reverse lookup from accession to term, with no fallback. The creator is built from
        // whatever term CVQuery returns.
        final String term = CVQuery.getUniqueOLSTerm(accession,ontology);
        final CvCreator cvc = CVHelper.getCV(this.mw, ontology);
        final CvParamCreator cpc = new CvParamCreator(this.mw, term, cvc, accession, ontology);
        CVHelper.testCVConsistency(cpc, "getCvParamCreatorForCvAccession");
        return cpc;
    }
    
    /**
     * Builds a person with id STR_PERS_PROGRAMMER and attaches two MS contact parameters. Both
     * lookups must succeed, because a null result would throw at setValue.
     */
    public PersonCreator getProgrammer() {
        final PersonCreator pcProg = new PersonCreator(this.mw, this.STR_PERS_PROGRAMMER);
        final CvParamCreator cpcMail = this.getCvParamCreatorForCvTerm("contact email", "MS");
        cpcMail.setValue("developer@mail.example");
        pcProg.addParam(cpcMail.cvParam);
        final CvParamCreator cpcAdr = this.getCvParamCreatorForCvTerm("contact address", "MS");
        cpcAdr.setValue("Example Institute, Example Street 1, 00000 Example City");
        pcProg.addParam(cpcAdr.cvParam);
        this.setFullName(pcProg, "Alex Example");
        return pcProg;
    }
    
    /**
     * Splits at the first space. "A B C" gives first name "A" and last name "B C". A name with no
     * space gives an empty first name and the whole string as the last name.
     */
    private PersonCreator setFullName(PersonCreator pcProg, String fullName) {
        int pos = fullName.indexOf(' ');
        String firstName, lastName;
        if (pos >= 0) {
            firstName = fullName.substring(0, pos);
            lastName = fullName.substring(pos+1);
        } else {
            firstName = "";
            lastName = fullName;
        }
        pcProg.setFirstName(firstName);
        pcProg.setLastName(lastName);
        return pcProg;
    }
}
