package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.ActivationMethodType;
import de.obrebex.pepXML.EngineType;
import de.obrebex.pepXML.MassType;
import de.obrebex.pepXML.MsmsPipelineAnalysis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * SAX handler that copies pepXML attributes onto the MsmsPipelineAnalysis objects held in the
 * fields below. Each set...Attributes method writes only into its matching field, so that field
 * must be non-null before the call. A null field throws NullPointerException on the first
 * attribute, but an element with zero attributes never touches it.
 */
public class PepXMLHandler extends XMLHandlerBase {

    /**
     * The logger is named after the runtime class, so a subclass logs under its own name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    private MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme sampleEnzyme = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary searchSummary = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp analysisTimestamp = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery spectrumQuery = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity specificity = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SearchDatabase searchDatabase = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.EnzymaticSearchConstraint enzymaticSearchConstraint = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint sequenceSearchConstraint = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification aminoacidModification = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification terminalModification = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult = null;


    private void setSampleEnzymeAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            // Matching uses the qualified name, so a prefixed attribute such as "xsi:type" does
            // not match any case and is logged as unknown.
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "name":
                    sampleEnzyme.setName(atts.getValue(i));
                    break;
                case "independent":
                    // The match ignores case, so "true", "True" and "TRUE" all give true. Any
                    // other value, including "1" or "yes", gives false rather than an error.
                    String tmpValueStr = atts.getValue(i).toUpperCase();
                    if (tmpValueStr.equals("TRUE"))
                        sampleEnzyme.setIndependent(true);
                    else
                        sampleEnzyme.setIndependent(false);
                    break;
                case "fidelity":
                    sampleEnzyme.setFidelity(atts.getValue(i));
                    break;
                case "description":
                    sampleEnzyme.setDescription(atts.getValue(i));
                    break;
                default:
                    // Unknown attributes are logged and skipped, never thrown, so one unexpected
                    // attribute does not stop the others from being set.
                    logger.error("++++++++++++ Unknown attribute in sample_enzyme: " + tmpStr);
            }
        }
    }


    private void setSearchSummaryAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "base_name":
                    searchSummary.setBaseName(atts.getValue(i));
                    break;
                case "search_engine":
                    String tmpValueStr = atts.getValue(i);
                    // Engine names must match exactly, including case and spaces. An unmatched
                    // name is only logged, and the engine keeps whatever value it already had.
                    switch (tmpValueStr) {
                        case "X! Tandem":
                            searchSummary.setSearchEngine(EngineType.X_TANDEM);
                            break;
                        case "X! Tandem (k-score)":
                            searchSummary.setSearchEngine(EngineType.X_TANDEM_K_SCORE);
                            break;
                        case "InsPecT":
                            searchSummary.setSearchEngine(EngineType.INS_PEC_T);
                            break;
                        case "COMET":
                            searchSummary.setSearchEngine(EngineType.COMET);
                            break;
                        case "Mascot":
                            searchSummary.setSearchEngine(EngineType.MASCOT);
                            break;
                        case "OMSSA":
                            searchSummary.setSearchEngine(EngineType.OMSSA);
                            break;
                        case "SEQUEST":
                            searchSummary.setSearchEngine(EngineType.SEQUEST);
                            break;
                        case "PROBID":
                            searchSummary.setSearchEngine(EngineType.PROBID);
                            break;
                        case "MyriMatch":
                            searchSummary.setSearchEngine(EngineType.MYRI_MATCH);
                            break;
                        default:
                            logger.error("Unsupported search engine: " + tmpValueStr);
                    }
                    break;
                case "precursor_mass_type":
                    // This reuses tmpValueStr, which is declared in the search_engine case,
                    // because a switch body is one scope. Its initializer does not run when
                    // control jumps straight to this case, so the assignment here is required.
                    tmpValueStr = atts.getValue(i);
                    switch (tmpValueStr) {
                        case "average":
                            // Mass type values are matched case-sensitively. An unmatched value is
                            // only logged and leaves the mass type unchanged.
                            searchSummary.setPrecursorMassType(MassType.AVERAGE);
                            break;
                        case "monoisotopic":
                            searchSummary.setPrecursorMassType(MassType.MONOISOTOPIC);
                            break;
                        default:
                            logger.error("Unsupported mass type: " + tmpValueStr);
                    }
                    break;
                case "fragment_mass_type":
                    tmpValueStr = atts.getValue(i);
                    switch (tmpValueStr) {
                        case "average":
                            searchSummary.setFragmentMassType(MassType.AVERAGE);
                            break;
                        case "monoisotopic":
                            searchSummary.setFragmentMassType(MassType.MONOISOTOPIC);
                            break;
                        default:
                            logger.error("Unsupported mass type: " + tmpValueStr);
                    }
                    break;
                case "out_data_type":
                    searchSummary.setOutDataType(atts.getValue(i));
                    break;
                case "out_data":
                    searchSummary.setOutData(atts.getValue(i));
                    break;
                case "search_id":
                    // Long.parseLong throws NumberFormatException on empty or non-numeric text.
                    // Nothing here catches it, so the remaining attributes of the element are not
                    // applied.
                    searchSummary.setSearchId(Long.parseLong(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in search_summary: " + tmpStr);
            }
        }

    }

    private void setAnalysisTimestampAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "id":
                    // An id that is not a long throws here, and the later attributes of the
                    // element are not set.
                    analysisTimestamp.setId(Long.parseLong(atts.getValue(i)));
                    break;
                case "time":
                    // The value is read with a date-only pattern, for example "2015-03-09".
                    analysisTimestamp.setTime(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd"));
                    break;
                case "analysis":
                    analysisTimestamp.setAnalysis(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in analysis_timestamp: " + tmpStr);
            }
        }
    }

    private void setSpectrumQueryAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "spectrum":
                    spectrumQuery.setSpectrum(atts.getValue(i));
                    break;
                case "start_scan":
                    // A non-numeric scan number throws NumberFormatException and ends the loop for
                    // this element.
                    spectrumQuery.setStartScan(Long.parseLong(atts.getValue(i)));
                    break;
                case "end_scan":
                    spectrumQuery.setEndScan(Long.parseLong(atts.getValue(i)));
                    break;
                case "precursor_neutral_mass":
                    // Float.parseFloat accepts forms such as "1234.56" or "1.2e3". It throws on
                    // empty text, which stops the loop.
                    spectrumQuery.setPrecursorNeutralMass(Float.parseFloat(atts.getValue(i)));
                    break;
                case "assumed_charge":
                    // assumed_charge is converted with getBigIntFromStr, not Long.parseLong like
                    // the scan numbers.
                    spectrumQuery.setAssumedCharge(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "index":
                    spectrumQuery.setIndex(Long.parseLong(atts.getValue(i)));
                    break;
                // This case is listed only so the attribute is not logged as unknown.
                case "precursor_intensity":
                    // known attribute, value is not stored
                    break;
                case "retention_time_sec":
                    spectrumQuery.setRetentionTimeSec(Float.parseFloat(atts.getValue(i)));
                    break;
                case "activation_method":
                    String tmpValueStr = atts.getValue(i);
                    // Only CID, ETD and ECD are mapped. Any other method is logged and leaves the
                    // activation method unchanged.
                    switch (tmpValueStr) {
                        case "CID":
                            spectrumQuery.setActivationMethod(ActivationMethodType.CID);
                            break;
                        case "ETD":
                            spectrumQuery.setActivationMethod(ActivationMethodType.ETD);
                            break;
                        case "ECD":
                            spectrumQuery.setActivationMethod(ActivationMethodType.ECD);
                            break;
                        default:
                            logger.error("Unsupported activation method: " + tmpValueStr);
                    }
                    break;
                case "search_specification":
                    spectrumQuery.setSearchSpecification(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in spectrum_query: " + tmpStr);
            }
        }
    }


    private void setSpecificityAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "cut":
                    specificity.setCut(atts.getValue(i));
                    break;
                case "no_cut":
                    specificity.setNoCut(atts.getValue(i));
                    break;
                case "sense":
                    specificity.setSense(atts.getValue(i));
                    break;
                case "min_spacing":
                    specificity.setMinSpacing(getBigIntFromStr(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in specificity: " + tmpStr);
            }
        }
    }

    private void setSearchDatabaseAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "local_path":
                    searchDatabase.setLocalPath(atts.getValue(i));
                    break;
                case "orig_database_url":
                    searchDatabase.setOrigDatabaseUrl(atts.getValue(i));
                    break;
                case "database_release_identifier":
                    searchDatabase.setDatabaseReleaseIdentifier(atts.getValue(i));
                    break;
                case "type":
                    searchDatabase.setType(atts.getValue(i));
                    break;
                case "database_name":
                    searchDatabase.setDatabaseName(atts.getValue(i));
                    break;
                case "database_release_date":
                    // The release date uses the same date-only pattern as the analysis timestamp.
                    searchDatabase.setDatabaseReleaseDate(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd"));
                    break;
                case "URL":
                    searchDatabase.setURL(atts.getValue(i));
                    break;
                case "size_of_residues":
                    searchDatabase.setSizeOfResidues(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "size_in_db_entries":
                    searchDatabase.setSizeInDbEntries(getBigIntFromStr(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in search_database: " + tmpStr);
            }
        }
    }

    private void setEnzymaticSearchConstraintAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "enzyme":
                    enzymaticSearchConstraint.setEnzyme(atts.getValue(i));
                    break;
                case "max_num_internal_cleavages":
                    enzymaticSearchConstraint.setMaxNumInternalCleavages(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "min_number_termini":
                    enzymaticSearchConstraint.setMinNumberTermini(getBigIntFromStr(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in enzymatic_search_constraint: " + tmpStr);
            }
        }
    }

    private void setSequenceSearchConstraintAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            // sequence is the only attribute this element accepts; every other name is logged.
            if (tmpStr.equals("sequence"))
                sequenceSearchConstraint.setSequence(atts.getValue(i));
            else
                logger.error("++++++++++++ Unknown attribute in sequence_search_constraint: " + tmpStr);
        }
    }

    private void setAminoacidModificationAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "aminoacid":
                    aminoacidModification.setAminoacid(atts.getValue(i));
                    break;
                case "massdiff":
                    // massdiff is stored as the raw string, while mass at the next case is parsed
                    // to a float.
                    aminoacidModification.setMassdiff(atts.getValue(i));
                    break;
                case "mass":
                    aminoacidModification.setMass(Float.parseFloat(atts.getValue(i)));
                    break;
                case "variable":
                    aminoacidModification.setVariable(atts.getValue(i));
                    break;
                case "symbol":
                    aminoacidModification.setSymbol(atts.getValue(i));
                    break;
                case "binary":
                    aminoacidModification.setBinary(atts.getValue(i));
                    break;
                case "description":
                    aminoacidModification.setDescription(atts.getValue(i));
                    break;
                case "peptide_terminus":
                    aminoacidModification.setPeptideTerminus(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in aminoacid_modification: " + tmpStr);
            }
        }
    }

    private void setTerminalModificationAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "terminus":
                    terminalModification.setTerminus(atts.getValue(i));
                    break;
                case "massdiff":
                    terminalModification.setMassdiff(atts.getValue(i));
                    break;
                case "mass":
                    terminalModification.setMass(Float.parseFloat(atts.getValue(i)));
                    break;
                case "variable":
                    terminalModification.setVariable(atts.getValue(i));
                    break;
                case "symbol":
                    terminalModification.setSymbol(atts.getValue(i));
                    break;
                case "description":
                    terminalModification.setDescription(atts.getValue(i));
                    break;
                case "protein_terminus":
                    terminalModification.setProteinTerminus(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in terminal_modification: " + tmpStr);
            }
        }
    }

    private void setSearchResultAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            // search_id is the only attribute taken from search_result, and it is parsed like the
            // one in search_summary.
            if (tmpStr.equals("search_id"))
                searchResult.setSearchId(Long.parseLong(atts.getValue(i)));
            else
                logger.error("++++++++++++ Unknown attribute in search_result: " + tmpStr);
        }
    }


}
