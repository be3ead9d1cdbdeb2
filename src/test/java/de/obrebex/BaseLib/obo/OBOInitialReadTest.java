package de.obrebex.BaseLib.obo;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The local fallback files are found relative to the working directory on every system. */
class OBOInitialReadTest {

    @Test
    void localResourceFilesAreFound() {
        // Each ontology ID must resolve to a local fallback file.
        for (String ontologyID : new String[] { "MS", "MOD", "UNIMOD", "UO" }) {
            assertNotNull(OBOInitialRead.readOBOFileFromLocalResource(ontologyID), ontologyID);
        }
    }

    @Test
    void valueTypeLookupReadsTheFilesFirst() throws ReflectiveOperationException {
        // back to the state before a program's first lookup
        Field readIn = OBOInitialRead.class.getDeclaredField("bReadIn");
        readIn.setAccessible(true);
        readIn.set(null, false);
        Field valueTypes = OBOInitialRead.class.getDeclaredField("hasValueTypeMap");
        valueTypes.setAccessible(true);
        ((Map<?, ?>) valueTypes.get(null)).clear();
        // Starting from the cleared state, the lookup has to read the files itself before it can
        // answer true.
        assertTrue(OBOInitialRead.hasCVTermAValue("contact URL", "MS"));
    }
}
