/*
 * Checks controlled-vocabulary lookups in both directions, from term name to accession and back,
 * across the MS, MOD, UNIMOD and UO ontologies. It also covers term validity, value flags and how
 * unknown terms and ontologies are reported. Every expected value comes from the ontology files
 * loaded at run time, so a different file can change them.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.BaseLib.obo.OBOInitialRead;

import org.junit.jupiter.api.Test;

/** CV term and accession lookups from the OBO files that Surefire names through obo.url.*. */
class CVQueryTest {

    @Test
    void termAndAccessionLookupsInMsAndMod() {
        assertEquals("MS:1000589", CVQuery.getPSIMSAccession("contact email"));
        assertEquals("contact email", OBOInitialRead.getCVTermFromID("MS:1000589", "MS"));
        assertEquals("contact email", CVQuery.getMSTerm("MS:1000589"));
        // getUniqueOLSKey takes the ontology prefix as its second argument and returns the
        // accession within that ontology.
        assertEquals("MOD:00306", CVQuery.getUniqueOLSKey("residues isobaric at 113.084064 Da", "MOD"));
        assertEquals("L-cysteine residue", OBOInitialRead.getCVTermFromID("MOD:00014", "MOD"));
        assertEquals("UNIMOD:35", CVQuery.getUniqueOLSKey("Oxidation", "UNIMOD"));
        // the data-version header line sets the version of the ontology
        assertEquals("4.1.257", BaseCVHelper.getOntologyVersion("MS"));
    }

    @Test
    void synonymsLeadToTheTermsAccession() {
        assertEquals("MOD:00306", CVQuery.getUniqueOLSKey("Xle", "MOD"));
        assertEquals("MS:1000500", CVQuery.getOLSKey("mzRangeStop"));
        // not in PSI-MS: the search goes on to UNIMOD, then UO
        assertEquals("UO:0000221", CVQuery.getOLSKey("amu"));
        assertEquals("dalton", CVQuery.getOLSTerm("UO:0000221"));
        // A unit symbol resolves to the same UO accession that the name lookup found above.
        assertEquals("UO:0000221", CVQuery.getUnitAccession("Da"));
    }

    @Test
    void valueTypeIsKnownPerTermName() {
        assertTrue(CVQuery.isValidTerm("contact email", "MS"));
        // hasCVTermAValue separates a term that carries a value from one that does not, as the
        // false result for MSn spectrum shows.
        assertTrue(CVQuery.hasCVTermAValue("contact email", "MS"));
        assertFalse(CVQuery.hasCVTermAValue("MSn spectrum", "MS"));
    }

    @Test
    void unknownTermsAndOntologies() {
        // Unknown names and ids give an empty string, not null; only the ontology outside the read
        // list gives null.
        assertEquals("", CVQuery.getPSIMSAccession("no such term"));
        assertFalse(CVQuery.isValidTerm("no such term", "MS"));
        assertEquals("", OBOInitialRead.getCVTermFromID("MS:0000000", "MS"));
        // ontologies outside the initial-read list give null
        assertNull(CVQuery.getBrendaAccession("liver"));
        assertFalse(CVQuery.isValidTerm("liver", "BTO"));
    }
}
