package de.obrebex.PD.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obrebex.PD.Spectrum.MassSpectrumType;
import de.obrebex.PD.Spectrum.PeakType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class SpectrumSaxParserTest {

    /**
     * Both parse tests read this one fixture, so they assert the same values.
     */
    private static final String FILE = "src/test/resources/pdxml/spectrum.xml";

    /** Spectrum XML as it comes unzipped out of an .msf, i.e. as text. */
    @Test
    void parsesSpectrumXmlText() throws Exception {
	// Here the constructor gets the XML content; the next test passes the path instead.
	assertSpectrum(new SpectrumSaxParser(Files.readString(Path.of(FILE))).getMassSpectrum());
    }

    @Test
    void parsesSpectrumXmlFile() {
	assertSpectrum(new SpectrumSaxParser(FILE).getMassSpectrum());
    }

    /** The scan event inside PrecursorInfo belongs to the precursor, the one beside Header to the spectrum. */
    private static void assertSpectrum(MassSpectrumType ms) {
	assertEquals("1234", ms.getHeader().getSpectrumID());
	assertEquals("MS2", ms.getScanEvent().getMSOrder());
	assertEquals(2, ms.getPrecursorInfo().getCharge());
	assertEquals("MS1", ms.getPrecursorInfo().getScanEvent().getMSOrder());
	// Peak values are compared as text, so the fixture's exact digits matter.
	assertEquals("655.8412", ms.getPrecursorInfo().getMonoisotopicPeakCentroids().getPeak().get(0).getX());
	List<PeakType> peaks = ms.getPeakCentroids().getPeak();
	assertEquals(3, peaks.size());
	assertEquals("547.2878", peaks.get(1).getX());
	assertEquals("8840.1", peaks.get(1).getY());
    }

    /** A parse error is printed, not thrown; only what was complete before it is kept. */
    @Test
    void truncatedXmlGivesPartialSpectrum() {
	// The input stops inside Header, so no Header is set and nothing is thrown.
	MassSpectrumType ms = new SpectrumSaxParser("<MassSpectrum><Header><SpectrumID>7</SpectrumID>").getMassSpectrum();
	assertNull(ms.getHeader());
    }
}
