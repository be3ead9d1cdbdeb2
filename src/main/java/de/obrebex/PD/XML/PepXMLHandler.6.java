package de.obrebex.PD.XML;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.LibraSummary;
import de.obrebex.pepXML.MsmsPipelineAnalysis;
import de.obrebex.pepXML.NameValueType;
import de.obrebex.pepXML.PeptideprophetSummary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Holds, per pepXML element kind, the object currently being filled; each set...Attributes method
 * copies one element's attributes onto its matching field. Each of those methods needs its field
 * assigned before it is called, because it calls setters on the field directly and a null field
 * throws NullPointerException at the first recognised attribute.
 */
public class PepXMLHandler extends XMLHandlerBase
{
  /**
   * Named after the runtime class, so a subclass logs under its own name.
   */
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

  // pepXML entries
  private NameValueType searchSummaryParameter = null;
  private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit = null;
  private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein alternativeProtein = null;
  private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo modificationInfo = null;
  private NameValueType searchScore = null;
  private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult analysisResult = null;
  private NameValueType searchHitParameter = null;
  private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass modAminoacidMass = null;

  /**
   * Public so the filled LIBRA summary can be read from outside the handler. The child objects it
   * is built from stay private.
   */
  public LibraSummary libraSummary = null;
  private LibraSummary.FragmentMasses fragmentMasses = null;
  private LibraSummary.IsotopicContributions.ContributingChannel contributingChannel = null;
  private LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannel = null;

  /**
   * Public for the same reason as libraSummary. The input file, ROC and error point objects below
   * stay private.
   */
  public PeptideprophetSummary peptideProphetSummary = null;
  private PeptideprophetSummary.Inputfile inputfilePPS = null;
  private PeptideprophetSummary.RocDataPoint rocDataPoint = null;
  private PeptideprophetSummary.ErrorPoint errorPoint = null;

  /**
   * Reads the attibutes of the search hit in a PepXML file
   * @param atts  The attributes
   */
  private void setSearchHitAttributes(Attributes atts)
  {
    // Each attribute is handled on its own, so their order in the element does not matter. An
    // element with no attributes leaves searchHit unchanged.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
		  // Attributes are matched on their qualified name exactly, so a prefixed name such as
		  // "x:peptide" falls to the default branch. Unknown names are only logged. The loop goes
		  // on, and the element is still filled from the remaining attributes.
		  String tmpStr = atts.getQName(i);
		  switch (tmpStr)
		  {
        case "num_tol_term":
          searchHit.setNumTolTerm(getBigIntFromStr(atts.getValue(i)));
          break;

        case "massdiff":
          // massdiff and calc_pI are stored as raw text, so no number check happens here, unlike
          // protein_mw and calc_neutral_pep_mass.
          searchHit.setMassdiff(atts.getValue(i));
          break;

        case "calc_pI":
          searchHit.setCalcPI(atts.getValue(i));
          break;

        case "hit_rank":
          // Long.parseLong throws NumberFormatException on empty or non-integer text such as
          // "1.0". The exception leaves the loop, and attributes handled before it stay set on
          // searchHit.
          searchHit.setHitRank(Long.parseLong(atts.getValue(i)));
          break;

        case "is_rejected":
          searchHit.setIsRejected(getBigIntFromStr(atts.getValue(i)));
          break;

        case "num_missed_cleavages":
          searchHit.setNumMissedCleavages(getBigIntFromStr(atts.getValue(i)));
          break;

        case "num_tot_proteins":
          searchHit.setNumTotProteins(Long.parseLong(atts.getValue(i)));
          break;

        case "num_matched_ions":
          searchHit.setNumMatchedIons(getBigIntFromStr(atts.getValue(i)));
          break;

        case "protein_descr":
          searchHit.setProteinDescr(atts.getValue(i));
          break;

        case "tot_num_ions":
          searchHit.setTotNumIons(getBigIntFromStr(atts.getValue(i)));
          break;

        case "protein_mw":
          searchHit.setProteinMw(Double.parseDouble(atts.getValue(i)));
          break;

        case "protein":
          searchHit.setProtein(atts.getValue(i));
          break;

        case "peptide_prev_aa":
          searchHit.setPeptidePrevAa(atts.getValue(i));
          break;

        case "calc_neutral_pep_mass":
          // Stored as a float, which keeps about seven significant digits, so "1234.56789" becomes
          // about 1234.5679. A value beyond the float range, such as "1e40", becomes Infinity
          // rather than throwing.
          searchHit.setCalcNeutralPepMass(Float.parseFloat(atts.getValue(i)));
          break;

        case "peptide_next_aa":
          searchHit.setPeptideNextAa(atts.getValue(i));
          break;

        case "peptide":
          searchHit.setPeptide(atts.getValue(i));
          break;

        default:
		      logger.error("++++++++++++ Unknown attribute in search-hit: "+tmpStr);
        }
    }
  }

  /**
   * Reads the attibutes of the alternative protein entries in a PepXML file
   * @param atts  The attributes
   */
  private void setAlternativeProteinAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "protein_descr":
          alternativeProtein.setProteinDescr(atts.getValue(i));
          break;

        case "num_tol_term":
          alternativeProtein.setNumTolTerm(getBigIntFromStr(atts.getValue(i)));
          break;

        case "protein_mw":
          alternativeProtein.setProteinMw(Double.parseDouble(atts.getValue(i)));
          break;

        case "protein":
          alternativeProtein.setProtein(atts.getValue(i));
          break;

        case "peptide_prev_aa":
          alternativeProtein.setPeptidePrevAa(atts.getValue(i));
          break;

        case "peptide_next_aa":
          alternativeProtein.setPeptideNextAa(atts.getValue(i));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in alternative_protein: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attibutes of the modification informations in a PepXML file
   * @param atts The attributes
   */
  private void setModificationInfoAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "modified_peptide":
          modificationInfo.setModifiedPeptide(atts.getValue(i));
          break;

        case "mod_nterm_mass":
          modificationInfo.setModNtermMass(Double.parseDouble(atts.getValue(i)));
          break;

        case "mod_cterm_mass":
          modificationInfo.setModCtermMass(Double.parseDouble(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in modification_info: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attributes of the analysis result in a PepXML file
   * @param atts  The attributes
   */
  private void setAnalysisResultAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "id":
          // The id must be an integer that fits a long. Text like "1.5" throws
          // NumberFormatException and ends the loop.
          analysisResult.setId(Long.parseLong(atts.getValue(i)));
          break;

        case "analysis":
          analysisResult.setAnalysis(atts.getValue(i));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in analysis_result: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attribute of the moification in a PepXML file
   * @param atts  The attributes
   */
  private void setModAminoacidMassAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "position":
          modAminoacidMass.setPosition(getBigIntFromStr(atts.getValue(i)));
          break;

        case "mass":
          modAminoacidMass.setMass(Double.parseDouble(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in mod_aminoacid_mass: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attribute of the search score field in a PepXML file
   * @param atts  The attributes
   */
  private void setSearchScoreAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "name":
          searchScore.setName(atts.getValue(i));
          break;

        case "value":
          searchScore.setValue(atts.getValue(i));
          break;

        case "type":
          searchScore.setType(atts.getValue(i));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in search_scoreparameter: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attributes of the Search Hit parameters in a PepXML file
   * @param atts The attributes
   */
  private void setSearchHitParameterAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "value":
          searchHitParameter.setValue(atts.getValue(i));
          break;

        case "name":
          searchHitParameter.setName(atts.getValue(i));
          break;

        case "type":
          searchHitParameter.setType(atts.getValue(i));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in search_hit_parameter: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attributes of the search summary parameter in a PepXML file
   * @param atts  The attributes
   */
  private void setSearchSummaryParameterAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "name":
          searchSummaryParameter.setName(atts.getValue(i));
          break;

        case "value":
          searchSummaryParameter.setValue(atts.getValue(i));
          break;

        case "type":
          searchSummaryParameter.setType(atts.getValue(i));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in search_summary_parameter: "+tmpStr);
      }
    }
  }

  /**
   * Reads the attributes of the LIBRA summary entry in a PepXML file
   * @param atts  The attributes
   */
  private void setLibraSummaryAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
		  switch (tmpStr)
		  {
        case "centroiding_preference":
          // Integer.parseInt limits these to the int range, so "2147483648" throws
          // NumberFormatException here, while the long-typed channel attributes accept it.
          libraSummary.setCentroidingPreference(Integer.parseInt(atts.getValue(i)));
          break;

        case "normalization":
          libraSummary.setNormalization(Integer.parseInt(atts.getValue(i)));
          break;

        case "output_type":
          libraSummary.setOutputType(Integer.parseInt(atts.getValue(i)));
          break;

        case "channel_code":
          libraSummary.setChannelCode(atts.getValue(i));
          break;

        case "mass_tolerance":
          libraSummary.setMassTolerance(Float.parseFloat(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in libra_summary: "+tmpStr);
        }
    }
  }

  /**
   * Reads the attributes of the fragment masses in a PepXML file
   * @param atts  The attributes
   */
  private void setFragmentMassesAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "channel":
          // Channel numbers are parsed as long, while mz and offset are parsed as float and follow
          // the same precision and Infinity rules as calc_neutral_pep_mass.
          fragmentMasses.setChannel(Long.parseLong(atts.getValue(i)));
          break;

        case "mz":
          fragmentMasses.setMz(Float.parseFloat(atts.getValue(i)));
          break;

        case "offset":
          fragmentMasses.setOffset(Float.parseFloat(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in fragment_masses: "+tmpStr);
        }
    }
  }

  /**
   * Reads the attributes of the isotopic contributions in a PepXML file;
   * every attribute is reported as unknown
   * @param atts  The attributes
   */
  private void setIsotopicContributionsAttributes(Attributes atts)
  {
    // No attribute is accepted here. Every attribute present is logged as unknown, and nothing is
    // stored.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      logger.error("++++++++++++ Unknown attribute in isotopic_contributions): "+tmpStr);
    }
  }

  /**
   * Reads the attributes of the contributing channel in a PepXML file
   * @param atts  The attributes
   */
  private void setContributingChannelAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      // Only "channel" is recognised, so an if takes the place of a switch. Any other name is
      // logged and skipped.
      if (tmpStr.equals("channel"))
        contributingChannel.setChannel(Long.parseLong(atts.getValue(i)));
      else
        logger.error("++++++++++++ Unknown attribute in contributing_channel: "+tmpStr);
    }
  }

  /**
   * Reads the attributes of the affected channel in a PepXML file
   * @param atts  The attributes
   */
  private void setAffectedChannelAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "channel":
          affectedChannel.setChannel(Long.parseLong(atts.getValue(i)));
          break;

        case "correction":
          affectedChannel.setCorrection(Float.parseFloat(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in affected_channel: "+tmpStr);
        }
    }
  }

  /**
   * Reads the attributes of the peptide prophet summary in a PepXML file
   * @param atts  The attributes
   */
  private void setPeptideprophetSummaryAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
		  switch (tmpStr)
		  {
        case "version":
          peptideProphetSummary.setVersion(atts.getValue(i));
          break;

        case "author":
          peptideProphetSummary.setAuthor(atts.getValue(i));
          break;

        case "options":
          peptideProphetSummary.setOptions(atts.getValue(i));
          break;

        case "min_prob":
          // No range check is made, so a probability outside 0 to 1 is stored as given.
          peptideProphetSummary.setMinProb(Float.parseFloat(atts.getValue(i)));
          break;

        case "est_tot_num_correct":
          peptideProphetSummary.setEstTotNumCorrect(Float.parseFloat(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in peptideprophet_summary: "+tmpStr);
		  }
    }
  }

  /**
   * Reads the attributes of the input file for peptide prophet in a PepXML file
   * @param atts  The attributes
   */
  private void setInputfilePPSAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      // Only "name" is recognised. Any other attribute is logged and skipped.
      if (tmpStr.equals("name"))
		    inputfilePPS.setName(atts.getValue(i));
      else
		    logger.error("++++++++++++ Unknown attribute in inputfilePPS (PeptideProhetSummary): "+tmpStr);
    }
  }

  /**
   * Reads the attributes of the ROC data points in a PepXML file
   * @param atts  The attributes
   */
  private void setRocDataPointAttributes(Attributes atts)
  {
		for (int i = 0 ; i < atts.getLength() ; i++)
		{
      String tmpStr = atts.getQName(i);
		  switch (tmpStr)
      {
        case "min_prob":
          rocDataPoint.setMinProb(Float.parseFloat(atts.getValue(i)));
          break;

        case "sensitivity":
          rocDataPoint.setSensitivity(Float.parseFloat(atts.getValue(i)));
          break;

        case "error":
          rocDataPoint.setError(Float.parseFloat(atts.getValue(i)));
          break;

        case "num_corr":
          rocDataPoint.setNumCorr(Long.parseLong(atts.getValue(i)));
          break;

        case "num_incorr":
          rocDataPoint.setNumIncorr(Long.parseLong(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in roc_data_point: "+tmpStr);
        }
    }
  }

  /**
   * Reads the attributes of the error point in a PepXML file
   * @param atts  The attributes
   */
  private void setErrorPointAttributes(Attributes atts)
  {
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "error":
          errorPoint.setError(Float.parseFloat(atts.getValue(i)));
          break;

        case "min_prob":
          errorPoint.setMinProb(Float.parseFloat(atts.getValue(i)));
          break;

        case "num_corr":
          errorPoint.setNumCorr(Long.parseLong(atts.getValue(i)));
          break;

        case "num_incorr":
          errorPoint.setNumIncorr(Long.parseLong(atts.getValue(i)));
          break;

        default:
          logger.error("++++++++++++ Unknown attribute in error_point: "+tmpStr);
      }
    }
  }

}
