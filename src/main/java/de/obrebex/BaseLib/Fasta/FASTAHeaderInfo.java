/*
 * Holds the fields parsed from one FASTA header line and answers lookups for header keys such as
 * "GN=" or "Rep:". Callers fill it through the setters and the three maps it exposes, and they can
 * clear it with resetMembers to reuse one instance per header. The lookups that take a header line
 * check the equal-style map first, then the colon-style map, and only then scan the raw header
 * text. Some plain getters fall back to map entries when their field is empty. The organism-name
 * getter can also ask the taxonomy reader when a taxonomy id is known.
 */
package de.obrebex.BaseLib.Fasta;

import de.obrebex.BaseLib.TaxonomyReader;
import de.obrebex.BaseLib.constants.MyConstants;

import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FASTAHeaderInfo {
  /**
   * Only getAccession writes to this logger, at trace level, when none of its accession sources
   * yields a value.
   */
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
  
  private String fastaLine;
  /**
   * May be null: setOrganismName and getOrganismName(String) check for null before using it, while
   * the no-argument getOrganismName calls it whenever a taxonomy id is present.
   */
  private final TaxonomyReader taxReader;
  private String UniProtKBID;
  private String secondaryID;
  private String UniProtIDDescr;
  private String description;
  private String accession;
  private String secondaryAccession;
  private String giNumber;
  private String entryName;
  private String locus;
  private String proteinName;
  private String organismName;
  private String taxID;
  private String geneSymbol;
  private String database;
  private String chromosome;
  private String country;
  private String sequence;
  private String seqNr;
  private String chain;
  private String ecCode;
  private String strain;
  private String hashedContent;
  private String sourcePeptide;
  private String representativeMember;
  private String status;
  private String taxon;

  /**
   * Numeric fields use -1 to mean "not set", which resetMembers restores; the int setters parse
   * text into them.
   */
  private int length, N;
  private int proteinExistence;
  private int sequenceVersion;
  
  private boolean bResolveTaxonomy = false;
  private boolean bDoExtendedParsing = false;
  
  private final HashMap<String, String> mapEqual;  // all properties from the fasta header with style "key=value" get stored in here
  private final HashMap<String, String> mapColon;  // all properties from the fasta header with style "Rep:value" get stored in here
  private final HashMap<String, String> dbAccPairMap;  // all properties from a fasta header with style "sp|P54075" or "tr|O15440" get stored in here
  
  public FASTAHeaderInfo(TaxonomyReader taxReader) {
    this.taxReader = taxReader;
    
    // The maps must exist before resetMembers runs because it clears them, so calling it ahead of
    // these assignments would throw NullPointerException.
    this.mapEqual = new HashMap<>();
    this.mapColon = new HashMap<>();
    this.dbAccPairMap = new HashMap<>();

    this.resetMembers();
  }

  /**
   * Restores every parsed field to "" and every numeric field to -1, and empties all three maps,
   * so one instance can be reused per header line. The fasta line and both flags are left
   * untouched.
   */
  public final void resetMembers() {
    this.UniProtKBID = "";
    this.secondaryID = "";
    this.UniProtIDDescr = "";
    this.description = "";
    this.accession = "";
    this.secondaryAccession = "";
    this.giNumber = "";
    this.entryName = "";
    this.locus = "";
    this.proteinName = "";
    this.organismName = "";
    this.taxID = "";
    this.geneSymbol = "";
    this.database = "";
    this.chromosome = "";
    this.country = "";
    this.sequence = "";
    this.seqNr ="";
    this.chain = "";
    this.ecCode = "";
    this.strain = "";
    this.hashedContent ="";
    this.sourcePeptide ="";
    this.representativeMember ="";
    this.status = "";
    this.taxon = "";
    this.length = -1;
    this.N = -1;
    this.proteinExistence = -1;
    this.sequenceVersion = -1;

    this.mapEqual.clear();
    this.mapColon.clear();
    this.dbAccPairMap.clear();
  }
  
  public boolean getResolveTaxonomyFlag() {
    return this.bResolveTaxonomy;
  }
  public void setResolveTaxonomyFlag(boolean flag) {
    this.bResolveTaxonomy = flag;
  }
  
  public boolean getExtendedParsingFlag() {
    return this.bDoExtendedParsing;
  }
  public void setExtendedParsingFlag(boolean flag) {
    this.bDoExtendedParsing = flag;
  }

  /**
   * Entry name and protein name are joined with no separator, then every present map key follows
   * in this fixed order as blank, key, value. For example, entryName "X", proteinName "Y" and
   * mapEqual {"GN=":"ABC"} give "XY GN=ABC". Keys must match the stored form exactly, separator
   * included.
   */
  public final String getLongDescription() {
    // if all known elements of a fasta header should be printed out
    StringBuilder strB = new StringBuilder();
    strB.append(this.entryName);
    strB.append(this.proteinName);
    this.addToStrEqualBuilder(strB, "AC=");
    this.addToStrEqualBuilder(strB, "DE=");
    this.addToStrEqualBuilder(strB, "GN=");
    this.addToStrEqualBuilder(strB, "OS");
    this.addToStrEqualBuilder(strB, "PE=");
    this.addToStrEqualBuilder(strB, "SV=");
    this.addToStrEqualBuilder(strB, "acc=");
    this.addToStrEqualBuilder(strB, "Chromosome=");
    this.addToStrEqualBuilder(strB, "descr=");
    this.addToStrEqualBuilder(strB, "len=");
    this.addToStrEqualBuilder(strB, "lng=");
    this.addToStrEqualBuilder(strB, "MASS=");
    this.addToStrEqualBuilder(strB, "n=");
    this.addToStrEqualBuilder(strB, "Gene=");
    this.addToStrEqualBuilder(strB, "Gene_Symbol=");
    this.addToStrEqualBuilder(strB, "Pep=");
    this.addToStrEqualBuilder(strB, "Protein=");
    this.addToStrEqualBuilder(strB, "REP_ID=");
    this.addToStrEqualBuilder(strB, "status=");
    this.addToStrEqualBuilder(strB, "Tax=");
    this.addToStrEqualBuilder(strB, "Tax_Id=");
    
    this.addToStrColonBuilder(strB, "Cluster:");
    this.addToStrColonBuilder(strB, "ENSEMBL:");
    this.addToStrColonBuilder(strB, "H-INV:");
    this.addToStrColonBuilder(strB, "IPI:");
    this.addToStrColonBuilder(strB, "MSIPI:");
    this.addToStrColonBuilder(strB, "REFSE:");
    this.addToStrColonBuilder(strB, "REFSEQ:");
    this.addToStrColonBuilder(strB, "Rep:");
    this.addToStrColonBuilder(strB, "SGDID:");
    this.addToStrColonBuilder(strB, "SWISS-PROT:");
    this.addToStrColonBuilder(strB, "TREMBL:");
    this.addToStrColonBuilder(strB, "VEGA:");

    return strB.toString();
  }
  /**
   * Adds nothing when the key is missing, so absent properties leave no extra blanks in the
   * result.
   */
  private void addToStrEqualBuilder(StringBuilder strB, String keyStr) {
    if (this.mapEqual.containsKey(keyStr)) {
      strB.append(MyConstants.STR_BLANK).append(keyStr);
      strB.append(this.mapEqual.get(keyStr));
    }
  }
  private void addToStrColonBuilder(StringBuilder strB, String keyStr) {
    if (this.mapColon.containsKey(keyStr)) {
      strB.append(MyConstants.STR_BLANK).append(keyStr);
      strB.append(this.mapColon.get(keyStr));
    }
  }
  
  // getter
  public String getFastaLine() {
    return this.fastaLine;
  }
  public String getUniProtKBID() {
    return this.UniProtKBID;
  }
  public String getSecondaryID() {
    return this.secondaryID;
  }
  public String getUniProtIDDescr() {
    return this.UniProtIDDescr;
  }
  /**
   * Priority is the explicitly set description, then the map entry "descr", then "DE", else ""; a
   * null field is tolerated and treated as empty.
   */
  public String getDescription() {
    if (this.description != null && !this.description.equals(""))
      return this.description;
    else if (this.mapEqual.containsKey("descr"))
      return this.mapEqual.get("descr");
    else if (this.mapEqual.containsKey("DE"))
      return this.mapEqual.get("DE");
    else
      return "";
  }  
  /**
   * Priority is the explicitly set accession, then map entries "AC" and "acc", then a value from
   * the database/accession pairs; "" when all are empty.
   */
  public String getAccession() {
    if (!this.accession .equals(""))
      return this.accession ;
    else if (this.mapEqual.containsKey("AC"))
      return this.mapEqual.get("AC");
    else if (this.mapEqual.containsKey("acc"))
      return this.mapEqual.get("acc");
    else if (this.dbAccPairMap.size()>0) {
      // HashMap iteration order is not insertion order, so when several pairs are stored, which
      // accession comes back is not fixed; the loop returns on its first pass.
      for(Iterator keyIterator = this.dbAccPairMap.keySet().iterator(); keyIterator.hasNext();) {
        String key = (String)keyIterator.next();
        return this.dbAccPairMap.get(key);
      }
    }

    logger.trace("No accession found in getAccession() of FASTAHeaderInfo for fastaLine: {}", this.fastaLine);
    return "";
  }
  public String getSecondaryAccession() {
    return this.secondaryAccession;
  }  
  /**
   * Priority is the set name, then the "OS" map entry, then a lookup of the taxonomy id through
   * the reader; "" when no id is known either.
   */
  public String getOrganismName() {
    if (this.organismName != null && !organismName.equals("")) 
      return this.organismName;
    else if (this.mapEqual.containsKey("OS"))
      return this.mapEqual.get("OS");
    else if (!this.getTaxID().isEmpty())
      return this.taxReader.getOrganismName(this.getTaxID());
    else
      return "";
  }  
  public String getGINumber() {
    return this.giNumber;
  }
  public String getEntryName() {
    return this.entryName;
  }
  public String getLocus() {
    return this.locus;
  }
  public String getTaxID() {
    return this.taxID;
  }
  public String getProteinName() {
    return this.proteinName;
  }
  public String getGeneSymbol() {
    return this.geneSymbol;
  }
  public String getDatabase() {
    return this.database;
  }
  public String getChromosome() {
    return this.chromosome;
  }
  public String getCountry() {
    return this.country;
  }
  public String getSequence() {
    return this.sequence;
  }
  public String getSeqNr() {
    return this.seqNr;
  }
  public String getChain() {
    return this.chain;
  }
  public String getECCode() {
    return this.ecCode;
  }
  public String getStrain() {
    return this.strain;
  }
  public String getHashedContent() {
    return this.hashedContent;
  }
  public String getSourcePeptide() {
    return this.sourcePeptide;
  }
  public String getRepresentativeMember() {
    return this.representativeMember;
  }
  public String getStatus() {
    return this.status;
  }
  public String getTaxon() {
    return this.taxon;
  }
  public int getLength() {
    return this.length;
  }
  public int getN() {
    return this.N;
  }
  public int getProteinExistence() {
    return this.proteinExistence;
  }
  public int getSequenceVersion() {
    return this.sequenceVersion;
  }
  public HashMap<String, String> getMapEqual() {
    return this.mapEqual;
  }
  public HashMap<String, String> getMapColon() {
    return this.mapColon;
  }
  public HashMap<String, String> getDBAccPairMap() {
    return this.dbAccPairMap;
  }
    
  // setter
  public void setFastaLine(String fastaLine) {
    this.fastaLine = fastaLine;
  }
  public void setUniProtKBID(String uniProtID) {
    this.UniProtKBID = uniProtID;
  }
  public void setSecondaryID(String secondaryID) {
    this.secondaryID = secondaryID;
  }
  public void setUniProtIDDescr(String uniProtIDDescr) {
    this.UniProtIDDescr = uniProtIDDescr;
  }
  public void setDescription(String desc) {
    // Trims surrounding whitespace before storing; a null argument throws NullPointerException.
    this.description =desc.trim();
  }
  public void setAccession(String acc) {
    this.accession = acc;
  }
  public void setSecondaryAccession(String acc) {
    this.secondaryAccession = acc;
  }
  public void setOrganismName(String organism) {
    this.organismName = organism;
    // With a reader present this replaces any taxonomy id set earlier, so an explicit setTaxID
    // call must come after setOrganismName if its value should win.
    if (this.taxReader != null)
      this.taxID = String.valueOf(this.taxReader.getTaxID(this.organismName));
  }
  public void setGINumber(String giNumber) {
    this.giNumber = giNumber;
  }
  public void setEntryName(String entry) {
    this.entryName = entry;
  }
  public void setLocus(String locus) {
    this.locus = locus;
  }
  public void setTaxID(String taxID) {
    this.taxID = taxID;
  }
  public void setProteinName(String proteinName) {
    this.proteinName = proteinName;
  }
  public void setGeneSymbol(String geneSymbol) {
    this.geneSymbol = geneSymbol;
  }
  public void setDatabase(String database) {
    this.database = database;
  }
  public void setChromosome(String chromosome) {
    this.chromosome = chromosome;
  }
  public void setCountry(String country) {
    this.country = country;
  }
  public void setSequence(String sequence) {
    this.sequence = sequence;
  }
  public void setSeqNr(String seqNr) {
    this.seqNr = seqNr;
  }
  public void setChain(String chain) {
    this.chain = chain;
  }
  public void setECCode(String ecCode) {
    this.ecCode = ecCode;
  }
  public void setStrain(String strain) {
    this.strain = strain;
  }
  public void setHashedContent(String content) {
    this.hashedContent = content;
  }
  public void setSourcePeptide(String peptide) {
    this.sourcePeptide = peptide;
  }
  public void setRepresentativeMember(String repMember) {
    this.representativeMember = repMember;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  public void setTaxon(String taxon) {
    this.taxon = taxon;
  }
  public void setLength(String strLen) {
    // Integer.valueOf result is unboxed into the int field; empty, null or non-numeric text throws
    // NumberFormatException and leaves the old value.
    this.length = Integer.valueOf(strLen);
  }
  /**
   * Keeps the raw text in the equal-style map under "n=" so header-based lookups for "n=" find it.
   * It throws NumberFormatException on non-numeric input, as the other int setters do.
   */
  public void setN(String strN) {
    this.N = Integer.valueOf(strN);
    this.mapEqual.put("n=", strN);
  }
  public void setProteinExistence(String strPE) {
    this.proteinExistence = Integer.valueOf(strPE);
  }
  public void setSequenceVersion(String strSV) {
    this.sequenceVersion = Integer.valueOf(strSV);
  }

  public float getMass() {
    // Reads only the "MASS=" map entry, not the header text; absent gives 0.0f, and unparsable
    // text throws NumberFormatException.
    if (this.mapEqual.containsKey("MASS="))
      return Float.parseFloat(this.mapEqual.get("MASS="));
    else
      return 0.0f;
  }

  /**
   * Tries "DE=" and then "descr=", each going through the maps before the raw header, and returns
   * "" when neither is found.
   */
  public String getDescription(String headerLine) {
    String descr = this.getValueForKeyFromMap(headerLine, "DE=");
    if (descr.isEmpty()) {
      descr = this.getValueForKeyFromMap(headerLine, "descr=");
    }
    return descr;    
  }
  public String getAccession(String headerLine) {
    String acc = this.getValueForKeyFromMap(headerLine, "AC=");
    if (acc.isEmpty())
      acc = this.getValueForKeyFromMap(headerLine, "acc=");
    return acc;  
  }
  public String getOrganismName(String headerLine) {
    // Without a taxonomy reader this returns "" even when the header contains "OS=".
    if (this.taxReader != null)
      return this.getValueForKeyFromMap(headerLine, "OS=");
    else
      return "";
  }
  public String getGeneName(String headerLine) {
    String geneName = this.getValueForKeyFromMap(headerLine, "GN=");
    if (geneName.isEmpty()) {
      geneName = this.getValueForKeyFromMap(headerLine, "Gene_Symbol=");
    }
    return geneName;   
  }
  /**
   * Tries "len=" and then "lng="; for a header holding "len=350" this returns 350. When neither
   * key is found, the empty string reaches parseInt and NumberFormatException is thrown.
   */
  public int getLength(String headerLine) {
    String lengthStr = this.getValueForKeyFromMap(headerLine, "len=");
    if (lengthStr.isEmpty()) {
      lengthStr = this.getValueForKeyFromMap(headerLine, "lng=");
    }
    return Integer.parseInt(lengthStr);
  }  
  public float getMass(String headerLine) {
    return Float.parseFloat(this.getValueForKeyFromMap(headerLine, "MASS="));
  }
  /**
   * Also ends in parseInt, so a missing or non-numeric "n=" value throws NumberFormatException;
   * getMass(String) behaves the same way with parseFloat.
   */
  public int getN(String headerLine) {
    return Integer.parseInt(this.getValueForKeyFromMap(headerLine, "n="));
  }
  public String getTaxID(String headerLine) {
    return this.getValueForKeyFromMap(headerLine, "Tax_Id=");
  }
  public String getProteinExistence(String headerLine) {
    return this.getValueForKeyFromMap(headerLine, "PE=");
  }
  public String getSequenceVersion(String headerLine) {
    return this.getValueForKeyFromMap(headerLine, "SV=");
  }
  
  /**
   * Values already stored in either map take precedence over the header text, so a header is
   * scanned only for keys that no caller has put into the maps.
   */
  private String getValueForKeyFromMap(String headerLine, String token) {
    if (this.getMapEqual().containsKey(token)) 
      return this.getMapEqual().get(token);
    else if (this.getMapColon().containsKey(token))
      return this.getMapColon().get(token);
    else
      return this.getValueForKeyFromHeader(headerLine, token);    
  }
  
  /**
   * Falls back to scanning the raw header text. The value ends at the last blank or pipe before
   * the next separator of the same kind as the key, where the name of the following key begins.
   * For example "GN=ABC PE=1" with key "GN=" gives "ABC", and "Tax_Id=9913 Gene_Symbol=X" with key
   * "Tax_Id=" gives "9913". If the key has neither '=' nor ':', or no blank or pipe precedes the
   * next separator, the whole rest of the line is returned trimmed. An absent key returns "".
   */
  private String getValueForKeyFromHeader(String headerLine, String key) {
    int pos1, pos2 = -1;

    // find the key and take the text after it
    pos1 = headerLine.indexOf(key);
    if (pos1 > -1 && pos1 + key.length() <= headerLine.length()) {
      // The remainder starts right after the key, so its separator is not part of the returned
      // value.
      String restStr = headerLine.substring(pos1 + key.length());
      String retStr;
      // The key's own separator decides what marks the start of the next key, so a "Rep:" lookup
      // ignores '=' signs in the remainder and the reverse.
      if (key.indexOf('=') > -1) {
        pos2 = restStr.indexOf('=');
      } else if (key.indexOf(':') > -1) {
        pos2 = restStr.indexOf(':');      
      }
      // stop before the name of the following key
      if (pos2 > -1)
        pos2 = Math.max(restStr.lastIndexOf(' ', pos2), restStr.lastIndexOf('|', pos2));
      // When the next separator has no blank or pipe before it, pos2 is -1 again and the whole
      // remainder is kept. For key "SV=" on "SV=2|Gene=Y", the remainder is "2|Gene=Y", '=' sits
      // at 6 and '|' at 1, so the value is "2".
      if (pos2 > -1)
        retStr = restStr.substring(0, pos2).trim();
      else
        retStr = restStr.trim();
      return retStr;
    } else {
      return "";
    }
  }  
}
