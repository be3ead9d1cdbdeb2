package de.obrebex.PD.XML;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.AsapratioContribution;
import de.obrebex.pepXML.InteractSummary;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.LibraSummary;
import de.obrebex.pepXML.MsmsPipelineAnalysis;
import de.obrebex.pepXML.NameValueType;
import de.obrebex.pepXML.PeptideprophetSummary;

import java.util.ArrayList;

/**
 * Builds the pepXML object tree from parse events. Children are collected in the ArrayList buffers
 * below and later moved into their parent object by the add...To... methods. A buffer that is null
 * has nothing pending; a non-null buffer at the end is reported by checkForEmptyLists.
 */
public class PepXMLHandler extends XMLHandlerBase {
    /**
     * Parent objects that the flush methods add buffered children into. Each one must be non-null
     * whenever its child buffer holds items, because the flush calls a getter on it without
     * checking.
     */
    private MsmsPipelineAnalysis.DatasetDerivation datasetDerivation = null;
    private MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme sampleEnzyme = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary searchSummary = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery spectrumQuery = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResult = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHit = null;
    private MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo modificationInfo = null;
    /**
     * Public, unlike the other parse state, so other classes can read it directly.
     */
    public LibraSummary libraSummary = null;
    private LibraSummary.IsotopicContributions isotopicContributions = null;
    private LibraSummary.IsotopicContributions.ContributingChannel contributingChannel = null;
    public PeptideprophetSummary peptideProphetSummary = null;
    private PeptideprophetSummary.MixtureModel mixtureModel = null;
    private PeptideprophetSummary.MixtureModel.Mixturemodel mixturemodel = null;
    private PeptideprophetSummary.MixtureModel.MixturemodelDistribution.PosmodelDistribution posmodelDistribution = null;
    public LibraResult libraResult = null;
    /**
     * Child buffers. Each stays null until something creates it, and goes back to null once
     * flushed. Because a buffer holds references, a child buffered before its own children are
     * flushed still receives them.
     */
    private ArrayList<MsmsPipelineAnalysis.DatasetDerivation.DataFilter> dataFilterList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary> searchSummaryList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp> analysisTimestampList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery> spectrumQueryList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity> specificityList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint> sequenceSearchConstraintList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification> aminoacidModificationList = null;
    private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification> terminalModificationList = null;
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

    /**
     * Every guarded flush follows this pattern: copy into the parent's list in buffer order,
     * clear, then null. Item order in the parent matches the order in which items were buffered.
     */
    private void addDataFilterListToDatasetDerivation() {
        // A null buffer means nothing was collected, so the parent is left alone and
        // datasetDerivation may still be null here.
        if (dataFilterList != null) {
            for (MsmsPipelineAnalysis.DatasetDerivation.DataFilter dataFilterList1 : dataFilterList) {
                datasetDerivation.getDataFilter().add(dataFilterList1);
            }
            // Clearing only empties the buffer. The items stay in the parent's list because they
            // were added one by one.
            dataFilterList.clear();
            // Null marks the buffer as flushed, so a repeated call does nothing and
            // checkForEmptyLists stays silent for it.
            dataFilterList = null;
        }
    }

    /**
     * There is no null guard here, unlike most flushes: searchSummaryList must have been created
     * before this runs, or the loop throws a NullPointerException.
     */
    private void addSearchSummaryListToMsmsRunSummary() {
        for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary searchSummaryList1 : searchSummaryList) {
            msmsRunSummary.getSearchSummary().add(searchSummaryList1);
        }
        searchSummaryList.clear();
        searchSummaryList = null;
    }

    /**
     * The guard allows a run summary with no timestamps; msmsRunSummary is then never
     * dereferenced.
     */
    private void addAnalysisTimestampListToMsmsRunSummary() {
        if (analysisTimestampList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.AnalysisTimestamp analysisTimestampList1 : analysisTimestampList) {
                msmsRunSummary.getAnalysisTimestamp().add(analysisTimestampList1);
            }
            analysisTimestampList.clear();
            analysisTimestampList = null;
        }
    }

    private void addSpectrumQueryListToMsmsRunSummary() {
        if (spectrumQueryList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery spectrumQueryList1 : spectrumQueryList) {
                msmsRunSummary.getSpectrumQuery().add(spectrumQueryList1);
            }
            spectrumQueryList.clear();
            spectrumQueryList = null;
        }
    }

    private void addSpecificityListToSampleEnzyme() {
        if (specificityList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SampleEnzyme.Specificity specificityList1 : specificityList) {
                sampleEnzyme.getSpecificity().add(specificityList1);
            }
            specificityList.clear();
            specificityList = null;
        }
    }

    private void addSequenceSearchConstraintListToSearchSummary() {
        if (sequenceSearchConstraintList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.SequenceSearchConstraint sequenceSearchConstraintList1 : sequenceSearchConstraintList) {
                searchSummary.getSequenceSearchConstraint().add(sequenceSearchConstraintList1);
            }
            sequenceSearchConstraintList.clear();
            sequenceSearchConstraintList = null;
        }
    }

    private void addAminoacidModificationListToSearchSummary() {
        if (aminoacidModificationList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.AminoacidModification aminoacidModificationList1 : aminoacidModificationList) {
                searchSummary.getAminoacidModification().add(aminoacidModificationList1);
            }
            aminoacidModificationList.clear();
            aminoacidModificationList = null;
        }
    }

    private void addTerminalModificationListToSearchSummary() {
        if (terminalModificationList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SearchSummary.TerminalModification terminalModificationList1 : terminalModificationList) {
                searchSummary.getTerminalModification().add(terminalModificationList1);
            }
            terminalModificationList.clear();
            terminalModificationList = null;
        }
    }

    private void addSearchSummaryParameterListToSearchSummary() {
        if (searchSummaryParameterList != null) {
            for (NameValueType searchSummaryParameterList1 : searchSummaryParameterList) {
                searchSummary.getParameter().add(searchSummaryParameterList1);
            }
            searchSummaryParameterList.clear();
            searchSummaryParameterList = null;
        }
    }

    private void addSearchResultListToSpectrumQuery() {
        if (searchResultList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult searchResultList1 : searchResultList) {
                spectrumQuery.getSearchResult().add(searchResultList1);
            }
            searchResultList.clear();
            searchResultList = null;
        }
    }

    private void addSearchHitListToSearchResult() {
        if (searchHitList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit searchHitList1 : searchHitList) {
                searchResult.getSearchHit().add(searchHitList1);
            }
            searchHitList.clear();
            searchHitList = null;
        }
    }

    private void addAlternativeProteinListToSearchHit() {
        if (alternativeProteinList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AlternativeProtein alternativeProteinList1 : alternativeProteinList) {
                searchHit.getAlternativeProtein().add(alternativeProteinList1);
            }
            alternativeProteinList.clear();
            alternativeProteinList = null;
        }
    }

    private void addSearchScoreListToSearchHit() {
        if (searchScoreList != null) {
            for (NameValueType searchScoreList1 : searchScoreList) {
                searchHit.getSearchScore().add(searchScoreList1);
            }
            searchScoreList.clear();
            searchScoreList = null;
        }
    }

    private void addAnalysisResultListToSearchHit() {
        if (analysisResultList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.AnalysisResult analysisResultList1 : analysisResultList) {
                searchHit.getAnalysisResult().add(analysisResultList1);
            }
            analysisResultList.clear();
            analysisResultList = null;
        }
    }

    private void addSearchHitParameterListToSearchHit() {
        if (searchHitParameterList != null) {
            for (NameValueType searchHitParameterList1 : searchHitParameterList) {
                searchHit.getParameter().add(searchHitParameterList1);
            }
            searchHitParameterList.clear();
            searchHitParameterList = null;
        }
    }

    private void addModAminoacidMassListToModificationInfo() {
        if (modAminoacidMassList != null) {
            for (MsmsPipelineAnalysis.MsmsRunSummary.SpectrumQuery.SearchResult.SearchHit.ModificationInfo.ModAminoacidMass modAminoacidMassList1 : modAminoacidMassList) {
                modificationInfo.getModAminoacidMass().add(modAminoacidMassList1);
            }
            modAminoacidMassList.clear();
            modAminoacidMassList = null;
        }
    }

    private void addFragmentMassesListToLibraSummary() {
        if (fragmentMassesList != null) {
            for (LibraSummary.FragmentMasses fragmentMassesList1 : fragmentMassesList) {
                libraSummary.getFragmentMasses().add(fragmentMassesList1);
            }
            fragmentMassesList.clear();
            fragmentMassesList = null;
        }
    }

    private void addContributingChannelListToIsotopicContributions() {
        if (contributingChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel contributingChannelList1 : contributingChannelList) {
                isotopicContributions.getContributingChannel().add(contributingChannelList1);
            }
            contributingChannelList.clear();
            contributingChannelList = null;

        }
    }

    /**
     * Affected channels go into whichever contributingChannel is current at call time. This must
     * run before contributingChannel is replaced by the next channel.
     */
    private void addAffectedChannelListToContributingChannel() {
        if (affectedChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannelList1 : affectedChannelList) {
                contributingChannel.getAffectedChannel().add(affectedChannelList1);
            }
            affectedChannelList.clear();
            affectedChannelList = null;
        }
    }

    /**
     * There is no null guard: inputfileListPPS must exist when this is called, even if it is
     * empty.
     */
    private void addInputfilePPSListToPeptideProphetSummary() {
        for (PeptideprophetSummary.Inputfile inputfileListPPS1 : inputfileListPPS) {
            peptideProphetSummary.getInputfile().add(inputfileListPPS1);
        }
        inputfileListPPS.clear();
        inputfileListPPS = null;
    }

    private void addRocDataPointListToPeptideProphetSummary() {
        if (rocDataPointList != null) {
            for (PeptideprophetSummary.RocDataPoint rocDataPointList1 : rocDataPointList) {
                peptideProphetSummary.getRocDataPoint().add(rocDataPointList1);
            }
            rocDataPointList.clear();
            rocDataPointList = null;
        }
    }

    private void addErrorPointListToPeptideProphetSummary() {
        if (errorPointList != null) {
            for (PeptideprophetSummary.ErrorPoint errorPointList1 : errorPointList) {
                peptideProphetSummary.getErrorPoint().add(errorPointList1);
            }
            errorPointList.clear();
            errorPointList = null;
        }
    }

    private void addDistributionPointListToPeptideProphetSummary() {
        if (distributionPointList != null) {
            for (PeptideprophetSummary.DistributionPoint distributionPointList1 : distributionPointList) {
                peptideProphetSummary.getDistributionPoint().add(distributionPointList1);
            }
            distributionPointList.clear();
            distributionPointList = null;
        }
    }

    private void addMixtureModelListToPeptideProphetSummary() {
        if (mixtureModelList != null) {
            for (PeptideprophetSummary.MixtureModel mixtureModelList1 : mixtureModelList) {
                peptideProphetSummary.getMixtureModel().add(mixtureModelList1);
            }
            mixtureModelList.clear();
            mixtureModelList = null;
        }
    }

    /**
     * Distributions and models share one mixed list on mixtureModel. Each flush appends all of its
     * items as a block, so the relative order of the two kinds depends on which flush runs first,
     * not on document order across kinds.
     */
    private void addMixturemodelDistributionListToMixtureModel() {
        if (mixturemodelDistributionList != null) {
            for (PeptideprophetSummary.MixtureModel.MixturemodelDistribution mixturemodelDistributionList1 : mixturemodelDistributionList) {
                mixtureModel.getMixturemodelDistributionOrMixturemodel().add(mixturemodelDistributionList1);
            }
            mixturemodelDistributionList.clear();
            mixturemodelDistributionList = null;
        }
    }

    /**
     * Appends to the same list as addMixturemodelDistributionListToMixtureModel. Calling both puts
     * every item of the first-called kind ahead of every item of the other.
     */
    private void addMixturemodelListToMixtureModel() {
        if (mixturemodelList != null) {
            for (PeptideprophetSummary.MixtureModel.Mixturemodel mixturemodelList1 : mixturemodelList) {
                mixtureModel.getMixturemodelDistributionOrMixturemodel().add(mixturemodelList1);
            }
            mixturemodelList.clear();
            mixturemodelList = null;
        }
    }

    /**
     * Points attach to the current mixturemodel, so this must run before mixturemodel is
     * reassigned.
     */
    private void addPointListToMixturemodel() {
        if (pointList != null) {
            for (PeptideprophetSummary.MixtureModel.Mixturemodel.Point pointList1 : pointList) {
                mixturemodel.getPoint().add(pointList1);
            }
            pointList.clear();
            pointList = null;
        }
    }

    private void addPosmodelDistributionParameterListToPosmodelDistribution() {
        if (posmodelDistributionParameterList != null) {
            for (NameValueType posmodelDistributionParameterList1 : posmodelDistributionParameterList) {
                posmodelDistribution.getParameter().add(posmodelDistributionParameterList1);
            }
            posmodelDistributionParameterList.clear();
            posmodelDistributionParameterList = null;
        }
    }

    /**
     * Same pattern as the posmodel flush, but it fills negmodelDistribution, which must be set
     * whenever this buffer is non-null.
     */
    private void addNegmodelDistributionParameterListToNegmodelDistribution() {
        if (negmodelDistributionParameterList != null) {
            for (NameValueType negmodelDistributionParameterList1 : negmodelDistributionParameterList) {
                negmodelDistribution.getParameter().add(negmodelDistributionParameterList1);
            }
            negmodelDistributionParameterList.clear();
            negmodelDistributionParameterList = null;
        }
    }

    /**
     * There is no null guard: inputfileList must have been created before this runs.
     */
    private void addInputfileListToInteractSummary() {
        for (InteractSummary.Inputfile inputfileList1 : inputfileList) {
            interactSummary.getInputfile().add(inputfileList1);
        }
        inputfileList.clear();
        inputfileList = null;
    }

    private void addSearchScoreSummaryParameterListToSearchScoreSummary() {
        if (searchScoreSummaryParameterList != null) {
            for (NameValueType searchScoreSummaryParameterList1 : searchScoreSummaryParameterList) {
                searchScoreSummary.getParameter().add(searchScoreSummaryParameterList1);
            }
            searchScoreSummaryParameterList.clear();
            searchScoreSummaryParameterList = null;
        }
    }

    /**
     * There is no null guard: intensityList must exist, and libraResult must be set, before this
     * is called.
     */
    private void addIntensityListToLibraResult() {
        for (LibraResult.Intensity intensityList1 : intensityList) {
            libraResult.getIntensity().add(intensityList1);
        }
        intensityList.clear();
        intensityList = null;
    }

    /**
     * Contributions go into the current asapratioPeptideData, which must be non-null whenever the
     * buffer holds items.
     */
    private void addASAPRatioContributionListToToASAPRatioPeptideData() {
        if (asapratioContributionList != null) {
            for (AsapratioContribution asapratioContributionList1 : asapratioContributionList) {
                asapratioPeptideData.getAsapratioContribution().add(asapratioContributionList1);
            }
            asapratioContributionList.clear();
            asapratioContributionList = null;
        }
    }

    /**
     * Runs as the base-class hook and is final, so subclasses cannot change which buffers are
     * reported. It only logs; it never throws, and the partly built tree is kept. Only the buffers
     * tested here are reported. The Libra, PeptideProphet, InteractSummary and ASAPRatio buffers
     * are not checked, so a pending item there goes unreported.
     */
    @Override
    protected final void checkForEmptyLists() {
        // Any non-null buffer means its flush never ran, or ran before its last items were added.
        // Those items are missing from the tree.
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
