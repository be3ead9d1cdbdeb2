/*
 * Parses one FASTA header line at a time into a FASTAHeaderInfo that the instance owns and reuses.
 * The parsing path depends on how the line starts and, for '>'-style lines, on the database tag
 * before the first pipe. Every public getter goes through scanHeaderLine, which resets the shared
 * header object and fills it again, unless the line equals lastScannedStr, in which case the
 * previous result is kept. The tagged paths pass the text after the identifiers to helpers that
 * extract accession, entry name, protein and organism names, and key=value or key:value maps.
 * Headers without a pipe go through the fallback chain in handleParsingRuleC.
 */
package de.obrebex.BaseLib.Fasta;

import de.obrebex.BaseLib.TaxonomyReader;
import de.obrebex.BaseLib.constants.MyConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * State is mutable and per instance, so an instance parses one line at a time and each new scan
 * overwrites what the previous one stored in fastaHeader.
 */
public class FASTALine {
	
	/**
	 * Separator for headers shaped like 'db _ protein _ rest'; the piece after the first
	 * occurrence becomes the protein name.
	 */
	private final String STR_BLANK_UNDERSCORE_BLANK = " _ ";
	/**
	 * Tried first by handleDoubleBlank, before it falls back to a single-blank split.
	 */
	private final String STR_BLANK_BLANK = "  ";
	
	/**
	 * A key of letters, digits or underscores, a colon, then one or more value words of letters,
	 * digits, commas or dots, each ended by a blank, a semicolon or the end of the text. Compiled
	 * once here, unlike the patterns built on each call.
	 */
	private static final Pattern PAT_KEY_VAL_COLON =
			   Pattern.compile("([a-zA-Z0-9_])+:(([a-zA-Z0-9,.])+([ ;]{1}|$))+");

	private final Logger logger;
	
	/**
	 * The single result object; getters return this same instance, so its contents change when a
	 * different line is scanned.
	 */
	private final FASTAHeaderInfo fastaHeader;
	
	/**
	 * Cache key, set only by finishParsing and cleared by resetMembers; a repeat of that exact
	 * line skips reparsing.
	 */
	private String lastScannedStr;
		
 	/**
 	 * Starts with an empty cache, so getFASTAHeaderInfo() returns null until a line has passed
 	 * through finishParsing.
 	 */
 	public FASTALine(TaxonomyReader taxReader) {
 		logger = LoggerFactory.getLogger(this.getClass().getName());

		fastaHeader = new FASTAHeaderInfo(taxReader);
		resetMembers();
	}

 	/**
 	 * The success flag from scanHeaderLine is dropped here, so a caller only sees a failure
 	 * through the getters' empty results.
 	 */
 	public FASTALine(final String headerLine, TaxonomyReader taxReader) {
 		logger = LoggerFactory.getLogger(this.getClass().getName());
 	    
		fastaHeader = new FASTAHeaderInfo(taxReader);
		resetMembers();
	    scanHeaderLine(headerLine);
    }

	/**
	 * Clears the cache key together with the header fields, so a stale key cannot make a changed
	 * header look already parsed.
	 */
	private void resetMembers() {
		lastScannedStr = "";
		
		fastaHeader.resetMembers();
	}

	private boolean scanHeaderLine(final String headerLine) {
		// Runs before the cache check, so it also runs for a repeated line.
		fastaHeader.setFastaLine(headerLine);
		
		// Same line as the last finished parse: keep the previous fields and report success.
		if (headerLine.equals(lastScannedStr)) {
			return true;
		}
		
		resetMembers();
		
		// Such lines are rejected after the reset, which leaves the header cleared and the cache
		// empty.
		if (headerLine.startsWith(MyConstants.STR_SEMICOLON)) {
			return false;
		} else if (headerLine.startsWith(MyConstants.STR_GREATER)) {
			int posVLine = headerLine.indexOf('|');
			if (posVLine > -1) {
				// dbID is the text between the first character and the first pipe, so
				// '>sp|P20222|...' yields 'sp'. That tag is stored as the UniProtKB ID and
				// translated to 'Swiss-Prot'.
				String dbID = headerLine.substring(1, posVLine).trim();
					
				fastaHeader.setUniProtKBID(dbID);
				fastaHeader.setUniProtIDDescr(cvtUniProtKBIDToLongIDStr(fastaHeader.getUniProtKBID()));
				
				// Trace for '>gi|12345|ref|NP_0001.1| actin [Homo sapiens]': accession '12345',
				// secondary ID 'ref', secondary accession 'NP_0001.1', then protein 'actin' and
				// organism 'Homo sapiens' from the bracket form.
				if (dbID.equals("gi")
						|| dbID.equals("sh")) {
					// The field before the next pipe becomes the accession and the rest comes
					// back. Without a pipe the accession keeps its reset value and the whole text
					// is returned.
					String tmpStr = getAccessionFromRestStr(headerLine.substring(posVLine + 1));

					posVLine = tmpStr.indexOf('|');
					if (posVLine > -1) {
						fastaHeader.setSecondaryID(tmpStr.substring(0, posVLine).trim());
					}

					// When no pipe was found, posVLine is -1 and substring(0) keeps the whole
					// string, so the field above simply stays unset.
					String restStr = tmpStr.substring(posVLine + 1).trim();
					
					posVLine = restStr.indexOf('|');
					if (posVLine > -1) {
						fastaHeader.setSecondaryAccession(restStr.substring(0, posVLine).trim());	
					}
					tmpStr = restStr.substring(posVLine + 1).trim();
					
					// Descriptions containing 'RecName: ' go through the rule-C chain first.
					// handleRecNameCase then replaces the protein name with the Full= value when
					// it finds one.
					int pos = tmpStr.indexOf("RecName: ");
					if (pos > -1) {
						handleParsingRuleC(tmpStr, pos);
						handleRecNameCase(tmpStr);
					} else {
						getProteinAndOrganismNameFromSimpleFASTALine(tmpStr);
					}
				} else if (dbID.equals("tr")
						|| dbID.equals("sp")) {
					String tmpStr = getAccessionFromRestStr(headerLine.substring(posVLine + 1));
					
					// Entries like:
					// >sp|P20222|ENV_FLVCY Envelope polyprotein OS=Flic virus (strain C) GN=env PE=2 SV=1
					// With no blank the entry name runs to the line end, as in ">sp|P0A7V8|RS4_ECOLI",
					// and the rest is empty.
					int posBlank = (tmpStr + ' ').indexOf(' ');
					if (posBlank > -1) {
						fastaHeader.setEntryName(tmpStr.substring(0, posBlank).trim());
					}

					String restStr = tmpStr.substring(posBlank);						
					
					// For the example in the comment above, restStr is ' Envelope polyprotein
					// OS=Flic virus (strain C) GN=env PE=2 SV=1'. That gives protein 'Envelope
					// polyprotein' and fills the '=' map.
					scanSmallHeaderLine(restStr);
					
				} else if (dbID.startsWith("IPI:")) {
					// The pair list runs from after the first character up to the first blank.
					// Without a blank, the map stays empty.
					int posBlank = headerLine.indexOf(' ');
					if (posBlank > -1) {
						String pairStr = headerLine.substring(1, posBlank);						
						
						parseDbAccPairMap(pairStr);
					}
					
					// With no blank, posBlank + 1 is 0 and the whole line is searched for Tax_Id=
					// and Gene_Symbol=.
					handleTaxIDAndGeneSymbol(headerLine.substring(posBlank + 1));
						
					// The description is whatever follows the last pipe of the whole line.
					int posVPipe = headerLine.lastIndexOf('|');
					if (posVPipe > -1) {
						fastaHeader.setDescription(headerLine.substring(posVPipe + 1));
					}
					
				} else if (dbID.contains("SWISS-PROT")) {
					// For a tag like 'SWISS-PROT:P12345' the accession is 'P12345', the part after
					// the last colon; the description is everything after the first pipe.
					int posLastColon = dbID.lastIndexOf(':');
					
					fastaHeader.setAccession(dbID.substring(posLastColon + 1));
					fastaHeader.setDescription(headerLine.substring(posVLine + 1));
					
				} else {
					// Unknown tags fail without reaching finishParsing, so nothing is cached and
					// the getters return their empty value.
					logger.error("Unhandled dbID in FASTA headerLine: {}\tdbID: {}", headerLine, dbID);
					return false;
				}					
				
			} else {
				// Header lines without a pipe, like:
				//>ENSMUSP00000023822 pep:known chromosome:NCBIM37:15:56165623:56207569:1 gene:ENSMUSG00000023044 transcript:ENSMUST00000023822

				handleParsingRuleC(headerLine, -1);
				// For the example above, handleTranscript sets the protein name to
				// 'ENSMUST00000023822', the text after the last colon. No accession is set, so the
				// first word without its leading character, 'ENSMUSP00000023822', becomes the
				// accession.
				String acc = fastaHeader.getAccession();
				if (acc == null || acc.isEmpty()) {
					int pos = headerLine.indexOf(' ');
					if (pos > -1) {
						fastaHeader.setAccession(headerLine.substring(1, pos).trim());
					}
				}				
			}

			// Only lines taking this branch reach finishParsing; every later branch returns
			// without setting the cache key.
			return finishParsing(headerLine);
		
		} else if (headerLine.contains(MyConstants.STR_GREATER) 
				|| headerLine.indexOf('|') >= 0) {
			
			// Each tag position is its first occurrence anywhere in the line.
			int posGI = headerLine.indexOf("gi");
			int posDBJ = headerLine.indexOf("dbj");
			int posEMB = headerLine.indexOf("emb");
			int posGB = headerLine.indexOf("gb");
			int posPDB = headerLine.indexOf("pdb");
			int posPIR = headerLine.indexOf("pir");
			int posREF = headerLine.indexOf("ref");
			int posSP = headerLine.indexOf("sp");
						
			if (posGI > -1) {
				// The second tags are tried in this order, and the first one found after 'gi' sets
				// the accession. Results from this path are not cached.
				return checkTwoProteinDBIDs(headerLine, posGI, posDBJ)
						|| checkTwoProteinDBIDs(headerLine, posGI, posEMB)
						|| checkTwoProteinDBIDs(headerLine, posGI, posGB)
						|| checkTwoProteinDBIDs(headerLine, posGI, posPDB)
						|| checkTwoProteinDBIDs(headerLine, posGI, posPIR)
						|| checkTwoProteinDBIDs(headerLine, posGI, posREF) 
						|| checkTwoProteinDBIDs(headerLine, posGI, posSP);				
			}
			
			// With no usable gi pair the whole line is read as 'protein [organism]', and success
			// is still reported after the error is logged.
			getProteinAndOrganismNameFromSimpleFASTALine(headerLine);
			
			logger.error("Maybe not a FASTA header line: {}", headerLine);
			return true;
		
		} else if (headerLine.startsWith("Tax_Id=")) {
			// A bare Tax_Id= line only yields tax ID, gene symbol and protein name.
			handleTaxIDAndGeneSymbol(headerLine);
			
		} else {
			String retStr = scanSmallHeaderLine(headerLine);
			
			// The accession is taken from the first [...] in the text from 'OS' onward; that text
			// is empty when the line has no 'OS'.
			fastaHeader.setAccession(getAccessionForSmallHeaderLine(retStr));
			
			if (fastaHeader.getAccession().isEmpty()) {
				// Fallback: the first blank-delimited word, kept with its first character.
				int pos = headerLine.indexOf(' ');
				if (pos > -1) {
					fastaHeader.setAccession(headerLine.substring(0, pos));
				}
			}
		}

		return true;
	}

	/**
	 * Records the cache key and, if no path set a description, uses the text after the last
	 * MyConstants.STR_PIPE.
	 */
	private boolean finishParsing(final String headerLine) {
		lastScannedStr = headerLine;
		
		if (fastaHeader.getDescription().isEmpty()) {
			fastaHeader.setDescription(getFullDescription(headerLine));
		}

		return true;
	}

	private String getFullDescription(String headerLine) {
		int pos = headerLine.lastIndexOf(MyConstants.STR_PIPE);
		if (pos > -1) {
			return headerLine.substring(pos + 1);
		}
		
		return "";
	}

	/**
	 * 'protein actin [Homo sapiens]' gives protein 'actin', with the 8-character 'protein ' prefix
	 * dropped, and organism 'Homo sapiens'. The brackets count only when the text ends with
	 * STR_SQUARE_BRACKET_CLOSE. Otherwise the whole text becomes the protein name and the organism
	 * is guessed by keyword.
	 */
	private void getProteinAndOrganismNameFromSimpleFASTALine(String str) {
		int posOpen = str.lastIndexOf('[');
		int posClose = str.lastIndexOf(']');

		if (posOpen > -1 && posClose > -1 && posClose > posOpen) {
			if (str.endsWith(MyConstants.STR_SQUARE_BRACKET_CLOSE)) {
				String strTemp = str.substring(0, posOpen).trim();
				if (strTemp.startsWith("protein ")) {
					fastaHeader.setProteinName(strTemp.substring(8));
				} else {
					fastaHeader.setProteinName(strTemp);
				}
				fastaHeader.setOrganismName(str.substring(posOpen + 1, posClose).trim());
				return;
			}
		}

		fastaHeader.setProteinName(str);
		fastaHeader.setOrganismName(tryToGetOrganismName(str));
	}

	/**
	 * The accession runs from three characters past the start of 'gi' up to the start of the
	 * second tag. A second tag that is missing or comes before 'gi' returns false, so the caller
	 * tries the next tag.
	 */
	private boolean checkTwoProteinDBIDs(String headerLine, int posGI, int posSecondID) {
		if (posSecondID > -1) {
			if (posSecondID > posGI) {
				fastaHeader.setAccession(headerLine.substring(posGI + 3, posSecondID));
				getProteinAndOrganismNameFromStartString(headerLine, posGI);
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Only the text before 'gi' is read: 'Actin {Homo sapiens} gi|...' gives protein 'Actin '
	 * (untrimmed) and organism 'Homo sapiens'. Without a brace pair, neither field is set.
	 */
	private void getProteinAndOrganismNameFromStartString(String headerLine, int posGI) {
		String startStr = headerLine.substring(0, posGI);
		int posOpen = startStr.indexOf('{');
		int posClose = startStr.indexOf('}');
		
		if (posOpen > -1 && posClose > -1 && posClose > posOpen) {
			fastaHeader.setProteinName(startStr.substring(0, posOpen));
			fastaHeader.setOrganismName(startStr.substring(posOpen + 1, posClose));
		}
	}

	private String getAccessionFromRestStr(final String restStr) {
		
		int pos = restStr.indexOf('|');
		
		if (pos > -1) {
			fastaHeader.setAccession(restStr.substring(0, pos).trim());
		} 
		
		assert(fastaHeader.getAccession().length() >= 6
				|| fastaHeader.getAccession().length() <= 9);
		
		return restStr.substring(pos + 1);
	}

	/**
	 * Each match is split at its first colon and one trailing STR_VLINE is dropped from the value.
	 * A repeated key keeps its last value. The pattern is compiled on every call.
	 */
	private void parseDbAccPairMap(final String str) {

		Pattern pattern =
				Pattern.compile("[a-zA-Z-_]+:[a-zA-Z0-9\\.-;_]+[|]?");
		
		Matcher matcher = pattern.matcher(str);
		
		while (matcher.find()) {
			String match = matcher.group(0);

			int pos = match.indexOf(':');
			if (pos > -1) {
				String key = match.substring(0, pos).trim();
				String value = match.substring(pos + 1).trim();
				
				if (value.endsWith(MyConstants.STR_VLINE)) {
					value = value.substring(0, value.length() - 1);
				}
				
				fastaHeader.getDBAccPairMap().put(key, value);
			}
		}
	}

	/**
	 * Does nothing unless both markers occur, and Tax_Id= must come before Gene_Symbol= or
	 * substring throws. 'Tax_Id=9606 Gene_Symbol=STAU1 Staufen homolog' gives tax ID '9606', gene
	 * symbol 'STAU1' and protein 'Staufen homolog'. With no blank after the symbol, neither of the
	 * last two is set.
	 */
	private void handleTaxIDAndGeneSymbol(final String str) {
		int posTaxID = str.indexOf("Tax_Id=");
		int posGeneSymbol = str.indexOf("Gene_Symbol=");
		
		if (posTaxID > -1 && posGeneSymbol > -1) {
			fastaHeader.setTaxID(str.substring(posTaxID + "Tax_Id=".length(), posGeneSymbol).trim());			
		
			if (posGeneSymbol > -1) {
				String strRest = str.substring(posGeneSymbol + "Gene_Symbol=".length());
				int posBlank = strRest.indexOf(' ');
				if (posBlank > -1) {
					fastaHeader.setGeneSymbol(strRest.substring(0, posBlank));
					fastaHeader.setProteinName(strRest.substring(posBlank + 1));
				}
			}
		}
	}

	/**
	 * Human is checked first, so text naming both human and bovine yields HUMAN. Returns null when
	 * no keyword matches.
	 */
	private String tryToGetOrganismName(String str) {
		if (str.indexOf("human") > -1 || str.indexOf("Human") > -1 || str.indexOf("HUMAN") > -1) {
			return "HUMAN";
		} else if (str.indexOf("bovin") > -1 || str.indexOf("Bovin") > -1 || str.indexOf("BOVIN") > -1) {
			return "BOVIN";
		} else if (str.indexOf("murin") > -1 || str.indexOf("Murin") > -1 || str.indexOf("MURIN") > -1) {
			return "MURIN";
		} else {
			logger.trace("headerLine contains no organism name: {}", str);
			return null;
		}
	}

	/**
	 * Stops at the first rule that reports success. The underscore rule sets the protein name even
	 * when it fails, so a later rule may overwrite it. When posRecName is -1 the underscore rule
	 * never succeeds.
	 */
	private void handleParsingRuleC(String str, int posRecName) {
		boolean bRetVal = handleProteinUnderscoreOrganismName(str, posRecName);
		
		if (bRetVal) {
			return;
		}
		
		int pos = str.indexOf('{');
		if (pos > -1) {
			fastaHeader.setProteinName(str.substring(0, pos).trim());
			fastaHeader.setOrganismName(str.substring(pos + 1));
			
		} else {
			bRetVal = handleTranscript(str);
			
			if (!bRetVal) {
				bRetVal = handleBeginningPipe(str);
				
				if (!bRetVal) {
					bRetVal = tryToGetDescription(str);
					
					if (!bRetVal) {
						bRetVal = handleDBBlankUnderscoreBlankProteinNameBlankUnderscoreBlank(str);
												
						if (!bRetVal) {
							bRetVal = handleDBUnderscoreProteinUnderscoreOrganismName(str);
							
							if (!bRetVal) {
								bRetVal = handleDoubleBlank(str);
								
								if (!bRetVal) {
									logger.error("Unhandled case in parsing Rule C: {}", str);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 'sp  Actin beta' splits into 'sp' and 'Actin beta', and the second part becomes the protein
	 * name. Without a double blank, only the second word of a single-blank split is taken.
	 */
	private boolean handleDoubleBlank(String str) {
		String[] strArr = str.split(STR_BLANK_BLANK);
		
		if (strArr.length >= 2) {
			fastaHeader.setProteinName(strArr[1]);
			return true;
		}
		
		strArr = str.split(MyConstants.STR_BLANK);
		
		if (strArr.length >= 2) {
			fastaHeader.setProteinName(strArr[1]);
			return true;
		}
		
		logger.debug("str: {}", str);
		return false;
	}

	/**
	 * 'db _ Actin _ x' splits into three parts, and 'Actin' becomes the protein name.
	 */
	private boolean handleDBBlankUnderscoreBlankProteinNameBlankUnderscoreBlank(String str) {

		String[] strArr = str.split(STR_BLANK_UNDERSCORE_BLANK);
		
		if (strArr.length >= 2) {
			fastaHeader.setProteinName(strArr[1]);
			return true;
		}
		
		return false;
	}

	/**
	 * Needs at least two STR_UNDERSCORE separators; pieces one and two become protein and
	 * organism.
	 */
	private boolean handleDBUnderscoreProteinUnderscoreOrganismName(String str) {
		String[] strArr = str.split(MyConstants.STR_UNDERSCORE);
		
		if (strArr.length >= 3) {
			fastaHeader.setProteinName(strArr[1]);
			fastaHeader.setOrganismName(strArr[2]);
			return true;
		}
		
		return false;
	}

	/**
	 * The protein name is the text before the first underscore and is set even when false is
	 * returned. The organism is set only when a RecName position is known: 'ACTB_HUMAN RecName:
	 * ...' gives 'ACTB' and 'HUMAN'.
	 */
	private boolean handleProteinUnderscoreOrganismName(String str, int posRecName) {
		int pos = str.indexOf('_');
		if (pos > -1) {
			fastaHeader.setProteinName(str.substring(0, pos));
			if (posRecName > -1) {
				fastaHeader.setOrganismName(str.substring(pos + 1, posRecName).trim());
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Any colon at all makes this rule succeed, using the text after the last colon.
	 */
	private boolean handleTranscript(String str) {
		int pos = str.lastIndexOf(':');
		if (pos > -1) {
			fastaHeader.setProteinName(str.substring(pos + 1));
			return true;
		}

		return false;
	}

	/**
	 * Both '\DE=' and '[' must occur after the first pipe; if either is missing, posMin is -1 and
	 * the check fails. The accession is overwritten, with an empty string when no '\AC=' precedes
	 * the pipe.
	 */
	private boolean handleBeginningPipe(String str) {
		int posPipe = str.indexOf('|');

		int pos1 = str.indexOf("\\DE=");
		int pos2 = str.indexOf('[');		
		int posMin = pos1 < pos2 ? pos1 : pos2;

		if (posPipe > -1 && posMin > posPipe) {
			fastaHeader.setProteinName(str.substring(posPipe + 1, posMin).trim());
			fastaHeader.setAccession(tryToGetAccession(str));
			return true;
		}

		return false;
	}

	private String tryToGetAccession(String str) {

		int posPipe = str.indexOf('|');
		int posAcc = str.indexOf("\\AC=");
		
		if (posPipe > -1 && posAcc > -1 && posAcc < posPipe) {
				// posAcc + 4 skips the four-character "\AC=" marker; the accession runs up to the
				// pipe.
				return str.substring(posAcc + 4, posPipe);
		}

		return "";
	}

	/**
	 * Fails unless '\DE=' comes before the last '['.
	 */
	private boolean tryToGetDescription(String str) {
		int pos = str.lastIndexOf('[');
		int posDesc = str.indexOf("\\DE=");
		
		if (posDesc > -1 && pos > -1 && posDesc < pos) {
			// posDesc + 4 skips the four-character "\DE=" marker.
			fastaHeader.setProteinName(str.substring(posDesc + 4, pos).trim());
			return true;
		}
		
		return false;
	}

	/**
	 * Expects the order RecName:, AltName:, Flags:, and each section runs to the next marker
	 * present. For 'ACTB_HUMAN RecName: Full=Actin; AltName: Full=Beta-actin; Flags: Fragment',
	 * strRecName is 'Full=Actin; ' and strAltName is 'Full=Beta-actin; '.
	 */
	private void handleRecNameCase(String tmpStr) {
		int posFlags = tmpStr.indexOf("Flags: ");
		int posAltName = tmpStr.indexOf("AltName: ");
		int posRecName = tmpStr.indexOf("RecName: ");
		
		String strAltName = "";
		String strRecName = "";
		
		if (posFlags > -1) {
			if (posAltName > -1) {
				strAltName = tmpStr.substring(posAltName + "AltName: ".length(), posFlags);
				if (posRecName > -1) {
					strRecName = tmpStr.substring(posRecName + "RecName: ".length(), posAltName);
				}
			} else if (posRecName > -1) {
				strRecName = tmpStr.substring(posRecName + "RecName: ".length(), posFlags);
			}
		} else if (posAltName > -1) {
			strAltName = tmpStr.substring(posAltName + "AltName: ".length());
			if (posRecName > -1) {
				strRecName = tmpStr.substring(posRecName + "RecName: ".length(), posAltName);
			}
		} else if (posRecName > -1) {
			strRecName = tmpStr.substring(posRecName + "RecName: ".length());
		}
		
		// Sets organism 'HUMAN' and a provisional protein name 'ACTB' from the prefix before the
		// Full= value replaces the name.
		handleProteinUnderscoreOrganismName(tmpStr, posRecName);
		
		// RecName wins over AltName. A section without Full= still sets the protein name, to an
		// empty string.
		if (!strRecName.isEmpty()) {
			fastaHeader.setProteinName(getFullName(strRecName));
		} else if (!strAltName.isEmpty()) {
			fastaHeader.setProteinName(getFullName(strAltName));
		}
	}

	/**
	 * Returns the text after Full=, cut at Short= when present, with one trailing STR_SEMICOLON
	 * removed; empty when Full= is absent. Short= must not come before Full= or substring throws.
	 */
	private String getFullName(String str) {

		int posFullEQ = str.indexOf("Full=");
		int posShortEQ = str.indexOf("Short=");
		String tmpStr = "";
		
		if (posFullEQ > -1) {
			if (posShortEQ > -1) {
				tmpStr = str.substring(posFullEQ + "Full=".length(), posShortEQ).trim();
			} else {
				tmpStr = str.substring(posFullEQ + "Full=".length()).trim();
			}
		}
		
		if (tmpStr.endsWith(MyConstants.STR_SEMICOLON)) {
			return tmpStr.substring(0, tmpStr.length() - 1);
		} else {
			return tmpStr;
		}
	}

	/**
	 * The protein name is everything before the first 'OS'. The tail from 'OS' on is parsed as '='
	 * pairs and, if it has a colon, as ':' pairs. Returns that tail, or an empty string with no
	 * fields touched when 'OS' is absent.
	 */
	private String scanSmallHeaderLine(String restStr) {
		String tmpStr = "";
		
		int pos = restStr.indexOf("OS");
		if (pos > -1) {
			fastaHeader.setProteinName(restStr.substring(0, pos).trim());
			
			tmpStr = restStr.substring(pos);

			if (tmpStr.indexOf('=') > -1) {
				parseKeyValueEqualMap(tmpStr);				
			}
			if (tmpStr.indexOf(':') > -1) {
				parseKeyValueColonMap(tmpStr);
			}
			
			// Overwrites the organism with the map's OS value, which is null when no OS= pair
			// matched.
			fastaHeader.setOrganismName(fastaHeader.getMapEqual().get("OS"));
		}

		return tmpStr;
	}

	private String getAccessionForSmallHeaderLine(final String str) {
		String retStr = "";
		
		int pos1 = str.indexOf('[');
		int pos2 = str.indexOf(']');
		if (pos1 > -1 && pos2 > -1 && pos2 > pos1) {
			retStr = str.substring(pos1 + 1, pos2);
		}
		
		return retStr;
	}

	/**
	 * Values are words of letters and digits, each ended by one blank or the end of the text, so a
	 * value stops at other characters. 'OS=Flic virus (strain C) GN=env PE=2' stores OS 'Flic
	 * virus', GN 'env' and PE '2'. Known keys also set the matching field.
	 */
	private void parseKeyValueEqualMap(String str) {

		Pattern pattern =
				Pattern.compile("([a-zA-Z0-9])+=(([a-zA-Z0-9])+([ ]{1}|$))+");
		
		Matcher matcher = pattern.matcher(str);
		
		while (matcher.find()) {
			String match = matcher.group(0).trim();

			int pos = match.indexOf('=');
			if (pos > -1) {
				String key = match.substring(0, pos).trim();
				String value = match.substring(pos + 1).trim();
				
				fastaHeader.getMapEqual().put(key, value);
				
				switch (key) {
				case "OS":
					fastaHeader.setOrganismName(value);
					break;

				case "DE":
				case "descr":
					fastaHeader.setDescription(value);
					break;

				case "AC":
				case "acc":
					fastaHeader.setAccession(value);
					break;
					
				case "Tax_Id":
					fastaHeader.setTaxID(value);
					break;
					
				case "GN":
				case "Gene_Symbol":
					fastaHeader.setGeneSymbol(value);
					break;
					
				default:
					break;
				}
			}
		}
	}

	/**
	 * Fills only the colon map: 'pep:known gene:ENSMUSG00000023044 ' gives pep 'known' and gene
	 * 'ENSMUSG00000023044'.
	 */
	private void parseKeyValueColonMap(String str) {

		Matcher matcher = PAT_KEY_VAL_COLON.matcher(str);
		
		while (matcher.find()) {
			String match = matcher.group(0).trim();

			int pos = match.indexOf(':');
			if (pos > -1) {
				String key = match.substring(0, pos).trim();
				String value = match.substring(pos + 1).trim();
				
				fastaHeader.getMapColon().put(key, value);
			}
		}
	}
	
	/**
	 * Returns the tag before the first pipe, such as 'sp', or an empty string when scanning fails.
	 */
	public String getID(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			return fastaHeader.getUniProtKBID();
		}
		
		return "";
	}

	/**
	 * Scans the line or reuses the cached result, translates the tag and writes the text back into
	 * the header.
	 */
	public String getLongID(final String headerLine) {
		String longIDStr = cvtUniProtKBIDToLongIDStr(getID(headerLine));
		
		fastaHeader.setUniProtIDDescr(longIDStr);		
		
		return longIDStr;
	}
	
	/**
	 * Any tag starting with 'IPI' maps to International Protein Index. An unknown non-empty tag
	 * logs the header's current UniProtKB ID and maps to an empty string.
	 */
	private String cvtUniProtKBIDToLongIDStr(String UniProtKBID) {
		if (UniProtKBID.equals("gi")) {
			return "GenBank | EMBL | DDBJ";
			
		} else if (UniProtKBID.equals("gnl")) {
			return "General database identifier";
			
		} else if (UniProtKBID.equals("bbs")) {
			return "GenInfo BackBone SeqId";
			
		} else if (UniProtKBID.equals("bbm")) {
			return "GenInfo BackBone MolType";
			
		} else if (UniProtKBID.equals("ddbj")) {
			return "DNA DataBase of Japan";
			
		} else if (UniProtKBID.equals("emb")) {
			return "EMBL";
			
		} else if (UniProtKBID.equals("entry:chain")) {
			return "Brookhaven Protein Data Bank (2)";
			
		} else if (UniProtKBID.equals("gb")) {
			return "GenBank";
			
		} else if (UniProtKBID.equals("gi")) {
			return "GenInfo Integrated Database";
			
		} else if (UniProtKBID.equals("gim")) {
			return "GenInfo Import ID";
			
		} else if (UniProtKBID.equals("gnl")) {
			return "General database Reference";
			
		} else if (UniProtKBID.equals("gpp")) {
			return "Genome Pipeline";
			
		} else if (UniProtKBID.equals("lcl")) {
			return "Local Sequence Identifier";
			
		} else if (UniProtKBID.equals("nat")) {
			return "Named Annotation Track";
			
		} else if (UniProtKBID.equals("pat")) {
			return "Patents";
			
		} else if (UniProtKBID.equals("pdb")) {
			return "Brookhaven Protein Data Bank (1)";
			
		} else if (UniProtKBID.equals("pgp")) {
			return "Pre-Grant Patent";
			
		} else if (UniProtKBID.equals("pir")) {
			return "NBRF PIR";
			
		} else if (UniProtKBID.equals("prf")) {
			return "Protein Research Foundation";
			
		} else if (UniProtKBID.equals("ref")) {
			return "NCBI Reference Sequence";
			
		} else if (UniProtKBID.equals("sh")) {
			return "shuffled sequence";
			
		} else if (UniProtKBID.equals("sp")) {
			return "Swiss-Prot";
			
		} else if (UniProtKBID.equals("tpd")) {
			return"Third-Party DDBJ";
			
		} else if (UniProtKBID.equals("tpe")) {
			return "Third-Party EMBL";
			
		} else if (UniProtKBID.equals("tpg")) {
			return "Third-Party GenBank";
			
		} else if (UniProtKBID.equals("tr")) {
			return "TrEMBL";
			
		} else if (UniProtKBID.startsWith("IPI")) {
			return "International Protein Index";
			
		} else if (UniProtKBID.equals("")) {
			return "";
			
		} else {
			logger.error("Unknown FASTA UniProt-ID: {}", fastaHeader.getUniProtKBID());
			return "";
		}
	}
	
	public String getAccessionFromHeaderLine(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			return fastaHeader.getAccession();
		}
		
		return "";
	}

	/**
	 * 'ACTB_HUMAN' gives 'ACTB'; only '_HUMAN' is cut off, so accessions for other organisms come
	 * back whole.
	 */
	public String getShortAccession(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			
			int pos = fastaHeader.getAccession().indexOf("_HUMAN");
			if (pos > -1) {
				return fastaHeader.getAccession().substring(0, pos);
			}

			return fastaHeader.getAccession();
		}
		
		return "";
	}

	public String getEntryName(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			return fastaHeader.getEntryName();
		}
		
		return "";
	}
	
	public String getProteinName(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			return fastaHeader.getProteinName();
		}
		
		return "";
	}

	/**
	 * Returns the shared header object itself, or null when the scan fails.
	 */
	public FASTAHeaderInfo getFASTAHeaderInfo(final String headerLine) {
		if (scanHeaderLine(headerLine)) {
			return fastaHeader;
		}
		
		return null;
	}

	/**
	 * Non-null only after a line has completed finishParsing and no later scan has reset the
	 * cache.
	 */
	public FASTAHeaderInfo getFASTAHeaderInfo() {
		if (lastScannedStr.length() > 0) {
			return fastaHeader;
		}
		
		return null;
	}
}
