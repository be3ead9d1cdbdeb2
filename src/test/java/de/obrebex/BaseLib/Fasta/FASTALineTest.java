/*
 * Checks FASTALine's per-line lookups, each taking the header as an argument: accession, protein
 * and entry names, IDs and the parsed header info. It also checks the empty or null results for
 * comment lines and unknown databases.
 */
package de.obrebex.BaseLib.Fasta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FASTALineTest
{
  /**
   * Built with a null header; JUnit creates a new test instance for each test, so each test gets
   * its own object, and every call passes its header explicitly.
   */
  private final FASTALine line = new FASTALine(null);

  @Test
  void giLineTakesProteinAndOrganismFromTrailingBrackets()
  {
    String h = FastaExamples.GI_REF_EX;
    assertEquals("156766050", line.getAccessionFromHeaderLine(h));
    assertEquals("AHNAK2", line.getProteinName(h));
    assertEquals("Homo sapiens", line.getFASTAHeaderInfo(h).getOrganismName());
    assertEquals("GenBank | EMBL | DDBJ", line.getLongID(h));
  }

  @Test
  void lineWithoutPipeTakesFirstTokenAsAccession()
  {
    // With no pipe, the first token is the accession and the protein name comes from the gene:
    // key.
    String h = ">ENSMUSP00000023822 pep:known chromosome:NCBIM37:15 gene:ENSMUSG00000023044";
    assertEquals("ENSMUSP00000023822", line.getAccessionFromHeaderLine(h));
    assertEquals("ENSMUSG00000023044", line.getProteinName(h));
  }

  @Test
  void swissProtColonIdGivesAccessionAndDescription()
  {
    // The colon prefix is dropped from the accession, and the text after the pipe becomes the
    // description.
    String h = ">SWISS-PROT:P62258|14-3-3 protein epsilon";
    assertEquals("P62258", line.getAccessionFromHeaderLine(h));
    assertEquals("14-3-3 protein epsilon", line.getFASTAHeaderInfo(h).getDescription());
    // the same FASTALine for a second line gives that line's own description
    assertEquals("protein AHNAK2 [Homo sapiens]", line.getFASTAHeaderInfo(FastaExamples.GI_REF_EX).getDescription());
  }

  @Test
  void keysAndEntryNameOfUniProtAndIpiLines()
  {
    String h = ">sp|P02768|ALBU_HUMAN Serum albumin OS=Homo sapiens OX=9606 GN=ALB PE=1 SV=2";
    assertEquals("ALB", line.getFASTAHeaderInfo(h).getGeneSymbol());
    // The entry name still parses when it ends the line.
    h = ">sp|P0A7V8|RS4_ECOLI";  // nothing after the entry name
    assertEquals("P0A7V8", line.getAccessionFromHeaderLine(h));
    assertEquals("RS4_ECOLI", line.getEntryName(h));
    assertEquals("9913", line.getFASTAHeaderInfo(FastaExamples.IPI_EX).getTaxID());
  }

  @Test
  void commentAndUnknownDatabaseLinesGiveNothing()
  {
    assertNull(line.getFASTAHeaderInfo("; a comment"));
    assertEquals("", line.getAccessionFromHeaderLine("; a comment"));
    assertEquals("", line.getID(">xyz|abc def"));
    // With no header given to the constructor or to a call, the no-argument getter has no info to
    // return.
    assertNull(line.getFASTAHeaderInfo());
  }
}
