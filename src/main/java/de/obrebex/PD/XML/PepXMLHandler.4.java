package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.MsmsPipelineAnalysis;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Checks the character content of each pepXML element, and copies attribute
 * values onto the pipeline analysis, summary, run, and filter objects.
 */
public class PepXMLHandler extends XMLHandlerBase {

  /**
   * The logger is named after the runtime class, so a subclass logs under its own name rather than
   * under PepXMLHandler.
   */
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

	// flags for the different tags
	private boolean bMsms_Pipeline_analysis 	=false;
	private boolean bAnalysis_summary 		=false;
	private boolean bDataset_derivation 		=false;
	private boolean bMsms_run_summary 		=false;
	private boolean bData_filter 				=false;
	private boolean bSample_enzyme 			=false;
	private boolean bSearch_summary 			=false;
	private boolean bAnalysis_timestamp 		=false;
	private boolean bSpectrum_query			=false;
	private boolean bSpecificity				=false;
	private boolean bSearch_database			=false;
	private boolean bEnzymatic_search_constraint	=false;
	private boolean bSequence_search_constraint	=false;
	private boolean bAminoacid_modification	=false;
	private boolean bTerminal_modification	=false;
	/**
	 * bSearch_summary_parameter, bSearch_hit_parameter, bPosmodel_distribution_parameter,
	 * bNegmodel_distribution_parameter and bSearch_score_summary_parameter all guard the element
	 * name "parameter". characters() tells them apart only by which flag is set.
	 */
	private boolean bSearch_summary_parameter	=false;
	private boolean bSearch_result			=false;
	private boolean bSearch_hit				=false;
	private boolean bAlternative_protein		=false;
	private boolean bModification_info		=false;
	private boolean bSearch_score				=false;
	private boolean bSearch_hit_parameter		=false;
	private boolean bAnalysis_result			=false;
	private boolean bMod_aminoacid_mass		=false;
	private boolean bLibra_summary			=false;
	private boolean bFragment_masses			=false;
	private boolean bIsotopic_contributions	=false;
	private boolean bContributing_channel		=false;
	private boolean bAffected_channel			=false;
	private boolean bPeptideprophet_summary	=false;
	private boolean bInputfilePPS				=false;
	private boolean bRoc_data_point			=false;
	private boolean bError_point				=false;
	private boolean bDistribution_point		=false;
	private boolean bMixture_model			=false;
	private boolean bMixturemodel_distribution=false;
	private boolean bMixturemodel				=false;
	private boolean bPosmodel_distribution	=false;
	private boolean bNegmodel_distribution	=false;
	private boolean bPoint					=false;
	private boolean bPosmodel_distribution_parameter = false;
	private boolean bNegmodel_distribution_parameter = false;
	private boolean bInteract_summary			=false;
	private boolean bInputfile				=false;
	private boolean bPeptideprophet_result	=false;
	private boolean bSearch_score_summary		=false;
	private boolean bSearch_score_summary_parameter = false;
	private boolean bLibra_result				=false;
	private boolean bIntensity				=false;
	private boolean bXPressratio_result		=false;
	private boolean bXPressratio_summary		=false;
	private boolean bXPressratio_timestamp	=false;
	private boolean bASAPRatio_timestamp		=false;
	private boolean bDatabase_refresh_timestamp = false;
	private boolean bAsapratio_summary		=false;
	private boolean bAsapratio_result			=false;
	private boolean bAsapratio_peptide_data	=false;
	private boolean bAsapratio_contribution	=false;
	private boolean bAsapratio_lc_lightpeak	=false;
	private boolean bAsapratio_lc_heavypeak	=false;

	/**
	 * This is the only public target. The other four below are private, and each set...Attributes
	 * method writes into one of them without a null check.
	 */
	public MsmsPipelineAnalysis msmsPipelineAnalysis = null;
	private MsmsPipelineAnalysis.AnalysisSummary analysisSummary = null;
	private MsmsPipelineAnalysis.DatasetDerivation datasetDerivation=null;
	private MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary = null;
	private MsmsPipelineAnalysis.DatasetDerivation.DataFilter dataFilter = null;

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// SAX may deliver one run of text in several calls, so each chunk is trimmed and checked
		// on its own; whitespace between tags, such as indentation, becomes an empty string here.
		String tmpStr = new String(ch,start,length).trim();
		// A branch matches only when its flag is set and lastActivated names that same element, so
		// the flag alone never decides which check runs.
		if(bMsms_Pipeline_analysis && lastActivated.equals("msms_pipeline_analysis"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"msms_pipeline_analysis\"): ");
		}
		else if(bAnalysis_summary && lastActivated.equals("analysis_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"analysis_summary\"): ");
		}
		else if(bAnalysis_summary && lastActivated.equals("summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"summary\"): ");
		}
		else if(bAnalysis_summary && lastActivated.equals("WorkflowMessages"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"WorkflowMessages\"): ");
		}
		else if(bAnalysis_summary && lastActivated.equals("Message"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"Message\"): ");
		}
		else if(bDataset_derivation && lastActivated.equals("dataset_derivation"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"dataset_derivation\"): ");
		}
		else if(bMsms_run_summary && lastActivated.equals("msms_run_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"msms_run_summary\"): ");
		}
		else if(bData_filter && lastActivated.equals("data_filter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"data_filter\"): ");
		}
		else if(bSample_enzyme && lastActivated.equals("sample_enzyme"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"sample_enzyme\"): ");
		}
		else if(bSearch_summary && lastActivated.equals("search_summary"))
		{
			// character content of search_summary is not checked
		}
		else if(bAnalysis_timestamp && lastActivated.equals("analysis_timestamp"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"analysis_timestamp\"): ");
		}
		else if(bSpectrum_query && lastActivated.equals("spectrum_query"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"spectrum_query\"): ");
		}
		else if(bSpecificity && lastActivated.equals("specificity"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"specificity\"): ");
		}
		else if(bSearch_database && lastActivated.equals("search_database"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_database\"): ");
		}
		else if(bEnzymatic_search_constraint && lastActivated.equals("enzymatic_search_constraint"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"enzymatic_search_constraint\"): ");
		}
		else if(bSequence_search_constraint && lastActivated.equals("sequence_search_constraint"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"sequence_search_constraint\"): ");
		}
		else if(bAminoacid_modification && lastActivated.equals("aminoacid_modification"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"aminoacid_modification\"): ");
		}
		else if(bTerminal_modification && lastActivated.equals("terminal_modification"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"terminal_modification\"): ");
		}
		else if(bSearch_result && lastActivated.equals("search_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_result\"): ");
		}
		else if(bSearch_hit && lastActivated.equals("search_hit"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_hit\"): ");
		}
		else if(bSearch_hit && lastActivated.equals("search_hit"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_hit\"): ");
		}
		else if(bAlternative_protein && lastActivated.equals("alternative_protein"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"alternative_protein\"): ");
		}
		else if(bModification_info && lastActivated.equals("modification_info"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"modification_info\"): ");
		}
		else if(bAnalysis_result && lastActivated.equals("analysis_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"analysis_result\"): ");
		}
		else if(bMod_aminoacid_mass && lastActivated.equals("mod_aminoacid_mass"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"mod_aminoacid_mass\"): ");
		}
		else if(bSearch_score && lastActivated.equals("search_score"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_score\"): ");
		}
		else if(bSearch_hit_parameter && lastActivated.equals("parameter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
		}
		else if(bSearch_summary_parameter && lastActivated.equals("parameter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
		}
		else if(bLibra_summary && lastActivated.equals("libra_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"libra_summary\"): ");
		}
		else if(bFragment_masses && lastActivated.equals("fragment_masses"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"fragment_masses\"): ");
		}
		else if(bIsotopic_contributions && lastActivated.equals("isotopic_contributions"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"isotopic_contributions\"): ");
		}
		else if(bContributing_channel && lastActivated.equals("contributing_channel"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"contributing_channel\"): ");
		}
		else if(bAffected_channel && lastActivated.equals("affected_channel"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"affected_channel\"): ");
		}
		else if(bPeptideprophet_summary && lastActivated.equals("peptideprophet_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"peptideprophet_summary\"): ");
		}
		else if(bInputfilePPS && lastActivated.equals("inputfile"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"inputfile\"): ");
		}
		else if(bRoc_data_point && lastActivated.equals("roc_data_point"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"roc_data_point\"): ");
		}
		else if(bError_point && lastActivated.equals("error_point"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"error_point\"): ");
		}
		else if(bDistribution_point && lastActivated.equals("distribution_point"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"distribution_point\"): ");
		}
		else if(bMixture_model && lastActivated.equals("mixture_model"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"mixture_model\"): ");
		}
		else if(bMixturemodel_distribution && lastActivated.equals("mixturemodel_distribution"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"mixturemodel_distribution\"): ");
		}
		else if(bMixturemodel && lastActivated.equals("mixturemodel"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"mixturemodel\"): ");
		}
		else if(bPosmodel_distribution && lastActivated.equals("posmodel_distribution"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"posmodel_distribution\"): ");
		}
		else if(bNegmodel_distribution && lastActivated.equals("negmodel_distribution"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"negmodel_distribution\"): ");
		}
		else if(bPoint && lastActivated.equals("point"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"point\"): ");
		}
		else if(bPosmodel_distribution_parameter && lastActivated.equals("parameter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
		}
		else if(bNegmodel_distribution_parameter && lastActivated.equals("parameter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
		}
		else if(bInteract_summary && lastActivated.equals("interact_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"interact_summary\"): ");
		}
		else if(bInputfile && lastActivated.equals("inputfile"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"inputfile\"): ");
		}
		else if(bPeptideprophet_result && lastActivated.equals("peptideprophet_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"peptideprophet_result\"): ");
		}
		else if(bSearch_score_summary && lastActivated.equals("search_score_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"search_score_summary\"): ");
		}
		else if(bSearch_score_summary_parameter && lastActivated.equals("parameter"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
		}
		else if(bLibra_result && lastActivated.equals("libra_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"libra_result\"): ");
		}
		else if(bIntensity && lastActivated.equals("intensity"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"intensity\"): ");
		}
		else if(bXPressratio_result && lastActivated.equals("xpressratio_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"xpressratio_result\"): ");
		}
		else if(bXPressratio_summary && lastActivated.equals("xpressratio_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"xpressratio_summary\"): ");
		}
		else if(bXPressratio_timestamp && lastActivated.equals("xpressratio_timestamp"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"xpressratio_timestamp\"): ");
		}
		else if(bASAPRatio_timestamp && lastActivated.equals("asapratio_timestamp"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_timestamp\"): ");
		}
		else if(bDatabase_refresh_timestamp && lastActivated.equals("database_refresh_timestamp"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"database_refresh_timestamp\"): ");
		}
		else if(bAsapratio_summary && lastActivated.equals("asapratio_summary"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_summary\"): ");
		}
		else if(bAsapratio_result && lastActivated.equals("asapratio_result"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_result\"): ");
		}
		else if(bAsapratio_peptide_data && lastActivated.equals("asapratio_peptide_data"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_peptide_data\"): ");
		}
		else if(bAsapratio_contribution && lastActivated.equals("asapratio_contribution"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_contribution\"): ");
		}
		else if(bAsapratio_lc_lightpeak && lastActivated.equals("asapratio_lc_lightpeak"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_lc_lightpeak\"): ");
		}
		else if(bAsapratio_lc_heavypeak && lastActivated.equals("asapratio_lc_heavypeak"))
		{
			checkIfCharactersAreEmpty(tmpStr, "characters(\"asapratio_lc_heavypeak\"): ");
		}
		else if(tmpStr.length()>0)
		{
			// unexpected character content
			logger.error("############ start characters(" + length + "): " + tmpStr);
		}
	}

	/**
	 * Copies each attribute of msms_pipeline_analysis onto msmsPipelineAnalysis, which must
	 * already be non-null because it is dereferenced without a check. An unknown attribute is
	 * logged and skipped, and the loop goes on with the rest.
	 */
	private void setMsmsPipelineAnalysisAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			// Attributes are matched by qualified name, so a prefixed form such as "x:name" does
			// not match "name" and falls to the default case.
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "date":
					// The value is parsed with the date-only pattern "yyyy-MM-dd", so only the
					// year, month and day fields are described by the pattern.
					msmsPipelineAnalysis.setDate(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd"));
					break;
				case "name":
					msmsPipelineAnalysis.setName (atts.getValue(i));
					break;
				case "summary_xml":
					msmsPipelineAnalysis.setSummaryXml (atts.getValue(i));
					break;
				default:
					//-> should not occur
					logger.error("++++++++++++ Unknown attribute in msms_pipeline_analysis: " + tmpStr);
			}
		}
	}

	/**
	 * Copies the attributes of analysis_summary onto analysisSummary, which must already be
	 * non-null. Unknown attributes are logged, not thrown.
	 */
	private void setAnalysisSummaryAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "time":
					// The time attribute uses the same date-only pattern as
					// msms_pipeline_analysis, so any time-of-day part is not covered by the
					// pattern.
					analysisSummary.setTime( XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd") );
					break;
				case "analysis":
					analysisSummary.setAnalysis(atts.getValue(i));
					break;
				case "version":
					analysisSummary.setVersion(atts.getValue(i));
					break;
				default:
					//-> should not occur
					logger.error("++++++++++++ Unknown attribute in analysis_summary: " + tmpStr);
			}
		}
	}

	/**
	 * Only generation_no is recognised; its text goes through getBigIntFromStr before it reaches
	 * datasetDerivation, which must already be non-null. Every other attribute is logged and
	 * ignored.
	 */
	private void setDatasetDerivationAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			atts.getValue(i);
			if(tmpStr.equals("generation_no"))
			{
				datasetDerivation.setGenerationNo ( getBigIntFromStr(atts.getValue(i)) );
			}
			else
			{
				//-> should not occur
				logger.error("++++++++++++ Unknown attribute in dataset_derivation: " + tmpStr);
			}
		}
	}

	/**
	 * Copies the attributes of msms_run_summary onto msmsRunSummary, which must already be
	 * non-null. All recognised values are stored as the raw attribute strings, with no conversion.
	 */
	private void setMsmsRunSummaryAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "base_name":
					msmsRunSummary.setBaseName(atts.getValue(i));
					break;
				case "msManufacturer":
					msmsRunSummary.setMsManufacturer(atts.getValue(i));
					break;
				case "msModel":
					msmsRunSummary.setMsModel(atts.getValue(i));
					break;
				case "msDetector":
					msmsRunSummary.setMsDetector(atts.getValue(i));
					break;
				case "msMassAnalyzer":
					msmsRunSummary.setMsMassAnalyzer(atts.getValue(i));
					break;
				case "msIonization":
					msmsRunSummary.setMsIonization(atts.getValue(i));
					break;
				case "raw_data":
					msmsRunSummary.setRawData(atts.getValue(i));
					break;
				case "raw_data_type":
					msmsRunSummary.setRawDataType(atts.getValue(i));
					break;
				default:
					//-> should not occur
					logger.error("++++++++++++ Unknown attribute in msms_run_summary: " + tmpStr);
			}
		}
	}

	/**
	 * Copies the attributes of data_filter onto dataFilter, which must already be non-null. number
	 * is converted with getBigIntFromStr; description, parent_file and windows_parent are stored
	 * as plain strings.
	 */
	private void setDataFilterAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "number":
					dataFilter.setNumber ( getBigIntFromStr(atts.getValue(i)) );
					break;
				case "description":
					dataFilter.setDescription (atts.getValue(i));
					break;
				case "parent_file":
					dataFilter.setParentFile (atts.getValue(i));
					break;
				case "windows_parent":
					dataFilter.setWindowsParent (atts.getValue(i));
					break;
				default:
					//-> should not occur
					logger.error("++++++++++++ Unknown attribute in data_filter: " + tmpStr);
			}
		}
	}
}
