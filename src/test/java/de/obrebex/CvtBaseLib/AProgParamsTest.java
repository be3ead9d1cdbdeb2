/*
 * Checks AProgParams through an anonymous subclass with no overrides. The output file name loses
 * colons after the first one and yields its directory, and the flags and pI method start at their
 * defaults.
 */
package de.obrebex.CvtBaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.BaseLib.PICalculator;

import org.junit.jupiter.api.Test;

/**
 * Converter settings.
 */
class AProgParamsTest {

	@Test
	void outputFileNameKeepsOnlyTheFirstColonAndGivesItsDirectory() {
		// The subclass overrides nothing, so every method called here is the one AProgParams has.
		AProgParams params = new AProgParams() {};
		params.setMzIdentMLOutputFullFileName("C:\\out\\run:1.mzid");
		// The drive colon stays, and the colon in run:1 is removed.
		assertEquals("C:\\out\\run1.mzid", params.getMzIdentMLOutputFullFileName());
		// The directory is everything before the last separator, without the separator itself.
		assertEquals("C:\\out", params.getMzIdentMLOutputFilePath());

		// '/' is looked for before '\'
		params.setMzIdentMLOutputFullFileName("/data/a\\b/result.mzid");
		assertEquals("/data/a\\b/result.mzid", params.getMzIdentMLOutputFullFileName());
		// The last '/' is used as the separator, so the backslash inside stays part of the
		// directory.
		assertEquals("/data/a\\b", params.getMzIdentMLOutputFilePath());
	}

	@Test
	void flagsAndPKSetStartAtTheirDefaults() {
		AProgParams params = new AProgParams() {};
		assertTrue(params.doMzCalculation() && params.doPICalculation() && params.doTaxIDResolving()
				&& params.wasStartedFromGUI() && params.makePDLExport() && params.useShortIDs());
		assertFalse(params.doDBStructureLogging());
		// pI calculation defaults to the Consensus pK set.
		assertEquals(PICalculator.PKSet.Consensus, params.getPICalculationMethod());
	}
}
