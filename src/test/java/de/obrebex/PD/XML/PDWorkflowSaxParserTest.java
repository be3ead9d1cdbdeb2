/*
 * Parses a workflow XML file and checks its root attributes, and that a missing file gives a null
 * workflow instead of an exception.
 */
package de.obrebex.PD.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obrebex.PD.PDWorkflow.PDWorkflowType;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PDWorkflowSaxParserTest {

    /** The root element's attributes, not those of the nodes below it. */
    @Test
    void parsesWorkflowFile() {
	PDWorkflowType wf = new PDWorkflowSaxParser("src/test/resources/pdxml/workflow.xml").getPDWorkflow();
	// Map equality ignores order, so only names and values count.
	assertEquals(Map.of("WorkflowName", "Sequest Search", "Description", "Spectrum files to Sequest", "Version", "1.4"),
		wf.getAttributes());
    }

    @Test
    void missingFileGivesNoWorkflow() {
	assertNull(new PDWorkflowSaxParser("src/test/resources/pdxml/missing.xml").getPDWorkflow());
    }
}
