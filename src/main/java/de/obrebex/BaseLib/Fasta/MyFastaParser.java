package de.obrebex.BaseLib.Fasta;

import de.obrebex.BaseLib.Pair;
import de.obrebex.BaseLib.TaxonomyReader;
import de.obrebex.BaseLib.constants.MyConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fasta Parser class. It parses the Fasta headers and ID's.
 */
public class MyFastaParser
{
  private static final Logger logger = LoggerFactory.getLogger(MyFastaParser.class);

  /**
   * Replaced on each parseFastaHeader call. Flags read through getFastaHeaderInfo and this.fhi
   * come from this current object.
   */
  private FASTAHeaderInfo fhi = null;  ///< FASTA header information class

  private String header = "";  ///< private attribute for string header

  private TaxonomyReader taxReader;

  /**
   * constructor for FASTAparser
   * 
   * @param taxonomyReader
   */
  public MyFastaParser(TaxonomyReader taxonomyReader)
  {
    this.taxReader = taxonomyReader;
  }

  /**
   * constructor for FASTAparser
   * 
   * @param fsStr FASTA header
   */
  public MyFastaParser(String fsStr)
  {
    taxReader = new TaxonomyReader();
    header = fsStr;
    parseFastaHeader(header);
  }

  /**
   * getter for FASTA header information
   * 
   * @return FASTAheaderinfo
   * 
   */
  public FASTAHeaderInfo getFastaHeaderInfo()
  {
    return fhi;
  }

  /**
   * Extract name of a FASTAheader OCurrently implemented for certain tags (see
   * caller)
   * 
   * @param header
   * @param idPosition
   * @return name
   */
  private String extractName(String header, int idPosition)
  {
    // Java's split drops trailing empty strings, so positions past the last non-empty field give
    // "". An empty middle field, as in "gi|47076204||ref", keeps its index.
    String[] nameArr = header.split("\\|");
    String name = "";
    if (idPosition < nameArr.length)
    {
      name = header.split("\\|")[idPosition];
    }

    return name.trim();
  }

  /**
   * Extract name of a FASTAheader Extract two strings divided by a '|' from a
   * FASTA-header
   * 
   * @param header
   * @param idPosition
   * @return name up to two combined entries
   */
  private String extractFullName(String header, int idPosition)
  {
    String[] nameArr = header.split("\\|");
    String name = "";
    if (idPosition < nameArr.length)
      name = header.split("\\|")[idPosition];

    // Joins field idPosition and the next one with a pipe, so "sp|P1|NAME|desc" at position 2
    // gives "NAME|desc". Further fields are dropped.
    if (idPosition + 1 < nameArr.length)
    {
      name = name + MyConstants.STR_PIPE;
      name = name + header.split("\\|")[idPosition + 1];
    }
    return name.trim();
  }

  /**
   * Handle Uniprot organism codes.
   * 
   * @param fhi
   * @param uniProtTaxCode
   * @return true if found
   */
  private boolean handleUniProtOrganismCode(FASTAHeaderInfo fhi, String uniProtTaxCode)
  {
    // "Homo sapiens" is accepted as well, so an OS= value with the full human name also sets the
    // taxonomy ID. Unknown codes return false and leave the fields untouched.
    switch (uniProtTaxCode)
    {
    case "HUMAN":
    case "Homo sapiens":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("HUMAN"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("HUMAN"));
      break;
    case "BOVIN":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("BOVIN"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("BOVIN"));
      break;
    case "CHICK":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("CHICK"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("CHICK"));
      break;
    case "ECOLI":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("ECOLI"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("ECOLI"));
      break;
    case "HORSE":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("HORSE"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("HORSE"));
      break;
    case "MAIZE":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("MAIZE"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("MAIZE"));
      break;
    case "MOUSE":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("MOUSE"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("MOUSE"));
      break;
    case "PEA":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("PEA"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("PEA"));
      break;
    case "PIG":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("PIG"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("PIG"));
      break;
    case "RABBIT":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("RABBIT"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("RABBIT"));
      break;
    case "RAT":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("RAT"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("RAT"));
      break;
    case "SHEEP":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("SHEEP"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("SHEEP"));
      break;
    case "SOYBN":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("SOYBN"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("SOYBN"));
      break;
    case "TOBAC":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("TOBAC"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("TOBAC"));
      break;
    case "WHEAT":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("WHEAT"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("WHEAT"));
      break;
    case "YEAST":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("YEAST"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("YEAST"));
      break;  
    case "XENLA":
        fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("XENLA"));
        fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("XENLA"));
        break;
    case "XENTR":
      fhi.setOrganismName(UniProtTaxonomy.organismCode2OrganismName.get("XENTR"));
      fhi.setTaxID(UniProtTaxonomy.organismCode2TaxID.get("XENTR"));
      break;
    default:
      return false; // unknown code
    }
    return true;
  }

  /**
   * Parse Fasta header. Main parse function
   * 
   * @param header
   */
  public final FASTAHeaderInfo parseFastaHeader(String header)
  {
    // A fresh info object is created on each call. Earlier results returned to callers are not
    // changed, but getFastaHeaderInfo reflects only the latest header.
    fhi = new FASTAHeaderInfo(taxReader);

    if (header.startsWith(">bbm"))
    {
      return parseGenInfobackBoneMolType(fhi, header);
    }
    else if (header.startsWith(">bbs"))
    {
      return parseGenInfobackBoneSeqID(fhi, header);
    }
    else if (header.startsWith(">dbj"))
    {
      return parseDDBJ(fhi, header);
    }
    else if (header.startsWith(">emb"))
    {
      return parseEMBL(fhi, header);
    }
    else if (header.startsWith(">gb"))
    {
      return parseGenBank(fhi, header);
    }
    else if (header.startsWith(">gi") && !header.startsWith(">gim"))
    { // without identifier ">gi|47076204||ref|YP_025640.1| hypothetical
      // protein [Trypanosoma brucei]"
      return parseGenInfo(fhi, header);
    }
    else if (header.startsWith(">gim"))
    {
      return parseGenInfoImport(fhi, header);
    }
    else if (header.startsWith(">gnl"))
    {
      return parseGeneral(fhi, header);
    }
    else if (header.startsWith(">gpp"))
    {
      return parseGenomePipeline(fhi, header);
    }
    else if (header.startsWith(">lcl"))
    {
      return parseLocal(fhi, header);
    }
    else if (header.startsWith(">nat"))
    {
      return parseNamedAnnotationTrack(fhi, header);
    }
    else if (header.startsWith(">pat"))
    {
      return parsePatents(fhi, header);
    }
    else if (header.startsWith(">pdb"))
    {
      return parsePDB(fhi, header);
    }
    else if (header.startsWith(">entry:chain"))
    { // alternative PDB ID
      return parsePDBEntry(fhi, header);
    }
    else if (header.startsWith(">pgp"))
    {
      return parsePreGrantPatent(fhi, header);
    }
    else if (header.startsWith(">pir"))
    {
      return parseNBRFPIR(fhi, header);
    }
    else if (header.startsWith(">prf"))
    {
      return parsePRF(fhi, header);
    }
    else if (header.startsWith(">ref"))
    {
      return parseNCBIRef(fhi, header);
    }
    else if (header.startsWith(">sp") || header.startsWith("sp"))
    {
      // SP header sometimes starts with sp
      return parseSwissProt(fhi, header);
    }
    else if (header.startsWith(">tpd"))
    {
      return parseThirdPartyDDBJ(fhi, header);
    }
    else if (header.startsWith(">tpe"))
    {
      return parseThirdPartyEMBL(fhi, header);
    }
    else if (header.startsWith(">tpg"))
    {
      return parseThirdPartyGenBank(fhi, header);
    }
    else if (header.startsWith(">tr"))
    {
      return parseTrembl(fhi, header);
    }
    else if (header.contains("SGDID:"))
    {
      return parseSGD(fhi, header); // >S0001061 ADH5 SGDID:S0001061, Chr IV from
      // 84193-86449, reverse complement,
      // Verified ORF
    }
    else if (header.startsWith(">IPI:") || header.startsWith("IPI:"))   // Sometimes the IPI start with IPI:
    {
      return parseIPI(fhi, header);
    }
    else if (header.startsWith(">MSIPI:"))
    {
      return parseMSIPI(fhi, header);
    }
    else if (header.startsWith(">UniRef"))
    {
      return parseUniRef(fhi, header);
    }
    else if (header.startsWith(">CBMS "))
    {
      return parseMSDB(fhi, header);
    }
    else if (header.startsWith(">HP"))
    {
      return parseHypotheticalProtein(fhi, header);
    }
    else if (header.startsWith(">US"))
    { // US patents
      // >US-20080199868-A1 [0170] ...
      return parseUSPatent(fhi, header);
    }
    else if (header.startsWith(">MES"))
    {
      return parseUniMES(fhi, header);
    }
    else if (header.startsWith(">UPI"))
    {
      return parseUniParc(fhi, header);
    }
    else
    {
      // Only when no prefix matched. Headers matching neither pattern are logged and split
      // heuristically at the first blank.
      Matcher matcher = FASTAConstants.ACC_ONLY.matcher(header);
      if (matcher.matches())
      {
        return parseWithoutIdentifier(fhi, header);
      }
      else
      {
        matcher = FASTAConstants.CUST_C.matcher(header);
        if (matcher.matches())
        {
          return parseCustomC(fhi, header);
        }
        else
        {
          logger.error("Not yet implemented FASTA header: {}", header);
          return parseHeuristic(fhi, header);
        }
      }
    }
  }

  /**
   * Parse Fasta header >bbm
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenInfobackBoneMolType(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.BBM_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGenInfobackBoneMolType: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >bbs
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenInfobackBoneSeqID(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.BBS_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGenInfobackBoneSeqID: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >dbj
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseDDBJ(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.DBJ_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI
      fhi.setLocus(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseDDBJ: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >emb
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseEMBL(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.EMB_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setLocus(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseEMBL: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >gb
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenBank(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.GB_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setLocus(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGenBank: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >gi
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenInfo(FASTAHeaderInfo fhi, String header)
  {
    // >gi|163914305|ref|NM_001042955.2| Similar to calcium channel,
    // voltage-dependent...
    // captures up to next pipe "|"
    if (header.contains("emb") || header.contains("dbj") || header.contains("gb") ||
        header.contains("pdb") || header.contains("pir") || header.contains("ref") ||
        header.contains("sp"))
    {
      Matcher matcher = FASTAConstants.GI_xyz_HEAD.matcher(header);

      if (matcher.matches())
      {
        // In ">gi|62185030|sp|Q6GRN6|..." field 3 is the database accession and field 1 the GI
        // number.
        fhi.setAccession(extractName(header, 3));   // Q6GRN6
        fhi.setGINumber(extractName(header, 1));   // 62185030
        fhi.setDescription(extractName(header, 4)); // Uncharacterized protein
        // summat

        String name = extractName(header, 4);

        int pos1 = name.indexOf(MyConstants.STR_SQUARE_BRACKET_OPEN);
        int pos2 = name.indexOf(MyConstants.STR_SQUARE_BRACKET_CLOSE);

        if (!name.isEmpty() && pos1 > -1 && pos2 > -1 && pos2 > pos1)
        { // recognized [HUMAN]...?

          String strTemp = name.substring(pos1 + 1, pos2);

          // "HUMAN [CKM_HUMAN]"

          if (!handleUniProtOrganismCode(fhi, strTemp))
          { // compound organism?
            logger.info("Unhandled putative organism in parseGenInfo(): {}", strTemp);
            // Only an unrecognised code keeps the raw bracket text as organism name.
            fhi.setOrganismName(strTemp);
          }
          // The text before '[', without the blank; "" if '[' is the first character of the name.
          fhi.setEntryName(name.substring(0, pos1).trim());
        }
        else
        { // no! then just the name
          fhi.setEntryName(name);
        }
        return fhi;
      }
      else
      {
        logger.error("Fasta header (GI_xyz_HEAD) does not match in parseGenInfo: {}", header);
        return fhi;
      }
    }
    else
    {
      // Only consider up to second pipe "|"
      // >gi|47076204||ref|YP_025640.1| hypothetical protein [Trypanosoma brucei]

      Matcher matcher = FASTAConstants.GI_HEAD.matcher(header);

      if (matcher.matches())
      {
        // In the two-field form the GI number is also the accession.
        fhi.setAccession(extractName(header, 1));   // GI
        fhi.setGINumber(extractName(header, 1));   // GI
        return fhi;
      }
      else
      {
        logger.error("Fasta header (GI_HEAD) does not match in parseGenInfo: {}", header);
        return fhi;
      }
    }
  }

  /**
   * Parse Fasta header >gim
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenInfoImport(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.GIM_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // nonex GI
      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGenInfoImport: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >gnl
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGeneral(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.GNL_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 2));
      String dbStr = extractName(header, 1);
      // For "gnl|taxon|9606" the second field is both accession and NCBI taxonomy ID.
      if (dbStr.equals("taxon"))
      { // NCBI taxon ID
        fhi.setTaxID(extractName(header, 2));
      }
      fhi.setDatabase(dbStr);
      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGeneral: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >gpp
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseGenomePipeline(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.GPP_HEAD.matcher(header);
    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseGenomePipeline: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >lcl
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseLocal(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.LCL_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI
      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseLocal: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >nat
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseNamedAnnotationTrack(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.NAT_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseNamedAnnotationTrack: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >pat
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parsePatents(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.PAT_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 2));
      fhi.setCountry(extractName(header, 1));
      fhi.setSequence(extractName(header, 3));
      fhi.setDescription(extractName(header, 3));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parsePatents: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >pdb
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parsePDB(FASTAHeaderInfo fhi, String header)
  {
    // >pdb|2FLS|A Chain A, Ndp-Homodimer Of Intradiol Dioxygenase Lapb From
    // Acinetobacter Baylyi Adp1

    Matcher matcher = FASTAConstants.PDB_HEAD.matcher(header);
    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setChain(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parsePDB: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >entry:chain (alternative)
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parsePDBEntry(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.PDB_ENTRY_HEAD.matcher(header);
    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setSequence(extractName(header, 3));
      fhi.setChain(extractName(header, 2));
      fhi.setDescription(extractName(header, 3));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parsePDBEntry: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >pgp
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parsePreGrantPatent(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.PGP_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 2));
      fhi.setCountry(extractName(header, 1));
      fhi.setSeqNr(extractName(header, 3));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parsePreGrantPatent: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >pir
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseNBRFPIR(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.PIR_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseNBRFPIR: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >prf
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parsePRF(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.PRF_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1)); // GI
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parsePRF: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >ref extracts locus
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseNCBIRef(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.REF_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setLocus(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseNCBIRef: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >sp or sp
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseSwissProt(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.SP_HEAD.matcher(header);
    Matcher matcher2 = FASTAConstants.SP_HEAD2.matcher(header);

    // something was found
    if (matcher.matches() || matcher2.matches())
    {
      // Swiss-Prot Header:
      // >sp|Q95K48|CKM_MACFA Creatine kinase M-type OS=Macaca fascicularis
      fhi.setAccession(extractName(header, 1));

      // matcher.matches() is evaluated again here. When both patterns match, SP_HEAD2's two-field
      // description replaces the single field.
      if (matcher.matches())
      {
        fhi.setDescription(extractName(header, 2));
      }
      if (matcher2.matches())
      {
        fhi.setDescription(extractFullName(header, 2));
      }

      String name = extractName(header, 2);  // uses field 2

      handleSwissProtCore(fhi, name);

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseSwissProt: {}", header);
      return fhi;
    }
  }

  /**
   * Handle the core parts of key value pairs in Swiss-Prot style headers.
   * 
   * @param fhi
   * @param name
   */
  private void handleSwissProtCore(FASTAHeaderInfo fhi, String name)
  {
    fhi.setEntryName(name);   // set core here

    // Takes the text after the last underscore, so "CKM_MACFA" gives "MACFA". It is first checked
    // against the fixed code list, then against the taxonomy reader.
    int pos = name.lastIndexOf(MyConstants.STR_UNDERSCORE);
    if (pos > -1)
    {
      String restStr = name.substring(pos + 1);   // take remaining of name

      if (!handleUniProtOrganismCode(fhi, restStr))
      {
        setOrganismNameAndTaxIDFromStrIfPossible(fhi, restStr);
      }
    }
  }

  /**
   * Set organism name and taxonomy.
   * 
   * @param fhi
   * @param str
   */
  private void setOrganismNameAndTaxIDFromStrIfPossible(FASTAHeaderInfo fhi, String str)
  {
    // A null pair means the reader found nothing and the fields are left unchanged.
    Pair<Integer, String> taxIDOrgNamePair = taxReader.tryToGetOrganismNameFromStr(str);

    if (taxIDOrgNamePair != null)
    {
      fhi.setOrganismName(taxIDOrgNamePair.getValue());
      fhi.setTaxID(String.valueOf(taxIDOrgNamePair.getKey())); // hence uses the taxID returned for the found name

      if (fhi.getOrganismName().isEmpty())
      {
        logger.info("No organism name found in getOrganismNameFromStr(): {}", str);
      }
    }
  }

  /**
   * Parse Fasta header >tpd
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseThirdPartyDDBJ(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.TPD_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseThirdPartyDDBJ: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >tpe
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseThirdPartyEMBL(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.TPE_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseThirdPartyEMBL: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >tpg
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseThirdPartyGenBank(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.TPG_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseThirdPartyGenBank: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header >tr
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseTrembl(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.TR_HEAD.matcher(header);

    if (matcher.matches())
    {
      fhi.setAccession(extractName(header, 1));  // is A6Y0Q5 ?
      fhi.setEntryName(extractName(header, 2));
      fhi.setDescription(extractName(header, 2));

      tryToParseMaps(fhi, header);

      return fhi;
    }
    else
    {
      logger.error("Fasta header does not match in parseTrembl: {}", header);
      return fhi;
    }
  }

  /**
   * Parse Fasta header SGDID (Saccharomyces Genome Database)
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseSGD(FASTAHeaderInfo fhi, String header)
  {
    // >S0001061 ADH5 SGDID:S0001061, Chr IV from 84193-86449, reverse
    // complement, Verified ORF

    int pos = header.indexOf("SGDID:");
    if (pos > -1)
    {
      // Takes the text after the six-character "SGDID:" tag up to the next comma, blank or line
      // end. For "SGDID:S0001061," this yields "S0001061".
      fhi.setAccession(header.substring(pos + 6).split("[,\\s]")[0]); // SGD number
    }
    pos = header.indexOf(MyConstants.STR_BLANK);
    if (pos > -1)
    {
      // Starts at index 1 to drop the leading '>'. For ">S0001061 ADH5 ..." the entry name becomes
      // "S0001061". A header without '>' loses its first real character.
      fhi.setEntryName(header.substring(1, pos));   // second number
    }

    return fhi;
  }

  /**
   * Parse Fasta header >IPI:
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseIPI(FASTAHeaderInfo fhi, String header)
  {
    int pos1 = header.indexOf(':');
    int pos2 = header.indexOf('|');

    // Requires the ':' to come before the first '|'. For ">IPI:IPI00330246.1|SWISS-PROT:..." the
    // accession becomes "IPI00330246.1".
    if (pos1 > -1 && pos2 > -1 && pos2 > pos1)
    {
      fhi.setAccession(header.substring(pos1 + 1, pos2)); // IPI No
    }

    tryToParseMaps(fhi, header);

    // Both description checks are the same condition. The guard keeps a description taken from a
    // DE= or descr= pair. Otherwise everything after the first pipe is used.
    if (fhi.getDescription().isEmpty() && pos2 > -1 &&  // nothing in equal map assigned? simple split for sure then
        fhi.getDescription().isEmpty())                 // prevent accidental override by simple split
    {
      fhi.setDescription(header.substring(pos2 + 1));
    }

    // The key/value passes may have replaced the accession, for example through "AC=" or "acc=".
    return fhi;
  }

  /**
   * Parse header >MSIPI:
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseMSIPI(FASTAHeaderInfo fhi, String header)
  {
    // >MSIPI:IPI00000001#1#1%1?1664?1?1??1!1@0*0$IPI:IPI00330246.1|SWISS-PROT:P50245|TREMBL:Q15684|ENSEMBL:ENSBTAP00000024745|REFSEQ:N
    // P_776183|ENSEMBL:ENSP00000270492|REFSEQ:NP_003002|H-INV:HIT000080890|Tax_Id=9606|SRS:[214378]
    // Tax_Id=9606 Gene_Symbol=SDHC Cytochrome b561 (Fragment)

    fhi.setHashedContent(getHashedContent(header));

    // Strips the first three characters, ">MS", so the remainder starts with "IPI:" and parseIPI
    // takes the accession between the first ':' and the first '|'. The hashed content is read from
    // the full header first, because it sits between the two '#' marks that the prefix is cut
    // from.
    return parseIPI(fhi, header.substring(3));
  }

  /**
   * Parse Fasta header >UniRef
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseUniRef(FASTAHeaderInfo fhi, String header)
  {
    // >UniRef100_A6Y0Q5 Uncharacterized protein

    // >UniRef90_UPI00017ECE51 Nuclear receptor subfamily 6, group a, member 1
    // n=1 Tax=Nothobranchius furzeri
    // TaxID=105023 RepID=UPI00017ECE51

    int pos1 = header.indexOf('_');
    int pos2 = header.indexOf(' ');

    if (pos1 > -1 && pos2 > -1 && pos2 > pos1)
    {
      fhi.setAccession(header.substring(pos1 + 1, pos2)); // Accession
    }
    // lastIndexOf finds the last pipe, not the first. With pipes present, the description is
    // everything after the final '|'.
    pos1 = header.lastIndexOf('|'); // Find first pipe from back
    if (pos1 > -1)
    { // description rest string
      fhi.setDescription(header.substring(pos1 + 1));
    }
    else
    { // first whitespace (blank)
      // If the header has no blank, pos2 is -1 and the whole header, including '>', becomes the
      // description.
      fhi.setDescription(header.substring(pos2 + 1));
    }

    tryToParseMaps(fhi, header);
    return fhi;
  }

  /**
   * Parse Fasta header >CBMS
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseMSDB(FASTAHeaderInfo fhi, String header)
  { // >CBMS <Database> Carcinoma Breast MS
    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * Parse Fasta header >HP
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseHypotheticalProtein(FASTAHeaderInfo fhi, String header)
  { // >HP:HPA023822 Polyclonal HPA023822 lgp160 protein
    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * Parse Fasta header >MES
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseUniMES(FASTAHeaderInfo fhi, String header)
  {
    // >MES:MES00000003370 Tax_Id=4932  Tax_Code=YEAST  Gene_Symbol=BNA2
    // Molecule_Name=Protein_BNA2 SubName=Kynurenine 3-monooxygenase
    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * Parse Fasta header >UPI
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseUniParc(FASTAHeaderInfo fhi, String header)
  {  // >UPI000009E525 status=active

    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * Parse HEad of two entities. Set accession and description.
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseAccessionAndDescriptionOnly(FASTAHeaderInfo fhi, String header)
  {
    int pos = header.indexOf(' ');

    if (pos > -1)
    { // accession description pairs
      // Starts at index 1 to drop the leading '>'. For ">UPI000009E525 status=active" the
      // accession is "UPI000009E525" and the description is "status=active".
      fhi.setAccession(header.substring(1, pos));
      fhi.setDescription(header.substring(pos + 1));
    }
    else
    { // accession only
      fhi.setAccession(header.substring(1));
    }
    tryToParseMaps(fhi, header);

    return fhi;
  }

  /**
   * Parse Fasta header >US
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseUSPatent(FASTAHeaderInfo fhi, String header)
  { // >US-20080199868-A1 [0170] ...
    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * From currently implemented tags, try to parse maps if the flag is set.
   * <p>
   * Relies on the existence of equal character.
   * 
   * @param fhi
   * @param header
   */
  private void tryToParseMaps(FASTAHeaderInfo fhi, String header)
  {
    // Reads the flag from the field this.fhi, not the parameter. Both are the same object only
    // while it is called from within parseFastaHeader, which assigns the field first.
    if (this.fhi.getExtendedParsingFlag())
    { // might be restricted treatment of header
      if (header.contains(MyConstants.STR_EQUAL))
      { // necessary for full and simple at once
        parseKeyValueEqualMap(fhi, header, false);
        parseKeyValueEqualMap(fhi, header, true);
        // Entries already put into getMapEqual are overwritten by the same key here, so the last
        // pass determines the stored value.
        parseKeyValueEqualMap(fhi, header); // might be doubled
      }
      if (header.contains(MyConstants.STR_COLON))
      {
        parseKeyValueColonMap(fhi, header);
      }

      // Runs after the key/value passes, so an OS value already set blocks the taxonomy lookup.
      // The simple HUMAN/MOUSE check still runs first and may overwrite the organism name and
      // taxonomy ID.
      tryToParseOrganismName(fhi, header);

      tryToParseECCode(fhi, header);

      String taxID = fhi.getTaxID();
      // Falls back to a name lookup only when a taxonomy ID was found but no name. This covers
      // "Tax_Id=9606" without "OS=".
      if (!taxID.isEmpty() && fhi.getOrganismName().isEmpty())
      { // if there is no organism name yet but a tax ID?
        fhi.setOrganismName(taxReader.getOrganismName(taxID));
      }
    }
  }

  /**
   * Either directly assign simple organism names as 'Homo sapiens', otherwise try
   * to match.
   * 
   * @param fhi
   * @param header
   */
  private void tryToParseOrganismName(FASTAHeaderInfo fhi, String header)
  {
    // Short-circuit order: the cheap substring check runs first. The taxonomy reader is queried
    // with the whole header only when nothing simple matched, no name is set yet, and resolving is
    // enabled.
    if (!getSimpleOrganismNames(fhi, header) &&
        fhi.getOrganismName().isEmpty() &&
        getFastaHeaderInfo().getResolveTaxonomyFlag())
    {
      setOrganismNameAndTaxIDFromStrIfPossible(fhi, header);
    }
  }

  /**
   * Check the header for human or mouse and set the organism directly.
   * 
   * @param fhi
   * @param header
   * @return true if found
   */
  private boolean getSimpleOrganismNames(FASTAHeaderInfo fhi, String header)
  {
    String upperCaseHeader = header.toUpperCase();

    // This is a plain substring test on the upper-cased header, so any occurrence of "HUMAN" or
    // "MOUSE" matches, for example inside an entry name like "CKM_HUMAN".
    if (upperCaseHeader.contains("HUMAN") ||
        upperCaseHeader.contains("HOMO SAPIENS"))
    {
      fhi.setOrganismName("Homo sapiens");
      fhi.setTaxID("9606");

      return true;
    }

    if (upperCaseHeader.contains("MOUSE"))
    {
      fhi.setOrganismName("Mus musculus");
      fhi.setTaxID("10090");

      return true;
    }

    return false;
  }

  /**
   * Returns string between paired content. 1st index beforehead, 2nd index behind
   * afterwards.
   * 
   * @param header
   * @param chr1
   *          index char
   * @param chr2
   * @return string
   */
  private String getPairedContent(String header, char chr1, char chr2)
  {
    int pos1 = header.indexOf(chr1);

    if (pos1 > -1)
    {
      String restStr = header.substring(pos1 + 1);
      int pos2 = restStr.indexOf(chr2);
      // pos2 is relative to restStr, so pos1 + pos2 > pos1 holds only when pos2 > 0. An empty pair
      // such as "##" therefore returns "" rather than an empty substring.
      if (pos2 > -1 && pos1 + pos2 > pos1)
      {
        // pos2 is relative to restStr, which starts at pos1 + 1
        return header.substring(pos1 + 1, pos1 + 1 + pos2).trim();
      }
    }
    return "";
  }

  /**
   * Returns string between # #s, like
   * '>MSIPI:IPI00000005.3#0#0%0?0?0?0?0?0?0?0?0?0?0?0!0@0*0$IPI:IPI00000005'.
   * 
   * @param header
   * @return the string between '# #'
   */
  private String getHashedContent(String header)
  {
    return getPairedContent(header, '#', '#');
  }

  /**
   * Last standard parser call, try to split off at the first blank to gain at
   * least accession and description.
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseHeuristic(FASTAHeaderInfo fhi, String header)
  {
    parseAccessionAndDescriptionOnly(fhi, header);
    // parseAccessionAndDescriptionOnly already calls tryToParseMaps, so the maps are parsed twice.
    // The second pass overwrites with the same values.
    tryToParseMaps(fhi, header);
    return fhi;
  }

  /**
   * Parse Fasta header CUST_C
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseCustomC(FASTAHeaderInfo fhi, String header)
  {
    return parseAccessionAndDescriptionOnly(fhi, header);
  }

  /**
   * Parse Fasta header without any identifier and only content the second field
   * of the pipes e.g.
   * "lcl|AspGlcO_996 glucose oxidase:AspGlcO gene, CDS, locus tag AspGlcO_996"
   * 
   * @param fhi
   * @param header
   * @return
   */
  private FASTAHeaderInfo parseWithoutIdentifier(FASTAHeaderInfo fhi, String header)
  {
    // The first field still carries '>'. substring(1) removes it, and throws if that field is
    // empty after trimming.
    fhi.setAccession(extractName(header, 0).substring(1));  // take from first field without header indicator

    fhi.setDescription(extractName(header, 1)); // take description from the second field of pipes

    String name = extractName(header, 1);

    if (getFastaHeaderInfo().getExtendedParsingFlag())
    {   // because it is swiss prot style, assume that a parsing is sensful
      handleSwissProtCore(fhi, name);
    }

    return fhi;
  }

  /**
   * Parse generic equal string. Equal mapping.
   * 
   * @param fhi
   * @param header
   */
  private void parseKeyValueEqualMap(FASTAHeaderInfo fhi, String header)
  {
    matchCompleteEqualString(fhi, header, FASTAConstants.KEY_VAL_EQUAL_COMPLETE);
  }

  /**
   * Match complete equal string.
   * 
   * @param fhi
   * @param header
   * @param pattern
   */
  private void matchCompleteEqualString(FASTAHeaderInfo fhi, String header, Pattern pattern)
  {
    Matcher matcher = pattern.matcher(header);

    while (matcher.find())
    {
      // The complete pattern applies to the whole header, pipes included. Only DE and descr change
      // fields here, and everything else just goes into the map.
      String match = matcher.group(0).trim();

      int pos = match.indexOf('=');

      if (pos > -1)
      {
        String key = match.substring(0, pos).trim();
        String value = match.substring(pos + 1).trim(); // might end with ';'

        fhi.getMapEqual().put(key, value);

        if (key.equals("DE") || key.equals("descr"))
        { // description?
          fhi.setDescription(value);
        }
      }
    }
  }

  /**
   * Parse generic equal string. Equal mapping split by Uniprot.
   * 
   * @param fhi
   * @param header
   * @param bDoubled
   *          : Regex to match whitespace divided sequences, like 'os=HUMAN' or OS=
   */
  private void parseKeyValueEqualMap(FASTAHeaderInfo fhi, String header, boolean bDoubled)
  {
    String[] arrStr = new String[0];

    if (header.contains(MyConstants.STR_PIPE))
    {
      arrStr = header.split("\\|");
    }
    Pattern pattern;

    // The doubled pattern only sets the organism from OS and records pairs. Every other key is
    // interpreted only in the single pass.
    if (bDoubled)
    { // preparation stage
      pattern = FASTAConstants.KEY_VAL_EQUAL_DOUBLE; // split by
    }
    else
    { // singles = whitespace
      pattern = FASTAConstants.KEY_VAL_EQUAL_SINGLE;
    }

    // arrStr is empty only when the header has no pipe. Then the whole header is matched at once.
    if (arrStr.length > 0)
    { // match each pipe-separated field on its own
      ArrayList<String> list = new ArrayList<>();
      Collections.addAll(list, arrStr);

      for (String str : list)
      {
        matchEqualString(fhi, str, bDoubled, pattern);
      }
    }
    else
    {
      matchEqualString(fhi, header, bDoubled, pattern);
    }
  }

  /**
   * Match string for equal signs.
   * 
   * @param fhi
   * @param header
   * @param bDoubled
   * @param pattern
   */
  private void matchEqualString(FASTAHeaderInfo fhi, String header, boolean bDoubled, Pattern pattern)
  {
    Matcher matcher = pattern.matcher(header);

    while (matcher.find())
    {
      String match = matcher.group(0).trim();

      int pos = match.indexOf('=');
      if (pos > -1)
      {
        String key = match.substring(0, pos).trim();
        String value = match.substring(pos + 1).trim(); // might end with ';'

        fhi.getMapEqual().put(key, value);

        if (bDoubled)
        { // preparation stage
          // Unlike the single pass, this overwrites an existing organism name.
          if (key.equals("OS"))
          {
            fhi.setOrganismName(value);
            handleUniProtOrganismCode(fhi, value);
          }
        }
        else
        {
          handleKeyValuePair(fhi, key, value);
        }
      }
    }
  }

  /**
   * Handle key value pairs in real singles stage.
   * 
   * @param fhi
   * @param key
   * @param value
   */
  private void handleKeyValuePair(FASTAHeaderInfo fhi, String key, String value)
  {
    switch (key)
    {
    case "OS": // organism
      // The first OS value wins. Later OS pairs only reach the map.
      if (fhi.getOrganismName().isEmpty())
      {
        fhi.setOrganismName(value);
        handleUniProtOrganismCode(fhi, value);
      }
      break;
    case "DE":
    case "descr":
      fhi.setDescription(value);
      break;
    case "AC":
    case "acc":
      fhi.setAccession(value);
      break;
    case "Chromosome":
      fhi.setChromosome(value);
      break;
    case "Tax_Id":
      fhi.setTaxID(value);
      break;
    case "GN": // gene name
    case "Gene_Symbol":
    case "Gene":
      // Cuts at the first blank or semicolon, so "GN=SDHC PE=1" gives "SDHC". A value without
      // either delimiter is taken whole.
      int posDel = getDelimiterPos(value);
      if (posDel > -1)
      { // blank or semi
        fhi.setGeneSymbol(value.substring(0, posDel));
      }
      else
      {
        fhi.setGeneSymbol(value);
      }
      break;
    case "PE":
      fhi.setProteinExistence(value);
      break;
    case "SV":
      fhi.setSequenceVersion(value);
      break;
    case "lng":
    case "len":
      fhi.setLength(value);
      break;
    case "n":
      // Drops one trailing semicolon only, so "n=1;" gives "1".
      if (value.endsWith(MyConstants.STR_SEMICOLON))
      {
        fhi.setN(value.substring(0, value.length() - 1));
      }
      else
      { // other names have it
        fhi.setN(value);
      }
      break;
    // UniRef
    case "Protein":
      fhi.setProteinName(value);
      break;
    case "Pep":
      fhi.setSourcePeptide(value);
      break;
    case "RepID":
      fhi.setRepresentativeMember(value);
      break;
    // UniMES UniParc
    case "status":
      fhi.setStatus(value);
      break;
    // PGP
    case "Tax":
      fhi.setTaxon(value);
      break;
    // From UniParc:
    // / n=1 / Tax=Porpita porpita / TaxID=37067
    // / RepID=C7FQ04
    default:
      if (!key.isEmpty())
      {
        logger.warn("Unhandled key in matchUndoubled(): {}", key);
      }
      break;
    }
  }

  /**
   * Determine first blank or semicolon.
   * 
   * @param value
   * @return the Pos of the delimiter
   */
  private int getDelimiterPos(String value)
  {
    int pos1 = value.indexOf(MyConstants.STR_BLANK);
    int pos2 = value.indexOf(MyConstants.STR_SEMICOLON);

    // When both delimiters are present the earlier one is returned. They can never share an index,
    // so a missing one is -1 and the other wins.
    if (pos1 > -1 && (pos1 < pos2 || pos2 == -1))
    {
      return pos1;
    }
    if (pos2 > -1 && (pos2 < pos1 || pos1 == -1))
    {
      return pos2;
    }
    return -1;
  }

  /**
   * parse generic string with colons. Colon mapping
   * 
   * @param fhi
   * @param header
   */
  private void parseKeyValueColonMap(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.KEY_VAL_COLON.matcher(header);

    while (matcher.find())
    {
      String match = matcher.group(0).trim();
      int pos = match.indexOf(':');

      if (pos > -1)
      {
        String key = match.substring(0, pos).trim();
        String value = match.substring(pos + 1).trim(); // might end with ';'

        // Pairs with an empty key, such as ":value", are skipped. The nested check below can never
        // be true.
        if (!key.isEmpty())
        {
          fhi.getMapColon().put(key, value);
        }
        else
        {
          if (!key.isEmpty())
          {
            logger.warn("Unhandled key in parseKeyValueColonMap(): {}", key);
          }
        }
      }
    }
  }

  /**
   * Match EC Code in string
   * 
   * @param fhi
   * @param header
   */
  private void tryToParseECCode(FASTAHeaderInfo fhi, String header)
  {
    Matcher matcher = FASTAConstants.EC_NUMBER.matcher(header);

    // Only the first EC number in the header is kept.
    if (matcher.find())
    {
      fhi.setECCode(matcher.group(0).trim());
    }
  }
}
