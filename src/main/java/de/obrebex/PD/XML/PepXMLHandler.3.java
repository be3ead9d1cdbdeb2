package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.MsmsPipelineAnalysis;
import de.obrebex.pepXML.NameValueType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class PepXMLHandler extends XMLHandlerBase{

private final Logger logger = LoggerFactory.getLogger(getClass().getName());

/**
 * Each flag is true while its element is open and is reset by the matching end tag. Shared tags
 * such as "parameter" and "inputfile" rely on these flags to find their parent.
 */
private boolean bMsms_Pipeline_analysis	=	   false;
private boolean bAnalysis_summary		=      false;
private boolean bDataset_derivation		= 	   false;
private boolean bMsms_run_summary       = 	   false;
private boolean bData_filter            = 	   false;
private boolean bSample_enzyme          = 	   false;
private boolean bSearch_summary         = 	   false;
private boolean bAnalysis_timestamp     = 	   false;
private boolean bSpectrum_query         =      false;
private boolean bSpecificity    		= 	   false;
private boolean bSearch_database    	= 	   false;
private boolean bEnzymatic_search_constraint = false;
private boolean bSequence_search_constraint  = false;
private boolean bAminoacid_modification = 	   false;
private boolean bTerminal_modification  = 	   false;
private boolean bSearch_summary_parameter     =false;
private boolean bSearch_result			= 	   false;
private boolean bSearch_hit				= 	   false;
private boolean bAlternative_protein    = 	   false;
private boolean bModification_info      =      false;
private boolean bSearch_score           = 	   false;
private boolean bSearch_hit_parameter	= 	   false;
private boolean bAnalysis_result		= 	   false;
private boolean bMod_aminoacid_mass		= 	   false;
private boolean bLibra_summary          = 	   false;
private boolean bFragment_masses        = 	   false;
private boolean bIsotopic_contributions =      false;
private boolean bContributing_channel   = 	   false;
private boolean bAffected_channel       = 	   false;
private boolean bPeptideprophet_summary	=      false;
private boolean bInputfilePPS           =      false;
private boolean bRoc_data_point         = 	   false;
private boolean bError_point            = 	   false;
private boolean bDistribution_point     = 	   false;
private boolean bMixture_model          =      false;
private boolean bMixturemodel_distribution = 	false;
private boolean bMixturemodel           = 	   false;
private boolean bPosmodel_distribution  = 	   false;
private boolean bNegmodel_distribution  = 	   false;
private boolean bPoint                  = 	   false;
private boolean bPosmodel_distribution_parameter  = false;
private boolean bNegmodel_distribution_parameter  = false;
private boolean bInteract_summary       =      false;
private boolean bInputfile              =      false;
private boolean bPeptideprophet_result  =      false;
private boolean bSearch_score_summary   =  	   false;
private boolean bSearch_score_summary_parameter   = false;
private boolean bLibra_result			= 	   false;
private boolean bIntensity				=      false;
private boolean bXPressratio_result     = 	   false;
private boolean bXPressratio_summary    = 	   false;
private boolean bXPressratio_timestamp	= 	   false;
private boolean bASAPRatio_timestamp	= 	   false;
private boolean bDatabase_refresh_timestamp = false;
private boolean bAsapratio_summary			= false;
private boolean bAsapratio_result			= false;
private boolean bAsapratio_peptide_data		= false;
private boolean bAsapratio_contribution		= false;
private boolean bAsapratio_lc_lightpeak		= false;
private boolean bAsapratio_lc_heavypeak		= false;
private boolean bSummary					= false;
private boolean bWorkflowMessages			= false;
private boolean bMessage					= false;

// objects
public MsmsPipelineAnalysis msmsPipelineAnalysis	=	null;
/**
 * Fields marked "Liste" hold the current item of a repeated element. Each is nulled at its own end
 * tag and gathered into its parent when the parent closes.
 */
private MsmsPipelineAnalysis.AnalysisSummary  analysisSummary		=  null;	// Liste
private MsmsPipelineAnalysis.DatasetDerivation datasetDerivation	=	null;
private MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary 	= 	null;	// Liste
private MsmsPipelineAnalysis.DatasetDerivation.DataFilter dataFilter 			= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme sampleEnzyme         = 	null;
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary searchSummary 		= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp analysisTimestamp= null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery spectrumQuery 		= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity specificity 			= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SearchDatabase searchDatabase 		= 	null;
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.EnzymaticSearchConstraint enzymaticSearchConstraint = null;
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint sequenceSearchConstraint = null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification aminoacidModification 		= null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification terminalModification   		= null;	// Liste
private NameValueType searchSummaryParameter 		= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult 			= 	null;	// Liste
private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit      =	null;	// Liste
private NameValueType searchScore       			= 	null;	// Liste
private NameValueType searchHitParameter  		= 	null;
/**
 * libraResult is public but set to null when libra_result closes, so it is non-null only while
 * that element is open.
 */
public  LibraResult libraResult					=   null;


	/** This method will be called whenever an end element
	 *  is encountered.
	 */
	@Override
	public void endElement(String namespaceURI,
		String localName,
		String qName) throws SAXException {

		// Closing tags are matched on the qualified name exactly as written, case included, so
		// "WorkflowMessages" and "Message" only match in that capitalisation. An unknown tag is
		// logged and parsing continues; no exception is thrown.
		String cmp = qName;
		switch (cmp) {

			// The child lists must be attached and checkForEmptyLists run before the result is
			// handed over, or the parser receives a partly built tree. The cast fails with
			// ClassCastException if parser is not a PepXMLSaxParser.
			case "msms_pipeline_analysis":
				addAnalysisSummaryListToMsMsPipelineAnalysis();
				addMsmsRunSummaryListToMsMsPipelineAnalysis();
				checkForEmptyLists();
				((PepXMLSaxParser) parser).setMsmsPipelineAnalysis(msmsPipelineAnalysis);
				bMsms_Pipeline_analysis = false;
				break;

			case "analysis_summary":
				analysisSummary = null;
				bAnalysis_summary = false;
				break;

			// msmsPipelineAnalysis must already exist, so dataset_derivation can only be handled
			// inside msms_pipeline_analysis.
			case "dataset_derivation":
				addDataFilterListToDatasetDerivation();
				msmsPipelineAnalysis.setDatasetDerivation(datasetDerivation);
				datasetDerivation = null;
				bDataset_derivation = false;
				break;

			case "msms_run_summary":
				addSearchSummaryListToMsmsRunSummary();
				addAnalysisTimestampListToMsmsRunSummary();
				addSpectrumQueryListToMsmsRunSummary();
				msmsRunSummary = null;
				bMsms_run_summary = false;
				break;

			case "data_filter":
				dataFilter = null;
				bData_filter = false;
				break;

			// The specificity list is attached before the enzyme is stored, so the stored object
			// is complete. sample_enzyme must sit inside msms_run_summary, because msmsRunSummary
			// is null outside it.
			case "sample_enzyme":
				addSpecificityListToSampleEnzyme();
				msmsRunSummary.setSampleEnzyme(sampleEnzyme);
				sampleEnzyme = null;
				bSample_enzyme = false;
				break;

			case "search_summary":
				addSequenceSearchConstraintListToSearchSummary();
				addAminoacidModificationListToSearchSummary();
				addTerminalModificationListToSearchSummary();
				addSearchSummaryParameterListToSearchSummary();
				searchSummary = null;
				bSearch_summary = false;
				break;

			case "analysis_timestamp":
				analysisTimestamp = null;
				bAnalysis_timestamp = false;
				break;

			case "spectrum_query":
				addSearchResultListToSpectrumQuery();
				spectrumQuery  = null;
				bSpectrum_query = false;
				break;

			case "specificity":
				specificity = null;
				bSpecificity = false;
				break;

			case "search_database":
				// This writes into the enclosing search_summary object. It works only while that
				// element is open, because its end tag sets searchSummary to null, and a stray
				// search_database would throw NullPointerException. The same rule applies to every
				// end tag that calls a setter on a parent object.
				searchSummary.setSearchDatabase(searchDatabase);
				searchDatabase = null;
				bSearch_database = false;
				break;

			case "enzymatic_search_constraint":
				searchSummary.setEnzymaticSearchConstraint(enzymaticSearchConstraint);
				enzymaticSearchConstraint = null;
				bEnzymatic_search_constraint = false;
				break;

			case "sequence_search_constraint":
				sequenceSearchConstraint = null;
				bSequence_search_constraint = false;
				break;

			case "search_result":
				addSearchHitListToSearchResult();
				searchResult = null;
				bSearch_result = false;
				break;

			// All four child lists are attached before searchHit is cleared. Once the reference is
			// nulled, the hit can no longer be reached to attach them.
			case "search_hit":
				addAlternativeProteinListToSearchHit();
				addSearchScoreListToSearchHit();
				addAnalysisResultListToSearchHit();
				addSearchHitParameterListToSearchHit();
				searchHit = null;
				bSearch_hit = false;
				break;

			case "alternative_protein":
				alternativeProtein = null;
				bAlternative_protein = false;
				break;

			case "modification_info":
				addModAminoacidMassListToModificationInfo();
				searchHit.setModificationInfo(modificationInfo);
				modificationInfo = null;
				bModification_info = false;
				break;

			// Scores are only appended here. The list reaches the hit when search_hit closes and
			// calls addSearchScoreListToSearchHit.
			case "search_score":
				searchScoreList.add(searchScore);
				searchScore = null;
				bSearch_score = false;
				break;

			// The "parameter" tag appears under several parents, so the open-parent flag decides
			// where it goes. The checks run in a fixed order and only the first set flag wins. If
			// no flag is set, the value is dropped and only an error is logged.
			case "parameter":
				if (bSearch_hit_parameter == true) {
					searchHitParameterList.add(searchHitParameter);
					searchHitParameter = null;
					bSearch_hit_parameter = false;
				}
				else if (bSearch_summary_parameter == true){
					searchSummaryParameterList.add(searchSummaryParameter);
					searchSummaryParameter = null;
					bSearch_summary_parameter = false;
				}
				else if (bPosmodel_distribution_parameter == true){
					posmodelDistributionParameterList.add(posmodelDistributionParameter);
					posmodelDistributionParameter = null;
					bPosmodel_distribution_parameter = false;
				}
				else if (bNegmodel_distribution_parameter == true){
					negmodelDistributionParameterList.add(negmodelDistributionParameter);
					negmodelDistributionParameter = null;
					bNegmodel_distribution_parameter = false;
				}
				else if (bSearch_score_summary_parameter == true){
					searchScoreSummaryParameterList.add(searchScoreSummaryParameter);
					searchScoreSummaryParameter = null;
					bSearch_score_summary_parameter = false;
				}
				else { logger.error("Unassigned parameter - endElement");}

				break;
				
			case "analysis_result":
				analysisResult=null;
				bAnalysis_result = false;
				break;

			case "mod_aminoacid_mass":
				modAminoacidMass = null;
				bMod_aminoacid_mass = false;
				break;

			case "libra_summary":
				addFragmentMassesListToLibraSummary();
				libraSummary = null;
				bLibra_summary = false;
				break;

			case "fragment_masses":
				fragmentMasses = null;
				bFragment_masses = false;
				break;

			case "isotopic_contributions":
				addContributingChannelListToIsotopicContributions();
				libraSummary.setIsotopicContributions(isotopicContributions);
				isotopicContributions = null;
				bIsotopic_contributions = false;
				break;

			case "contributing_channel":
				addAffectedChannelListToContributingChannel();
				contributingChannel = null;
				bContributing_channel = false;
				break;

			case "affected_channel":
				affectedChannel = null;
				bAffected_channel = false;
				break;

			case "xpressratio_result":
				xpressRatioResult = null;
				bXPressratio_result = false;
				break;

			case "xpressratio_summary":
				xpressRatioSummary = null;
				bXPressratio_summary = false;
				break;

			case "xpressratio_timestamp":
				xpressRatioTimestamp = null;
				bXPressratio_timestamp = false;
				break;

			case "peptideprophet_summary":
				addInputfilePPSListToPeptideProphetSummary();
				addRocDataPointListToPeptideProphetSummary();
				addErrorPointListToPeptideProphetSummary();
				addDistributionPointListToPeptideProphetSummary();
				addMixtureModelListToPeptideProphetSummary();
				peptideProphetSummary = null;
				bPeptideprophet_summary = false;
				break;

			// "inputfile" is shared by peptideprophet_summary and interact_summary. The parent's
			// flag is still true here because the parent closes later. If neither parent is open,
			// nothing is cleared and nothing is logged.
			case "inputfile":
				if (bPeptideprophet_summary == true) {
					inputfilePPS = null;
					bInputfilePPS = false;
				}
				else if (bInteract_summary == true) {
					inputfile = null;
					bInputfile = false;
				}
				break;

			case "roc_data_point":
				rocDataPoint = null;
				bRoc_data_point = false;
				break;
				
			case "error_point":
				errorPoint = null;
				bError_point = false;
				break;
				
			case "distribution_point":
				distributionPoint = null;
				bDistribution_point = false;
				break;

			case "mixture_model":
				addMixturemodelDistributionListToMixtureModel();
				addMixturemodelListToMixtureModel();
				mixtureModel = null;
				bMixture_model = false;
				break;

			case "mixturemodel_distribution":
				mixturemodelDistribution = null;
				bMixturemodel_distribution = false;
				break;

			case "mixturemodel":
				addPointListToMixturemodel();
				mixturemodel = null;
				bMixturemodel = false;
				break;

			// posmodel and negmodel distributions attach to the open mixturemodel_distribution,
			// whose end tag only clears it.
			case "posmodel_distribution":
				addPosmodelDistributionParameterListToPosmodelDistribution();
				mixturemodelDistribution.setPosmodelDistribution(posmodelDistribution);
				posmodelDistribution = null;
				bPosmodel_distribution = false;
				break;

			case "negmodel_distribution":
				addNegmodelDistributionParameterListToNegmodelDistribution();
				mixturemodelDistribution.setNegmodelDistribution(negmodelDistribution);
				negmodelDistribution = null;
				bNegmodel_distribution = false;
				break;

			case "point":
				point = null;
				bPoint = false;
				break;

			case "peptideprophet_result":
				peptideProphetResult = null;
				bPeptideprophet_result = false;
				break;

			// The summary is attached to the open peptideprophet_result. The result's own end tag
			// clears that reference, so the order of closing matters.
			case "search_score_summary":
				addSearchScoreSummaryParameterListToSearchScoreSummary();
				peptideProphetResult.setSearchScoreSummary(searchScoreSummary);
				searchScoreSummary = null;
				bSearch_score_summary = false;
				break;

			case "interact_summary":
				addInputfileListToInteractSummary();
				interactSummary = null;
				bInteract_summary = false;
				break;

			case "libra_result":
				addIntensityListToLibraResult();
				libraResult = null;
				bLibra_result = false;
				break;

			case "intensity":
				intensity = null;
				bIntensity = false;
				break;

			case "asapratio_timestamp":
				asapratioTimestamp = null;
				bASAPRatio_timestamp = false;
				break;

			case "database_refresh_timestamp":
				databaseRefreshTimestamp = null;
				bDatabase_refresh_timestamp = false;
				break;

			case "asapratio_summary":
				asapratioSummary = null;
				bAsapratio_summary = false;
				break;

			case "asapratio_result":
				asapratioResult = null;
				bAsapratio_result = false;
				break;

			// The contribution list is attached first, then the peptide data goes on the enclosing
			// asapratio_result. This requires asapratio_peptide_data to be nested inside
			// asapratio_result.
			case "asapratio_peptide_data":
				addASAPRatioContributionListToToASAPRatioPeptideData();  // Contribution element
				asapratioResult.setAsapratioPeptideData(asapratioPeptideData);
				asapratioPeptideData = null;
				bAsapratio_peptide_data = false;
				break;

			case "asapratio_contribution":
				asapratioContribution = null;
				bAsapratio_contribution	= false;
				break;

			// The peak is stored on the still-open contribution at the peak's own end tag, because
			// asapratio_contribution closes after its peaks.
			case "asapratio_lc_lightpeak":
				asapratioContribution.setAsapratioLcLightpeak(asapratioLcLightpeak);
				asapratioLcLightpeak = null;
				bAsapratio_lc_lightpeak = false;
				break;

			case "asapratio_lc_heavypeak":
				asapratioContribution.setAsapratioLcHeavypeak(asapratioLcHeavypeak);
				asapratioLcHeavypeak = null;
				bAsapratio_lc_heavypeak = false;
				break;

			// These tags carry no object here; only their open flag is reset.
			case "summary":
				bSummary = false;
				break;

			case "WorkflowMessages":
				bWorkflowMessages = false;
				break;

			case "Message":
				bMessage = false;
				break;

			default:
				logger.error("************ UNHANDLED END ELEMENT    : " + qName);
		}

		// The marker is reset after every end tag, including unhandled ones.
		lastActivated="";
	}

}
