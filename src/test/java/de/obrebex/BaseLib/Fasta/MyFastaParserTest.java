/*
 * Checks MyFastaParser and FASTALine on header lines from FastaExamples and on inline strings. It
 * covers one branch per database prefix, lines that need taxonomy lookups, headers with no known
 * prefix, and the getters that read one key's value from a raw header. Each parse builds a new
 * parser, so results depend only on the header text and the taxonomy data the reader loads.
 */
package de.obrebex.BaseLib.Fasta;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

// The parser is built from the header string; it creates its own TaxonomyReader.
class MyFastaParserTest
{
  /**
   * Shortcut from a header line to its parsed FASTAHeaderInfo.
   */
  private static FASTAHeaderInfo parse(String header)
  {
    return new MyFastaParser(header).getFastaHeaderInfo();
  }

  @Test
  void parsesFastaHeaderLines()
  {
    FASTAHeaderInfo sp = parse(FastaExamples.SP_SEX);
    assertEquals("P01013", sp.getAccession());
    assertEquals("OVAX_CHICK", sp.getEntryName());
    // With no description text, the entry name serves as the description.
    assertEquals("OVAX_CHICK", sp.getDescription());
    assertEquals("Gallus gallus", sp.getOrganismName());
    assertEquals("9031", sp.getTaxID());

    FASTAHeaderInfo gi = parse(FastaExamples.GI_REF_EX);
    assertEquals("NP_612429.2", gi.getAccession());
    assertEquals("156766050", gi.getGINumber());
    // For this GI line the entry name holds the protein text, and the GI number is kept apart from
    // the accession.
    assertEquals("protein AHNAK2", gi.getEntryName());
    assertEquals("Homo sapiens", gi.getOrganismName());

    // Built with the header, so the no-argument getFASTAHeaderInfo below returns this header's
    // info.
    FASTALine line = new FASTALine(FastaExamples.SP_EXAMPLE, null);
    assertEquals("A1A519", line.getAccessionFromHeaderLine(FastaExamples.SP_EXAMPLE));
    assertEquals("F170A_HUMAN", line.getEntryName(FastaExamples.SP_EXAMPLE));
    assertEquals("Protein FAM170A", line.getProteinName(FastaExamples.SP_EXAMPLE));
    assertEquals("Homo sapiens", line.getFASTAHeaderInfo().getOrganismName());
    // The description is everything after the last pipe.
    assertEquals(FastaExamples.SP_EXAMPLE.substring(FastaExamples.SP_EXAMPLE.lastIndexOf('|') + 1),
        line.getFASTAHeaderInfo().getDescription());

    // no prefix, no pipe, blanks: matches no format and is split at the first blank
    FASTAHeaderInfo none = parse(FastaExamples.ADD_EXAMPLE_2);
    assertEquals("HSU07918", none.getAccession());
    // Worked example: the 8-character accession HSU07918 follows the 1-character '>' and is
    // followed by one blank, so the description starts at index 1 + 8 + 1 = 10.
    assertEquals(FastaExamples.ADD_EXAMPLE_2.substring(10), none.getDescription());
  }

  @Test
  void everyPrefixBranchReadsItsFields()
  {
    FASTAHeaderInfo gb = parse(FastaExamples.GB_SEX);
    assertEquals("M73307", gb.getAccession());
    assertEquals("AGMA13GT", gb.getLocus());

    FASTAHeaderInfo giSp = parse(FastaExamples.GI_SP_EX);
    assertEquals("P01013", giSp.getAccession());
    assertEquals("129295", giSp.getGINumber());

    FASTAHeaderInfo giOnly = parse(FastaExamples.GI_SEX);
    // With only a GI number, that number is both the accession and the GI number.
    assertEquals("12345678", giOnly.getAccession());
    assertEquals("12345678", giOnly.getGINumber());

    FASTAHeaderInfo gnl = parse(FastaExamples.GNL_SEX1);
    assertEquals("taxon", gnl.getDatabase());
    assertEquals("9606", gnl.getTaxID());

    FASTAHeaderInfo pat = parse(FastaExamples.PAT_SEX);
    assertEquals("RE33188", pat.getAccession());
    assertEquals("US", pat.getCountry());
    assertEquals("1", pat.getSequence());

    FASTAHeaderInfo pdb = parse(FastaExamples.PDB_ENTRY_SEX);
    assertEquals("1I4L", pdb.getAccession());
    assertEquals("D", pdb.getChain());

    FASTAHeaderInfo tr = parse(FastaExamples.TR_SEX);
    assertEquals("Q90RT2", tr.getAccession());
    assertEquals("Q90RT2_9HIV1", tr.getEntryName());

    // Because '[' starts the field, the entry name is empty and the bracket text becomes the
    // organism.
    FASTAHeaderInfo giBracket = parse(">gi|12345|gb|AAA00001.1|[Homo sapiens]");  // '[' opens the field
    assertEquals("AAA00001.1", giBracket.getAccession());
    assertEquals("", giBracket.getEntryName());
    assertEquals("Homo sapiens", giBracket.getOrganismName());
  }

  @Test
  void linesThatNeedTheTaxonomyReader()
  {
    assertEquals("P02768",
        parse(">sp|P02768|ALBU_HUMAN Serum albumin OS=Homo sapiens OX=9606 GN=ALB PE=1 SV=2").getAccession());

    // An unknown species code still yields the accession and the entry name.
    FASTAHeaderInfo unknownCode = parse(">sp|Q43495|108_SOLLC");
    assertEquals("Q43495", unknownCode.getAccession());
    assertEquals("108_SOLLC", unknownCode.getEntryName());

    // The line holds only the taxonomy id; the organism name is looked up from it.
    FASTAHeaderInfo taxon = parse(">gnl|taxon|10090");
    assertEquals("Mus musculus", taxon.getOrganismName());
    assertEquals("10090", taxon.getTaxID());
  }

  @Test
  void swissProtWithFurtherPipeFieldKeepsBothFieldsAsDescription()
  {
    FASTAHeaderInfo oscar = parse(FastaExamples.OSCAR_EX);
    assertEquals("decoy-75", oscar.getAccession());
    // The pipe inside the parentheses does not split the description.
    assertEquals("decoy-75 Decoy PseudoReverse Trypsin (KR*|*P)", oscar.getDescription());
  }

  @Test
  void headersWithoutKnownPrefix()
  {
    FASTAHeaderInfo accOnly = parse(FastaExamples.CUST_RULE_C_ACC_ONLY);
    assertEquals("143B_HUMAN", accOnly.getAccession());
    // An accession with no following text leaves the description empty, not null.
    assertEquals("", accOnly.getDescription());

    FASTAHeaderInfo pipe = parse(FastaExamples.SWISS_PROT_EX2);
    assertEquals("43495", pipe.getAccession());
    assertEquals(FastaExamples.SWISS_PROT_EX2.substring(7), pipe.getDescription());

    FASTAHeaderInfo ipi = parse(FastaExamples.MSIPI_EX);
    assertEquals("IPI00000001.2", ipi.getAccession());

    FASTAHeaderInfo sgd = parse(FastaExamples.SGD_EXAMPLE);
    assertEquals("S000000014", sgd.getAccession());
    assertEquals("YAL016W", sgd.getEntryName());
    // The SGDID: key supplies the accession even when the first token is something else, as the
    // second line shows.
    assertEquals("S0001061", parse(">S0001061 ADH5 SGDID:S0001061, Chr IV from 84193-86449, Verified ORF").getAccession());
    assertEquals("S0007260", parse(">Q0010 SGDID:S0007260").getAccession());
  }

  @Test
  void headerLineLookupsEndBeforeTheNextKey()
  {
    String sp = ">sp|P02768|ALBU_HUMAN Serum albumin OS=Homo sapiens OX=9606 GN=ALB PE=1 SV=2";
    // Each getter that takes a header reads its key's value up to the next key: OS=Homo sapiens
    // OX=9606 yields Homo sapiens and stops before OX=.
    assertEquals("Homo sapiens", parse(sp).getOrganismName(sp));
    assertEquals(1, parse(FastaExamples.UniRef100_EX2).getN(FastaExamples.UniRef100_EX2));
    assertEquals("9913", parse(FastaExamples.IPI_EX).getTaxID(FastaExamples.IPI_EX));
    assertEquals("Homo sapiens mRNA for prepro cortistatin like peptide, complete cds.",
        parse(FastaExamples.ADD_EXAMPLE_1).getDescription(FastaExamples.ADD_EXAMPLE_1));
  }

  @Test
  void prefixWithTooFewFieldsLeavesInfoEmpty()
  {
    // Two fields are too few for this prefix, so accession and locus stay empty strings.
    FASTAHeaderInfo info = parse(">gb|M73307");
    assertEquals("", info.getAccession());
    assertEquals("", info.getLocus());
  }
}
