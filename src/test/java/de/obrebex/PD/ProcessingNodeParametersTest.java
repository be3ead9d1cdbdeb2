/*
 * Reads the ProcessingNodeParameters rows of a freshly built database into a map keyed by
 * processing node number and parameter name, then checks the entries against the CV terms, units,
 * GUIDs and linked rows they name. A static lookup translates a parameter name into a
 * CvParamCreator and gives null for an unknown name. Node purposes and search engine names are
 * derived per parameter, and static helpers split a modification display string of the form name /
 * signed mass Da (residue) into its three parts.
 */
package de.obrebex.PD;

import static de.obrebex.PD.ProcessingNodeParameters.getMassDeltaFromDisplayString;
import static de.obrebex.PD.ProcessingNodeParameters.getModificationNameFromDisplayString;
import static de.obrebex.PD.ProcessingNodeParameters.getResidueFromDisplayString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.BaseLib.CVQuery;
import de.obrebex.BaseLib.Pair;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.PD.Params.SimpleProgramParameters;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Processing-node parameters of an .msf as CV params, with the rows they name, and modification
 * display strings.
 */
class ProcessingNodeParametersTest {
  @TempDir
  static Path tempDir;
  static HashMap<Pair<Long, String>, ProcessingNodeParameters> params;

  @BeforeAll
  static void readParameters() throws Exception {
    SimpleProgramParameters spp =
        new SimpleProgramParameters(ABaseClassTest.buildMsf(tempDir), false);
    params = ABaseClass.getObjectMap(spp, ProcessingNodeParameters.class);
  }

  /**
   * pnn is a long, so an int literal such as 2 is widened and boxed to Long and equals the map's
   * Long keys; an Integer part would never match, and a missing pair gives null.
   */
  private static ProcessingNodeParameters param(long pnn, String name) {
    return params.get(new Pair<>(pnn, name));
  }

  private static CvParamCreator cvParam(ProcessingNodeParameters param) {
    // Only the parameter name is translated; its value and node play no part.
    return ProcessingNodeParameters.translateDBParamNameToOBOName(param.getParameterName());
  }

  @Test
  void parametersGiveCvParamsWithUnits() {
    assertEquals(6, params.size());
    ProcessingNodeParameters tolerance = param(2, "FragmentTolerance");
    CvParamCreator cpc = cvParam(tolerance);
    assertEquals("MS:1001413", cpc.cvParam.getAccession());
    assertEquals("search tolerance minus value", cpc.cvParam.getName());
    // The value keeps its unit text, 0.8 Da, while getUnit gives Da alone, which maps to
    // UO:0000221.
    assertEquals("0.8 Da", tolerance.getParameterValue());
    assertEquals("Da", tolerance.getUnit());
    assertEquals("UO:0000221", CVQuery.getUnitAccession(tolerance.getUnit()));

    ProcessingNodeParameters database = param(1, "FastaDatabase");
    assertEquals("MS:1001013", cvParam(database).cvParam.getAccession());
    assertEquals("test.fasta", database.getValueDisplayString());
    // Without a unit getUnit gives an empty string, not null.
    assertFalse(database.hasUnit());
    assertEquals("", database.getUnit());
    assertEquals("MS:1001656", cvParam(param(1, "Instrument")).cvParam.getAccession());

    ProcessingNodeParameters fdr = param(1, "DefaultFalseDiscoveryRateCalculator");
    assertEquals("MS:1002232", cvParam(fdr).cvParam.getAccession());
    assertEquals("0f4b6a82-8c3e-4e7a-9d1b-2c5e7f9a1b3d", fdr.getGUIDValue().getGUID());
    // A parameter holding no GUID gives an empty GUID string, not null.
    assertEquals("", database.getGUIDValue().getGUID());

    assertNull(ProcessingNodeParameters.translateDBParamNameToOBOName("NoSuchParameter"));
    // the Mascot web server's user name is the researcher
    CvParamCreator user = ProcessingNodeParameters.translateDBParamNameToOBOName("UsernameWebServer");
    assertEquals("MS:1001271", user.cvParam.getAccession());
  }

  @Test
  void parametersNameFastaAndSpectrumFiles() {
    ProcessingNodeParameters database = param(1, "FastaDatabase");
    // The database parameter links to FASTA file 1 and no spectrum files; the spectrum-files
    // parameter below is the reverse.
    assertEquals(1L, database.getFastaFilesObj().getID());
    assertTrue(database.getFileInfoList().isEmpty());

    ProcessingNodeParameters files = param(3, "SpectrumFileNames");
    // The two file IDs come in order 1, 2 and map to names in the same order.
    assertEquals(List.of(1L, 2L), files.getFileInfoList().stream().map(FileInfos::getID).toList());
    assertEquals(List.of("run1.raw", "run2.raw"), files.getSpectrumFileNamesList());
    assertNull(files.getFastaFilesObj());
    assertTrue(database.getSpectrumFileNamesList().isEmpty());
    // a modification parameter names its AminoAcidModifications row after the '#'
    assertEquals("Oxidation", param(2, "DynMod_1").getIndexedObject().getModificationName());
  }

  @Test
  void purposesAndSearchEngineParameters() {
    ProcessingNodeParameters instrument = param(1, "Instrument");
    ProcessingNodeParameters tolerance = param(2, "FragmentTolerance");
    ProcessingNodeParameters files = param(3, "SpectrumFileNames");
    assertTrue(instrument.isMascotPurpose());
    assertFalse(instrument.isSequestPurpose());
    assertTrue(tolerance.isSequestPurpose());
    assertFalse(tolerance.isMascotPurpose());
    assertTrue(param(1, "FastaDatabase").isProteinDetectionParameter());
    assertFalse(tolerance.isProteinDetectionParameter());

    // The node 2 parameter gives a search engine name, while the node 3 parameter below gives an
    // empty string, not null.
    assertEquals("SEQUEST", tolerance.getSearchMachine());
    assertTrue(tolerance.isSearchMachineSpecificParameter());
    // the spectrum files node is no search engine, and no search engine node has its parameter
    assertEquals("", files.getSearchMachine());
    assertFalse(files.isSearchMachineSpecificParameter());
  }

  @Test
  void modificationDisplayStrings() {
    String oxidation = "Oxidation / +15.995 Da (M)";
    assertEquals("Oxidation", getModificationNameFromDisplayString(oxidation));
    // The mass keeps its sign and is compared as a float, so +15.995 gives 15.995f.
    assertEquals(15.995f, getMassDeltaFromDisplayString(oxidation));
    assertEquals('M', getResidueFromDisplayString(oxidation));
    String carbamidomethyl = "Carbamidomethyl / +57.021 Da (C)";
    assertEquals("Carbamidomethyl", getModificationNameFromDisplayString(carbamidomethyl));
    assertEquals(57.021f, getMassDeltaFromDisplayString(carbamidomethyl));
    assertEquals('C', getResidueFromDisplayString(carbamidomethyl));
    String dehydrated = "Dehydrated / -18.011 Da (S)";
    assertEquals("Dehydrated", getModificationNameFromDisplayString(dehydrated));
    // A minus sign gives a negative delta.
    assertEquals(-18.011f, getMassDeltaFromDisplayString(dehydrated));
    assertEquals('S', getResidueFromDisplayString(dehydrated));

    // without a one-letter residue the string does not fit the pattern
    String acetyl = "Acetyl / +42.011 Da (N-Terminus)";
    // On a mismatch the name is empty and the residue a blank char, but the mass parse throws
    // NumberFormatException instead of giving a default.
    assertEquals("", getModificationNameFromDisplayString(acetyl));
    assertEquals(' ', getResidueFromDisplayString(acetyl));
    assertThrows(NumberFormatException.class, () -> getMassDeltaFromDisplayString(acetyl));
  }
}
