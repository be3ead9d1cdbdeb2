package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** Taxonomy IDs and organism names from resources/taxonomy_ID_names.txt. */
class TaxonomyReaderTest {

    private final TaxonomyReader reader = new TaxonomyReader();

    @Test
    void idsAndNames() {
        assertEquals(9606, reader.getTaxID("Homo sapiens"));
        // every name of an ID leads to it, the ID leads to its first name
        assertEquals(9606, reader.getTaxID("HUMAN"));
        // IDs are looked up as strings and trimmed first.
        assertEquals("Homo sapiens", reader.getOrganismName(" 9606 "));
        assertEquals("Bos taurus", reader.getOrganismName("9913"));
        // An unknown name gives -1 and an unknown ID gives the empty string, not null.
        assertEquals(-1, reader.getTaxID("Homo neanderthalensis"));
        assertEquals("", reader.getOrganismName("1"));
    }

    @Test
    void organismInFreeText() {
        // Free-text search returns the ID with the matched name, or null when nothing matches.
        assertEquals(new Pair<>(9606, "Homo sapiens"),
                reader.tryToGetOrganismNameFromStr("protein AHNAK2 [Homo sapiens]"));
        // the longest name found wins
        assertEquals(new Pair<>(85962, "Helicobacter pylori 26695"),
                reader.tryToGetOrganismNameFromStr("HP0001 hypothetical protein {Helicobacter pylori 26695}"));
        // a name must stand between delimiters
        assertNull(reader.tryToGetOrganismNameFromStr("xHomo sapiensx"));
        // An unknown name inside brackets still gives null.
        assertNull(reader.tryToGetOrganismNameFromStr("hypothetical protein [Homo neanderthalensis]"));
    }
}
