package de.obrebex.BaseLib.Fasta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FASTALineTest
{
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
    String h = ">ENSMUSP00000023822 pep:known chromosome:NCBIM37:15 gene:ENSMUSG00000023044";
    assertEquals("ENSMUSP00000023822", line.getAccessionFromHeaderLine(h));
    assertEquals("ENSMUSG00000023044", line.getProteinName(h));
  }

  @Test
  void swissProtColonIdGivesAccessionAndDescription()
  {
    String h = ">SWISS-PROT:P62258|14-3-3 protein epsilon";
    assertEquals("P62258", line.getAccessionFromHeaderLine(h));
    assertEquals("14-3-3 protein epsilon", line.getFASTAHeaderInfo(h).getDescription());
  }

  @Test
  void commentAndUnknownDatabaseLinesGiveNothing()
  {
    assertNull(line.getFASTAHeaderInfo("; a comment"));
    assertEquals("", line.getAccessionFromHeaderLine("; a comment"));
    assertEquals("", line.getID(">xyz|abc def"));
    assertNull(line.getFASTAHeaderInfo());
  }
}
