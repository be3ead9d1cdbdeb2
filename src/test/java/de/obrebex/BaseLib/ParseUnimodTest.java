/*
 * Checks the UNIMOD lookups: name to term ID and back, delta masses and single-residue sites read
 * by ParseUnimod, and the static CVQuery accessors. The first test parses the UNIMOD data through
 * ParseUnimod. The last test fills an OBOModItem by hand, so it does not depend on that data.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obrebex.BaseLib.obo.OBOModItem;

import java.util.List;

import org.junit.jupiter.api.Test;

/** UNIMOD modification data read from the file that obo.url.UNIMOD names. */
class ParseUnimodTest {

    @Test
    void modificationNamesIdsMassesAndSites() {
        // getUnimodItem returns one OBOModItem that holds every map read by the asserts below.
        OBOModItem item = new ParseUnimod().getUnimodItem();
        assertEquals("35", item.mapName2TermID("Oxidation"));
        assertEquals("188", item.mapName2TermID("Label:13C(6)"));  // the whole name, colon included
        assertEquals("Carbamidomethyl", item.getModificationName("4"));
        // The delta mass is a parsed double, so it is compared with a 1e-9 tolerance.
        assertEquals(57.021464, item.getMonoisotopicDeltaMassesMap().get("4"), 1e-9);
        // only single-residue sites are kept: "N-term" is dropped
        assertEquals(List.of("C", "K", "H", "D", "E", "S", "T", "Y", "U", "M"), item.getSpecSites().get("4"));
    }

    @Test
    void unimodAccessionsThroughCVQuery() {
        // getUniModAccession gives the accession with its UNIMOD prefix. getUNIMODTerm gives the
        // bare number. An unknown name gives null, not an exception.
        assertEquals("UNIMOD:4", CVQuery.getUniModAccession("Carbamidomethyl"));
        assertEquals("36", CVQuery.getUNIMODTerm("Dimethyl"));
        assertNull(CVQuery.getUniModAccession("no such modification"));
    }

    @Test
    void termIDsMapBackToTheirNames() {
        OBOModItem item = new OBOModItem();
        // Entries are added by hand, so this check works without the UNIMOD file.
        item.addTermID2Name("4", "Carbamidomethyl");
        item.addTermID2Name("35", "Oxidation");
        assertEquals("Carbamidomethyl", item.mapTermID2Name("4"));
        assertEquals("Oxidation", item.mapTermID2Name("35"));
    }
}
