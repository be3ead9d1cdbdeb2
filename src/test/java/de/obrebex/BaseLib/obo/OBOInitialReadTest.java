package de.obrebex.BaseLib.obo;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/** The local fallback files are found relative to the working directory on every system. */
class OBOInitialReadTest {

    @Test
    void localResourceFilesAreFound() {
        for (String ontologyID : new String[] { "MS", "MOD", "UNIMOD", "UO" }) {
            assertNotNull(OBOInitialRead.readOBOFileFromLocalResource(ontologyID), ontologyID);
        }
    }
}
