/*
 * Parses one FDR settings XML, once from its path and once from its text, and checks the values
 * the handler returns per confidence level and charge state.
 */
package de.obrebex.PD.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FDRSettingsSaxParserTest {

    private static final String FILE = "src/test/resources/pdxml/fdrsettings.xml";

    /** The settings file; after the parse the per-level values are read back by level. */
    @Test
    void parsesFdrSettingsFile() {
	// The parser takes either a file path or the XML text itself as a String, and both must give
	// the same handler values.
	assertSettings(new FDRSettingsSaxParser(FILE).fdrSettingsHandler);
    }

    @Test
    void parsesFdrSettingsText() throws Exception {
	assertSettings(new FDRSettingsSaxParser(Files.readString(Path.of(FILE))).fdrSettingsHandler);
    }

    private static void assertSettings(FDRSettingsHandler h) {
	assertTrue(h.hasDecoySearch());
	assertEquals("5E2D3B0A-7C41-4F8E-9A6B-2D1C0F3E4A57", h.getFDRCalculatorGUID());
	assertEquals("1.1", h.getFDRCalculatorVersion());
	// Counts are BigInteger and targets and scores float, so float literals pick
	// assertEquals(float, float); 0.05 as a double would not equal the widened 0.05f.
	assertEquals(BigInteger.valueOf(1804), h.getTrueCount("Medium"));
	assertEquals(BigInteger.valueOf(15), h.getFalseCount("High"));
	assertEquals(0.05f, h.getTargetValue("Medium"));
	assertEquals(1.6f, h.getMinScoreAtChargeState("Medium", 2));
	assertEquals(2.5f, h.getMinScoreAtChargeState("High", 3));
    }

    /** Unknown levels and charge states give zero, not an error. */
    @Test
    void unknownLevelOrChargeGivesZero() {
	FDRSettingsHandler h = new FDRSettingsSaxParser(FILE).fdrSettingsHandler;
	assertEquals(BigInteger.ZERO, h.getTrueCount("Low"));
	assertEquals(0f, h.getTargetValue("Low"));
	assertEquals(0f, h.getMinScoreAtChargeState("High", 4));
    }
}
