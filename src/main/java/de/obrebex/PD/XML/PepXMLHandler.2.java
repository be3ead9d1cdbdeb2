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
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler that builds a pepXML MsmsPipelineAnalysis tree. One boolean per element marks that
 * the element has been opened, and one field per element holds the object currently being filled.
 * The same name can mean different things depending on which flags are set, as with "parameter"
 * and "inputfile".
 */
public class PepXMLHandler extends XMLHandlerBase {

	/**
	 * Logger named after the runtime class, so a subclass logs under its own name.
	 */
	private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
	
	/**
	 * These flags are set to true in startElement when the matching element opens. Some of them
	 * also decide where an ambiguous child element is routed.
	 */
	private boolean bMsms_Pipeline_analysis = false; // is msms_pipeline_analysis active?
	private boolean bAnalysis_summary = false; // is analysis_summary active?
	private boolean bDataset_derivation = false; // is dataset_derivation active?
	private boolean bMsms_run_summary = false; // is msms_run_summary active?
	private boolean bData_filter = false; // is data_filter active?
	private boolean bSample_enzyme = false; // is sample_enzyme active?
	private boolean bSearch_summary = false; // is search_summary active?
	private boolean bAnalysis_timestamp = false; // is analysis_timestamp active?
	private boolean bSpectrum_query = false; // is spectrum_query active?
	private boolean bSpecificity = false; // is specificity active?
	private boolean bSearch_database = false; // is search_database active?
	private boolean bEnzymatic_search_constraint = false; // is enzymatic_search_constraint active?
	private boolean bSequence_search_constraint = false; // is sequence_search_constraint active?
	private boolean bAminoacid_modification = false; // is aminoacid_modification active?
	private boolean bTerminal_modification = false; // is terminal_modification active?
	private boolean bSearch_summary_parameter = false;
	private boolean bSearch_result = false;
	private boolean bSearch_hit = false;
	private boolean bAlternative_protein = false;
	private boolean bModification_info = false;
	private boolean bSearch_score = false;
	private boolean bSearch_hit_parameter = false;
	private boolean bAnalysis_result = false;
	private boolean bMod_aminoacid_mass = false;

	private boolean bLibra_summary = false; // is libra_summary active?
	private boolean bFragment_masses = false;
	private boolean bIsotopic_contributions = false;
	private boolean bContributing_channel = false;
	private boolean bAffected_channel = false;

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
	
	// Main object
	public MsmsPipelineAnalysis msmsPipelineAnalysis = null;
	
	// Real data objects
	private MsmsPipelineAnalysis.AnalysisSummary analysisSummary = null;
	/**
	 * Only one object of each kind is held at a time. A nested element of the same kind would
	 * share it, because startElement never creates a second object while one is present.
	 */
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
	 * This field and the other NameValueType fields share a type but are kept apart. Which one a
	 * "parameter" element fills depends only on the flag order in startElement.
	 */
	private NameValueType searchSummaryParameter = null;
	// Data "sub"objects
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult = null;
	private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit = null;
	/**
	 * Filled by "search_score" elements whatever their enclosing element is. No parent flag is
	 * checked for this one.
	 */
	private NameValueType searchScore = null;
	private NameValueType searchHitParameter = null;

	// Real data objects
	public LibraResult libraResult = null;
	
	// --------------------------------------------------------------------				
	@Override
	public void startElement(String uri, String localName,
	        String qName, Attributes atts)
	 throws SAXException {
		    	
		// The switch compares the full qualified name, case-sensitively. A namespace prefix such
		// as "x:search_hit" will not match any case and falls to the default branch. A null qName
		// throws a NullPointerException.
		switch (qName)
		{
			case "msms_pipeline_analysis":
				// Each current object is created only while its field is null. If an object of the
				// same kind is still held, it is reused and the new element's attributes are
				// written onto it instead of onto a fresh instance. The same applies to every case
				// below.
				if(this.msmsPipelineAnalysis == null)
				{
					this.msmsPipelineAnalysis = new MsmsPipelineAnalysis();
				}
				// Attribute setters are skipped when the parser passes null. In that case the
				// object exists with no attributes set.
				if(atts != null) setMsmsPipelineAnalysisAttributes(atts);
				bMsms_Pipeline_analysis = true;
        		break;
        		
			case "analysis_summary":
				if(this.analysisSummary == null)
				{
					this.analysisSummary = new MsmsPipelineAnalysis.AnalysisSummary();
				}
				// Each list field is created once, on the first element of its kind, and is never
				// replaced here. Later elements of the same kind reuse the existing list.
				if(this.analysisSummaryList == null)
				{
					this.analysisSummaryList =  new ArrayList<MsmsPipelineAnalysis.AnalysisSummary>();
				}
				if(atts != null) setAnalysisSummaryAttributes(atts);
				bAnalysis_summary = true;
        		break;	        		

			// Only the flag is set; "summary" gets no object or attributes here.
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

			case "dataset_derivation":
				if(this.datasetDerivation == null)
				{
					this.datasetDerivation = new MsmsPipelineAnalysis.DatasetDerivation();
				}
				if(atts != null) setDatasetDerivationAttributes(atts);
				bDataset_derivation = true;
        		break;	        		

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
        		
			case "sample_enzyme":
				if(this.sampleEnzyme == null)
				{
					this.sampleEnzyme = new MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme();
				}
				if(atts != null) setSampleEnzymeAttributes(atts);
				bSample_enzyme = true;
        		break;
        		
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

			// While this flag is true, a "parameter" element is routed to the search summary
			// unless a search hit is also active.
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

			// A "parameter" element belongs to whichever enclosing element's flag is checked
			// first: search hit, then search summary, then positive model, then negative model,
			// then search score summary. If a search_hit flag is still true while search_summary
			// is also true, the parameter is treated as a hit parameter.
			case "parameter":
				// Search hit is checked first, so hit parameters take precedence over every other
				// parent.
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
					// Nothing is created and no parameter flag is set here, so the element's
					// attributes are lost. Only the error is logged.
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
			
			// Handled by name alone, whether or not contributing_channel is flagged as open.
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

			// While this flag is true, every "inputfile" element is routed to the PeptideProphet
			// summary, ahead of interact_summary.
			case "peptideprophet_summary":
				if(this.peptideProphetSummary == null)
				{
					this.peptideProphetSummary = new PeptideprophetSummary();
				}
				if(atts != null) setPeptideprophetSummaryAttributes(atts);
				bPeptideprophet_summary = true;
        		break;        		

			case "interact_summary":
				if(this.interactSummary == null)
				{
					this.interactSummary = new InteractSummary();
				}
				if(atts != null) setInteractSummaryAttributes(atts);
				bInteract_summary = true;
        		break;        		

			// An "inputfile" element goes to the PeptideProphet summary when that flag is set,
			// even if interact_summary is also active. If neither flag is set, the element is
			// dropped without a log entry, unlike an unassigned "parameter".
			case "inputfile":
				// PeptideProphet input files go to their own object and list, separate from the
				// interact_summary ones.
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
					// Reached only when peptideprophet_summary is not flagged.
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

			// While this flag is true, a "parameter" element is routed here, unless a search hit
			// or search summary flag is also set.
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

			// A "point" is handled by name alone. The enclosing mixturemodel flag is not checked,
			// so a "point" anywhere fills this object.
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

			// This flag takes precedence in "parameter" routing. While it is true, every
			// "parameter" is treated as a search hit parameter.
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

			case "modification_info":
				if(this.modificationInfo == null)
				{
					this.modificationInfo = new MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo();
				}
				if(atts != null) setModificationInfoAttributes(atts);
				bModification_info = true;
        		break;        		

			// Handled by name alone, whether or not modification_info is flagged as open.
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

			case "peptideprophet_result":
				if(this.peptideProphetResult == null)
				{
					this.peptideProphetResult = new PeptideprophetResult();
				}
				if(atts != null) setPeptideProphetResultAttributes(atts);
				bPeptideprophet_result = true;
        		break;        		
        		
			// Lowest-precedence parent for "parameter". It applies only when none of the other
			// four parent flags are set.
			case "search_score_summary":
				if(this.searchScoreSummary == null)
				{
					this.searchScoreSummary = new PeptideprophetResult.SearchScoreSummary();
				}
				if(atts != null) setSearchScoreSummaryAttributes(atts);
				bSearch_score_summary = true;
        		break;        		
        		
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
        		
			// Matched case-sensitively in mixed case, unlike the lower-case pepXML names. Only the
			// flag is set.
			case "WorkflowMessages":
				bWorkflowMessages = true;
        		break;        		
        		
			// No object is created for "Message". The flag is set before the attributes are
			// applied, so the attribute setter runs with the flag already true.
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

			// An unknown element sets no flag and creates no object. It is logged at error level
			// and then still recorded as the last activated element below.
			default:
				logger.error("************ UNHANDLED START ELEMENT    : "+qName);

		}

		// This runs for every start tag, including unhandled names and unassigned parameters, so
		// it always holds the name of the most recent opening element, not the most recent one
		// that was handled.
		lastActivated = qName;
	
	}

}
