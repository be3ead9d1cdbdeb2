/*
 * Checks the description that FASTALineParser derives from a header line for each header style in
 * FastaExamples: fixed database prefixes, the entry-name pattern, and the pipe, comma and blank
 * separator rules. Expected strings are compared verbatim, so any leading or trailing blank a rule
 * leaves is part of the result.
 */
package de.obrebex.BaseLib.Fasta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FASTALineParserTest
{
  /**
   * Builds a fresh parser for each header, so no state carries over from one line to the next.
   */
  private static String descr(String header)
  {
    return new FASTALineParser(header).getDescription();
  }

  @Test
  void derivesDescription()
  {
    assertEquals("Protein 108 precursor - Solanum lycopersicum (Tomato) (Lycopersicon esculentum)",
        descr(FastaExamples.SWISS_PROT_EX1));
    assertEquals("protein AHNAK2", descr(FastaExamples.GI_REF_EX));
  }

  @Test
  void fixedPrefixRules()
  {
    assertNull(descr(FastaExamples.GI_EMBL_EX));  // no '['
    // The trailing blank belongs to the expected text.
    assertEquals("STAU1 Isoform Long of Double-stranded RNA-bin ding protein Staufen homolog 1 ",
        descr(FastaExamples.MSIPI_EX));
    assertEquals("LOC515210 Uncharacterized protein C1orf156 homolog", descr(FastaExamples.IPI_EX));
    // The leading blank is kept by this prefix's rule.
    assertEquals(" 104 kDa microneme-rhoptry antigen precursor", descr(FastaExamples.UniRef100_EX));
    assertEquals("Ubiuinol-cytochrome-c reductase (EC 1.10.2.2) cytochrome b", descr(FastaExamples.MSDB_EX));
  }

  @Test
  void swissProtPatternNeedsEntryNameEndingAtBlankOrLineEnd()
  {
    assertEquals("Protein 108 precursor - Solanum lycopersicum (Tomato) (Lycopersicon esculentum)",
        descr(FastaExamples.SWISS_PROT_EX2));
    assertEquals("P01013|OVAX_CHICK", descr(FastaExamples.SP_SEX));  // empty description: rest after first '|'
    // an underscore name followed by '|' is no entry name: the pipe rule takes the last field
    assertEquals("", descr(FastaExamples.GPP_SEX));
    assertEquals("", descr(FastaExamples.REF_SEX));
  }

  @Test
  void separatorRules()
  {
    assertEquals("18FC3_HALWD IS1341-type transposase - Haloquadratum walsbyi (strain DSM 16790).",
        descr(FastaExamples.CUST_RULE_A_PIPE_SEP));
    assertEquals("S000000014, Chr I from 124880-126787, Verified ORF, \"Hypothetical protein\"",
        descr(FastaExamples.SGD_EXAMPLE));
    assertEquals("hypothetical protein", descr(FastaExamples.CUST_RULE_B_SPACE_SEP));
    // The result is an empty string, not null, unlike the line without a bracket above.
    assertEquals("", descr(FastaExamples.CUST_RULE_C_ACC_ONLY));  // accession only
  }
}
