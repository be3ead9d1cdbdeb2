package de.obrebex.PD.XML;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.AsapratioContribution;
import de.obrebex.pepXML.AsapratioLcHeavypeak;
import de.obrebex.pepXML.AsapratioLcLightpeak;
import de.obrebex.pepXML.AsapratioPeptideData;
import de.obrebex.pepXML.AsapratioResult;
import de.obrebex.pepXML.AsapratioSummary;
import de.obrebex.pepXML.AsapratioTimestamp;
import de.obrebex.pepXML.DatabaseRefreshTimestamp;
import de.obrebex.pepXML.InteractSummary;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.LibraSummary;
import de.obrebex.pepXML.MsmsPipelineAnalysis;
import de.obrebex.pepXML.NameValueType;
import de.obrebex.pepXML.PeptideprophetResult;
import de.obrebex.pepXML.PeptideprophetSummary;
import de.obrebex.pepXML.XpressratioResult;
import de.obrebex.pepXML.XpressratioSummary;
import de.obrebex.pepXML.XpressratioTimestamp;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * SAX handler that reads pepXML documents.
 */
public class PepXMLHandler extends XMLHandlerBase  
{
	/**
	 * The pattern has a four-digit year and two-digit month and day, with no time part. It is an
	 * instance field, so each handler holds its own copy.
	 */
	private final String STR_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	private final Logger logger = org.slf4j.LoggerFactory.getLogger(this.getClass().getName());

	// --------------- Flags

	private boolean bMsms_Pipeline_analysis = false;

	/**
	 * Each flag is named after the pepXML element it stands for. All flags start false, so a new
	 * handler begins outside every element.
	 */
	private boolean bAnalysis_summary = false;
	private boolean bDataset_derivation = false;

	private boolean bMsms_run_summary = false;
	private boolean bData_filter = false;

	private boolean bSample_enzyme = false;
	private boolean bSearch_summary = false;
	private boolean bAnalysis_timestamp = false;
	private boolean bSpectrum_query = false;
	
	private boolean bSpecificity = false;

	private boolean bSearch_database = false;
	private boolean bEnzymatic_search_constraint = false;
	private boolean bSequence_search_constraint = false;
	private boolean bAminoacid_modification = false;
	private boolean bTerminal_modification = false;
	private boolean bSearch_summary_parameter = false;
	
	private boolean bSearch_result = false;
	
	private boolean bSearch_hit = false;
	private boolean bAlternative_protein = false;
	private boolean bModification_info = false;
	private boolean bSearch_score = false;
	private boolean bSearch_hit_parameter = false;
	private boolean bAnalysis_result = false;
	
	private boolean bMod_aminoacid_mass = false;
	
	private boolean bLibra_summary = false;
	private boolean bFragment_masses = false;
	private boolean bIsotopic_contributions = false;
	private boolean bContributing_channel = false;
	private boolean bAffected_channel = false;
	
	private boolean bPeptideprophet_summary = false;
	/**
	 * The PPS suffix separates the input file inside peptideprophet_summary from the one inside
	 * interact_summary, tracked by bInputfile. The two use different nested types.
	 */
	private boolean bInputfilePPS = false;
	private boolean bRoc_data_point = false;
	private boolean bError_point = false;
	private boolean bDistribution_point = false;
	private boolean bMixture_model = false;
	private boolean bMixturemodel_distribution = false;
	/**
	 * mixture_model and mixturemodel are two separate pepXML elements with their own flags and
	 * fields. bMixture_model and bMixturemodel must not be merged.
	 */
	private boolean bMixturemodel = false;
	private boolean bPosmodel_distribution = false;
	private boolean bNegmodel_distribution = false;
	private boolean bPoint = false;
	
	private boolean bPosmodel_distribution_parameter = false;
	private boolean bNegmodel_distribution_parameter = false;
	
	private boolean bInteract_summary = false;
	private boolean bInputfile = false;
	
	private boolean bPeptideprophet_result = false;
	private boolean bSearch_score_summary = false;
	private boolean bSearch_score_summary_parameter = false;
	
	private boolean bLibra_result = false;
	private boolean bIntensity = false;
	
	private boolean bXPressratio_result = false;
	private boolean bXPressratio_summary = false;
	private boolean bXPressratio_timestamp = false;
	
	private boolean bASAPRatio_timestamp = false;
	
	private boolean bDatabase_refresh_timestamp = false;
	
	private boolean bAsapratio_summary = false;
	private boolean bAsapratio_result = false;
	private boolean bAsapratio_peptide_data = false;
	private boolean bAsapratio_contribution = false;
	private boolean bAsapratio_lc_lightpeak = false;
	private boolean bAsapratio_lc_heavypeak = false;
	
	private boolean bSummary = false;
	private boolean bWorkflowMessages = false;
	private boolean bMessage = false;


	
	// --------------- Complex XML structures (simulation of structs)

	public MsmsPipelineAnalysis msmsPipelineAnalysis = null;
	
	/**
	 * The nested types follow the pepXML element nesting. For example, SpectrumQuery sits inside
	 * MsmsRunSummary, which sits inside MsmsPipelineAnalysis.
	 */
	private MsmsPipelineAnalysis.AnalysisSummary analysisSummary = null;
	
	private MsmsPipelineAnalysis.DatasetDerivation datasetDerivation = null;
	private MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary = null;
	
	private MsmsPipelineAnalysis.DatasetDerivation.DataFilter dataFilter = null;
	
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
	
	/**
	 * Several parameter-like elements share NameValueType, so only the field name tells which
	 * element an instance belongs to. Keep each field paired with its own list.
	 */
	private NameValueType searchSummaryParameter = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit = null;
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein alternativeProtein = null;
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo modificationInfo = null;
	
	private NameValueType searchScore = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult analysisResult = null;
	
	private NameValueType searchHitParameter = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass modAminoacidMass = null;
	
	/**
	 * The top-level analysis objects are public so callers can read them after parsing. The nested
	 * parts are private.
	 */
	public LibraSummary libraSummary = null;
	
	private LibraSummary.FragmentMasses fragmentMasses = null;
	private LibraSummary.IsotopicContributions isotopicContributions = null;
	
	private LibraSummary.IsotopicContributions.ContributingChannel contributingChannel = null;
	private LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannel = null;
	
	public PeptideprophetSummary peptideProphetSummary = null;
	
	/**
	 * This is PeptideprophetSummary.Inputfile, not the InteractSummary.Inputfile held in inputfile
	 * further down.
	 */
	private PeptideprophetSummary.Inputfile inputfilePPS = null;
	private PeptideprophetSummary.RocDataPoint rocDataPoint = null;
	private PeptideprophetSummary.ErrorPoint errorPoint = null;
	private PeptideprophetSummary.DistributionPoint distributionPoint = null;
	private PeptideprophetSummary.MixtureModel mixtureModel = null;
	
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution mixturemodelDistribution = null;
	private PeptideprophetSummary.MixtureModel.Mixturemodel mixturemodel = null;
	
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution.PosmodelDistribution posmodelDistribution = null;
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution.NegmodelDistribution negmodelDistribution = null;
	
	private PeptideprophetSummary.MixtureModel.Mixturemodel.Point point = null;
	
	/**
	 * The positive and negative model distributions each keep their own parameter field and list,
	 * even though both use NameValueType.
	 */
	private NameValueType posmodelDistributionParameter = null;
	private NameValueType negmodelDistributionParameter = null;
	
	public InteractSummary interactSummary = null;
	
	private InteractSummary.Inputfile inputfile = null;
	
	public PeptideprophetResult peptideProphetResult = null;
	
	private PeptideprophetResult.SearchScoreSummary searchScoreSummary = null;
	
	private NameValueType searchScoreSummaryParameter = null;
	
	public LibraResult libraResult = null;
	
	private LibraResult.Intensity intensity = null;
	
	/**
	 * The xpress result, summary and timestamp are all public, like the other top-level analysis
	 * objects.
	 */
	public XpressratioResult xpressRatioResult = null;
	public XpressratioSummary xpressRatioSummary = null;
	public XpressratioTimestamp xpressRatioTimestamp = null;
	
	public AsapratioTimestamp asapratioTimestamp = null;

	public DatabaseRefreshTimestamp databaseRefreshTimestamp = null;
	
	public AsapratioSummary asapratioSummary = null;
	public AsapratioResult asapratioResult = null;
	
	private AsapratioPeptideData asapratioPeptideData = null;
	private AsapratioContribution asapratioContribution = null;
	
	private AsapratioLcLightpeak asapratioLcLightpeak = null;
	private AsapratioLcHeavypeak asapratioLcHeavypeak = null;
	
	// --------------- ArrayLists for Data

	private ArrayList<MsmsPipelineAnalysis.AnalysisSummary> analysisSummaryList = null;
	
	/**
	 * Every list starts null. Code that reads one must handle null, and code that adds to one must
	 * create it first.
	 */
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary> msmsRunSummaryList = null;
	private ArrayList<MsmsPipelineAnalysis.DatasetDerivation.DataFilter> dataFilterList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary> searchSummaryList = null;
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp> analysisTimestampList = null;
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery> spectrumQueryList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity> specificityList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint> sequenceSearchConstraintList = null;
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification> aminoacidModificationList = null;
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification> terminalModificationList = null;
	
	/**
	 * This list and the other NameValueType lists all hold the same type, so adding to the wrong
	 * one compiles without complaint.
	 */
	private ArrayList<NameValueType> searchSummaryParameterList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult> searchResultList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit> searchHitList = null;
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein> alternativeProteinList = null;
	
	private ArrayList<NameValueType> searchScoreList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult> analysisResultList = null;
	
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass> modAminoacidMassList = null;
	
	private ArrayList<NameValueType> searchHitParameterList = null;
	
	private ArrayList<LibraSummary.FragmentMasses> fragmentMassesList = null;
	
	private ArrayList<LibraSummary.IsotopicContributions.ContributingChannel> contributingChannelList = null;
	private ArrayList<LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel> affectedChannelList = null;
	
	private ArrayList<PeptideprophetSummary.Inputfile> inputfileListPPS = null;
	
	private ArrayList<PeptideprophetSummary.RocDataPoint> rocDataPointList = null;
	private ArrayList<PeptideprophetSummary.ErrorPoint> errorPointList = null;
	
	private ArrayList<PeptideprophetSummary.DistributionPoint> distributionPointList = null;
	private ArrayList<PeptideprophetSummary.MixtureModel> mixtureModelList = null;
	
	private ArrayList<PeptideprophetSummary.MixtureModel.MixturemodelDistribution> mixturemodelDistributionList = null;
	private ArrayList<PeptideprophetSummary.MixtureModel.Mixturemodel> mixturemodelList = null;
	
	private ArrayList<PeptideprophetSummary.MixtureModel.Mixturemodel.Point> pointList = null;
	
	private ArrayList<NameValueType> posmodelDistributionParameterList = null;
	private ArrayList<NameValueType> negmodelDistributionParameterList = null;
	
	private ArrayList<InteractSummary.Inputfile> inputfileList = null;
	
	private ArrayList<NameValueType> searchScoreSummaryParameterList = null;
	
	private ArrayList<LibraResult.Intensity> intensityList = null;
	
	private ArrayList<AsapratioContribution> asapratioContributionList = null;
		
	// --------------- Constructor

	public PepXMLHandler(PepXMLSaxParser psp)
	{
		// The parser is passed only to the base class; this class keeps no reference of its own.
		super(psp);
	}

	@Override
	public void startDocument() throws SAXException 
	{
		// The "(pepXML)" tag marks these document events as coming from this handler.
		this.printTraceStr("startDocument (pepXML)");
	}

	@Override
	public void endDocument() throws SAXException 
	{
		this.printTraceStr("endDocument (pepXML)");
	}

}
