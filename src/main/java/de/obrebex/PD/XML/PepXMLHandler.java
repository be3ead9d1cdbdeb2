/*
 * Builds a pepXML object tree in memory from SAX events. For most elements, startElement creates
 * the matching object unless one is still held, fills it through a set…Attributes method and
 * raises a flag marking the element as open. For elements that join the tree, endElement moves the
 * child lists gathered meanwhile into their parent, appends the finished object to its own list or
 * sets it on its parent, then nulls the reference and lowers the flag. characters only checks text
 * that follows the most recently opened tag. When msms_pipeline_analysis closes, its lists are
 * drained, leftovers are reported and the root object is handed to the parser.
 */
package de.obrebex.PD.XML;
import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.ActivationMethodType;
import de.obrebex.pepXML.AsapratioContribution;
import de.obrebex.pepXML.AsapratioLcHeavypeak;
import de.obrebex.pepXML.AsapratioLcLightpeak;
import de.obrebex.pepXML.AsapratioPeptideData;
import de.obrebex.pepXML.AsapratioResult;
import de.obrebex.pepXML.AsapratioSummary;
import de.obrebex.pepXML.AsapratioTimestamp;
import de.obrebex.pepXML.DatabaseRefreshTimestamp;
import de.obrebex.pepXML.EngineType;
import de.obrebex.pepXML.InteractSummary;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.LibraSummary;
import de.obrebex.pepXML.MassType;
import de.obrebex.pepXML.ModelDisType;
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
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler that reads pepXML documents.
 */
public class PepXMLHandler extends XMLHandlerBase  
{
	private final String STR_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * Named after the runtime class, so a subclass would log under its own name. Unknown elements,
	 * unknown attributes and unsupported enum values are all reported through it at error level
	 * and then skipped, so parsing goes on past them. A value that fails number parsing throws
	 * instead of being logged.
	 */
	private final Logger logger = org.slf4j.LoggerFactory.getLogger(this.getClass().getName());

	// --------------- Flags

	private boolean bMsms_Pipeline_analysis = false;

	/**
	 * Open-element flags. Each one is set when its element starts and cleared when it ends.
	 * characters combines a flag with lastActivated to recognise text. The parameter and inputfile
	 * cases read these flags to work out which parent a shared element name belongs to, so the
	 * flag state at the moment a child starts decides where that child ends up.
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
	
	/**
	 * Checked first when a parameter element starts. While a search_hit is open, its parameters
	 * always go to the hit, whatever other parent flags happen to be set at the same time.
	 */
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
	
	/**
	 * Checked before bInteract_summary for inputfile, both when the element starts and when it
	 * ends. An inputfile seen while a peptideprophet_summary is open is therefore treated as
	 * belonging to that summary.
	 */
	private boolean bPeptideprophet_summary = false;
	private boolean bInputfilePPS = false;
	private boolean bRoc_data_point = false;
	private boolean bError_point = false;
	private boolean bDistribution_point = false;
	private boolean bMixture_model = false;
	private boolean bMixturemodel_distribution = false;
	private boolean bMixturemodel = false;
	private boolean bPosmodel_distribution = false;
	private boolean bNegmodel_distribution = false;
	private boolean bPoint = false;
	
	/**
	 * These two flags, together with the search-hit, search-summary and search-score-summary
	 * parameter flags, record which parent the open parameter was assigned to when it started.
	 * endElement reads them instead of the parent flags, so the destination chosen at the start is
	 * kept at the end. A single parameter start raises at most one of the five.
	 */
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
	 * Current-object fields: each holds the element being read and is null outside it.
	 * startElement allocates only when its field is null, so endElement has to reset the field.
	 * Otherwise the next sibling element would write its attributes into the previous object,
	 * which is already stored in a list or on its parent.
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
	 * NameValueType serves every parameter-like element. A separate current field and list per
	 * parent keeps apart the parameters of a search summary, a search hit, the two model
	 * distributions and a search score summary, even though they share one element name.
	 */
	private NameValueType searchSummaryParameter = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit = null;
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein alternativeProtein = null;
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo modificationInfo = null;
	
	/**
	 * search_score has the same name, value and type shape as a parameter but its own element
	 * name, so the switch handles it directly with no flag-based routing.
	 */
	private NameValueType searchScore = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult analysisResult = null;
	
	private NameValueType searchHitParameter = null;
	
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass modAminoacidMass = null;
	
	/**
	 * Holds the libra_summary only while that element is open; endElement sets it back to null.
	 */
	public LibraSummary libraSummary = null;
	
	private LibraSummary.FragmentMasses fragmentMasses = null;
	private LibraSummary.IsotopicContributions isotopicContributions = null;
	
	private LibraSummary.IsotopicContributions.ContributingChannel contributingChannel = null;
	private LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannel = null;
	
	public PeptideprophetSummary peptideProphetSummary = null;
	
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
	
	private NameValueType posmodelDistributionParameter = null;
	private NameValueType negmodelDistributionParameter = null;
	
	public InteractSummary interactSummary = null;
	
	private InteractSummary.Inputfile inputfile = null;
	
	public PeptideprophetResult peptideProphetResult = null;
	
	private PeptideprophetResult.SearchScoreSummary searchScoreSummary = null;
	
	private NameValueType searchScoreSummaryParameter = null;
	
	public LibraResult libraResult = null;
	
	private LibraResult.Intensity intensity = null;
	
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
	 * Collector lists. Each is created at the first child start, receives a finished child
	 * whenever endElement appends one, and is moved into the parent object by an add…To… helper
	 * when the parent ends. The helper also sets the list back to null. A null list therefore
	 * means nothing is waiting, and checkForEmptyLists relies on that.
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
	 * Each parameter parent gets its own list, matching the current-object fields. A parameter
	 * ends up in the list named by the flag startElement raised for it, not by whichever parent
	 * happens to be open when it ends.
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
		// endElement later casts the inherited parser field to PepXMLSaxParser to hand over the
		// finished tree, so this handler is meant to be driven by that parser type.
		super(psp);
	}

	@Override
	public void startDocument() throws SAXException 
	{
		// Only traces; no state is reset here. startElement creates msmsPipelineAnalysis only when
		// the field is null, so a handler reused for a second document would add that document's
		// summaries and runs to the first root object.
		this.printTraceStr("startDocument (pepXML)");
	}

	@Override
	public void endDocument() throws SAXException 
	{
		// Only traces. The finished tree was already handed over when msms_pipeline_analysis
		// ended.
		this.printTraceStr("endDocument (pepXML)");
	}

	// --------------------------------------------------------------------				
	@Override
	public void startElement(String uri, String localName,
	        String qName, Attributes atts)
	 throws SAXException {
		    	
		// Dispatches on qName, the name as written in the document including any prefix. Elements
		// written with a namespace prefix match none of these cases and fall to default.
		switch (qName)
		{
			case "msms_pipeline_analysis":
				// One root object is kept per handler. A second msms_pipeline_analysis start would
				// write its attributes into the same object rather than start a new one.
				if(this.msmsPipelineAnalysis == null)
				{
					this.msmsPipelineAnalysis = new MsmsPipelineAnalysis();
				}
				// SAX passes an empty Attributes object for an element without attributes. In that
				// case the setter loops run zero times and the object keeps its defaults.
				if(atts != null) setMsmsPipelineAnalysisAttributes(atts);
				bMsms_Pipeline_analysis = true;
        		break;
        		
			case "analysis_summary":
				// The object and its collector list are created separately. The object is replaced
				// after each analysis_summary ends. The list lives until the root closes, so all
				// analysis summaries of a document gather in it in document order.
				if(this.analysisSummary == null)
				{
					this.analysisSummary = new MsmsPipelineAnalysis.AnalysisSummary();
				}
				if(this.analysisSummaryList == null)
				{
					this.analysisSummaryList =  new ArrayList<MsmsPipelineAnalysis.AnalysisSummary>();
				}
				if(atts != null) setAnalysisSummaryAttributes(atts);
				bAnalysis_summary = true;
        		break;	        		

			// summary only raises a flag; no object is built and no content is stored.
			case "summary":
				bSummary = true;
        		break;	        		

			case "database_refresh_timestamp":
				if(this.databaseRefreshTimestamp == null)
				{
					this.databaseRefreshTimestamp = new DatabaseRefreshTimestamp();
				}
				if(atts != null) setDatabaseRefreshTimestampAttributes(atts);
				bDatabase_refresh_timestamp = true;
        		break;	        		

			// One derivation object without a list. Its data_filter children gather in
			// dataFilterList, and endElement moves them in before setting the derivation on the
			// root.
			case "dataset_derivation":
				if(this.datasetDerivation == null)
				{
					this.datasetDerivation = new MsmsPipelineAnalysis.DatasetDerivation();
				}
				if(atts != null) setDatasetDerivationAttributes(atts);
				bDataset_derivation = true;
        		break;	        		

			// The run-summary list is created once and kept until the root closes, collecting
			// every run of the document. The object itself belongs to one run and is replaced
			// after each end. Meanwhile its search summaries, timestamps and spectrum queries
			// gather in their own lists.
			case "msms_run_summary":
				if(this.msmsRunSummary == null)
				{
					this.msmsRunSummary = new MsmsPipelineAnalysis.MsmsRunSummary();
				}
				if(this.msmsRunSummaryList == null)
				{
					this.msmsRunSummaryList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary>();
				}
				if(atts != null) setMsmsRunSummaryAttributes(atts);
				bMsms_run_summary = true;
        		break;	        		

			// Data filters collect in dataFilterList until dataset_derivation ends. A data_filter
			// outside a derivation would leave that list undrained, and checkForEmptyLists would
			// report it when the root closes.
			case "data_filter":
				if(this.dataFilter == null)
				{
					this.dataFilter = new MsmsPipelineAnalysis.DatasetDerivation.DataFilter();
				}
				if(this.dataFilterList == null)
				{
					this.dataFilterList =  new ArrayList<MsmsPipelineAnalysis.DatasetDerivation.DataFilter>();
				}
				if(atts != null) setDataFilterAttributes(atts);
				bData_filter = true;
        		break;
        		
			// sample_enzyme has no list of its own. It is set on the open run summary when it
			// ends, so a later sample_enzyme in the same run would replace an earlier one.
			case "sample_enzyme":
				if(this.sampleEnzyme == null)
				{
					this.sampleEnzyme = new MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme();
				}
				if(atts != null) setSampleEnzymeAttributes(atts);
				bSample_enzyme = true;
        		break;
        		
			// Specificities wait in specificityList and are moved into the enzyme object, in
			// document order, when sample_enzyme ends.
			case "specificity": // is target of sample_enzyme
				if(this.specificity == null)
				{
					this.specificity = new MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity();
				}
				if(this.specificityList == null)
				{
					this.specificityList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity>();
				}
				if(atts != null) setSpecificityAttributes(atts);
				bSpecificity = true;
        		break;

			// Raising bSearch_summary here makes parameter children of this element route to
			// searchSummaryParameterList, as long as no search_hit is open at the same time.
			// Sequence constraints, modifications and parameters collect in separate lists until
			// the summary ends.
			case "search_summary":
				if(this.searchSummary == null)
				{
					this.searchSummary = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary();
				}
				if(this.searchSummaryList == null)
				{
					this.searchSummaryList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary>();
				}
				if(atts != null) setSearchSummaryAttributes(atts);
				bSearch_summary = true;
        		break;        		

			// search_database and enzymatic_search_constraint are single children: neither has a
			// list, and each is set on searchSummary when it ends.
			case "search_database":
				if(this.searchDatabase == null)
				{
					this.searchDatabase = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SearchDatabase();
				}
				if(atts != null) setSearchDatabaseAttributes(atts);
				bSearch_database = true;
        		break;        		

			case "enzymatic_search_constraint":
				if(this.enzymaticSearchConstraint == null)
				{
					this.enzymaticSearchConstraint = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.EnzymaticSearchConstraint();
				}
				if(atts != null) setEnzymaticSearchConstraintAttributes(atts);
				bEnzymatic_search_constraint = true;
        		break;        		

			case "sequence_search_constraint":
				if(this.sequenceSearchConstraint == null)
				{
					this.sequenceSearchConstraint = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint();
				}
				if(this.sequenceSearchConstraintList == null)
				{
					this.sequenceSearchConstraintList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint>();
				}
				if(atts != null) setSequenceSearchConstraintAttributes(atts);
				bSequence_search_constraint = true;
        		break;        		

			// Amino-acid modifications wait in their list until search_summary ends, like the
			// sequence constraints above and the terminal modifications below.
			case "aminoacid_modification":
				if(this.aminoacidModification == null)
				{
					this.aminoacidModification = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification();
				}
				if(this.aminoacidModificationList == null)
				{
					this.aminoacidModificationList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification>();
				}
				if(atts != null) setAminoacidModificationAttributes(atts);
				bAminoacid_modification = true;
        		break;        		

			case "terminal_modification":
				if(this.terminalModification == null)
				{
					this.terminalModification = new MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification();
				}
				if(this.terminalModificationList == null)
				{
					this.terminalModificationList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification>();
				}
				if(atts != null) setTerminalModificationAttributes(atts);
				bTerminal_modification = true;
        		break;        		

			// parameter appears under several parents, and the first open parent in this order
			// wins: search_hit, search_summary, posmodel_distribution, negmodel_distribution,
			// search_score_summary. For example, a parameter inside a search_hit sets
			// bSearch_hit_parameter and, when it ends, is appended to searchHitParameterList.
			case "parameter":
				if(bSearch_hit)
				{
					if(this.searchHitParameter == null)
					{
						this.searchHitParameter = new NameValueType();
					}
					if(this.searchHitParameterList == null)
					{
						this.searchHitParameterList =  new ArrayList<NameValueType>();
					}
					if(atts != null) setSearchHitParameterAttributes(atts);
					bSearch_hit_parameter = true;
				}
				else if(bSearch_summary)
				{
					// Reached only while no search_hit is open, so the parameter goes to the
					// search summary's own list and never to a hit.
					if(this.searchSummaryParameter == null)
					{
						this.searchSummaryParameter = new NameValueType();
					}
					if(this.searchSummaryParameterList == null)
					{
						this.searchSummaryParameterList =  new ArrayList<NameValueType>();
					}
					if(atts != null) setSearchSummaryParameterAttributes(atts);
					bSearch_summary_parameter = true;
				}
				else if(bPosmodel_distribution)
				{
					// Positive-model parameters are considered only once neither a search_hit nor
					// a search_summary is open.
					if(this.posmodelDistributionParameter == null)
					{
						this.posmodelDistributionParameter = new NameValueType();
					}
					if(this.posmodelDistributionParameterList == null)
					{
						this.posmodelDistributionParameterList =  new ArrayList<NameValueType>();
					}
					if(atts != null) setPosmodelDistributionParameterAttributes(atts);
					bPosmodel_distribution_parameter = true;
				}
				else if(bNegmodel_distribution)
				{
					// Same pattern as the positive model. Because the positive flag is tested
					// first, a parameter met while both distributions were open would go to the
					// positive one.
					if(this.negmodelDistributionParameter == null)
					{
						this.negmodelDistributionParameter = new NameValueType();
					}
					if(this.negmodelDistributionParameterList == null)
					{
						this.negmodelDistributionParameterList =  new ArrayList<NameValueType>();
					}
					if(atts != null) setNegmodelDistributionParameterAttributes(atts);
					bNegmodel_distribution_parameter = true;
				}
				else if(bSearch_score_summary)
				{
					// Reached only when none of the four earlier flags is set. Parameter children
					// reach searchScoreSummaryParameterList only in that case.
					if(this.searchScoreSummaryParameter == null)
					{
						this.searchScoreSummaryParameter = new NameValueType();
					}
					if(this.searchScoreSummaryParameterList == null)
					{
						this.searchScoreSummaryParameterList =  new ArrayList<NameValueType>();
					}
					if(atts != null) setSearchScoreSummaryParameterAttributes(atts);
					bSearch_score_summary_parameter = true;
				}
				else
				{
					// A parameter outside all five parents gets no object and no flag. Its end
					// event therefore also falls through to the unassigned branch, and the element
					// is dropped.
					logger.error("Unassigned parameter - startElement");
				}
        		break;        		

			case "libra_summary":
				if(this.libraSummary == null)
				{
					this.libraSummary = new LibraSummary();
				}
				if(atts != null) setLibraSummaryAttributes(atts);
				bLibra_summary = true;
        		break;        		
			
			case "fragment_masses":
				if(this.fragmentMasses == null)
				{
					this.fragmentMasses = new LibraSummary.FragmentMasses();
				}
				if(this.fragmentMassesList == null)
				{
					this.fragmentMassesList =  new ArrayList<LibraSummary.FragmentMasses>();
				}
				if(atts != null) setFragmentMassesAttributes(atts);
				bFragment_masses = true;
        		break;        		

			case "isotopic_contributions":
				if(this.isotopicContributions == null)
				{
					this.isotopicContributions = new LibraSummary.IsotopicContributions();
				}
				if(atts != null) setIsotopicContributionsAttributes(atts);
				bIsotopic_contributions = true;
        		break;        		

			case "contributing_channel":
				if(this.contributingChannel == null)
				{
					this.contributingChannel = new LibraSummary.IsotopicContributions.ContributingChannel();
				}
				if(this.contributingChannelList == null)
				{
					this.contributingChannelList =  new ArrayList<LibraSummary.IsotopicContributions.ContributingChannel>();
				}
				if(atts != null) setContributingChannelAttributes(atts);
				bContributing_channel = true;
        		break;        		
			
			case "affected_channel":
				if(this.affectedChannel == null)
				{
					this.affectedChannel = new LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel();
				}
				if(this.affectedChannelList == null)
				{
					this.affectedChannelList =  new ArrayList<LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel>();
				}
				if(atts != null) setAffectedChannelAttributes(atts);
				bAffected_channel = true;
        		break;        		

			case "peptideprophet_summary":
				if(this.peptideProphetSummary == null)
				{
					this.peptideProphetSummary = new PeptideprophetSummary();
				}
				if(atts != null) setPeptideprophetSummaryAttributes(atts);
				bPeptideprophet_summary = true;
        		break;        		

			// interact_summary raises bInteract_summary. That flag routes inputfile children here
			// only while no peptideprophet_summary is open.
			case "interact_summary":
				if(this.interactSummary == null)
				{
					this.interactSummary = new InteractSummary();
				}
				if(atts != null) setInteractSummaryAttributes(atts);
				bInteract_summary = true;
        		break;        		

			// Routed by the enclosing summary, with peptideprophet_summary checked first. An
			// inputfile under neither summary gets no object, no flag and no log message, and its
			// end event is ignored the same way.
			case "inputfile":
				if(bPeptideprophet_summary)
				{
					if(this.inputfilePPS == null)
					{
						this.inputfilePPS = new PeptideprophetSummary.Inputfile();
					}
					if(this.inputfileListPPS == null)
					{
						this.inputfileListPPS =  new ArrayList<PeptideprophetSummary.Inputfile>();
					}
					if(atts != null) setInputfilePPSAttributes(atts);
					bInputfilePPS = true;
				}
				else if(bInteract_summary)
				{
					if(this.inputfile == null)
					{
						this.inputfile = new InteractSummary.Inputfile();
					}
					if(this.inputfileList == null)
					{
						this.inputfileList =  new ArrayList<InteractSummary.Inputfile>();
					}
					if(atts != null) setInputfileAttributes(atts);
					bInputfile = true;
				}
        		break;        		

			case "roc_data_point":
				if(this.rocDataPoint == null)
				{
					this.rocDataPoint = new PeptideprophetSummary.RocDataPoint();
				}
				if(this.rocDataPointList == null)
				{
					this.rocDataPointList =  new ArrayList<PeptideprophetSummary.RocDataPoint>();
				}
				if(atts != null) setRocDataPointAttributes(atts);
				bRoc_data_point = true;
        		break;        		

			case "error_point":
				if(this.errorPoint == null)
				{
					this.errorPoint = new PeptideprophetSummary.ErrorPoint();
				}
				if(this.errorPointList == null)
				{
					this.errorPointList =  new ArrayList<PeptideprophetSummary.ErrorPoint>();
				}
				if(atts != null) setErrorPointAttributes(atts);
				bError_point = true;
        		break;        		

			case "distribution_point":
				if(this.distributionPoint == null)
				{
					this.distributionPoint = new PeptideprophetSummary.DistributionPoint();
				}
				if(this.distributionPointList == null)
				{
					this.distributionPointList =  new ArrayList<PeptideprophetSummary.DistributionPoint>();
				}
				if(atts != null) setDistributionPointAttributes(atts);
				bDistribution_point = true;
        		break;        		

			case "mixture_model":
				if(this.mixtureModel == null)
				{
					this.mixtureModel = new PeptideprophetSummary.MixtureModel();
				}
				if(this.mixtureModelList == null)
				{
					this.mixtureModelList =  new ArrayList<PeptideprophetSummary.MixtureModel>();
				}
				if(atts != null) setMixtureModelAttributes(atts);
				bMixture_model = true;
        		break;        		

			case "mixturemodel_distribution":
				if(this.mixturemodelDistribution == null)
				{
					this.mixturemodelDistribution = new PeptideprophetSummary.MixtureModel.MixturemodelDistribution();
				}
				if(this.mixturemodelDistributionList == null)
				{
					this.mixturemodelDistributionList =  new ArrayList<PeptideprophetSummary.MixtureModel.MixturemodelDistribution>();
				}
				if(atts != null) setMixturemodelDistributionAttributes(atts);
				bMixturemodel_distribution = true;
        		break;        		

			case "mixturemodel":
				if(this.mixturemodel == null)
				{
					this.mixturemodel = new PeptideprophetSummary.MixtureModel.Mixturemodel();
				}
				if(this.mixturemodelList == null)
				{
					this.mixturemodelList =  new ArrayList<PeptideprophetSummary.MixtureModel.Mixturemodel>();
				}
				if(atts != null) setMixturemodelAttributes(atts);
				bMixturemodel = true;
        		break;        		

			// While posmodel_distribution is open, parameter children are routed to
			// posmodelDistributionParameterList. The negative model below works the same way with
			// its own list.
			case "posmodel_distribution":
				if(this.posmodelDistribution == null)
				{
					this.posmodelDistribution = new PeptideprophetSummary.MixtureModel.MixturemodelDistribution.PosmodelDistribution();
				}
				if(atts != null) setPosmodelDistributionAttributes(atts);
				bPosmodel_distribution = true;
        		break;        		

			case "negmodel_distribution":
				if(this.negmodelDistribution == null)
				{
					this.negmodelDistribution = new PeptideprophetSummary.MixtureModel.MixturemodelDistribution.NegmodelDistribution();
				}
				if(atts != null) setNegmodelDistributionAttributes(atts);
				bNegmodel_distribution = true;
        		break;        		

			case "point":
				if(this.point == null)
				{
					this.point = new PeptideprophetSummary.MixtureModel.Mixturemodel.Point();
				}
				if(this.pointList == null)
				{
					this.pointList =  new ArrayList<PeptideprophetSummary.MixtureModel.Mixturemodel.Point>();
				}
				if(atts != null) setPointAttributes(atts);
				bPoint = true;
        		break;        		

			// Spectrum queries gather in spectrumQueryList for the whole run summary and are moved
			// into msmsRunSummary when the run ends.
			case "spectrum_query":
				if(this.spectrumQuery == null)
				{
					this.spectrumQuery = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery();
				}
				if(this.spectrumQueryList == null)
				{
					this.spectrumQueryList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery>();
				}
				if(atts != null) setSpectrumQueryAttributes(atts);
				bSpectrum_query = true;
        		break;        		

			// search_result objects collect in searchResultList and are moved into the enclosing
			// spectrum query when that query ends.
			case "search_result":
				if(this.searchResult == null)
				{
					this.searchResult = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult();
				}
				if(this.searchResultList == null)
				{
					this.searchResultList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult>();
				}
				if(atts != null) setSearchResultAttributes(atts);
				bSearch_result = true;
        		break;        		

			// Raising bSearch_hit here makes parameter children route to searchHitParameterList.
			// The hit's scores, alternative proteins and analysis results collect in their own
			// lists until the hit ends.
			case "search_hit":
				if(this.searchHit == null)
				{
					this.searchHit = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit();
				}
				if(this.searchHitList == null)
				{
					this.searchHitList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit>();
				}
				if(atts != null) setSearchHitAttributes(atts);
				bSearch_hit = true;
        		break;        		

			// Alternative proteins stay in alternativeProteinList until the enclosing search_hit
			// ends and moves them in.
			case "alternative_protein":
				if(this.alternativeProtein == null)
				{
					this.alternativeProtein = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein();
				}
				if(this.alternativeProteinList == null)
				{
					this.alternativeProteinList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein>();
				}
				if(atts != null) setAlternativeProteinAttributes(atts);
				bAlternative_protein = true;
        		break;        		

			// No list: modification_info is set on searchHit when it ends, so a second one in the
			// same hit would replace the first.
			case "modification_info":
				if(this.modificationInfo == null)
				{
					this.modificationInfo = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo();
				}
				if(atts != null) setModificationInfoAttributes(atts);
				bModification_info = true;
        		break;        		

			// Mass entries wait in modAminoacidMassList until modification_info ends and moves
			// them in.
			case "mod_aminoacid_mass":
				if(this.modAminoacidMass == null)
				{
					this.modAminoacidMass = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass();
				}
				if(this.modAminoacidMassList == null)
				{
					this.modAminoacidMassList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass>();
				}
				if(atts != null) setModAminoacidMassAttributes(atts);
				bMod_aminoacid_mass = true;
        		break;        		

			// Scores wait in searchScoreList until the enclosing search_hit ends and moves them
			// in, keeping document order.
			case "search_score":
				if(this.searchScore == null)
				{
					this.searchScore = new NameValueType();
				}
				if(this.searchScoreList == null)
				{
					this.searchScoreList =  new ArrayList<NameValueType>();
				}
				if(atts != null) setSearchScoreAttributes(atts);
				bSearch_score = true;
        		break;        		

			// Any search_score_summary has to sit inside this element, because the summary is set
			// on this object when the summary ends.
			case "peptideprophet_result":
				if(this.peptideProphetResult == null)
				{
					this.peptideProphetResult = new PeptideprophetResult();
				}
				if(atts != null) setPeptideProphetResultAttributes(atts);
				bPeptideprophet_result = true;
        		break;        		
        		
			// Raising bSearch_score_summary makes parameter children eligible for
			// searchScoreSummaryParameterList. They only land there when none of the four flags
			// checked before it is set.
			case "search_score_summary":
				if(this.searchScoreSummary == null)
				{
					this.searchScoreSummary = new PeptideprophetResult.SearchScoreSummary();
				}
				if(atts != null) setSearchScoreSummaryAttributes(atts);
				bSearch_score_summary = true;
        		break;        		
        		
			// Timestamps collect for the whole run summary and are moved into it when the run
			// ends.
			case "analysis_timestamp":
				if(this.analysisTimestamp == null)
				{
					this.analysisTimestamp = new MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp();
				}
				if(this.analysisTimestampList == null)
				{
					this.analysisTimestampList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp>();
				}
				if(atts != null) setAnalysisTimestampAttributes(atts);
				bAnalysis_timestamp = true;
        		break;        		
        		
			// WorkflowMessages and Message only toggle flags; no object is built for them.
			case "WorkflowMessages":
				bWorkflowMessages = true;
        		break;        		
        		
			case "Message":
				bMessage = true;
				if(atts != null) setMessageAttributes(atts);
        		break;        		
        		
			case "analysis_result":
				if(this.analysisResult == null)
				{
					this.analysisResult = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult();
				}
				if(this.analysisResultList == null)
				{
					this.analysisResultList =  new ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult>();
				}
				if(atts != null) setAnalysisResultAttributes(atts);
				bAnalysis_result = true;
        		break;        		
        		
		    case "asapratio_timestamp":          
				if(this.asapratioTimestamp == null)
				{
					this.asapratioTimestamp = new AsapratioTimestamp();
				}
				if(atts != null) setASAPRatioTimestampAttributes(atts);
				bASAPRatio_timestamp = true;
		        break;
		    
		    case "asapratio_summary":          
				if(this.asapratioSummary == null)
				{
					this.asapratioSummary = new AsapratioSummary();
				}
				if(atts != null) setASAPRatioSummaryAttributes(atts);
				bAsapratio_summary = true;
		        break;
		    
		    // asapratio_result must still be open when a nested asapratio_peptide_data ends,
		    // because the peptide data is set on this object at that point.
		    case "asapratio_result":          
				if(this.asapratioResult == null)
				{
					this.asapratioResult = new AsapratioResult();
				}
				if(atts != null) setASAPRatioResultAttributes(atts);
				bAsapratio_result = true;
		        break;
		        
		    case "asapratio_peptide_data":          
				if(this.asapratioPeptideData == null)
				{
					this.asapratioPeptideData = new AsapratioPeptideData();
				}
				if(atts != null) setASAPRatioPeptideDataAttributes(atts);
				bAsapratio_peptide_data = true;
		        break;
		    
		    // Each contribution is the target of the light and heavy peak elements that end while
		    // it is open.
		    case "asapratio_contribution":          
				if(this.asapratioContribution == null)
				{
					this.asapratioContribution = new AsapratioContribution();
				}
				if(this.asapratioContributionList == null)
				{
					this.asapratioContributionList =  new ArrayList<AsapratioContribution>();
				}
				if(atts != null) setASAPRatioContributionAttributes(atts);
				bAsapratio_contribution = true;
		        break;
		    
		    case "asapratio_lc_lightpeak":          
				if(this.asapratioLcLightpeak == null)
				{
					this.asapratioLcLightpeak = new AsapratioLcLightpeak();
				}
				if(atts != null) setASAPRatioLcLightpeakAttributes(atts);
				bAsapratio_lc_lightpeak = true;
		        break;
		    
		    case "asapratio_lc_heavypeak":          
				if(this.asapratioLcHeavypeak == null)
				{
					this.asapratioLcHeavypeak = new AsapratioLcHeavypeak();
				}
				if(atts != null) setASAPRatioLcHeavypeakAttributes(atts);
				bAsapratio_lc_heavypeak = true;
		        break;
		    
			case "libra_result":
				if(this.libraResult == null)
				{
					this.libraResult = new LibraResult();
				}
				if(atts != null) setLibraResultAttributes(atts);
				bLibra_result = true;
        		break;        		
        		
			case "intensity":
				if(this.intensity == null)
				{
					this.intensity = new LibraResult.Intensity();
				}
				if(this.intensityList == null)
				{
					this.intensityList =  new ArrayList<LibraResult.Intensity>();
				}
				if(atts != null) setIntensityAttributes(atts);
				bIntensity = true;
        		break;        		
        		
		    case "xpressratio_result":          
				if(this.xpressRatioResult == null)
				{
					this.xpressRatioResult = new XpressratioResult();
				}
				if(atts != null) setXPressRatioResultAttributes(atts);
				bXPressratio_result = true;
		        break;
		    
		    case "xpressratio_summary":          
				if(this.xpressRatioSummary == null)
				{
					this.xpressRatioSummary = new XpressratioSummary();
				}
				if(atts != null) setXPressRatioSummaryAttributes(atts);
				bXPressratio_summary = true;
		        break;
		    
		    case "xpressratio_timestamp":          
				if(this.xpressRatioTimestamp == null)
				{
					this.xpressRatioTimestamp = new XpressratioTimestamp();
				}
				if(atts != null) setXPressRatioTimestampAttributes(atts);
				bXPressratio_timestamp = true;
		        break;

			// Unknown elements are logged and otherwise ignored. lastActivated is still set to
			// their name below, so no named branch in characters matches, and any non-blank text
			// inside them is logged as unexpected.
			default:
				logger.error("************ UNHANDLED START ELEMENT    : "+qName);

		}

		// Records the element just opened, so characters can tell text directly after this start
		// tag from text that follows a child's end tag or a nested start.
		lastActivated = qName;
	
	}

	/** This method will be called whenever an end element
	 *  is encountered.
	 */
	@Override
	public void endElement(String namespaceURI,
		String localName,
		String qName) throws SAXException {

		switch (qName) {

			// Order matters here. The two root lists are drained first, then checkForEmptyLists
			// reports any collector still non-null, and only then is the tree handed to the
			// parser.
			case "msms_pipeline_analysis":
				// Does nothing when the document had no analysis_summary, since that list is then
				// still null.
				addAnalysisSummaryListToMsMsPipelineAnalysis();
				// Unlike the call above, this drain has no null check. At least one
				// msms_run_summary must have started inside the root.
				addMsmsRunSummaryListToMsMsPipelineAnalysis();
				// Runs after both drains, so the two lists just emptied already count as saved.
				checkForEmptyLists();
				((PepXMLSaxParser) parser).setMsmsPipelineAnalysis(msmsPipelineAnalysis);
				// msmsPipelineAnalysis itself is not reset, so the delivered object stays
				// reachable through the public field after parsing.
				bMsms_Pipeline_analysis = false;
				break;

			// Appends the finished summary and frees the field for the next one. The list moves
			// into the root only when msms_pipeline_analysis ends.
			case "analysis_summary":
				analysisSummaryList.add(analysisSummary);
				analysisSummary = null;
				bAnalysis_summary = false;
				break;

			// Data filters are moved in before the derivation is set on the root. The root object
			// must already exist, so dataset_derivation has to sit inside msms_pipeline_analysis.
			case "dataset_derivation":
				addDataFilterListToDatasetDerivation();
				msmsPipelineAnalysis.setDatasetDerivation(datasetDerivation);
				datasetDerivation = null;
				bDataset_derivation = false;
				break;

			// Children go first: search summaries, timestamps and spectrum queries are moved into
			// this run's object before it is appended. Each helper nulls its list, so the next run
			// starts with fresh ones. The search-summary drain has no null check, so every run
			// needs at least one search_summary.
			case "msms_run_summary":
				addSearchSummaryListToMsmsRunSummary();
				addAnalysisTimestampListToMsmsRunSummary();
				addSpectrumQueryListToMsmsRunSummary();
				msmsRunSummaryList.add(msmsRunSummary);
				msmsRunSummary = null;
				bMsms_run_summary = false;
				break;

			// Appends the filter to the list that dataset_derivation drains when it ends.
			case "data_filter":
				dataFilterList.add(dataFilter);
				dataFilter = null;
				bData_filter = false;
				break;

			// Specificities go in before the enzyme is set on msmsRunSummary, so sample_enzyme
			// must sit inside an open msms_run_summary.
			case "sample_enzyme":
				addSpecificityListToSampleEnzyme();
				msmsRunSummary.setSampleEnzyme(sampleEnzyme);
				sampleEnzyme = null;
				bSample_enzyme = false;
				break;

			// All four child lists are moved into this search summary before it is appended.
			// Constraints, modifications and parameters therefore stay with the summary they
			// appeared in.
			case "search_summary":
				addSequenceSearchConstraintListToSearchSummary();
				addAminoacidModificationListToSearchSummary();
				addTerminalModificationListToSearchSummary();
				addSearchSummaryParameterListToSearchSummary();
				searchSummaryList.add(searchSummary);
				searchSummary = null;
				bSearch_summary = false;
				break;

			// Appends to the run's timestamp list, which moves into msmsRunSummary when the run
			// ends.
			case "analysis_timestamp":
				analysisTimestampList.add(analysisTimestamp);
				analysisTimestamp = null;
				bAnalysis_timestamp = false;
				break;

			// Search results are moved into the query before it joins spectrumQueryList, so each
			// query keeps only its own results.
			case "spectrum_query":
				addSearchResultListToSpectrumQuery();
				spectrumQueryList.add(spectrumQuery);
				spectrumQuery  = null;
				bSpectrum_query = false;
				break;

			// The specificity waits in specificityList until sample_enzyme ends.
			case "specificity":
				specificityList.add(specificity);
				specificity = null;
				bSpecificity = false;
				break;

			// Set rather than appended: a second search_database in the same summary would replace
			// the first.
			case "search_database":
				searchSummary.setSearchDatabase(searchDatabase);
				searchDatabase = null;
				bSearch_database = false;
				break;

			// Same single-child pattern as search_database: set on the open summary, a later one
			// replaces it.
			case "enzymatic_search_constraint":
				searchSummary.setEnzymaticSearchConstraint(enzymaticSearchConstraint);
				enzymaticSearchConstraint = null;
				bEnzymatic_search_constraint = false;
				break;

			// Sequence, amino-acid and terminal entries all wait in lists that search_summary
			// drains when it ends.
			case "sequence_search_constraint":
				sequenceSearchConstraintList.add(sequenceSearchConstraint);
				sequenceSearchConstraint = null;
				bSequence_search_constraint = false;
				break;

			case "aminoacid_modification":
				aminoacidModificationList.add(aminoacidModification);
				aminoacidModification = null;
				bAminoacid_modification = false;
				break;

			case "terminal_modification":
				terminalModificationList.add(terminalModification);
				terminalModification = null;
				bTerminal_modification = false;
				break;

			// Hits are moved into this result before it is appended, so searchResult must still
			// hold the result being closed when the helper runs.
			case "search_result":
				addSearchHitListToSearchResult();
				searchResultList.add(searchResult);
				searchResult = null;
				bSearch_result = false;
				break;

			// The hit's four child lists are emptied into it before it joins searchHitList. Each
			// helper nulls its list, so the next search_hit starts with new ones.
			// modification_info was already set on the hit when that element ended.
			case "search_hit":
				addAlternativeProteinListToSearchHit();
				addSearchScoreListToSearchHit();
				addAnalysisResultListToSearchHit();
				addSearchHitParameterListToSearchHit();
				searchHitList.add(searchHit);
				searchHit = null;
				// Lowering this flag ends search_hit's precedence in parameter routing for the
				// following elements.
				bSearch_hit = false;
				break;

			case "alternative_protein":
				alternativeProteinList.add(alternativeProtein);
				alternativeProtein = null;
				bAlternative_protein = false;
				break;

			// Mass entries go into the modification info before it is set on searchHit, so
			// modification_info must be nested inside an open search_hit.
			case "modification_info":
				addModAminoacidMassListToModificationInfo();
				searchHit.setModificationInfo(modificationInfo);
				modificationInfo = null;
				bModification_info = false;
				break;

			// Appended to the list that the enclosing search_hit drains when it ends.
			case "search_score":
				searchScoreList.add(searchScore);
				searchScore = null;
				bSearch_score = false;
				break;

			// startElement raised at most one parameter flag, so the first true flag names the
			// list that receives the object. The checks follow the same order as on the start
			// side, and each branch lowers only its own flag.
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
				
			// Analysis results wait in their list until the enclosing search_hit ends.
			case "analysis_result":
				analysisResultList.add(analysisResult);
				analysisResult=null;
				bAnalysis_result = false;
				break;

			// Appended to the list that modification_info drains when it ends.
			case "mod_aminoacid_mass":
				modAminoacidMassList.add(modAminoacidMass);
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

			// Parameters gathered while this distribution was open are moved in first. Then the
			// distribution is set on the enclosing mixturemodel_distribution, which must still be
			// open.
			case "posmodel_distribution":
				addPosmodelDistributionParameterListToPosmodelDistribution();
				mixturemodelDistribution.setPosmodelDistribution(posmodelDistribution);
				posmodelDistribution = null;
				bPosmodel_distribution = false;
				break;

			// Mirrors the positive case, with its own parameter list and setter.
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

			// Parameters go in first, then the summary is set on peptideProphetResult, so
			// search_score_summary must sit inside an open peptideprophet_result.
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

			// The peptide data is set on asapratioResult, so asapratio_peptide_data must be nested
			// inside an open asapratio_result.
			case "asapratio_peptide_data":
				addASAPRatioContributionListToASAPRatioPeptideData();  // Contribution element
				asapratioResult.setAsapratioPeptideData(asapratioPeptideData);
				asapratioPeptideData = null;
				bAsapratio_peptide_data = false;
				break;

			case "asapratio_contribution":
				asapratioContribution = null;
				bAsapratio_contribution	= false;
				break;

			// The light peak is set on the open asapratio_contribution. The element must be nested
			// inside one, because otherwise asapratioContribution is null here.
			case "asapratio_lc_lightpeak":
				asapratioContribution.setAsapratioLcLightpeak(asapratioLcLightpeak);
				asapratioLcLightpeak = null;
				bAsapratio_lc_lightpeak = false;
				break;

			// Same nesting rule as the light peak, using the heavy-peak setter.
			case "asapratio_lc_heavypeak":
				asapratioContribution.setAsapratioLcHeavypeak(asapratioLcHeavypeak);
				asapratioLcHeavypeak = null;
				bAsapratio_lc_heavypeak = false;
				break;

			case "summary":
				bSummary = false;
				break;

			case "WorkflowMessages":
				bWorkflowMessages = false;
				break;

			case "Message":
				bMessage = false;
				break;

			// Unknown end tags are only logged; flags and current objects are left untouched.
			default:
				logger.error("************ UNHANDLED END ELEMENT    : " + qName);
		}

		// Cleared on every end, so text after a child's end tag, still inside its parent, matches
		// no named branch in characters and is logged only when it is not blank.
		lastActivated="";
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// SAX may split one text run over several calls, and each chunk is trimmed on its own, so
		// indentation between tags becomes empty. The fallback log at the end prints the untrimmed
		// length: for example, the chunk '  abc\n' logs 6 with the text 'abc'.
		String tmpStr = new String(ch,start,length).trim();
		// Each branch needs both its open flag and lastActivated to match, so only text right
		// after that element's start tag is routed. The first matching branch wins. Blank chunks
		// that match no branch are dropped without a message.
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
			// Text of summary, WorkflowMessages and Message is recognised only while an
			// analysis_summary is open; elsewhere it reaches the fallback branch.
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
			// Text right after the sample_enzyme start tag is checked; text after a specificity
			// child ends belongs to no branch.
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
			// Every parameter branch uses the same label, whichever parent the parameter was
			// routed to; only the tested flag tells them apart.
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
			// Tested before bInputfile, mirroring the peptideprophet_summary-first routing in
			// startElement and endElement.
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
	 * Loops over the attributes by index and copies each known one into the root object. An
	 * unknown name is logged and skipped, so the remaining attributes are still read.
	 */
	private void setMsmsPipelineAnalysisAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "date":
					// The value is an xs:dateTime, parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss";
					// fractional seconds or a time zone after it are not read.
					msmsPipelineAnalysis.setDate(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd'T'HH:mm:ss"));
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
	 * Writes into analysisSummary, which startElement has just ensured is non-null. The analysis
	 * name and version are kept as plain text.
	 */
	private void setAnalysisSummaryAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
			switch(tmpStr)
			{
				case "time":
					// The time attribute uses the same date-time pattern as
					// msms_pipeline_analysis.
					analysisSummary.setTime( XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd'T'HH:mm:ss") );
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
	 * generation_no is the only recognised attribute and is converted by getBigIntFromStr; any
	 * other name is logged.
	 */
	private void setDatasetDerivationAttributes(Attributes atts)
	{
		for(int i=0; i<atts.getLength(); i++)
		{
			String tmpStr = atts.getQName(i);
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
	 * All eight recognised attributes are kept as plain strings. No value is parsed or checked
	 * here, so malformed text passes through unchanged.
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
	 * Only number is converted, by getBigIntFromStr. The description and both parent paths are
	 * stored as given.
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

    /**
     * Reads four attributes. Only independent is interpreted; the other three are stored as text.
     */
    private void setSampleEnzymeAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "name":
                    sampleEnzyme.setName(atts.getValue(i));
                    break;
                case "independent":
                    // Uppercasing makes the test case-insensitive: 'true', 'True' and 'TRUE' give
                    // true, while any other text, such as '1' or 'yes', gives false.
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
                    logger.error("++++++++++++ Unknown attribute in sample_enzyme: " + tmpStr);
            }
        }
    }


    /**
     * Three attributes are mapped to enums, search_id is parsed as a long and the rest are stored
     * as text. An unmapped enum value is logged and leaves that field unset.
     */
    private void setSearchSummaryAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "base_name":
                    searchSummary.setBaseName(atts.getValue(i));
                    break;
                case "search_engine":
                    // Matches exactly and case-sensitively against the nine supported names.
                    // 'Comet' or 'mascot' is logged as unsupported, and the engine stays unset.
                    String tmpValueStr = atts.getValue(i);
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
                    // tmpValueStr was declared in the search_engine case. All cases of a switch
                    // share one scope, so this case only assigns it. It must be assigned here,
                    // because no value from an earlier case is available when the switch jumps
                    // straight to this one.
                    tmpValueStr = atts.getValue(i);
                    switch (tmpValueStr) {
                        case "average":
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
                    // Long.parseLong accepts only an optional sign and decimal digits. Anything
                    // else throws NumberFormatException, which is unchecked and propagates out of
                    // startElement.
                    searchSummary.setSearchId(Long.parseLong(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in search_summary: " + tmpStr);
            }
        }

    }

    /**
     * Reads id, time and analysis. The id must be a decimal long, and the analysis name is kept as
     * text.
     */
    private void setAnalysisTimestampAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "id":
                    // For example, '3' gives 3, while '3.0' throws NumberFormatException.
                    analysisTimestamp.setId(Long.parseLong(atts.getValue(i)));
                    break;
                case "time":
                    // The value is read with a date-time pattern, for example "2015-03-09T14:07:07".
                    analysisTimestamp.setTime(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd'T'HH:mm:ss"));
                    break;
                case "analysis":
                    analysisTimestamp.setAnalysis(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in analysis_timestamp: " + tmpStr);
            }
        }
    }

    /**
     * Mixes several number types: scans and index are longs, the mass and retention time are
     * floats, and assumed_charge goes through getBigIntFromStr. activation_method is mapped to an
     * enum.
     */
    private void setSpectrumQueryAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "spectrum":
                    spectrumQuery.setSpectrum(atts.getValue(i));
                    break;
                case "start_scan":
                    spectrumQuery.setStartScan(Long.parseLong(atts.getValue(i)));
                    break;
                case "end_scan":
                    spectrumQuery.setEndScan(Long.parseLong(atts.getValue(i)));
                    break;
                case "precursor_neutral_mass":
                    // Stored as a float, which keeps about seven significant digits, so 1234.56789
                    // becomes roughly 1234.5679.
                    spectrumQuery.setPrecursorNeutralMass(Float.parseFloat(atts.getValue(i)));
                    break;
                case "assumed_charge":
                    // Converted by getBigIntFromStr rather than Long.parseLong, unlike the scan
                    // numbers above.
                    spectrumQuery.setAssumedCharge(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "index":
                    spectrumQuery.setIndex(Long.parseLong(atts.getValue(i)));
                    break;
                case "precursor_intensity":
                    // known attribute, value is not stored
                    break;
                case "retention_time_sec":
                    spectrumQuery.setRetentionTimeSec(Float.parseFloat(atts.getValue(i)));
                    break;
                case "activation_method":
                    // Only CID, ETD and ECD, in upper case, are mapped. Any other method or
                    // spelling is logged, and the field stays unset.
                    String tmpValueStr = atts.getValue(i);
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


    /**
     * cut, no_cut and sense are kept as text; only min_spacing is numeric.
     */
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

    /**
     * Most database attributes are text. The release date is parsed with a date-time pattern, and
     * both size attributes go through getBigIntFromStr.
     */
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
                    // The release date uses the same date-time pattern as the analysis timestamp.
                    searchDatabase.setDatabaseReleaseDate(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), "yyyy-MM-dd'T'HH:mm:ss"));
                    break;
                case "URL":
                    searchDatabase.setURL(atts.getValue(i));
                    break;
                case "size_of_residues":
                    // Both sizes use getBigIntFromStr rather than Long.parseLong.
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

    /**
     * enzyme is kept as text; the two counts go through getBigIntFromStr.
     */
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

    /**
     * sequence is the only recognised attribute and is stored as text.
     */
    private void setSequenceSearchConstraintAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            if (tmpStr.equals("sequence"))
                sequenceSearchConstraint.setSequence(atts.getValue(i));
            else
                logger.error("++++++++++++ Unknown attribute in sequence_search_constraint: " + tmpStr);
        }
    }

    /**
     * massdiff, variable, symbol and the other flags are stored as text, while mass is parsed as a
     * float, so only mass has to be numeric.
     */
    private void setAminoacidModificationAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "aminoacid":
                    aminoacidModification.setAminoacid(atts.getValue(i));
                    break;
                case "massdiff":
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

    /**
     * Same shape as the amino-acid modification: mass is the only parsed value.
     */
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

    /**
     * search_id is the only recognised attribute and must be a decimal long.
     */
    private void setSearchResultAttributes(Attributes atts) {
        for (int i = 0; i < atts.getLength(); i++) {
            String tmpStr = atts.getQName(i);
            if (tmpStr.equals("search_id"))
                searchResult.setSearchId(Long.parseLong(atts.getValue(i)));
            else
                logger.error("++++++++++++ Unknown attribute in search_result: " + tmpStr);
        }
    }


  /**
   * Reads the attibutes of the search hit in a PepXML file
   * @param atts  The attributes
   */
  private void setSearchHitAttributes(Attributes atts)
  {
    // hit_rank and num_tot_proteins parse as longs. num_tol_term, is_rejected,
    // num_missed_cleavages, num_matched_ions and tot_num_ions go through getBigIntFromStr.
    // protein_mw is a double, while calc_neutral_pep_mass is a float. massdiff, calc_pI and the
    // protein and peptide strings are stored as given.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
		  String tmpStr = atts.getQName(i);
		  switch (tmpStr)
		  {
        case "num_tol_term":
          searchHit.setNumTolTerm(getBigIntFromStr(atts.getValue(i)));
          break;

        case "massdiff":
          searchHit.setMassdiff(atts.getValue(i));
          break;

        case "calc_pI":
          searchHit.setCalcPI(atts.getValue(i));
          break;

        case "hit_rank":
          searchHit.setHitRank(Long.parseLong(atts.getValue(i)));
          break;

        case "is_rejected":
          // is_rejected is treated as an integer here, unlike the libra result's is_rejected,
          // which goes through Boolean.parseBoolean.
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
          // Parsed as a double, which keeps about 15 to 16 significant digits, more than the float
          // used for the peptide mass.
          searchHit.setProteinMw(Double.parseDouble(atts.getValue(i)));
          break;

        case "protein":
          searchHit.setProtein(atts.getValue(i));
          break;

        case "peptide_prev_aa":
          searchHit.setPeptidePrevAa(atts.getValue(i));
          break;

        case "calc_neutral_pep_mass":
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
    // Only protein_mw and num_tol_term are converted; the other four attributes stay text.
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
    // The modified peptide is text, and both terminal masses are parsed as doubles.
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
    // id must be a decimal long; analysis stays text.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "id":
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
    // position goes through getBigIntFromStr, and mass is parsed as a double.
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
    // value stays text, so a score written in any notation, such as '1.2e-5', is kept exactly as
    // written.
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
    // Fills the same three fields as the other name, value and type readers, here in the parameter
    // routed to the open hit.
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
    // Fills the same three fields, here in the parameter routed to the search summary.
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
    // Three settings parse as ints, mass_tolerance parses as a float and channel_code stays text.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
		  switch (tmpStr)
		  {
        case "centroiding_preference":
          // Integer.parseInt rejects decimals: '1' gives 1, while '1.0' throws
          // NumberFormatException.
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
    // channel parses as a long, while mz and offset parse as floats.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
      switch (tmpStr)
      {
        case "channel":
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
    // channel is the only recognised attribute and must be a decimal long.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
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
    // channel parses as a long and correction as a float.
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
    // min_prob and est_tot_num_correct are floats; version, author and options stay text.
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
    // name is the only recognised attribute.
    for (int i = 0 ; i < atts.getLength() ; i++)
    {
      String tmpStr = atts.getQName(i);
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
		// Probability, sensitivity and error are floats; the correct and incorrect counts are
		// longs.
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
    // Same number types as the ROC data point, without sensitivity.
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

	/**
	 * Seven numbered groups share one pattern: obs_n_distr goes through getBigIntFromStr, while
	 * model_n_pos_distr and model_n_neg_distr are floats, plus fvalue as a float. For example,
	 * obs_3_distr sets Obs3Distr, and model_3_neg_distr sets Model3NegDistr.
	 */
	private void setDistributionPointAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
    			case "obs_1_distr":
    				distributionPoint.setObs1Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_1_pos_distr":
    				distributionPoint.setModel1PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_1_neg_distr":
    				distributionPoint.setModel1NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_2_distr":
    				distributionPoint.setObs2Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_2_pos_distr":
    				distributionPoint.setModel2PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_2_neg_distr":
    				distributionPoint.setModel2NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_3_distr":
    				distributionPoint.setObs3Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_3_pos_distr":
    				distributionPoint.setModel3PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_3_neg_distr":
    				distributionPoint.setModel3NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_4_distr":
    				distributionPoint.setObs4Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_4_pos_distr":
    				distributionPoint.setModel4PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_4_neg_distr":
    				distributionPoint.setModel4NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_5_distr":
    				distributionPoint.setObs5Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_5_pos_distr":
    				distributionPoint.setModel5PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_5_neg_distr":
    				distributionPoint.setModel5NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_6_distr":
    				distributionPoint.setObs6Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_6_pos_distr":
    				distributionPoint.setModel6PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_6_neg_distr":
    				distributionPoint.setModel6NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_7_distr":
    				distributionPoint.setObs7Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_7_pos_distr":
    				distributionPoint.setModel7PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_7_neg_distr":
    				distributionPoint.setModel7NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "fvalue":
    				distributionPoint.setFvalue(Float.parseFloat(atts.getValue(i)));
    				break;
    			default:
    				this.logger.error( "++++++++++++ Unknown attribute in distribution_point: " + tmpStr );

    		}
    	}

    }

	/**
	 * prior_probability and est_tot_correct are floats, the three counts go through
	 * getBigIntFromStr, and comments stays text.
	 */
	private void setMixtureModelAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "prior_probability":
	    			mixtureModel.setPriorProbability(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "est_tot_correct":
	    			mixtureModel.setEstTotCorrect(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "tot_num_spectra":
	    			mixtureModel.setTotNumSpectra(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "precursor_ion_charge":
	    			mixtureModel.setPrecursorIonCharge(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "num_iterations":
	    			mixtureModel.setNumIterations(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "comments":
	    			mixtureModel.setComments(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in mixture_model: " + tmpStr );

    		}

    	}
	}

	/**
	 * name is the only recognised attribute.
	 */
	private void setMixturemodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("name")) {
    			mixturemodelDistribution.setName(atts.getValue(i));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in mixturemodel_distribution: " + tmpStr );
        	}
		}
	}

	/**
	 * name is text; both bandwidths are floats.
	 */
	private void setMixturemodelAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			mixturemodel.setName(atts.getValue(i));
	    			break;
	    		case "pos_bandwidth":
	    			mixturemodel.setPosBandwidth(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "neg_bandwidth":
	    			mixturemodel.setNegBandwidth(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in mixturemodel: " + tmpStr );
    		}
    	}
	}

	/**
	 * type is the only recognised attribute and is mapped to ModelDisType.
	 */
	private void setPosmodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("type")) {
    			String tmpValueStr = atts.getValue(i);

        		// Six lower-case spellings are accepted, with the hyphen in 'non-parametric'.
        		// 'Gaussian' or 'non_parametric' is logged, and the type stays unset.
        		switch (tmpValueStr) {
	        		case "evd":
	        			posmodelDistribution.setType(ModelDisType.EVD);
	        			break;
	        		case "non-parametric":
	        			posmodelDistribution.setType(ModelDisType.NON_PARAMETRIC);
	        			break;
	        		case "discrete":
	        			posmodelDistribution.setType(ModelDisType.DISCRETE);
	        			break;
	        		case "extremevalue":
	        			posmodelDistribution.setType(ModelDisType.EXTREMEVALUE);
	        			break;
	        		case "gamma":
	        			posmodelDistribution.setType(ModelDisType.GAMMA);
	        			break;
	        		case "gaussian":
	        			posmodelDistribution.setType(ModelDisType.GAUSSIAN);
	        			break;
	        		default:
	        			this.logger.error( "Unallowed tmpValueStr in setPosmodelDistributionAttributes: " + tmpValueStr );
        		}
	    	} else {
    			this.logger.error( "++++++++++++ Unknown attribute in posmodel_distribution: " + tmpStr );
	    	}
    	}
	}

	/**
	 * Same mapping as the positive distribution, written to the negative one.
	 */
	private void setNegmodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

        	if (tmpStr.equals("type")) {
        		String tmpValueStr = atts.getValue(i);

        		switch (tmpValueStr) {
	        		case "evd":
	        			negmodelDistribution.setType(ModelDisType.EVD);
	        			break;
	        		case "non-parametric":
	        			negmodelDistribution.setType(ModelDisType.NON_PARAMETRIC);
	        			break;
	        		case "discrete":
	        			negmodelDistribution.setType(ModelDisType.DISCRETE);
	        			break;
	        		case "extremevalue":
	        			negmodelDistribution.setType(ModelDisType.EXTREMEVALUE);
	        			break;
	        		case "gamma":
	        			negmodelDistribution.setType(ModelDisType.GAMMA);
	        			break;
	        		case "gaussian":
	        			negmodelDistribution.setType(ModelDisType.GAUSSIAN);
	        			break;
	        		default:
	        			this.logger.error( "Unallowed tmpValueStr in setNegmodelDistributionAttributes: " + tmpValueStr );
        		}
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in negmodel_distribution: " + tmpStr );
	    	}
		}
	}

	/**
	 * All three values are parsed as floats.
	 */
	private void setPointAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "value":
	    			point.setValue(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "pos_dens":
	    			point.setPosDens(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "neg_dens":
	    			point.setNegDens(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in point: " + tmpStr );
    		}
    	}
	}

	/**
	 * Name, type and value are stored as text in the parameter routed to the positive
	 * distribution.
	 */
	private void setPosmodelDistributionParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			posmodelDistributionParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			posmodelDistributionParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			posmodelDistributionParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in posmodel_distribution_parameter: " + tmpStr );
    		}
    	}
	}

	/**
	 * Same as the positive case, for the negative distribution's parameter.
	 */
	private void setNegmodelDistributionParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			negmodelDistributionParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			negmodelDistributionParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			negmodelDistributionParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in negmodel_distrubution_parameter: " + tmpStr );
    		}
    	}
	}

	/**
	 * filename and directory are stored as text.
	 */
	private void setInteractSummaryAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "filename":
	    			interactSummary.setFilename(atts.getValue(i));
	    			break;
	    		case "directory":
	    			interactSummary.setDirectory(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in interact_summary: " + tmpStr );
    		}
    	}
	}

	/**
	 * name is the only recognised attribute of the interact summary's input file.
	 */
	private void setInputfileAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("name")) {
    			inputfile.setName(atts.getValue(i));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in inputfile (interactSummary): " + tmpStr );
        	}
		}
	}

	/**
	 * probability is a float, while analysis and all_ntt_prob stay text.
	 */
	private void setPeptideProphetResultAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "probability":
	    			peptideProphetResult.setProbability(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "analysis":
	    			peptideProphetResult.setAnalysis(atts.getValue(i));
	    			break;
	    		case "all_ntt_prob":
	    			// Stored as text, so no number format is imposed on this value.
	    			peptideProphetResult.setAllNttProb(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in peptideprophet_result: " + tmpStr );
    		}
    	}
	}

	/**
	 * No attribute is recognised, so each one present is logged.
	 */
	private void setSearchScoreSummaryAttributes( Attributes atts ) {
    	for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);
    		this.logger.error( "++++++++++++ Unknown attribute in search_score_summary: " + tmpStr );
    	}
    }

	/**
	 * Name, type and value are stored as text.
	 */
	private void setSearchScoreSummaryParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			searchScoreSummaryParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			searchScoreSummaryParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			searchScoreSummaryParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in searchScoreSummaryParameter: " + tmpStr );
	    	}
    	}
	}

	/**
	 * is_rejected is the only recognised attribute.
	 */
	private void setLibraResultAttributes( Attributes atts ) {
    	for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("is_rejected")) {
    			// Boolean.parseBoolean gives true only for 'true' in any letter case. Everything
    			// else, including '1', gives false, and it never throws.
    			libraResult.setIsRejected(Boolean.parseBoolean(atts.getValue(i)));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in libra_result: " + tmpStr );
        	}
    	}
    }

	/**
	 * channel is a long, the three intensity values are floats, and reject is read
	 * case-insensitively.
	 */
	private void setIntensityAttributes (Attributes atts)
	{

		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "channel":
					this.intensity.setChannel(Long.parseLong(atts.getValue(i)));
					break;
				case "absolute":
					this.intensity.setAbsolute(Float.parseFloat(atts.getValue(i)));
					break;
				case "target_mass":
					this.intensity.setTargetMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "normalized":
					this.intensity.setNormalized(Float.parseFloat(atts.getValue(i)));
					break;
				case "reject":
					// Same rule as the enzyme's independent flag: only 'true' in some letter case
					// gives true.
					String tmpValueStr = atts.getValue(i).toUpperCase();
					if (tmpValueStr.equals("TRUE")) {this.intensity.setReject(true);}
					else {this.intensity.setReject(false);}
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in intensity: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * Scan numbers are longs; masses, areas and mass_tol are floats; ratio and heavy2light_ratio
	 * stay text; decimal_ratio goes through getBigDecimalFromStr.
	 */
	private void setXPressRatioResultAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "light_firstscan":
					this.xpressRatioResult.setLightFirstscan(Long.parseLong(atts.getValue(i)));
					break;
				case "light_lastscan":
					this.xpressRatioResult.setLightLastscan(Long.parseLong(atts.getValue(i)));
					break;
				case "light_mass":
					this.xpressRatioResult.setLightMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "light_area":
					this.xpressRatioResult.setLightArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_firstscan":
					this.xpressRatioResult.setHeavyFirstscan(Long.parseLong(atts.getValue(i)));
					break;
				case "heavy_lastscan":
					this.xpressRatioResult.setHeavyLastscan(Long.parseLong(atts.getValue(i)));
					break;
				case "heavy_mass":
					this.xpressRatioResult.setHeavyMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_area":
					this.xpressRatioResult.setHeavyArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "ratio":
					// Kept as text, while decimal_ratio below carries the numeric form.
					this.xpressRatioResult.setRatio(atts.getValue(i));
					break;
				case "decimal_ratio":
					this.xpressRatioResult.setDecimalRatio(getBigDecimalFromStr(atts.getValue(i)));
					break;
				case "heavy2light_ratio":
					this.xpressRatioResult.setHeavy2LightRatio(atts.getValue(i));
					break;
				case "mass_tol":
					this.xpressRatioResult.setMassTol(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in xpressratio_result: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * xpress_light is parsed as a long here but goes through getBigIntFromStr in
	 * xpressratio_timestamp. masstol is a float, and the other attributes are text.
	 */
	private void setXPressRatioSummaryAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "version":
					this.xpressRatioSummary.setVersion(atts.getValue(i));
					break;
				case "author":
					this.xpressRatioSummary.setAuthor(atts.getValue(i));
					break;
				case "xpress_light":
					this.xpressRatioSummary.setXpressLight(Long.parseLong(atts.getValue(i)));
					break;
				case "same_scan_range":
					this.xpressRatioSummary.setSameScanRange(atts.getValue(i));
					break;
				case "massdiff":
					this.xpressRatioSummary.setMassdiff(atts.getValue(i));
					break;
				case "masstol":
					this.xpressRatioSummary.setMasstol(Float.parseFloat(atts.getValue(i)));
					break;
				case "labeled_residues":
					this.xpressRatioSummary.setLabeledResidues(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in xpressratio_summary: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * xpress_light is the only recognised attribute.
	 */
	private void setXPressRatioTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++) {
			tmpStr = atts.getQName(i);
			if (tmpStr.equals("xpress_light")) {
				this.xpressRatioTimestamp.setXpressLight(getBigIntFromStr(atts.getValue(i)));
			} else {
				logger.error("++++++++++++ Unknown attribute in xpressratio_timestamp: " + tmpStr);
			}
		}
	}

	/**
	 * Both attributes are stored as text.
	 */
	private void setASAPRatioTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "static_quant_label":
					this.asapratioTimestamp.setStaticQuantLabel(atts.getValue(i));
					break;
				case "quant_label_masses":
					this.asapratioTimestamp.setQuantLabelMasses(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_timestamp: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * min_num_enz_term goes through getBigIntFromStr; database stays text.
	 */
	private void setDatabaseRefreshTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "min_num_enz_term":
					this.databaseRefreshTimestamp.setMinNumEnzTerm(getBigIntFromStr(atts.getValue(i)));
					break;
				case "database":
					this.databaseRefreshTimestamp.setDatabase(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in database_refresh_timestamp: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * area_flag and elution go through getBigIntFromStr; the rest stay text.
	 */
	private void setASAPRatioSummaryAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "version":
					this.asapratioSummary.setVersion(atts.getValue(i));
					break;
				case "author":
					this.asapratioSummary.setAuthor(atts.getValue(i));
					break;
				case "area_flag":
					this.asapratioSummary.setAreaFlag(getBigIntFromStr(atts.getValue(i)));
					break;
				case "elution":
					this.asapratioSummary.setElution(getBigIntFromStr(atts.getValue(i)));
					break;
				case "labeled_residues":
					this.asapratioSummary.setLabeledResidues(atts.getValue(i));
					break;
				case "static_quant":
					this.asapratioSummary.setStaticQuant(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_summary: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * All four values are parsed as floats.
	 */
	private void setASAPRatioResultAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "mean":
					this.asapratioResult.setMean(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy2light_mean":
					this.asapratioResult.setHeavy2LightMean(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy2light_error":
					this.asapratioResult.setHeavy2LightError(Float.parseFloat(atts.getValue(i)));
					break;
				case "error":
					this.asapratioResult.setError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_result: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * area_flag is a long, cidIndex an int and status a byte; the masses are floats.
	 */
	private void setASAPRatioPeptideDataAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "area_flag":
					this.asapratioPeptideData.setAreaFlag(Long.parseLong(atts.getValue(i)));
					break;
				case "status":
					// Byte.parseByte accepts only -128 to 127, so '200' throws
					// NumberFormatException.
					this.asapratioPeptideData.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "cidIndex":
					this.asapratioPeptideData.setCidIndex(Integer.parseInt(atts.getValue(i)));
					break;
				case "light_mass":
					this.asapratioPeptideData.setLightMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_mass":
					this.asapratioPeptideData.setHeavyMass(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_peptide_data: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * use is a short, charge goes through getBigIntFromStr, and error and ratio are floats.
	 */
	private void setASAPRatioContributionAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "use":
					// Short.parseShort accepts only -32768 to 32767.
					this.asapratioContribution.setUse(Short.parseShort(atts.getValue(i)));
					break;
				case "charge":
					this.asapratioContribution.setCharge(getBigIntFromStr(atts.getValue(i)));
					break;
				case "error":
					this.asapratioContribution.setError(Float.parseFloat(atts.getValue(i)));
					break;
				case "ratio":
					this.asapratioContribution.setRatio(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_contribution: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * time, area, background, time_width and area_error are floats; the valleys are ints; status
	 * is a byte; is_heavy stays text.
	 */
	private void setASAPRatioLcLightpeakAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "time":
					this.asapratioLcLightpeak.setTime(Float.parseFloat(atts.getValue(i)));
					break;
				case "area":
					this.asapratioLcLightpeak.setArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "background":
					this.asapratioLcLightpeak.setBackground(Float.parseFloat(atts.getValue(i)));
					break;
				case "left_valley":
					// Integer.parseInt rejects decimals, so a valley written as '12.0' throws
					// NumberFormatException.
					this.asapratioLcLightpeak.setLeftValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "right_valley":
					this.asapratioLcLightpeak.setRightValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "status":
					this.asapratioLcLightpeak.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "time_width":
					this.asapratioLcLightpeak.setTimeWidth(Float.parseFloat(atts.getValue(i)));
					break;
				case "is_heavy":
					this.asapratioLcLightpeak.setIsHeavy(atts.getValue(i));
					break;
				case "area_error":
					this.asapratioLcLightpeak.setAreaError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_lc_lightpeak: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * Same attributes and types as the light peak, written to the heavy peak.
	 */
	private void setASAPRatioLcHeavypeakAttributes(Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "time":
					this.asapratioLcHeavypeak.setTime(Float.parseFloat(atts.getValue(i)));
					break;
				case "area":
					this.asapratioLcHeavypeak.setArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "background":
					this.asapratioLcHeavypeak.setBackground(Float.parseFloat(atts.getValue(i)));
					break;
				case "left_valley":
					this.asapratioLcHeavypeak.setLeftValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "right_valley":
					this.asapratioLcHeavypeak.setRightValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "status":
					this.asapratioLcHeavypeak.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "time_width":
					this.asapratioLcHeavypeak.setTimeWidth(Float.parseFloat(atts.getValue(i)));
					break;
				case "is_heavy":
					this.asapratioLcHeavypeak.setIsHeavy(atts.getValue(i));
					break;
				case "area_error":
					this.asapratioLcHeavypeak.setAreaError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_lc_heavypeak: "+tmpStr);
					break;
			}
		}
	}

	private void setMessageAttributes(Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++) {
			tmpStr = atts.getQName(i);
		}
	}

	/**
	 * Appends each summary to the list returned by getAnalysisSummary, then empties and drops the
	 * collector. If the document had no analysis_summary, the list is null and nothing happens.
	 */
	private void addAnalysisSummaryListToMsMsPipelineAnalysis() {
		if (this.analysisSummaryList != null) {
			for (MsmsPipelineAnalysis.AnalysisSummary analysisSummary : this.analysisSummaryList) {
				this.msmsPipelineAnalysis.getAnalysisSummary().add(analysisSummary);
			}
			// Clearing does not affect the moved summaries, which were added one by one to the
			// root's list. The null assignment that follows is what checkForEmptyLists tests.
			this.analysisSummaryList.clear();
			this.analysisSummaryList = null;
		}
	}

	/**
	 * No null check, so at least one msms_run_summary must have started. The loop variable shadows
	 * the field of the same name.
	 */
	private void addMsmsRunSummaryListToMsMsPipelineAnalysis() {
		for (MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary : this.msmsRunSummaryList) {
			this.msmsPipelineAnalysis.getMsmsRunSummary().add(msmsRunSummary);
		}
		this.msmsRunSummaryList.clear();
		this.msmsRunSummaryList = null;
	}

    /**
     * Runs while dataset_derivation is closing, so datasetDerivation still holds the object being
     * finished.
     */
    private void addDataFilterListToDatasetDerivation() {
        if (dataFilterList != null) {
            for (MsmsPipelineAnalysis.DatasetDerivation.DataFilter dataFilter : dataFilterList) {
                datasetDerivation.getDataFilter().add(dataFilter);
            }
            dataFilterList.clear();
            dataFilterList = null;
        }
    }

    /**
     * No null check: every msms_run_summary must contain a search_summary, or the loop meets a
     * null list.
     */
    private void addSearchSummaryListToMsmsRunSummary() {
        for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary searchSummary : searchSummaryList) {
            msmsRunSummary.getSearchSummary().add(searchSummary);
        }
        searchSummaryList.clear();
        searchSummaryList = null;
    }

    /**
     * Timestamps are optional: a run without analysis_timestamp leaves the list null, and this
     * does nothing.
     */
    private void addAnalysisTimestampListToMsmsRunSummary() {
        if (analysisTimestampList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp analysisTimestamp : analysisTimestampList) {
                msmsRunSummary.getAnalysisTimestamp().add(analysisTimestamp);
            }
            analysisTimestampList.clear();
            analysisTimestampList = null;
        }
    }

    /**
     * Same optional pattern for spectrum queries; msmsRunSummary still holds the run being closed.
     */
    private void addSpectrumQueryListToMsmsRunSummary() {
        if (spectrumQueryList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery spectrumQuery : spectrumQueryList) {
                msmsRunSummary.getSpectrumQuery().add(spectrumQuery);
            }
            spectrumQueryList.clear();
            spectrumQueryList = null;
        }
    }

    /**
     * Moves the specificities into the enzyme that the sample_enzyme end is about to set on the
     * run.
     */
    private void addSpecificityListToSampleEnzyme() {
        if (specificityList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity specificity : specificityList) {
                sampleEnzyme.getSpecificity().add(specificity);
            }
            specificityList.clear();
            specificityList = null;
        }
    }

    /**
     * The four search-summary drains all target the searchSummary field, which endElement nulls
     * only after calling them.
     */
    private void addSequenceSearchConstraintListToSearchSummary() {
        if (sequenceSearchConstraintList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint sequenceSearchConstraint : sequenceSearchConstraintList) {
                searchSummary.getSequenceSearchConstraint().add(sequenceSearchConstraint);
            }
            sequenceSearchConstraintList.clear();
            sequenceSearchConstraintList = null;
        }
    }

    private void addAminoacidModificationListToSearchSummary() {
        if (aminoacidModificationList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification aminoacidModification : aminoacidModificationList) {
                searchSummary.getAminoacidModification().add(aminoacidModification);
            }
            aminoacidModificationList.clear();
            aminoacidModificationList = null;
        }
    }

    private void addTerminalModificationListToSearchSummary() {
        if (terminalModificationList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification terminalModification : terminalModificationList) {
                searchSummary.getTerminalModification().add(terminalModification);
            }
            terminalModificationList.clear();
            terminalModificationList = null;
        }
    }

    /**
     * Parameters routed to the search summary end up in its getParameter list in document order.
     */
    private void addSearchSummaryParameterListToSearchSummary() {
        if (searchSummaryParameterList != null) {
            for (NameValueType searchSummaryParameter : searchSummaryParameterList) {
                searchSummary.getParameter().add(searchSummaryParameter);
            }
            searchSummaryParameterList.clear();
            searchSummaryParameterList = null;
        }
    }

    /**
     * The loop variable shadows the searchResult field; the body adds the listed results to the
     * query still held in spectrumQuery.
     */
    private void addSearchResultListToSpectrumQuery() {
        if (searchResultList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult : searchResultList) {
                spectrumQuery.getSearchResult().add(searchResult);
            }
            searchResultList.clear();
            searchResultList = null;
        }
    }

    /**
     * Called before searchResult is nulled, so the hits go into the result being closed.
     */
    private void addSearchHitListToSearchResult() {
        if (searchHitList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit : searchHitList) {
                searchResult.getSearchHit().add(searchHit);
            }
            searchHitList.clear();
            searchHitList = null;
        }
    }

    /**
     * The search_hit end calls this and the next three helpers before nulling searchHit, so all
     * four target the hit being closed.
     */
    private void addAlternativeProteinListToSearchHit() {
        if (alternativeProteinList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein alternativeProtein : alternativeProteinList) {
                searchHit.getAlternativeProtein().add(alternativeProtein);
            }
            alternativeProteinList.clear();
            alternativeProteinList = null;
        }
    }

    /**
     * Scores keep document order in the hit's search-score list.
     */
    private void addSearchScoreListToSearchHit() {
        if (searchScoreList != null) {
            for (NameValueType searchScore : searchScoreList) {
                searchHit.getSearchScore().add(searchScore);
            }
            searchScoreList.clear();
            searchScoreList = null;
        }
    }

    private void addAnalysisResultListToSearchHit() {
        if (analysisResultList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult analysisResult : analysisResultList) {
                searchHit.getAnalysisResult().add(analysisResult);
            }
            analysisResultList.clear();
            analysisResultList = null;
        }
    }

    /**
     * Only parameters routed while bSearch_hit was set reach this list.
     */
    private void addSearchHitParameterListToSearchHit() {
        if (searchHitParameterList != null) {
            for (NameValueType searchHitParameter : searchHitParameterList) {
                searchHit.getParameter().add(searchHitParameter);
            }
            searchHitParameterList.clear();
            searchHitParameterList = null;
        }
    }

    /**
     * Runs before modificationInfo is set on the hit and nulled.
     */
    private void addModAminoacidMassListToModificationInfo() {
        if (modAminoacidMassList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass modAminoacidMass : modAminoacidMassList) {
                modificationInfo.getModAminoacidMass().add(modAminoacidMass);
            }
            modAminoacidMassList.clear();
            modAminoacidMassList = null;
        }
    }

    private void addFragmentMassesListToLibraSummary() {
        if (fragmentMassesList != null) {
            for (LibraSummary.FragmentMasses fragmentMasses : fragmentMassesList) {
                libraSummary.getFragmentMasses().add(fragmentMasses);
            }
            fragmentMassesList.clear();
            fragmentMassesList = null;
        }
    }

    private void addContributingChannelListToIsotopicContributions() {
        if (contributingChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel contributingChannel : contributingChannelList) {
                isotopicContributions.getContributingChannel().add(contributingChannel);
            }
            contributingChannelList.clear();
            contributingChannelList = null;

        }
    }

    private void addAffectedChannelListToContributingChannel() {
        if (affectedChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannel : affectedChannelList) {
                contributingChannel.getAffectedChannel().add(affectedChannel);
            }
            affectedChannelList.clear();
            affectedChannelList = null;
        }
    }

    /**
     * No null check, so the list must already have been created by an inputfile start while the
     * peptide prophet summary was open.
     */
    private void addInputfilePPSListToPeptideProphetSummary() {
        for (PeptideprophetSummary.Inputfile inputfilePPS : inputfileListPPS) {
            peptideProphetSummary.getInputfile().add(inputfilePPS);
        }
        inputfileListPPS.clear();
        inputfileListPPS = null;
    }

    private void addRocDataPointListToPeptideProphetSummary() {
        if (rocDataPointList != null) {
            for (PeptideprophetSummary.RocDataPoint rocDataPoint : rocDataPointList) {
                peptideProphetSummary.getRocDataPoint().add(rocDataPoint);
            }
            rocDataPointList.clear();
            rocDataPointList = null;
        }
    }

    private void addErrorPointListToPeptideProphetSummary() {
        if (errorPointList != null) {
            for (PeptideprophetSummary.ErrorPoint errorPoint : errorPointList) {
                peptideProphetSummary.getErrorPoint().add(errorPoint);
            }
            errorPointList.clear();
            errorPointList = null;
        }
    }

    private void addDistributionPointListToPeptideProphetSummary() {
        if (distributionPointList != null) {
            for (PeptideprophetSummary.DistributionPoint distributionPoint : distributionPointList) {
                peptideProphetSummary.getDistributionPoint().add(distributionPoint);
            }
            distributionPointList.clear();
            distributionPointList = null;
        }
    }

    private void addMixtureModelListToPeptideProphetSummary() {
        if (mixtureModelList != null) {
            for (PeptideprophetSummary.MixtureModel mixtureModel : mixtureModelList) {
                peptideProphetSummary.getMixtureModel().add(mixtureModel);
            }
            mixtureModelList.clear();
            mixtureModelList = null;
        }
    }

    /**
     * This helper and the next both add to the one mixed list returned by
     * getMixturemodelDistributionOrMixturemodel.
     */
    private void addMixturemodelDistributionListToMixtureModel() {
        if (mixturemodelDistributionList != null) {
            for (PeptideprophetSummary.MixtureModel.MixturemodelDistribution mixturemodelDistribution : mixturemodelDistributionList) {
                mixtureModel.getMixturemodelDistributionOrMixturemodel().add(mixturemodelDistribution);
            }
            mixturemodelDistributionList.clear();
            mixturemodelDistributionList = null;
        }
    }

    private void addMixturemodelListToMixtureModel() {
        if (mixturemodelList != null) {
            for (PeptideprophetSummary.MixtureModel.Mixturemodel mixturemodel : mixturemodelList) {
                mixtureModel.getMixturemodelDistributionOrMixturemodel().add(mixturemodel);
            }
            mixturemodelList.clear();
            mixturemodelList = null;
        }
    }

    private void addPointListToMixturemodel() {
        if (pointList != null) {
            for (PeptideprophetSummary.MixtureModel.Mixturemodel.Point point : pointList) {
                mixturemodel.getPoint().add(point);
            }
            pointList.clear();
            pointList = null;
        }
    }

    /**
     * Runs before the positive distribution is set on its parent and nulled.
     */
    private void addPosmodelDistributionParameterListToPosmodelDistribution() {
        if (posmodelDistributionParameterList != null) {
            for (NameValueType posmodelDistributionParameter : posmodelDistributionParameterList) {
                posmodelDistribution.getParameter().add(posmodelDistributionParameter);
            }
            posmodelDistributionParameterList.clear();
            posmodelDistributionParameterList = null;
        }
    }

    private void addNegmodelDistributionParameterListToNegmodelDistribution() {
        if (negmodelDistributionParameterList != null) {
            for (NameValueType negmodelDistributionParameter : negmodelDistributionParameterList) {
                negmodelDistribution.getParameter().add(negmodelDistributionParameter);
            }
            negmodelDistributionParameterList.clear();
            negmodelDistributionParameterList = null;
        }
    }

    /**
     * No null check, so the list must have been created by an inputfile start inside the interact
     * summary.
     */
    private void addInputfileListToInteractSummary() {
        for (InteractSummary.Inputfile inputfile : inputfileList) {
            interactSummary.getInputfile().add(inputfile);
        }
        inputfileList.clear();
        inputfileList = null;
    }

    /**
     * Runs before searchScoreSummary is set on the peptide prophet result and nulled.
     */
    private void addSearchScoreSummaryParameterListToSearchScoreSummary() {
        if (searchScoreSummaryParameterList != null) {
            for (NameValueType searchScoreSummaryParameter : searchScoreSummaryParameterList) {
                searchScoreSummary.getParameter().add(searchScoreSummaryParameter);
            }
            searchScoreSummaryParameterList.clear();
            searchScoreSummaryParameterList = null;
        }
    }

    /**
     * No null check, so at least one intensity must have started inside the libra result.
     */
    private void addIntensityListToLibraResult() {
        for (LibraResult.Intensity intensity : intensityList) {
            libraResult.getIntensity().add(intensity);
        }
        intensityList.clear();
        intensityList = null;
    }

    /**
     * Guarded like most drains; nothing happens if no contribution started.
     */
    private void addASAPRatioContributionListToASAPRatioPeptideData() {
        if (asapratioContributionList != null) {
            for (AsapratioContribution asapratioContribution : asapratioContributionList) {
                asapratioPeptideData.getAsapratioContribution().add(asapratioContribution);
            }
            asapratioContributionList.clear();
            asapratioContributionList = null;
        }
    }

    /**
     * Called when the root ends, after the two root drains, and final so a subclass cannot replace
     * it. Each list checked here is nulled by its drain helper, so a non-null one was created by a
     * child start but never drained by its parent's end. For example, a search_score outside any
     * search_hit leaves searchScoreList set. Only lists under msms_pipeline_analysis are checked.
     */
    @Override
    protected final void checkForEmptyLists() {
        // Reporting only logs; the leftover entries are not added to the tree.
        if (analysisSummaryList != null) {
            logger.error("NOT ALL AnalysisSummary's saved");
        }
        if (msmsRunSummaryList != null) {
            logger.error("NOT ALL MsmsRunSummary's saved");
        }
        if (dataFilterList != null) {
            logger.error("NOT ALL DataFilter's saved");
        }
        if (searchSummaryList != null) {
            logger.error("NOT ALL SearchSummary's saved");
        }
        if (analysisTimestampList != null) {
            logger.error("NOT ALL AnalysisTimestamp's saved");
        }
        if (spectrumQueryList != null) {
            logger.error("NOT ALL SpectrumQuery's saved");
        }
        if (specificityList != null) {
            logger.error("NOT ALL Specificity's saved");
        }
        if (sequenceSearchConstraintList != null) {
            logger.error("NOT ALL SequenceSearchConstraints's saved");
        }
        if (aminoacidModificationList != null) {
            logger.error("NOT ALL AminoacidModification's saved");
        }
        if (terminalModificationList != null) {
            logger.error("NOT ALL TerminalModification's saved");
        }
        if (searchSummaryParameterList != null) {
            logger.error("NOT ALL SearchSummary's saved");
        }
        if (searchResultList != null) {
            logger.error("NOT ALL SearchResult's saved");
        }
        if (searchHitList != null) {
            logger.error("NOT ALL SearchHit's saved");
        }
        if (alternativeProteinList != null) {
            logger.error("NOT ALL AlternativeProtein's saved");
        }
        if (searchScoreList != null) {
            logger.error("NOT ALL SearchScore's saved");
        }
        if (analysisResultList != null) {
            logger.error("NOT ALL AnalysisResult's saved");
        }
        if (modAminoacidMassList != null) {
            logger.error("NOT ALL ModAminoacideMass'es saved");
        }
        if (searchHitParameterList != null) {
            logger.error("NOT ALL SearchHitParameter's saved");
        }
    }

}
