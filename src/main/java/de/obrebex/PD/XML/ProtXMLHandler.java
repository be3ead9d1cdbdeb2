/*
 * Turns a SAX event stream of protein-summary XML into a ProteinSummary object tree and, when
 * enabled, parses the free-text search summary into a keyed parameter map. startElement creates or
 * reuses the current object for each known element, copies its attributes and raises a section
 * flag. characters uses those flags plus the last opened element name to route or check text.
 * endElement drains the collected child lists into the closing object and then appends it to its
 * sibling list or attaches it to its parent, so children must close before their parent. At
 * protein_summary end the finished summary is handed to the parser, and processing nodes named in
 * the search summary are recorded for later queries.
 */
package de.obrebex.PD.XML;

import de.obrebex.BaseLib.CVQuery;
import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.BaseLib.obo.OBOInitialRead;
import de.obrebex.protXML.ASAPProtAnalysisSummary;
import de.obrebex.protXML.ASAPPvalueAnalysisSummary;
import de.obrebex.protXML.ASAPRatio;
import de.obrebex.protXML.ASAPRatioPvalue;
import de.obrebex.protXML.LibraResult;
import de.obrebex.protXML.LibraSummary;
import de.obrebex.protXML.NameValueType;
import de.obrebex.protXML.PD.PD_Empty;
import de.obrebex.protXML.PD.PD_Parameter;
import de.obrebex.protXML.PD.PD_ProcessingNodeSummary;
import de.obrebex.protXML.PD.PD_SearchSummary;
import de.obrebex.protXML.ProteinSummary;
import de.obrebex.protXML.ProteinprophetDetails;
import de.obrebex.protXML.XPressAnalysisSummary;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds all parse state in instance fields, so one instance handles one document at a time. The
 * public fields proteinSummary and PD_searchSummary keep their objects after their end tags, while
 * libraSummary, libraResult and the ASAP, XPress and proteinprophet fields are set back to null
 * once they have been attached to their parent. The parser passed to the constructor receives the
 * finished summary through setProteinSummary when protein_summary closes.
 */
public class ProtXMLHandler<T, TL> extends XMLHandlerBase {

    /**
     * Kinds of processing node that can be recorded in usedProcessingNodes. setProcessingNode's
     * switch maps a display name to every constant except Unknown, so Unknown is never recorded by
     * this class and an unmatched name is only logged. The string argument is a separate node
     * identifier, and many constants carry an empty one.
     */
    public enum ProcessingNodes {
        Mascot("Mascot"),
        SEQUEST("SequestNode"),
        SequestHT(""),
        ZCore(""),
        Annotation(""),
        AmandaPeptideIdentifier("AmandaPeptideIdentifier"),
        ETDSpectrumCharger(""),
        EventDetector("EventDetectorNode"),
        FixedValuePsmValidatorNode(""),
        IseNode("IseNode"),
        MSPepSearch(""),
        NoisePeakFilter(""),
        NonFragmentFilter(""),
        PeptideValidator("PeptideValidatorNode"),  
        Percolator("PercolatorNode"),
        PhosphoRS3_0(""),
        PrecursorIonsAreaDetector("PrecursorIonsAreaDetectionNode"),
        PrecursorIonsQuantifier(""),
        PTMSiteScorer("PTMSiteScorerNode"),
        ReAnnotation(""),
        ReporterIonQuantifier(""),
        ScanEventFilter("ScanEventFilterNode"),
        SpectraST(""),
        SpectrumConfidenceFilter(""),
        SpectrumExporter("SpectrumExportNode"),
        SpectrumFiles("SpectrumFilesNode"),
        SpectrumGrouper(""),
        SpectrumNormalizer(""),
        SpectrumPropertiesFilter(""),
        SpectrumScoreFilter(""),
        SpectrumSelector("SpectrumSelectorNode"),
        SRFFileSelector(""),
        TargetDecoyPSMValidator(""),      
        TopNPeaksFilter(""),
        Xtract(""),
        Unknown("Unknown");        

        private final String processingNode;

        ProcessingNodes(String nodeName) {
            this.processingNode = nodeName;
        }

        /**
         * Returns the node string given to the constant unchanged. Because many constants share
         * the empty string, for example SequestHT and ZCore both return "", the value cannot tell
         * those kinds apart and cannot serve as a unique key.
         */
        public String getProcessingNode() {
            return processingNode;
        }

        /**
         * valueOf matches the constant's Java name, not its node string, so fromValue("SEQUEST")
         * returns SEQUEST while fromValue("SequestNode") throws IllegalArgumentException. The
         * match is case-sensitive, so "sequest" also throws, and a null argument throws
         * NullPointerException.
         */
        public static ProcessingNodes fromValue(String val) {
            return ProcessingNodes.valueOf(val);
        }
    }

    /**
     * Search engines that getUsedSearchMachines can report, each with a short label used by the
     * is... tests and a longer display label. Only the five processing nodes tested in
     * getUsedSearchMachines lead to one of these constants.
     */
    public enum SearchMachines {
        Amanda("Amanda", "MS Amanda"),
        Mascot("Mas", "Mascot"),
        SEQUEST("SEQ", "SEQUEST"),
        SEQUEST_HT("SEQ HT", "Sequest HT"),
        ZCore("ZCo", "ZCore");

        private final String smShortStr;
        private final String smLongStr;

        SearchMachines(String shortStr, String longStr) {
            this.smShortStr = shortStr;
            this.smLongStr = longStr;
        }

        public String getShortSMString() {
            return smShortStr;
        }

        public String getLongSMString() {
            return smLongStr;
        }

        /**
         * Each test compares the short label exactly, so each is true for exactly one constant.
         * For example SEQUEST_HT has the short label "SEQ HT", so isSequest is false for it and
         * only isSequestHT is true, even though both labels begin with "SEQ".
         */
        public boolean isMascot() {
            return smShortStr.equals("Mas");
        }

        public boolean isSequest() {
            return smShortStr.equals("SEQ");
        }

        public boolean isSequestHT() {
            return smShortStr.equals("SEQ HT");
        }

        public boolean isZCore() {
            return smShortStr.equals("ZCo");
        }

        public boolean isMSAmanda() {
            return smShortStr.equals("Amanda");
        }
    }

    // <editor-fold defaultstate="collapsed" desc="instance variables">
    private final String STR_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Placeholder key for a search-summary line that is itself a file path. In that case the value
     * is the whole trimmed line, which passes isAFileName, so the line goes to the file-name list
     * and this key is never written into the parameter map.
     */
    private final String STR_FILENAMES = "File Name(s)";
    /**
     * Marker of a pipeline tree line in the search summary; checkForMeaningfulContent rejects any
     * line containing it, so tree lines never reach key and value splitting.
     */
    private final String STR_PIPELINE_TREENODE_STARTSEQUENCE = "|-(";
    /**
     * Prefix tried by tryToGetValidOntologyTerm when a key is not a known term as it stands; it is
     * prepended directly, with no separator added, so the key text must already fit the term form
     * after it.
     */
    private final String STR_PREFIX_PROTEOME_DISCOVERER = "ProteomeDiscoverer:";
    /**
     * Keys beginning with this text name a processing node. Their value picks
     * nodePrefixForParameters and the node kind, and tryToGetValidOntologyTerm always returns an
     * empty key for them, so they are never stored through the ontology path. The trailing space
     * is part of the match.
     */
    private final String STR_PROCESSING_NODE_ = "Processing node ";

    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    /**
     * This is the node prefix of the most recent "Processing node" line, as returned by
     * getPDNodePrefixString, and empty before the first one. It is used to build prefixed ontology
     * keys and to find the node type in setProcessingNode.
     */
    private String nodePrefixForParameters = "";

    // </editor-fold>
    private String currentProcessingNodeName;

    // <editor-fold defaultstate="collapsed" desc="variable for end/start detection of XML sections">
    private boolean bHandleSearchSummary = true;
    /**
     * Section flags: startElement sets a flag when its element opens and endElement clears it.
     * characters requires both a set flag and lastActivated equal to the element name before it
     * treats text as belonging to that element, and the parameter, annotation, modification and
     * mass cases test the flags of enclosing elements to pick a parent.
     */
    private boolean bProtein_summary = false;
    private boolean bProtein_summary_header = false;
    private boolean bProgram_details = false;
    private boolean bAnalysis_summary = false;
    private boolean bDataset_derivation = false;
    private boolean bData_filter = false;
    private boolean bProtein_group = false;
    private boolean bProtein = false;
    private boolean bParameter = false;
    private boolean bProteinNameValueType = false;
    private boolean bIndistinguishableProteinNameValueType = false;
    private boolean bAnalysis_result = false;
    private boolean bAnnotation = false;
    private boolean bIndistinguishable_protein = false;
    private boolean bPeptide = false;
    private boolean bModification_info = false;
    private boolean bMod_aminoacid_mass = false;
    private boolean bPeptide_parent_protein = false;
    private boolean bIndistinguishable_peptide = false;
    private boolean bLibra_summary = false;
    private boolean bFragment_masses = false;
    private boolean bIsotopic_contributions = false;
    private boolean bContributing_channel = false;
    private boolean bAffected_channel = false;
    private boolean bLibra_result = false;
    private boolean bIntensity = false;
    private boolean bASAP_prot_analysis_summary = false;
    private boolean bASAP_pvalue_analysis_summary = false;
    private boolean bASAPRatio_pvalue = false;
    private boolean bASAPRatio = false;
    private boolean bASAP_Seq = false;
    private boolean bASAP_Peak = false;
    private boolean bASAP_Dta = false;
    private boolean bXPress_analysis_summary = false;
    private boolean bProteinprophet_details = false;
    private boolean bNsp_information = false;
    private boolean bNi_information = false;
    private boolean bProtein_summary_data_filter = false;
    private boolean bNsp_distribution = false;
    private boolean bNi_distribution = false;
    private boolean bPD_ProcessingNodeSummary = false;
    private boolean bPD_SearchSummary = false;
    private boolean bPD_Parameter = false;
    private boolean bPD_Empty = false;

    // </editor-fold>    
    // <editor-fold defaultstate="collapsed" desc="XML elements variables">
    public ProteinSummary proteinSummary = null;
    /**
     * Current objects of the element kinds: each is created at the element's start only if the
     * field is null, filled from the attributes, and set back to null by endElement once stored,
     * so a null field between elements means the next start makes a fresh object.
     */
    private ProteinSummary.ProteinSummaryHeader proteinSummaryHeader = null;
    private ProteinSummary.ProteinSummaryHeader.ProgramDetails programDetails = null;
    private ProteinSummary.AnalysisSummary analysisSummary = null;

    private ProteinSummary.DatasetDerivation.DataFilter dataFilter = null;
    private ProteinSummary.DatasetDerivation datasetDerivation = null;

    private ProteinSummary.ProteinGroup proteinGroup = null;
    private ProteinSummary.ProteinGroup.Protein protein = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.Parameter peptideParameter = null;
    private NameValueType proteinNameValueType = null;
    private NameValueType indistinguishableProteinNameValueType = null;
    private ProteinSummary.ProteinGroup.Protein.AnalysisResult analysisResult = null;
    private ProteinSummary.ProteinGroup.Protein.Annotation annotation;
    private ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein.Annotation annotationIP;

    private ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein indistinguishableProtein = null;

    private ProteinSummary.ProteinGroup.Protein.Peptide peptide = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo modificationInfo = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo modificationInfoIP = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo.ModAminoacidMass modAminoacidMass = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo.ModAminoacidMass modAminoacidMassIP = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.PeptideParentProtein peptideParentProtein = null;
    private ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide indistinguishablePeptide = null;

    /**
     * Public, but endElement sets it back to null right after the libra_summary has been attached
     * to the open analysis summary, so it is only non-null while a libra_summary element is being
     * read.
     */
    public LibraSummary libraSummary = null;
    private LibraSummary.FragmentMasses fragmentMasses = null;
    private LibraSummary.IsotopicContributions isotopicContributions = null;
    private LibraSummary.IsotopicContributions.ContributingChannel contributingChannel = null;
    private LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectedChannel = null;
    /**
     * Filled inside a libra_result and handed to the open analysis result with setAny at its end,
     * after which the field is null again.
     */
    public LibraResult libraResult = null;
    private LibraResult.Intensity intensity = null;

    /**
     * These four follow the same pattern as libraSummary: the two analysis summaries go to the
     * open analysis summary with setAny and the ratio p-value and ratio go to the open analysis
     * result, each nulled straight after.
     */
    public ASAPProtAnalysisSummary asapProtAnalysisSummary = null;
    public ASAPPvalueAnalysisSummary asapPvalueAnalysisSummary = null;
    public ASAPRatioPvalue asapRatioPvalue = null;
    public ASAPRatio asapRatio = null;
    private ASAPRatio.ASAPSeq asapSeq = null;
    private ASAPRatio.ASAPSeq.ASAPPeak asapPeak = null;
    private ASAPRatio.ASAPSeq.ASAPPeak.ASAPDta asapDta = null;

    public XPressAnalysisSummary xpressAnalysisSummary = null;

    /**
     * nsp_information and ni_information set their objects on this one at their own end tags, so
     * they must be nested inside proteinprophet_details; the details themselves go to the open
     * analysis summary when their element closes.
     */
    public ProteinprophetDetails proteinprophetDetails = null;
    private ProteinprophetDetails.NspInformation nspInformation = null;
    private ProteinprophetDetails.NiInformation niInformation = null;
    private ProteinprophetDetails.ProteinSummaryDataFilter proteinSummaryDataFilter = null;
    private ProteinprophetDetails.NspInformation.NspDistribution nspDistribution = null;
    private ProteinprophetDetails.NiInformation.NiDistribution niDistribution = null;

    private PD_ProcessingNodeSummary PD_processingNodeSummary = null;
    /**
     * Created at the first SearchSummary start only when bHandleSearchSummary is true.
     * handleSearchSummaryParameters writes parameters and file names into it, and endElement
     * attaches it to the open program details while leaving this field set.
     */
    public PD_SearchSummary PD_searchSummary = null;
    /**
     * Collects the raw, untrimmed SearchSummary text across characters calls; it is emptied with
     * setLength(0) after each SearchSummary end so the text of a second summary does not mix with
     * the first.
     */
    private final StringBuilder searchSummaryText = new StringBuilder();
    /**
     * The Parameter being read; characters stores its text value and endElement appends it to
     * PD_parameterList.
     */
    private PD_Parameter PD_parameter = null;
    private PD_Empty PD_empty = null;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="ALL lists of XML elements">
    private ArrayList<ProteinSummary.AnalysisSummary> analysisSummaryList = null;

    /**
     * Sibling lists: each is created on the first start of its element kind, appended at each end
     * of that element, and drained into the parent object by the add...To... helpers when the
     * parent closes, after which the field takes the result of resetList. checkForEmptyLists
     * reports several of them if still non-null at protein_summary end.
     */
    private ArrayList<ProteinSummary.DatasetDerivation.DataFilter> dataFilterList = null;

    private ArrayList<ProteinSummary.ProteinGroup> proteinGroupList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein> proteinList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.Parameter> peptideParameterList = null;
    private ArrayList<NameValueType> proteinNameValueTypeList = null;
    private ArrayList<NameValueType> indistinguishableProteinNameValueTypeList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.AnalysisResult> analysisResultList = null;
    
    private ArrayList<ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein> indistinguishableProteinList = null;

    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide> peptideList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo> modificationInfoList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo> modificationInfoIPList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo.ModAminoacidMass> modAminoacidMassList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo.ModAminoacidMass> modAminoacidMassIPList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.PeptideParentProtein> peptideParentProteinList = null;
    private ArrayList<ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide> indistinguishablePeptideList = null;

    private ArrayList<LibraSummary.FragmentMasses> fragmentMassesList = null;
    private ArrayList<LibraSummary.IsotopicContributions.ContributingChannel> contributingChannelList = null;
    private ArrayList<LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel> affectedChannelList = null;
    private ArrayList<LibraResult.Intensity> intensityList = null;

    private ArrayList<ASAPRatio.ASAPSeq> asapSeqList;
    private ArrayList<ASAPRatio.ASAPSeq.ASAPPeak> asapPeakList;
    private ArrayList<ASAPRatio.ASAPSeq.ASAPPeak.ASAPDta> asapDtaList;

    private ArrayList<ProteinprophetDetails.ProteinSummaryDataFilter> proteinSummaryDataFilterList;
    private ArrayList<ProteinprophetDetails.NspInformation.NspDistribution> nspDistributionList;
    private ArrayList<ProteinprophetDetails.NiInformation.NiDistribution> niDistributionList;

    /**
     * Public; created at a ProcessingNodeSummary or Parameter start if null and filled at each
     * Parameter end. When a ProcessingNodeSummary closes it is given to that summary with
     * setParameterList and the field is set to null, so the next node summary starts with a new
     * list.
     */
    public ArrayList<PD_Parameter> PD_parameterList = null;

    // </editor-fold>
    private final ArrayList<ProcessingNodes> usedProcessingNodes = new ArrayList<>();

    /**
     * The parser is passed to the base class, which holds it as parser; endElement casts it back
     * to ProtXMLSaxParser to deliver the finished summary.
     */
    public ProtXMLHandler(ProtXMLSaxParser parser) {
        super(parser);
    }

    /**
     * Defaults to true. When false, SearchSummary elements still raise and clear their flag, but
     * no PD_SearchSummary is built, no text is buffered and nothing is attached to program
     * details. Changing the value between a SearchSummary start and its end leaves start and end
     * handling out of step.
     */
    public void setHandleSearchSummary(boolean flag) {
        bHandleSearchSummary = flag;
    }

    /**
     * Returns the live list in order of first appearance and without duplicates, as
     * setProcessingNode fills it; callers see later additions and can change its contents.
     */
    public ArrayList<ProcessingNodes> getUsedProcessingNodes() {
        return usedProcessingNodes;
    }

    /**
     * Derives engines from the recorded nodes in a fixed order, SEQUEST, Mascot, ZCore, Amanda,
     * SEQUEST_HT, not in order of appearance. For example recorded nodes [SequestHT, Mascot] give
     * [Mascot, SEQUEST_HT]. Nodes without an engine are ignored, and the list is returned as a raw
     * ArrayList.
     */
    public ArrayList getUsedSearchMachines() {

        ArrayList<SearchMachines> smNodes = new ArrayList<>();
        if (usedProcessingNodes.contains(ProcessingNodes.SEQUEST)) {
            smNodes.add(SearchMachines.SEQUEST);
        }
        if (usedProcessingNodes.contains(ProcessingNodes.Mascot)) {
            smNodes.add(SearchMachines.Mascot);
        }
        if (usedProcessingNodes.contains(ProcessingNodes.ZCore)) {
            smNodes.add(SearchMachines.ZCore);
        }
        if (usedProcessingNodes.contains(ProcessingNodes.AmandaPeptideIdentifier)) {
            smNodes.add(SearchMachines.Amanda);
        }

        if (usedProcessingNodes.contains(ProcessingNodes.SequestHT)) {
            smNodes.add(SearchMachines.SEQUEST_HT);
        }

        return smNodes;
    }

    // <editor-fold defaultstate="collapsed" desc="SAX handling">
    @Override
    public void startDocument() throws SAXException {
        printTraceStr("startDocument (protXML)");
    }

    @Override
    public void endDocument() throws SAXException {
        printTraceStr("endDocument (protXML)");
    }

    /**
     * Handles the start of an XML element.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        
        // Dispatches on qName only; uri and localName are not consulted, so a prefixed name such
        // as "x:protein" falls to the default case. Each case follows one pattern: reuse or create
        // the current object, create its sibling list if absent, copy the attributes if any, then
        // set the section flag.
        switch (qName) {
            case "protein_summary":
                // The summary is reused when the field is already set, so a second protein_summary
                // element in the same handler adds its groups and summaries to the same object.
                if (proteinSummary == null) {
                    proteinSummary = new ProteinSummary();
                }
                if (atts != null) {
                    setProteinSummaryAttributes(atts);
                }
                bProtein_summary = true;
                break;
            // <editor-fold defaultstate="collapsed" desc="protein_summary sub-objects">              
            case "protein_summary_header":
                // The header is set on proteinSummary when it closes, so protein_summary must
                // already have opened before this element ends.
                if (proteinSummaryHeader == null) {
                    proteinSummaryHeader = new ProteinSummary.ProteinSummaryHeader();
                }
                if (atts != null) {
                    setProteinSummaryHeaderAttributes(atts);
                }
                bProtein_summary_header = true;
                break;

            case "program_details":
                // At its end it is set on the open header, and a SearchSummary nested in it is set
                // on it through setAny, so program_details must lie inside protein_summary_header.
                if (programDetails == null) {
                    programDetails = new ProteinSummary.ProteinSummaryHeader.ProgramDetails();
                }
                if (atts != null) {
                    setProgramDetailsAttributes(atts);
                }
                bProgram_details = true;
                break;

            case "analysis_summary":
                if (analysisSummary == null) {
                    analysisSummary = new ProteinSummary.AnalysisSummary();
                }
                // Only the list is made here; the summary joins it at its end tag, and the whole
                // list moves into proteinSummary when protein_summary closes.
                if (analysisSummaryList == null) {
                    analysisSummaryList = new ArrayList<>();
                }

                if (atts != null) {
                    setAnalysisSummaryAttributes(atts);
                }

                bAnalysis_summary = true;
                break;

            case "dataset_derivation":
                // Holds the data filters that close inside it; they are moved into it at its end
                // before it is set on proteinSummary.
                if (datasetDerivation == null) {
                    datasetDerivation = new ProteinSummary.DatasetDerivation();
                }
                if (atts != null) {
                    setDatasetDerivationAttributes(atts);
                }
                bDataset_derivation = true;
                break;

            case "data_filter":
                // Each data filter joins dataFilterList at its end and stays there until the
                // enclosing dataset_derivation closes.
                if (dataFilter == null) {
                    dataFilter = new ProteinSummary.DatasetDerivation.DataFilter();
                }
                if (dataFilterList == null) {
                    dataFilterList = new ArrayList<>();
                }

                if (atts != null) {
                    setDataFilterAttributes(atts);
                }
                bData_filter = true;
                break;

            case "protein_group":
                // Proteins that close inside this group collect in proteinList and are moved into
                // the group when it ends.
                if (proteinGroup == null) {
                    proteinGroup = new ProteinSummary.ProteinGroup();
                }
                if (proteinGroupList == null) {
                    proteinGroupList = new ArrayList<>();
                }

                if (atts != null) {
                    setProteinGroupAttributes(atts);
                }
                bProtein_group = true;
                break;

            // </editor-fold>
            // <editor-fold defaultstate="collapsed" desc="all ProteinGroup sub-object">             
            case "protein":
                // A new object is made for each protein because endElement sets the field to null
                // after storing the previous one; the peptide, parameter, result and
                // indistinguishable-protein lists collected while the flag is set all belong to
                // it.
                if (protein == null) {
                    protein = new ProteinSummary.ProteinGroup.Protein();
                }
                if (proteinList == null) {
                    proteinList = new ArrayList<>();
                }
                if (atts != null) {
                    setProteinAttributes(atts);
                }

                bProtein = true;
                break;
            // The parent is chosen by flag priority: inside a peptide the attributes go to a
            // peptide Parameter, otherwise inside an indistinguishable protein to its
            // NameValueType, otherwise inside a protein to the protein's NameValueType. endElement
            // repeats the same test, so the flags must not change between the start and end of one
            // parameter.
            case "parameter":
                if (bPeptide) {
                    if (peptideParameter == null) {
                        peptideParameter = new ProteinSummary.ProteinGroup.Protein.Peptide.Parameter();
                    }
                    if (peptideParameterList == null) {
                        peptideParameterList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setParameterAttributes(peptideParameter, atts);
                    }
                    
                    bParameter = true;                    
                } else if (bIndistinguishable_protein) {
                    if (indistinguishableProteinNameValueType == null) {
                        indistinguishableProteinNameValueType = new NameValueType();
                    }
                    if (indistinguishableProteinNameValueTypeList == null) {
                        indistinguishableProteinNameValueTypeList = new ArrayList<>();
                    }

                    if (atts != null) {
                        setNameValueTypeAttributes(indistinguishableProteinNameValueType, atts);
                    }
                    bIndistinguishableProteinNameValueType = true;
                    
                } else if (bProtein) {
                    if (proteinNameValueType == null) {
                        proteinNameValueType = new NameValueType();
                    }
                    if (proteinNameValueTypeList == null) {
                        proteinNameValueTypeList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setNameValueTypeAttributes(proteinNameValueType, atts);
                    }
                    bProteinNameValueType = true;          
                } else {                    
                    // Outside all three parents nothing is created, and the matching end tag is
                    // logged as well, so the element is dropped.
                    logger.error("Parameter at unexpected position");
                }
                break;

            case "annotation":
                // Inside an indistinguishable protein the attributes go into annotationIP, which
                // endElement attaches to it; otherwise into the protein's annotation.
                if (!bIndistinguishable_protein) {
                    if (annotation == null) {
                        annotation = new ProteinSummary.ProteinGroup.Protein.Annotation();
                    }
                    if (atts != null) {
                        setAnnotationAttributes(atts);
                    }
                } else {
                    if (annotationIP == null) {
                        annotationIP = new ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein.Annotation();
                    }
                    if (atts != null) {
                        setAnnotationIPAttributes(atts);
                    }
                }
                bAnnotation = true;
                break;
            case "analysis_result":
                // Libra results, ASAP ratios, ratio p-values and Empty elements are handed to this
                // object through setAny at their own ends, so they must be nested inside
                // analysis_result.
                if (analysisResult == null) {
                    analysisResult = new ProteinSummary.ProteinGroup.Protein.AnalysisResult();
                }
                if (analysisResultList == null) {
                    analysisResultList = new ArrayList<>();
                }
                if (atts != null) {
                    setAnalysisResultAttributes(atts);
                }

                bAnalysis_result = true;
                break;

            // While this flag is set, annotation and parameter elements that are not inside a
            // peptide go to the indistinguishable protein instead of the enclosing protein.
            case "indistinguishable_protein":
                if (indistinguishableProtein == null) {
                    indistinguishableProtein = new ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein();
                }

                if (indistinguishableProteinList == null) {
                    indistinguishableProteinList = new ArrayList<>();
                }
                if (atts != null) {
                    setIndistinguishableProteinAttributes(atts);
                }

                bIndistinguishable_protein = true;
                break;
            case "peptide":
                // While bPeptide is set, parameter elements go to the peptide even inside an
                // indistinguishable protein, because the peptide branch is tested first.
                if (peptide == null) {
                    peptide = new ProteinSummary.ProteinGroup.Protein.Peptide();
                }
                if (peptideList == null) {
                    peptideList = new ArrayList<>();
                }
                if (atts != null) {
                    setPeptideAttributes(atts);
                }
                bPeptide = true;
                break;
            // Inside an indistinguishable peptide the IP variants of the object and list are used,
            // otherwise the peptide's own; the same flag decides again at mod_aminoacid_mass and
            // at both end tags.
            case "modification_info":
                if (bIndistinguishable_peptide) {
                    if (modificationInfoIP == null) {
                        modificationInfoIP = new ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo();
                    }
                    if (modificationInfoIPList == null) {
                        modificationInfoIPList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setModificationInfoIPAttributes(atts);
                    }
                } else {
                    if (modificationInfo == null) {
                        modificationInfo = new ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo();
                    }
                    if (modificationInfoList == null) {
                        modificationInfoList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setModificationInfoAttributes(atts);
                    }
                }
                bModification_info = true;
                break;
            case "mod_aminoacid_mass":
                // Masses inside an indistinguishable peptide collect in modAminoacidMassIPList and
                // are moved into the IP modification info when it closes; others go to the
                // peptide's modification info.
                if (bIndistinguishable_peptide) {
                    if (modAminoacidMassIP == null) {
                        modAminoacidMassIP = new ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo.ModAminoacidMass();
                    }
                    if (modAminoacidMassIPList == null) {
                        modAminoacidMassIPList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setModAminoacidMassIPAttributes(atts);
                    }
                } else {
                    if (modAminoacidMass == null) {
                        modAminoacidMass = new ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo.ModAminoacidMass();
                    }
                    if (modAminoacidMassList == null) {
                        modAminoacidMassList = new ArrayList<>();
                    }
                    if (atts != null) {
                        setModAminoacidMassAttributes(atts);
                    }
                }
                bMod_aminoacid_mass = true;
                break;
            case "peptide_parent_protein":
                if (peptideParentProtein == null) {
                    peptideParentProtein = new ProteinSummary.ProteinGroup.Protein.Peptide.PeptideParentProtein();
                }
                if (peptideParentProteinList == null) {
                    peptideParentProteinList = new ArrayList<>();
                }
                if (atts != null) {
                    setPeptideParentProteinAttributes(atts);
                }
                bPeptide_parent_protein = true;
                break;
            case "indistinguishable_peptide":
                // Its flag redirects modification_info and mod_aminoacid_mass to the IP variants
                // until the element ends.
                if (indistinguishablePeptide == null) {
                    indistinguishablePeptide = new ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide();
                }
                if (indistinguishablePeptideList == null) {
                    indistinguishablePeptideList = new ArrayList<>();
                }
                if (atts != null) {
                    setIndistinguishablePeptideAttributes(atts);
                }
                bIndistinguishable_peptide = true;
                break;
            // </editor-fold>               
            // <editor-fold defaultstate="collapsed" desc="other ProteinGroup sub-object!">
            case "libra_summary":
                // Its fragment masses collect in fragmentMassesList, and isotopic_contributions is
                // set on it directly, so both must be nested inside libra_summary.
                if (libraSummary == null) {
                    libraSummary = new LibraSummary();
                }
                if (atts != null) {
                    setLibraSummaryAttributes(atts);
                }
                bLibra_summary = true;
                break;
            case "fragment_masses":
                if (fragmentMasses == null) {
                    fragmentMasses = new LibraSummary.FragmentMasses();
                }
                if (fragmentMassesList == null) {
                    fragmentMassesList = new ArrayList<>();
                }
                if (atts != null) {
                    setFragmentMassesAttributes(atts);
                }
                bFragment_masses = true;
                break;
            case "isotopic_contributions":
                // Contributing channels closing inside it collect in contributingChannelList and
                // are moved into it when it ends.
                if (isotopicContributions == null) {
                    isotopicContributions = new LibraSummary.IsotopicContributions();
                }
                if (atts != null) {
                    setIsotopicContributionsAttributes(atts);
                }
                bIsotopic_contributions = true;
                break;
            case "contributing_channel":
                if (contributingChannel == null) {
                    contributingChannel = new LibraSummary.IsotopicContributions.ContributingChannel();
                }
                if (contributingChannelList == null) {
                    contributingChannelList = new ArrayList<>();
                }
                if (atts != null) {
                    setContributingChannelAttributes(atts);
                }
                bContributing_channel = true;
                break;
            case "affected_channel":
                if (affectedChannel == null) {
                    affectedChannel = new LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel();
                }
                if (affectedChannelList == null) {
                    affectedChannelList = new ArrayList<>();
                }
                if (atts != null) {
                    setAffectedChannelAttributes(atts);
                }
                bAffected_channel = true;
                break;
            case "libra_result":
                // Intensity children collect in intensityList and are moved into the result at its
                // end.
                if (libraResult == null) {
                    libraResult = new LibraResult();
                }
                if (atts != null) {
                    setLibraResultAttributes(atts);
                }
                bLibra_result = true;
                break; 
            case "intensity":
                if (intensity == null) {
                    intensity = new LibraResult.Intensity();
                }
                if (intensityList == null) {
                    intensityList = new ArrayList<>();
                }
                if (atts != null) {
                    setIntensityAttributes(atts);
                }
                bIntensity = true;
                break;                
            // </editor-fold>               
            // <editor-fold defaultstate="collapsed" desc="other ProteinGroup sub-object, Part 2">
            case "ASAP_prot_analysis_summary":
                // Both ASAP analysis summaries are attached to the open analysis summary when they
                // close, so they need an enclosing analysis_summary.
                if (asapProtAnalysisSummary == null) {
                    asapProtAnalysisSummary = new ASAPProtAnalysisSummary();
                }
                if (atts != null) {
                    setASAPProtAnalysisSummaryAttributes(atts);
                }
                bASAP_prot_analysis_summary = true;
                break;
            case "ASAP_pvalue_analysis_summary":
                if (asapPvalueAnalysisSummary == null) {
                    asapPvalueAnalysisSummary = new ASAPPvalueAnalysisSummary();
                }
                if (atts != null) {
                    setASAPPvalueAnalysisSummaryAttributes(atts);
                }
                bASAP_pvalue_analysis_summary = true;
                break;
            case "ASAPRatio_pvalue":
                if (asapRatioPvalue == null) {
                    asapRatioPvalue = new ASAPRatioPvalue();
                }
                if (atts != null) {
                    setASAPRatioPvalueAttributes(atts);
                }
                bASAP_pvalue_analysis_summary = true;
                break;

            case "ASAPRatio":
                // ASAP_Seq, ASAP_Peak and ASAP_Dta nest three levels deep below this element, each
                // collecting into its own list until its parent closes.
                if (asapRatio == null) {
                    asapRatio = new ASAPRatio();
                }
                if (atts != null) {
                    setASAPRatioAttributes(atts);
                }
                bASAPRatio = true;
                break;

            case "ASAP_Seq":
                if (asapSeq == null) {
                    asapSeq = new ASAPRatio.ASAPSeq();
                }
                if (asapSeqList == null) {
                    asapSeqList = new ArrayList<>();
                }
                if (atts != null) {
                    setASAPSeqAttributes(atts);
                }
                bASAP_Seq = true;
                break;

            case "ASAP_Peak":
                if (asapPeak == null) {
                    asapPeak = new ASAPRatio.ASAPSeq.ASAPPeak();
                }
                if (asapPeakList == null) {
                    asapPeakList = new ArrayList<>();
                }
                if (atts != null) {
                    setASAPPeakAttributes(atts);
                }
                bASAP_Peak = true;
                break;

            case "ASAP_Dta":
                if (asapDta == null) {
                    asapDta = new ASAPRatio.ASAPSeq.ASAPPeak.ASAPDta();
                }
                if (asapDtaList == null) {
                    asapDtaList = new ArrayList<>();
                }
                if (atts != null) {
                    setASAPDtaAttributes(atts);
                }
                bASAP_Dta = true;
                break;
            // </editor-fold>              
            // <editor-fold defaultstate="collapsed" desc="other ProteinGroup sub-object, Part 2">                 
            case "XPress_analysis_summary":
                if (xpressAnalysisSummary == null) {
                    xpressAnalysisSummary = new XPressAnalysisSummary();
                }
                if (atts != null) {
                    setXPressAnalysisSummaryAttributes(atts);
                }
                bXPress_analysis_summary = true;
                break;
            // </editor-fold>              
            // <editor-fold defaultstate="collapsed" desc="other ProteinGroup sub-object, Part 3">                 
            case "proteinprophet_details":
                // Data filters, nsp information and ni information nested in it are attached
                // before the details themselves are handed to the analysis summary.
                if (proteinprophetDetails == null) {
                    proteinprophetDetails = new ProteinprophetDetails();
                }
                if (atts != null) {
                    setProteinprophetDetailsAttributes(atts);
                }
                bProteinprophet_details = true;
                break;
            case "nsp_information":
                if (nspInformation == null) {
                    nspInformation = new ProteinprophetDetails.NspInformation();
                }
                if (atts != null) {
                    setNspInformationAttributes(atts);
                }
                bNsp_information = true;
                break;
            case "ni_information":
                if (niInformation == null) {
                    niInformation = new ProteinprophetDetails.NiInformation();
                }
                if (atts != null) {
                    setNiInformationAttributes(atts);
                }
                bNi_information = true;
                break;
            case "protein_summary_data_filter":
                // Data filters collect in proteinSummaryDataFilterList and move into the details
                // at proteinprophet_details end.
                if (proteinSummaryDataFilter == null) {
                    proteinSummaryDataFilter = new ProteinprophetDetails.ProteinSummaryDataFilter();
                }
                if (proteinSummaryDataFilterList == null) {
                    proteinSummaryDataFilterList = new ArrayList<>();
                }
                if (atts != null) {
                    setProteinSummaryDataFilterAttributes(atts);
                }
                bProtein_summary_data_filter = true;
                break;
            case "nsp_distribution":
                if (nspDistribution == null) {
                    nspDistribution = new ProteinprophetDetails.NspInformation.NspDistribution();
                }
                if (nspDistributionList == null) {
                    nspDistributionList = new ArrayList<>();
                }
                if (atts != null) {
                    setNspDistributionAttributes(atts);
                }
                bNsp_distribution = true;
                break;
            case "ni_distribution":
                if (niDistribution == null) {
                    niDistribution = new ProteinprophetDetails.NiInformation.NiDistribution();
                }
                if (niDistributionList == null) {
                    niDistributionList = new ArrayList<>();
                }
                if (atts != null) {
                    setNiDistributionAttributes(atts);
                }
                bNi_distribution = true;
                break;
            // </editor-fold>              
            // <editor-fold defaultstate="collapsed" desc="other ProteinGroup sub-object, Part 3">                
            case "ProcessingNodeSummary":
                // Parameters that close before this summary ends collect in PD_parameterList,
                // which is created here if it does not exist yet.
                if (PD_processingNodeSummary == null) {
                    PD_processingNodeSummary = new PD_ProcessingNodeSummary();
                }
                if (PD_parameterList == null) {
                    PD_parameterList = new ArrayList<>();
                }
                if (atts != null) {
                    setPD_ProcessingNodeAttributes(PD_processingNodeSummary, atts);
                }
                bPD_ProcessingNodeSummary = true;
                break;
            case "SearchSummary":
                // Only the object and its attributes depend on bHandleSearchSummary; the flag is
                // raised either way so characters can recognise the summary text and, when
                // handling is off, drop it.
                if (bHandleSearchSummary) {
                    if (PD_searchSummary == null) {
                        PD_searchSummary = new PD_SearchSummary();
                    }
                    if (atts != null) {
                        setPD_SearchSummaryAttributes(PD_searchSummary, atts);
                    }
                }
                bPD_SearchSummary = true;
                break;
            // Separate from the lowercase "parameter" case because qName matching is
            // case-sensitive; this one collects PD_Parameter name and value pairs for processing
            // node summaries.
            case "Parameter":
                if (PD_parameter == null) {
                    PD_parameter = new PD_Parameter();
                }
                if (PD_parameterList == null) {
                    PD_parameterList = new ArrayList<>();
                }
                if (atts != null) {
                    setPD_ParameterAttributes(PD_parameter, atts);
                }
                bPD_Parameter = true;
                break;
            case "Empty":
                // The Empty object is attached to the open analysis result at its end.
                if (PD_empty == null) {
                    PD_empty = new PD_Empty();
                }
                if (atts != null) {
                    setPD_EmptyAttributes(PD_empty, atts);
                }
                bPD_Empty = true;
                break;
            // </editor-fold>                 
            default:
                // Unknown elements are only logged; lastActivated still takes their name below, so
                // text directly inside them reaches the final else branch of characters.
                logger.error("************ UNHANDLED START ELEMENT    : " + qName);
        }

        // lastActivated is inherited and names the innermost opened element; characters compares
        // against it to decide which element owns a text chunk.
        lastActivated = qName;
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

        // Each case finishes the current object: its child lists are drained into it first, then
        // it is appended to its sibling list or set on its parent, and the field and flag are
        // cleared. Parents must still be open at that moment, for example libra_summary needs the
        // analysis_summary it is set on.
        switch (qName) {
            case "protein_summary":
                // Order matters: the top-level lists are drained before checkForEmptyLists runs,
                // so only lists left over from unclosed or undrained children are reported, and
                // only then is the summary handed to the parser.
                addAnalysisSummaryListToProteinSummary();
                addProteinGroupListToProteinSummary();
                checkForEmptyLists();
                ((ProtXMLSaxParser) parser).setProteinSummary(proteinSummary);
                bProtein_summary = false;
                break;
            case "protein_summary_header":
                // Program details were already set on the header at their own end, so the header
                // arrives complete.
                proteinSummary.setProteinSummaryHeader(proteinSummaryHeader);
                proteinSummaryHeader = null;
                bProtein_summary_header = false;
                break;
            case "protein_group":
                // Proteins are moved in before the group joins proteinGroupList; the list exists
                // because this group's start created it if absent.
                addProteinListToProteinGroup();
                proteinGroupList.add(proteinGroup);
                proteinGroup = null;
                bProtein_group = false;
                break;
            case "dataset_derivation":
                addDataFilterListToDatasetDerivation();
                // Data filters are moved in before the derivation is set on the summary, and the
                // field is nulled for a later derivation.
                proteinSummary.setDatasetDerivation(datasetDerivation);
                datasetDerivation = null;
                bDataset_derivation = false;
                break;

            case "data_filter":
                // The list was created at this element's start, so the add always has a list to go
                // to.
                dataFilterList.add(dataFilter);
                dataFilter = null;
                bData_filter = false;
                break;

            case "analysis_summary":
                analysisSummaryList.add(analysisSummary);
                analysisSummary = null;
                bAnalysis_summary = false;
                break;
                
            case "program_details":
                // Set on the header while it is still open; a SearchSummary inside these details
                // has already been attached to programDetails.
                proteinSummaryHeader.setProgramDetails(programDetails);
                programDetails = null;
                bProgram_details = false;
                break;

            case "protein":
                // All four child lists are moved into the protein before it joins proteinList.
                // addPeptideListToProtein iterates peptideList without a null test, so a protein
                // is expected to contain at least one peptide.
                addNameValueTypeListToProtein();
                addAnalysisResultListToProtein();
                addIndistinguishableProteinListToProtein();
                addPeptideListToProtein();
                proteinList.add(protein);
                protein = null;
                bProtein = false;
                break;
            case "parameter":
                // Uses the same flag priority as startElement, so the parameter closes into the
                // same list it was prepared for.
                if (bPeptide) {
                    peptideParameterList.add(peptideParameter);
                    peptideParameter = null;
                    bParameter = false;
                } else if (bIndistinguishable_protein) {                    
                    indistinguishableProteinNameValueTypeList.add(indistinguishableProteinNameValueType);
                    indistinguishableProteinNameValueType = null;
                    bIndistinguishableProteinNameValueType = false;
                } else if (bProtein) {                   
                    proteinNameValueTypeList.add(proteinNameValueType);
                    proteinNameValueType = null;
                    bProteinNameValueType = false;
                } else {                    
                    logger.error("Parameter at unexpected position");
                }              
                break;
            case "annotation":
                if (bIndistinguishable_protein) {
                    indistinguishableProtein.setAnnotation(annotationIP);
                    annotationIP = null;
                } else {
                    protein.setAnnotation(annotation);
                    annotation = null;
                }
                bAnnotation = false;
                break;
            case "analysis_result":
                analysisResultList.add(analysisResult);
                analysisResult = null;
                bAnalysis_result = false;
                break;
            case "indistinguishable_protein":
                addNameValueTypeListToIndistinguishableProtein();
                indistinguishableProteinList.add(indistinguishableProtein);
                indistinguishableProtein = null;
                bIndistinguishable_protein = false;
                break;
            case "peptide":
                // Parameters, modification infos, parent proteins and indistinguishable peptides
                // collected since the peptide began are moved in before it joins peptideList.
                addParameterListToPeptide();
                addModificationInfoListToPeptide();
                addPeptideParentProteinListToPeptide();
                addIndistinguishablePeptideListToPeptide();
                peptideList.add(peptide);
                peptide = null;
                bPeptide = false;
                break;
            case "modification_info":
                if (bIndistinguishable_peptide) {
                    // Masses are moved into the IP modification info before it joins its own list;
                    // that list moves into the indistinguishable peptide when it closes.
                    addModAminoAcidMassIPListToModificationInfoIP();
                    modificationInfoIPList.add(modificationInfoIP);
                    modificationInfoIP = null;
                } else {
                    addModAminoAcidMassListToModificationInfo();
                    modificationInfoList.add(modificationInfo);
                    modificationInfo = null;
                }
                bModification_info = false;
                break;
            case "mod_aminoacid_mass":
                if (bIndistinguishable_peptide) {
                    modAminoacidMassIPList.add(modAminoacidMassIP);
                    modAminoacidMassIP = null;
                } else {
                    modAminoacidMassList.add(modAminoacidMass);
                    modAminoacidMass = null;
                }
                bMod_aminoacid_mass = false;
                break;
            case "peptide_parent_protein":
                // Parent proteins wait in their list until the enclosing peptide closes.
                peptideParentProteinList.add(peptideParentProtein);
                peptideParentProtein = null;
                bPeptide_parent_protein = false;
                break;
            case "indistinguishable_peptide":
                if (bIndistinguishable_peptide) {
                    addModificationInfoIPListToIndistinguishablePeptide();
                    indistinguishablePeptideList.add(indistinguishablePeptide);
                } else {
                    addModificationInfoListToPeptide();
                    peptideList.add(peptide);
                }
                indistinguishablePeptide = null;
                bIndistinguishable_peptide = false;
                break;
            case "libra_summary":
                // The fragment masses are attached and the LibraSummary goes to the open
                // analysis_summary; libraSummary is then nulled for the next one.
                addFragmentMassesListToLibraSummary();
                analysisSummary.setAny(libraSummary);
                libraSummary = null;
                bLibra_summary = false;
                break;
            case "isotopic_contributions":
                // Set on libraSummary, which is still open because isotopic_contributions is
                // nested inside libra_summary.
                addContributingChannelListToIsotopicContributions();
                libraSummary.setIsotopicContributions(isotopicContributions);
                isotopicContributions = null;
                bIsotopic_contributions = false;
                break;
            case "contributing_channel":
                // Affected channels are moved in before the channel joins contributingChannelList,
                // which itself reaches isotopicContributions only when that element closes.
                addAffectedChannelListToContributingChannel();
                contributingChannelList.add(contributingChannel);
                contributingChannel = null;
                bContributing_channel = false;
                break;
            case "affected_channel":
                affectedChannelList.add(affectedChannel);
                affectedChannel = null;
                bAffected_channel = false;
                break;
            case "fragment_masses":
                // The list is drained only at libra_summary end, so all fragment masses of one
                // summary stay together.
                fragmentMassesList.add(fragmentMasses);
                fragmentMasses = null;
                bFragment_masses = false;
                break;
            case "libra_result":
                addIntensityListToLibraResult();
                // Intensities are moved in, then the result is handed to the open analysis result
                // with setAny.
                analysisResult.setAny(libraResult);
                libraResult = null;
                bLibra_result = false;
                break;                
            case "intensity":
                intensityList.add(intensity);
                intensity = null;
                bIntensity = false;
                break;                
            // <editor-fold defaultstate="collapsed" desc="Rest of end elements">             
            case "ASAP_prot_analysis_summary":
                analysisSummary.setAny(asapProtAnalysisSummary);
                asapProtAnalysisSummary = null;
                bASAP_prot_analysis_summary = false;
                break;
            case "ASAP_pvalue_analysis_summary":
                analysisSummary.setAny(asapPvalueAnalysisSummary);
                asapPvalueAnalysisSummary = null;
                bASAP_pvalue_analysis_summary = false;
                break;
            case "ASAPRatio_pvalue":
                analysisResult.setAny(asapRatioPvalue);
                asapRatioPvalue = null;
                bASAPRatio_pvalue = false;
                break;
            case "ASAPRatio":
                // Three-level drain: each ASAP_Peak end moves its Dta list into the peak, each
                // ASAP_Seq end moves its peaks into the seq, and this end moves the seqs into the
                // ratio before passing it to the analysis result.
                addASAPSeqListToASAPRatio();
                analysisResult.setAny(asapRatio);
                asapRatio = null;
                bASAPRatio = false;
                break;
            case "ASAP_Seq":
                addASAPPeakListToASAPSeq();
                asapSeqList.add(asapSeq);
                asapSeq = null;
                bASAP_Seq = false;
                break;
            case "ASAP_Peak":
                addASAPDtaListToASAPPeak();
                asapPeakList.add(asapPeak);
                asapPeak = null;
                bASAP_Peak = false;
                break;
            case "ASAP_Dta":
                asapDtaList.add(asapDta);
                asapDta = null;
                bIntensity = false;
                break;
            case "XPress_analysis_summary":
                // Handed to the open analysis summary with setAny and then nulled.
                analysisSummary.setAny(xpressAnalysisSummary);
                xpressAnalysisSummary = null;
                bXPress_analysis_summary = false;
                break;
            case "proteinprophet_details":
                // Only the data filter list is drained here; nsp and ni information were set on
                // the details at their own ends.
                addProteinSummaryDataFilterListToProteinprophetDetails();
                analysisSummary.setAny(proteinprophetDetails);
                proteinprophetDetails = null;
                bProteinprophet_details = false;
                break;
            case "nsp_information":
                // The distributions are moved in before the information is set on the open
                // details.
                addNspDistributionListToNspInformation();
                proteinprophetDetails.setNspInformation(nspInformation);
                nspInformation = null;
                bNsp_information = false;
                break;
            case "ni_information":
                addNiDistributionListToNiInformation();
                proteinprophetDetails.setNiInformation(niInformation);
                niInformation = null;
                bNi_information = false;
                break;
            case "nsp_distribution":
                nspDistributionList.add(nspDistribution);
                nspDistribution = null;
                bNsp_distribution = false;
                break;
            case "ni_distribution":
                niDistributionList.add(niDistribution);
                niDistribution = null;
                bNi_distribution = false;
                break;
            case "protein_summary_data_filter":
                proteinSummaryDataFilterList.add(proteinSummaryDataFilter);
                proteinSummaryDataFilter = null;
                bProtein_summary_data_filter = false;
                break;
            case "ProcessingNodeSummary":
                // Hands the collected parameters to the summary and attaches it to the open
                // analysis summary; the list field is then null, so Parameters of a later node
                // summary go into a new list and checkForEmptyLists finds nothing left.
                PD_processingNodeSummary.setParameterList(PD_parameterList);
                analysisSummary.setAny(PD_processingNodeSummary);
                PD_parameterList.clear();
                PD_parameterList = null;
                PD_processingNodeSummary = null;
                bPD_ProcessingNodeSummary = false;
                break;
            case "SearchSummary":
                if (bHandleSearchSummary) {
                    // The buffered text is parsed only now, when all chunks have arrived; the
                    // buffer is emptied before the next SearchSummary, and the summary is set on
                    // programDetails, so program_details must still be open.
                    handleSearchSummaryParameters(searchSummaryText.toString().trim());
                    searchSummaryText.setLength(0);
                    programDetails.setAny(PD_searchSummary);
                }
                bPD_SearchSummary = false;
                break;
            case "Parameter":
                // The value was set from the element's text in characters before this end tag
                // arrived.
                PD_parameterList.add(PD_parameter);
                PD_parameter = null;
                bPD_Parameter = false;
                break;
            case "Empty":
                // Set on the open analysis result, then nulled for the next Empty.
                analysisResult.setAny(PD_empty);
                PD_empty = null;
                bPD_Empty = false;
                break;
            // </editor-fold> 
            default:
                logger.error("************ UNHANDLED END ELEMENT    : " + qName);
        }

        // Cleared so that whitespace between this end tag and the next start tag is not taken as
        // text of the element that just closed.
        lastActivated = "";
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Chunks can be partial. Most branches only pass the trimmed chunk with a label to
        // checkIfCharactersAreEmpty; the search summary and Parameter branches keep text. Branch
        // order matters, since the first branch whose flag is set and whose name equals
        // lastActivated wins.
        String tmpStr = new String(ch, start, length);
        tmpStr = tmpStr.trim();

        if (bProtein_summary && lastActivated.equals("protein_summary")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"protein_summary\"): ");
        } else if (bProtein_summary_header && lastActivated.equals("protein_summary_header")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"protein_summary_header\"): ");
        } else if (bProgram_details && lastActivated.equals("program_details")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"program_details\"): ");
        } else if (bAnalysis_summary && lastActivated.equals("analysis_summary")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"analysis_summary\"): ");
        } else if (bDataset_derivation && lastActivated.equals("dataset_derivation")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"dataset_derivation\"): ");
        } else if (bData_filter && lastActivated.equals("data_filter")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"data_filter\"): ");
        } else if (bProtein_group && lastActivated.equals("protein_group")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"protein_group\"): ");
        } else if (bProtein && lastActivated.equals("protein")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"protein\"): ");
        } else if (bParameter && lastActivated.equals("parameter")) {
            if (bPeptide) {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\"): ");
            } else {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"parameter\")(AS NameValueType): ");
            }
        } else if (bAnalysis_result && lastActivated.equals("analysis_result")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"analysis_result\"): ");
        } else if (bAnnotation && lastActivated.equals("annotation")) {
            if (bIndistinguishable_protein) {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"annotation\"): ");
            } else {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"annotation(IP)\"): ");
            }
        } else if (bIndistinguishable_protein && lastActivated.equals("indistinguishable_protein")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"indistinguishable_protein\"): ");
        } else if (bPeptide && lastActivated.equals("peptide")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"peptide\"): ");
        } else if (bModification_info && lastActivated.equals("modification_info")) {
            if (bPeptide) {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"modification_info\"): ");
            } else {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"modification_info(IP)\"): ");
            }
        } else if (bMod_aminoacid_mass && lastActivated.equals("mod_aminoacid_mass")) {
            if (bPeptide) {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"mod_aminoacid_mass\"): ");
            } else {
                checkIfCharactersAreEmpty(tmpStr, "characters(\"mod_aminoacid_mass(IP)\"): ");
            }
        } else if (bPeptide_parent_protein && lastActivated.equals("peptide_parent_protein")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"peptide_parent_protein\"): ");
        } else if (bIndistinguishable_peptide && lastActivated.equals("indistinguishable_peptide")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"indistinguishable_peptide\"): ");
        } else if (bPD_ProcessingNodeSummary && lastActivated.equals("ProcessingNodeSummary")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"PD_ProcessingNodeSummary\"): ");
        } else if (bPD_SearchSummary && lastActivated.equals("SearchSummary")) {
            // The parser may split the text into several chunks, so the untrimmed chunks are
            // collected and endElement hands the whole text to handleSearchSummaryParameters.
            if (bHandleSearchSummary) {
                searchSummaryText.append(ch, start, length);
            }
        } else if (bPD_Parameter && lastActivated.equals("Parameter")) {
            // The Parameter flag is cleared at once, so only the first text chunk of a Parameter
            // is stored, trimmed; any further chunk of the same element reaches the final else
            // branch.
            PD_parameter.setValue(tmpStr);
            bPD_Parameter = false;
        } else if (bLibra_summary && lastActivated.equals("libra_summary")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"libra_summary\"): ");
        } else if (bFragment_masses && lastActivated.equals("fragment_masses")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"fragment_masses\"): ");
        } else if (bIsotopic_contributions && lastActivated.equals("isotopic_contributions")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"isotopic_contributions\"): ");
        } else if (bContributing_channel && lastActivated.equals("contributing_channel")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"contributing_channel\"): ");
        } else if (bAffected_channel && lastActivated.equals("affected_channel")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"affected_channel\"): ");
        } else if (bLibra_result && lastActivated.equals("libra_result")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"libra_result\"): ");
        } else if (bIntensity && lastActivated.equals("intensity")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"intensity\"): ");
        } else if (bXPress_analysis_summary && lastActivated.equals("XPress_analysis_summary")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"XPress_analysis_summary\"): ");
        } else if (bProteinprophet_details && lastActivated.equals("proteinprophet_details")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"proteinprophet_details\"): ");
        } else if (bNsp_information && lastActivated.equals("nsp_information")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"nsp_information\"): ");
        } else if (bNi_information && lastActivated.equals("ni_Information")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"ni_Information\"): ");
        } else if (bProtein_summary_data_filter && lastActivated.equals("protein_summary_data_filter")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"protein_summary_data_filter\"): ");
        } else if (bNsp_distribution && lastActivated.equals("nsp_distribution")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"nsp_distribution\"): ");
        } else if (bNi_distribution && lastActivated.equals("ni_distribution")) {
            checkIfCharactersAreEmpty(tmpStr, "characters(\"ni_distribution\"): ");
        } else {            
            // Text outside all recognised sections is logged only when non-blank, so indentation
            // and line breaks between elements produce no output.
            if (tmpStr.length() > 0) {
                logger.error("############ start characters(" + length + "): " + tmpStr);
            }
        }
    }
    // </editor-fold>
    
    private void handleSearchSummaryParameters(String tmpStr) {

        // Each line is kept only if checkForMeaningfulContent accepts it both before and after '='
        // and '-' runs are cut. A divider line such as "=====" is dropped on the first check. A
        // line that becomes empty after stripping reaches the second check, and there the length
        // test rejects it.
        String[] ssStrs = tmpStr.split(MyConstants.newline);
        // split treats MyConstants.newline as a regular expression. Lines are handled in order,
        // and the order matters because a Processing node line sets the prefix used for the keys
        // after it.
        for (String ssStr : ssStrs) {
            if (checkForMeaningfulContent(ssStr) == true && isNotAllWhiteSpace(ssStr) == true) {              
                String retStr = removeEqualsAndHyphens(ssStr);
                if (checkForMeaningfulContent(retStr) == true) {
                     
                    // Lines with a colon become a key and a value; lines without one are stored
                    // whole as a key with an empty value in the else branch below.
                    if (retStr.indexOf(':') >= 0) {
                        String keyStr;
                        String valueStr;
                        
                        // A line that is itself a drive path such as D:\in\a.raw is not split at
                        // its colon, since that colon belongs to the path; its trimmed text
                        // becomes the value.
                        if (isAFileName(retStr)) {
                            keyStr = STR_FILENAMES;
                            valueStr = retStr.trim();
                        } else {
                            keyStr = getKeyFromStr(retStr).trim();
                            valueStr = getValueFromStr(retStr).trim();
                        }

                        // If either side is a path, the line goes to the file-name list and skips
                        // the parameter map; for example a value of D:\in\a.raw is stored only as
                        // a file name.
                        if (!(isAFileName(keyStr) || isAFileName(valueStr))) {                           
                                          
                            if (PD_searchSummary.isInvalidPDKey(keyStr) == false) {
                                 
                                // get ProcessNode type
                                if (!valueStr.isEmpty() && keyStr.startsWith(STR_PROCESSING_NODE_)) {
                                    // A Processing node line updates nodePrefixForParameters
                                    // before its own value is handled, so the prefix applies to
                                    // the keys that follow. An unrecognised node string resets it
                                    // to empty, so later keys are not tried with the previous
                                    // node's prefix.
                                    if (PD_searchSummary.isProteomeDiscovererNodeString(valueStr) == true) {
                                        nodePrefixForParameters = PD_searchSummary.getPDNodePrefixString(valueStr);
                                        setProcessingNode();
                                    } else {
                                        logger.error("Unrecognized Proteome Discoverer Node Type: " + valueStr);
                                        nodePrefixForParameters = "";
                                    }
                                }
                                              
                                // A key whose value is empty adds nothing to the map and is not
                                // reported as unused.
                                if (!valueStr.isEmpty()) {
                                    
                                    // Key resolution runs in two steps: known spellings are
                                    // rewritten into term form, then tryToGetValidOntologyTerm
                                    // returns a usable key or an empty string.
                                    String translatedKeyStr = translatePDParameterNameToCVName(keyStr);
                                    String validKeyStr = tryToGetValidOntologyTerm(translatedKeyStr, valueStr);
                                    if (!validKeyStr.isEmpty()) {
                                        // The first value for a resolved key wins; a later line
                                        // that resolves to the same key is only traced and its
                                        // value is dropped.
                                        if (!PD_searchSummary.getParamsMap().containsKey(validKeyStr)) {
                                            PD_searchSummary.addToParamsMap(validKeyStr, valueStr);
                                            logger.trace("INFO: Added(key + value): " + validKeyStr + "\t" + valueStr + MyConstants.newline);
                                        } else {                                         
                                            logger.trace("Key " + validKeyStr + " already contained in paramsMap of PD_searchSummary");                                       
                                        }
                                    } else {
                                        // Processing node keys always resolve to empty, so this
                                        // test keeps them out of the unused-key log.
                                        if (!keyStr.startsWith(STR_PROCESSING_NODE_)) {
                                            logger.info("INFO: Not used - keyStr:" + translatedKeyStr + "\tvalueStr: " + valueStr);
                                        }
                                    }
                                }
                            } else {
                                logger.trace("INFO: Not a valid PD key: " + keyStr);
                            }

                        } else { // ==> a PD key for a file path 
                            // add to a list of filenames
                            if (isAFileName(keyStr)) {
                                PD_searchSummary.addToFullFileNamesList(keyStr);
                            }
                            if (isAFileName(valueStr)) {
                                PD_searchSummary.addToFullFileNamesList(valueStr);
                            }
                            
                        }

                    } else { // ==> no ':' found
                        // No colon: the whole stripped line is stored as a key with an empty
                        // value, without the containsKey check used for colon lines.
                        PD_searchSummary.addToParamsMap(retStr, "");
                        logger.debug("INFO: Added (only key): " + retStr);                       
                    }

                } else {
                    logger.error("INFO: characters(\"PD_SearchSummary\") NOT MEANINGFUL 2: retStr" + retStr);
                }

            } else if (isNotAllWhiteSpace(ssStr)) {
                logger.trace("INFO: characters(\"PD_SearchSummary\") NOT MEANINGFUL 1: " + ssStr);
            }

        }
    }  
    
    // <editor-fold defaultstate="collapsed" desc="dealing with File Path Name characters">
    public String translatePDParameterNameToCVName(String parName) {
        // Only the first matching suffix in this chain is rewritten, and replace changes every
        // occurrence of that text in the name. For example "X Max. Precursor Mass" becomes "X Max
        // Precursor Mass"; a name matching no suffix is returned unchanged.
        String retStr = parName;

        // change invalid PD parameterNames to corresponding CV names
        if (parName.endsWith("S/N Threshold")) {
            retStr = parName.replace("S/N Threshold", "SN Threshold");
        } else if (parName.endsWith("Target FDR (Relaxed)")) {
            retStr = parName.replace("Target FDR (Relaxed)", "Target FDR Relaxed");
        } else if (parName.endsWith("Target FDR (Strict)")) {
            retStr = parName.replace("Target FDR (Strict)", "Target FDR Strict");
        } else if (parName.endsWith("Max. identical Modifications Per Peptide")) {
            retStr = parName.replace("Max. identical Modifications Per Peptide", "Max Identical Modifications Per Peptide");
        } else if (parName.endsWith("Max. Modifications Per Peptide")) {
            retStr = parName.replace("Max. Modifications Per Peptide", "Max Modifications Per Peptide");
        } else if (parName.endsWith("Max. Precursor Mass")) {
            retStr = parName.replace("Max. Precursor Mass", "Max Precursor Mass");
        } else if (parName.endsWith("Min. Precursor Mass")) {
            retStr = parName.replace("Min. Precursor Mass", "Min Precursor Mass");
        } else if (parName.endsWith("Max. MGF File Size [MB]")) {
            retStr = parName.replace("Max. MGF File Size [MB]", "Max MGF File Size");
        } else if (parName.endsWith("Time interval between attempts to submit a search [sec]")) {
            retStr = parName.replace("Time interval between attempts to submit a search [sec]", "Time interval between attempts to submit a search");
        } else if (parName.endsWith("Peptide Cut Off Score")) {
            retStr = parName.replace("Peptide Cut Off Score", "Peptide CutOff Score");
        } else if (parName.endsWith("S/N Threshold (FTonly)")) {
            retStr = parName.replace("S/N Threshold (FTonly)", "SN Threshold FTonly");
        } else if (parName.endsWith("Top N")) {
            retStr = parName.replace("Top N", "Sequest:TopNumber");
        } else if (parName.endsWith("Please Don't Touch this")) {
            retStr = parName.replace("Please Don't Touch this", "Please Do not Touch this");
        }

        return retStr;
    }

    private String tryToGetValidOntologyTerm(String keyStr, String valueStr) {
        
        // Lookup order: user-parameter keys are accepted as written; other non-node keys are tried
        // as an MS term plain, then with STR_PREFIX_PROTEOME_DISCOVERER, then with that prefix
        // plus the current node prefix. For a key K and node prefix "N:" the tries are K, prefix +
        // K, then prefix + "N:" + K, and the first hit is returned.
        if (isUserParamKeyStr(keyStr)) {
            return keyStr;
        }

        if (!keyStr.startsWith(STR_PROCESSING_NODE_)) {
            // try the key as it is
            if (isValidMSOntologyTerm(keyStr)) {
                return keyStr;
            }
            
            // try with 'ProteomeDiscoverer:' prefix added to keyStr
            logger.trace(MyConstants.newline + keyStr + " is not valid(1)");
            String tmpKeyStr = STR_PREFIX_PROTEOME_DISCOVERER + keyStr;
            if (isValidMSOntologyTerm(tmpKeyStr)) {
                return tmpKeyStr;
            }
            
            // try with 'ProteomeDiscoverer:' + search machine prefix + keyStr
            logger.trace(tmpKeyStr + " is not valid(2)");
            // Before the first "Processing node" key there is no node prefix to try.
            if (!nodePrefixForParameters.isEmpty()) {
                tmpKeyStr = STR_PREFIX_PROTEOME_DISCOVERER + nodePrefixForParameters + keyStr;
                if (isValidMSOntologyTerm(tmpKeyStr)) {
                    return tmpKeyStr;
                }
                logger.trace(tmpKeyStr + " is not valid(3)");
            }      
        } else {
            // For a Processing node key nothing is returned; its value is only remembered in
            // currentProcessingNodeName.
            currentProcessingNodeName = valueStr;
        }

        return "";
    }

    private boolean isUserParamKeyStr(String keyStr) {

        // Exact, case-sensitive matches; these keys bypass the ontology lookup and are stored as
        // written, so "Search name" is accepted but "search name" is not. Both "File name(s)" and
        // "File Name(s)" are listed for that reason.
        if (keyStr.equals("Calculate Probability Scores")
                 || keyStr.equals("File name(s)")
                 || keyStr.equals("File Name(s)")
                 || keyStr.equals("First Scan")
                 || keyStr.equals("Last Scan")
                 || keyStr.equals("Peptide Without Protein Cut Off Score")
                 || keyStr.equals("Peptide Without Protein Score Cut Off")
                 || keyStr.equals("Peptide Without Protein XCorr Threshold")
                 || keyStr.equals("Quantification method")
                 || keyStr.equals("RT tolerance of isotope pattern multiplets")
                 || keyStr.equals("Search date")
                 || keyStr.equals("Search description")
                 || keyStr.equals("Search name")
                 || keyStr.equals("Single-Peak/Missing channels allowed")
                 || keyStr.equals("Spectrum Confidence")
                 || keyStr.equals("Use Fragment Mass Tolerance of Search Node")
                 || keyStr.equals("Validation based on")) {
            return true;
        }

        return false;
    }
    
    private boolean isValidMSOntologyTerm(String termStr) {       
        // Accepts a term known to either OBOInitialRead or CVQuery, both asked for the "MS"
        // vocabulary; CVQuery is asked only when the first check fails.
        if (OBOInitialRead.isValidTerm(termStr, "MS") || CVQuery.isValidTerm(termStr, "MS")) {
            return true;
        }
        return false;
    }    

    private boolean isAFileName(String testStr) {
        String tmpStr = testStr.trim();

        // Tests for a drive-letter path: ":\" must start at index 1 and a dot must appear after
        // index 0. For example "C:\a\b.raw" is true, "Mass: 1.5" is false because its colon is at
        // index 4, and "C:\dir" is false because it has no dot.
        if (tmpStr.indexOf(":\\") == 1 && tmpStr.indexOf('.') > 0) {
            return true;
        }
        return false;
    }

    private void setProcessingNode() {
      
        // Drops the last character of the prefix to get the node display name, so an empty prefix
        // would make substring throw StringIndexOutOfBoundsException; the only caller runs right
        // after getPDNodePrefixString has set the prefix.
        String tmpStr = nodePrefixForParameters.substring(0, (nodePrefixForParameters.length() - 1));
        
        // Matching is exact and case-sensitive on the display name, for example "Sequest HT" maps
        // to SequestHT and "SEQUEST" to SEQUEST. Each kind is added once, and names not listed are
        // logged and not recorded.
        switch (tmpStr) {            
            case "Annotation":
                if (!usedProcessingNodes.contains(ProcessingNodes.Annotation)) {
                    usedProcessingNodes.add(ProcessingNodes.Annotation);
                    logger.debug("Annotation processing node found: " + tmpStr);
                }
                break;
            case "AmandaPeptideIdentifier":
                if (!usedProcessingNodes.contains(ProcessingNodes.AmandaPeptideIdentifier)) {
                    usedProcessingNodes.add(ProcessingNodes.AmandaPeptideIdentifier);
                    logger.debug("Annotation processing node found: " + tmpStr);
                }
                break;
            case "ETD Spectrum Charger":
                if (!usedProcessingNodes.contains(ProcessingNodes.ETDSpectrumCharger)) {
                    usedProcessingNodes.add(ProcessingNodes.ETDSpectrumCharger);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;                
            case "Event Detector":
                if (!usedProcessingNodes.contains(ProcessingNodes.EventDetector)) {
                    usedProcessingNodes.add(ProcessingNodes.EventDetector);
                    logger.debug("Spectrum and feature retrieval processing node found: " + tmpStr);
                }
                break;
            case "Fixed Value PSM Validator Node":
                if (!usedProcessingNodes.contains(ProcessingNodes.FixedValuePsmValidatorNode)) {
                    usedProcessingNodes.add(ProcessingNodes.FixedValuePsmValidatorNode);
                    logger.debug("Spectrum and feature retrieval processing node found: " + tmpStr);
                }
                break;                
            case "Ise Node":
                if (!usedProcessingNodes.contains(ProcessingNodes.IseNode)) {
                    usedProcessingNodes.add(ProcessingNodes.IseNode);
                    logger.debug("Spectrum and feature retrieval processing node found: " + tmpStr);
                }
                break;
            case "Mascot":
                if (!usedProcessingNodes.contains(ProcessingNodes.Mascot)) {
                    usedProcessingNodes.add(ProcessingNodes.Mascot);
                    logger.debug("Search machine found: " + tmpStr);
                }
                break;
            case "MSPepSearch":
                if (!usedProcessingNodes.contains(ProcessingNodes.MSPepSearch)) {
                    usedProcessingNodes.add(ProcessingNodes.MSPepSearch);
                    logger.debug("Spectrum and feature retrieval processing node found: " + tmpStr);
                }
                break; 
            case "Noise Peak Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.NoisePeakFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.NoisePeakFilter);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;
            case "Non-Fragment Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.NonFragmentFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.NonFragmentFilter);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;
            case "Peptide Validator":
                if (!usedProcessingNodes.contains(ProcessingNodes.PeptideValidator)) {
                    usedProcessingNodes.add(ProcessingNodes.PeptideValidator);
                    logger.debug("Peptide validation processing node found: " + tmpStr);
                }
                break;               
            case "Percolator":
                if (!usedProcessingNodes.contains(ProcessingNodes.Percolator)) {
                    usedProcessingNodes.add(ProcessingNodes.Percolator);
                    logger.debug("Protein validation processing node found: " + tmpStr);
                }
                break;
            case "phosphoRS 3.0":
                if (!usedProcessingNodes.contains(ProcessingNodes.PhosphoRS3_0)) {
                    usedProcessingNodes.add(ProcessingNodes.PhosphoRS3_0);
                    logger.debug("Protein validation processing node found: " + tmpStr);
                }
                break; 
            case "Precursor Ions Area Detector":
                if (!usedProcessingNodes.contains(ProcessingNodes.PrecursorIonsAreaDetector)) {
                    usedProcessingNodes.add(ProcessingNodes.PrecursorIonsAreaDetector);
                    logger.debug("Quantification processing node found: " + tmpStr);
                }
                break;            
            case "Precursor Ions Quantifier":
                if (!usedProcessingNodes.contains(ProcessingNodes.PrecursorIonsQuantifier)) {
                    usedProcessingNodes.add(ProcessingNodes.PrecursorIonsQuantifier);
                    logger.debug("Quantification processing node found: " + tmpStr);
                }
                break;            
            case "PTM Site Scorer":
                if (!usedProcessingNodes.contains(ProcessingNodes.PTMSiteScorer)) {
                    usedProcessingNodes.add(ProcessingNodes.PTMSiteScorer);
                    logger.debug("Quantification processing node found: " + tmpStr);
                }
                break;
            case "Re-Annotation":
                if (!usedProcessingNodes.contains(ProcessingNodes.ReAnnotation)) {
                    usedProcessingNodes.add(ProcessingNodes.ReAnnotation);
                    logger.debug("Annotation processing node found: " + tmpStr);
                }
                break;
            case "Reporter Ions Quantifier":
                if (!usedProcessingNodes.contains(ProcessingNodes.ReporterIonQuantifier)) {
                    usedProcessingNodes.add(ProcessingNodes.ReporterIonQuantifier);
                    logger.debug("Quantification processing node found: " + tmpStr);
                }
                break;  
            case "Scan Event Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.ScanEventFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.ScanEventFilter);
                    logger.debug("Spectrum filter processing node found: " + tmpStr);
                }
                break;
            case "SEQUEST":
                if (!usedProcessingNodes.contains(ProcessingNodes.SEQUEST)) {
                    usedProcessingNodes.add(ProcessingNodes.SEQUEST);
                    logger.debug("Search machine found: " + tmpStr);
                }
                break;
            case "Sequest HT":
                if (!usedProcessingNodes.contains(ProcessingNodes.SequestHT)) {
                    usedProcessingNodes.add(ProcessingNodes.SequestHT);
                    logger.debug("Search machine found: " + tmpStr);
                }
                break;
            case "Spectra ST":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectraST)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectraST);
                    logger.debug("Spectrum filter processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Confidence Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumConfidenceFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumConfidenceFilter);
                    logger.debug("Spectrum filter processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Exporter":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumExporter)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumExporter);
                    logger.debug("Processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Files":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumFiles)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumFiles);
                    logger.debug("Data input processing node found: " + tmpStr);
                }
                break;          
            case "Spectrum Grouper":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumGrouper)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumGrouper);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Normalizer":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumNormalizer)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumNormalizer);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Properties Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumPropertiesFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumPropertiesFilter);
                    logger.debug("Spectrum filter processing node found: " + tmpStr);
                }
                break;
            case "Spectrum Score Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumScoreFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumScoreFilter);
                    logger.debug("Processing node found: " + tmpStr);
                }
                break; 
            case "Spectrum Selector":
                if (!usedProcessingNodes.contains(ProcessingNodes.SpectrumSelector)) {
                    usedProcessingNodes.add(ProcessingNodes.SpectrumSelector);
                    logger.debug("Spectrum and feature retrieval processing node found: " + tmpStr);
                }
                break;                
            case "SRF File Selector":
                if (!usedProcessingNodes.contains(ProcessingNodes.SRFFileSelector)) {
                    usedProcessingNodes.add(ProcessingNodes.SRFFileSelector);
                    logger.debug("Data input processing node found: " + tmpStr);
                }
                break;
            case "Target Decoy PSM Validator":
                if (!usedProcessingNodes.contains(ProcessingNodes.TargetDecoyPSMValidator)) {
                    usedProcessingNodes.add(ProcessingNodes.TargetDecoyPSMValidator);
                    logger.debug("Data input processing node found: " + tmpStr);
                }
                break;               
            case "Top N Peaks Filter":
                if (!usedProcessingNodes.contains(ProcessingNodes.TopNPeaksFilter)) {
                    usedProcessingNodes.add(ProcessingNodes.TopNPeaksFilter);
                    logger.debug("Spectrum processing node found: " + tmpStr);
                }
                break;          
            case "Xtract":
                if (!usedProcessingNodes.contains(ProcessingNodes.Xtract)) {
                    usedProcessingNodes.add(ProcessingNodes.Xtract);
                    logger.debug("Processing node found: " + tmpStr);
                }
                break;               
            case "ZCore":
                if (!usedProcessingNodes.contains(ProcessingNodes.ZCore)) {
                    usedProcessingNodes.add(ProcessingNodes.ZCore);
                    logger.debug("Search machine found: " + tmpStr);
                }
                break;
            default:
                logger.error("Unhandled Proteome Discoverer processing node infos found: " + tmpStr);
        }      
    }
    // </editor-fold>    

    // <editor-fold defaultstate="collapsed" desc="staHandler (SAX) setter for XML elements">
    // <editor-fold defaultstate="collapsed" desc="protein_summary (ProteinSummary) sub-object">
    private void setProteinSummaryAttributes(Attributes atts) {
        String tmpStr;
        // Attributes are matched by qName; an unknown one is logged and the loop goes on, so the
        // remaining attributes are still applied.
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("summary_xml")) {
                proteinSummary.setSummaryXml(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in protein_summary: " + tmpStr);
            }
        }
    }

    private void setProteinSummaryHeaderAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "reference_database":
                    proteinSummaryHeader.setReferenceDatabase(atts.getValue(i));
                    break;
                case "organism":
                    proteinSummaryHeader.setOrganism(atts.getValue(i));
                    break;
                case "source_files":
                    proteinSummaryHeader.setSourceFiles(atts.getValue(i));
                    break;
                case "sample_enzyme":
                    proteinSummaryHeader.setSampleEnzyme(atts.getValue(i));
                    break;
                case "initial_min_peptide_prob":
                    // Numeric attributes go through Double.parseDouble, which tolerates
                    // surrounding whitespace but throws NumberFormatException on text such as ""
                    // or "n/a"; the exception leaves this callback and ends the parse.
                    proteinSummaryHeader.setInitialMinPeptideProb(Double.parseDouble(atts.getValue(i)));
                    break; 
                case "total_no_spectrum_ids":
                    proteinSummaryHeader.setTotalNoSpectrumIds(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_peptide_probability":
                    proteinSummaryHeader.setMinPeptideProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_peptide_weight":
                    proteinSummaryHeader.setMinPeptideWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "num_predicted_correct_prots":
                    proteinSummaryHeader.setNumPredictedCorrectProts(Double.parseDouble(atts.getValue(i)));
                    break;
                case "residue_substitution_list":
                    proteinSummaryHeader.setResidueSubstitutionList(atts.getValue(i));
                    break;
                case "source_file_xtn":
                    proteinSummaryHeader.setSourceFileXtn(atts.getValue(i));
                    break;
                case "num_input_1_spectra":
                    proteinSummaryHeader.setNumInput1Spectra(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "num_input_2_spectra":
                    proteinSummaryHeader.setNumInput2Spectra(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "num_input_3_spectra":
                    proteinSummaryHeader.setNumInput3Spectra(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "num_input_4_spectra":
                    proteinSummaryHeader.setNumInput4Spectra(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "num_input_5_spectra":
                    proteinSummaryHeader.setNumInput5Spectra(getBigIntFromStr(atts.getValue(i)));
                    break;

                case "source_files_alt":
                    proteinSummaryHeader.setSourceFilesAlt(atts.getValue(i));
                    break;
                // The plain and the win-cyg forms of the database and source file paths are kept
                // side by side in separate fields, neither overriding the other.
                case "win-cyg_reference_database":
                    proteinSummaryHeader.setWinCygReferenceDatabase(atts.getValue(i));
                    break;
                case "win-cyg_source_files":
                    proteinSummaryHeader.setWinCygSourceFiles(atts.getValue(i));
                    break;

                default:
                    logger.error("++++++++++++ Unknown attribute in protein_summary_header: " + tmpStr);
            }
        }
    }

    private void setProgramDetailsAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "analysis":
                    programDetails.setAnalysis(atts.getValue(i));
                    break;
                case "version":
                    programDetails.setVersion(atts.getValue(i));
                    break;
                case "time":
                    // Read with the yyyy-MM-dd pattern through XMLGregorianCalendarConverter, the
                    // same pattern used for analysis_summary times.
                    programDetails.setTime(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), STR_DATE_FORMAT));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in program_details: " + tmpStr);
            }
        }
    }

    private void setAnalysisSummaryAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {
            
            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "analysis":
                    analysisSummary.setAnalysis(atts.getValue(i));
                    break;
                case "time":
                    analysisSummary.setTime(XMLGregorianCalendarConverter.getXMLGregorianCalendar(atts.getValue(i), STR_DATE_FORMAT));
                    break;
                case "id":
                    // Only this id is guarded: a NumberFormatException prints a stack trace, the
                    // id stays unset and the remaining attributes are still read.
                    try {                        
                        analysisSummary.setId(getBigIntFromStr(atts.getValue(i)));
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace(System.err);
                    }
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in analysis_summary: " + tmpStr);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="DatasetDerivation and DataFilter sub-object">
    private void setDatasetDerivationAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("generation_no")) {
                datasetDerivation.setGenerationNo(atts.getValue(i)); 
            } else {
                logger.error("++++++++++++ Unknown attribute in dataset_derivation: " + tmpStr);
             }
        }
    }

    private void setDataFilterAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {
            
            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "number":
                    dataFilter.setNumber(atts.getValue(i));
                    break;
                case "description":
                    dataFilter.setDescription(atts.getValue(i));
                    break;
                case "windows_parent":
                    dataFilter.setWindowsParent(atts.getValue(i));
                    break;
                case "parent_file":
                    dataFilter.setParentFile(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in data_filter: " + tmpStr);
            }
        }
    }
    // </editor-fold>       

    private void setProteinGroupAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "pseudo_name":
                    proteinGroup.setPseudoName(atts.getValue(i));
                    break;
                case "group_number":
                    proteinGroup.setGroupNumber(atts.getValue(i));
                    break;
                case "probability":
                    proteinGroup.setProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in protein_group: " + tmpStr);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="handle all inner 'protein_group' elements">
    // <editor-fold defaultstate="collapsed" desc="handle 'protein_group' parent element">

    private void setProteinAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "protein_name":
                    protein.setProteinName(atts.getValue(i));
                    break;
                case "probability":
                    protein.setProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "pct_spectrum_ids":
                    protein.setPctSpectrumIds(atts.getValue(i));
                    break;
                case "percent_coverage":
                    protein.setPercentCoverage(Double.parseDouble(atts.getValue(i)));
                    break;
                case "n_indistinguishable_proteins":
                    protein.setNIndistinguishableProteins(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "total_number_peptides":
                    protein.setTotalNumberPeptides(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "group_sibling_id":
                    protein.setGroupSiblingId(atts.getValue(i));
                    break;
                case "subsuming_protein_entry":
                    protein.setSubsumingProteinEntry(atts.getValue(i));
                    break;
                case "unique_stripped_peptides":
                    protein.setUniqueStrippedPeptides(atts.getValue(i));
                    break;

                default:
                    logger.error("++++++++++++ Unknown attribute in protein: " + tmpStr);
            }
        }
    }

    /**
     * Writes into the object passed in rather than a field, so the caller decides which parameter
     * is filled; it takes the same name, value and type attributes as NameValueType.
     */
    private void setParameterAttributes(ProteinSummary.ProteinGroup.Protein.Peptide.Parameter parameter, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "name":
                    parameter.setName(atts.getValue(i));
                    break;
                case "value":
                    parameter.setValue(atts.getValue(i));
                    break;
                case "type":
                    parameter.setType(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in parameter: " + tmpStr);
            }
        }
    }

    /**
     * Shared by the protein and indistinguishable-protein parameter paths; the target object is
     * chosen by startElement's flag test.
     */
    private void setNameValueTypeAttributes(NameValueType nameValueType, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "name":
                    nameValueType.setName(atts.getValue(i));
                    break;
                case "value":
                    nameValueType.setValue(atts.getValue(i));
                    break;
                case "type":
                    nameValueType.setType(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in nameValueType: " + tmpStr);
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="handle 'prot' sub-objects">
    private void setAnalysisResultAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "analysis":
                    analysisResult.setAnalysis(atts.getValue(i));
                    break;
                case "id":
                    analysisResult.setId(getBigIntFromStr(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in analysis_result: " + tmpStr);
            }
        }
    }

    private void setAnnotationAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "protein_description":
                    annotation.setProteinDescription(atts.getValue(i));
                    break;
                case "swissprot_name":
                    annotation.setSwissprotName(atts.getValue(i));
                    break;
                case "ipi_name":
                    annotation.setIpiName(atts.getValue(i));
                    break;
                case "ensembl_name":
                    annotation.setEnsemblName(atts.getValue(i));
                    break;
                case "refseq_name":
                    annotation.setRefseqName(atts.getValue(i));
                    break;
                case "trembl_name":
                    annotation.setTremblName(atts.getValue(i));
                    break;
                case "locus_link_name":
                    annotation.setLocusLinkName(atts.getValue(i));
                    break;
                case "flybase":
                    annotation.setFlybase(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in annotation: " + tmpStr);
            }
        }
    }

    // start: tag of IP element
    private void setAnnotationIPAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "protein_description":
                    annotationIP.setProteinDescription(atts.getValue(i));
                    break;
                case "swissprot_name":
                    annotationIP.setSwissprotName(atts.getValue(i));
                    break;
                case "ipi_name":
                    annotationIP.setIpiName(atts.getValue(i));
                    break;
                case "ensembl_name":
                    annotationIP.setEnsemblName(atts.getValue(i));
                    break;
                case "refseq_name":
                    annotationIP.setRefseqName(atts.getValue(i));
                    break;
                case "trembl_name":
                    annotationIP.setTremblName(atts.getValue(i));
                    break;
                case "locus_link_name":
                    annotationIP.setLocusLinkName(atts.getValue(i));
                    break;
                case "flybase":
                    annotationIP.setFlybase(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in annotation(IP): " + tmpStr);
            }
        }
    }

    private void setIndistinguishableProteinAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            // protein_name is the only attribute expected; any other is logged and ignored.
            if (tmpStr.equals("protein_name")) {
                indistinguishableProtein.setProteinName(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in indistinguishable_protein: " + tmpStr);
            }
        }


    }

    private void setPeptideAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "nsp_adjusted_probability":
                    // Parsing is mixed: probabilities, weights and masses become doubles, counts
                    // and charge go through getBigIntFromStr, and evidence flags and the sequence
                    // stay strings, so is_nondegenerate_evidence="Y" is stored as "Y".
                    peptide.setNspAdjustedProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "weight":
                    peptide.setWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "peptide_group_designator":
                    peptide.setPeptideGroupDesignator(atts.getValue(i));
                    break;
                case "is_nondegenerate_evidence":
                    peptide.setIsNondegenerateEvidence(atts.getValue(i));
                    break;
                case "n_enzymatic_termini":
                    peptide.setNEnzymaticTermini(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "n_sibling_peptides":
                    peptide.setNSiblingPeptides(Double.parseDouble(atts.getValue(i)));
                    break;
                case "n_sibling_peptides_bin":
                    peptide.setNSiblingPeptidesBin(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "n_instances":
                    peptide.setNInstances(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "peptide_sequence":
                    peptide.setPeptideSequence(atts.getValue(i));
                    break;
                case "charge":
                    peptide.setCharge(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "initial_probability":
                    peptide.setInitialProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ni_adjusted_probability":
                    peptide.setNiAdjustedProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "exp_sibling_ion_bin":
                    peptide.setExpSiblingIonBin(Double.parseDouble(atts.getValue(i)));
                    break;
                case "exp_sibling_ion_instances":
                    peptide.setExpSiblingIonInstances(Double.parseDouble(atts.getValue(i)));
                    break;
                case "calc_neutral_pep_mass":
                    peptide.setCalcNeutralPepMass(Double.parseDouble(atts.getValue(i)));
                    break;
                case "exp_tot_instances":
                    peptide.setExpTotInstances(Double.parseDouble(atts.getValue(i)));
                    break;
                case "is_contributing_evidence":
                    peptide.setIsContributingEvidence(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in peptide: " + tmpStr);
            }
        }
    }

    private void setModificationInfoAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mod_nterm_mass":
                    modificationInfo.setModNtermMass(atts.getValue(i));
                    break;
                case "mod_cterm_mass":
                    modificationInfo.setModCtermMass(atts.getValue(i));
                    break;
                case "modified_peptide":
                    modificationInfo.setModifiedPeptide(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in modification_info: " + tmpStr);
            }
        }
    }

    // start: tag of IP element
    private void setModificationInfoIPAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mod_nterm_mass":
                    modificationInfoIP.setModNtermMass(atts.getValue(i));
                    break;
                case "mod_cterm_mass":
                    modificationInfoIP.setModCtermMass(atts.getValue(i));
                    break;
                case "modified_peptide":
                    modificationInfoIP.setModifiedPeptide(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in modification_info(IP): " + tmpStr);
            }
        }
    }

    private void setModAminoacidMassAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mass":
                    modAminoacidMass.setMass(atts.getValue(i));
                    break;
                case "position":
                    modAminoacidMass.setPosition(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in mod_aminoacid_mass: " + tmpStr);
            }
        }
    }

    // start: tag of IP element
    private void setModAminoacidMassIPAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mass":
                    modAminoacidMassIP.setMass(atts.getValue(i));
                    break;
                case "position":
                    modAminoacidMassIP.setPosition(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in mod_aminoacid_mass(IP): " + tmpStr);
            }
        }
    }

    private void setPeptideParentProteinAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("protein_name")) {
                peptideParentProtein.setProteinName(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in peptide_parent_protein: " + tmpStr);
            }
        }
    }
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="handle 'peptide_group' sub-objects">
    private void setIndistinguishablePeptideAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("peptide_sequence")) {
                indistinguishablePeptide.setPeptideSequence(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in indistinguishable_peptide: " + tmpStr);
            }
        }


    }

    private void setLibraSummaryAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mass_tolerance":
                    // Libra attributes use Float and Integer parsing instead of Double; "0.5"
                    // becomes 0.5f, and "1.0" for normalization or output_type throws
                    // NumberFormatException because Integer.parseInt accepts no decimal point.
                    libraSummary.setMassTolerance(Float.parseFloat(atts.getValue(i)));
                    break;
                case "normalization":
                    libraSummary.setNormalization(Integer.parseInt(atts.getValue(i)));
                    break;
                case "min_pep_prob":
                    libraSummary.setMinPepProb(Float.parseFloat(atts.getValue(i)));
                    break;
                case "min_prot_prob":
                    libraSummary.setMinProtProb(Float.parseFloat(atts.getValue(i)));
                    break;
                case "output_type":
                    libraSummary.setOutputType(Integer.parseInt(atts.getValue(i)));
                    break;
                case "centroiding_preference":
                    libraSummary.setCentroidingPreference(Integer.parseInt(atts.getValue(i)));
                    break;
                case "min_pep_wt":
                    libraSummary.setMinPepWt(Float.parseFloat(atts.getValue(i)));
                    break;
                case "channel_code":
                    libraSummary.setChannelCode(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in libra_summary: " + tmpStr);
            }
        }
    }

    private void setFragmentMassesAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "channel":
                    // Channels are parsed as long values, while mz is a float, so "114" gives
                    // channel 114 and "114.1" for channel throws NumberFormatException.
                    fragmentMasses.setChannel(Long.parseLong(atts.getValue(i)));
                    break;
                case "mz":
                    fragmentMasses.setMz(Float.parseFloat(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in fragment_masses: " + tmpStr);
            }
        }
    }

    private void setIsotopicContributionsAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            // No attribute is expected on isotopic_contributions, so every attribute present is
            // logged and none is stored.
            switch (tmpStr) {
                default:
                logger.error("++++++++++++ Unknown attribute in isotopic_contributions): " + tmpStr);
            }
        }
    }

    private void setContributingChannelAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("channel")) {
                contributingChannel.setChannel(Long.parseLong(atts.getValue(i)));
            } else {
                logger.error("++++++++++++ Unknown attribute in contributing_channel: " + tmpStr);
            }
        }
    }

    private void setAffectedChannelAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "channel":
                    affectedChannel.setChannel(Long.parseLong(atts.getValue(i)));
                    break;
                case "correction":
                    affectedChannel.setCorrection(Float.parseFloat(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in affected_channel: " + tmpStr);
            }
        }
    }

    private void setLibraResultAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("number")) {
                libraResult.setNumber(getBigIntFromStr(atts.getValue(i)));
            } else {
                logger.error("++++++++++++ Unknown attribute in libra_result: " + tmpStr);
            }
        }
    }

    private void setIntensityAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "mz":
                    intensity.setMz(Float.parseFloat(atts.getValue(i)));
                    break;
                case "error":
                    intensity.setError(Float.parseFloat(atts.getValue(i)));
                    break;
                case "ratio":
                    intensity.setRatio(Float.parseFloat(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in intensity: " + tmpStr);
            }
        }
    }
    // </editor-fold>    

    // <editor-fold defaultstate="collapsed" desc="handle first 'prot' sub-object">
    // <editor-fold defaultstate="collapsed" desc="handle 'ASAP_prot_analysis_summary' sub-objects">
    private void setASAPProtAnalysisSummaryAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "bin_ref_files":
                    asapProtAnalysisSummary.setBinaryRefFiles(atts.getValue(i));
                    break;
                case "min_peptide_probability":
                    asapProtAnalysisSummary.setMinPeptideProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_peptide_weight":
                    asapProtAnalysisSummary.setMinPeptideWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_protein_probability":
                    asapProtAnalysisSummary.setMinProteinProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "reference_isotope":
                    asapProtAnalysisSummary.setReferenceIsotope(atts.getValue(i));
                    break;
                case "version":
                    asapProtAnalysisSummary.setVersion(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAP_prot_analysis_summary: " + tmpStr);
            }
        }
    }

    private void setASAPPvalueAnalysisSummaryAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "background_ratio_mean":
                    asapPvalueAnalysisSummary.setBackgroundRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "background_ratio_stdev":
                    asapPvalueAnalysisSummary.setBackgroundRatioStdev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "background_fitting_error":
                    asapPvalueAnalysisSummary.setBackgroundFittingError(Double.parseDouble(atts.getValue(i)));
                    break;
                case "full_analysis_distr_file":
                    asapPvalueAnalysisSummary.setFullAnalysisDistrFile(atts.getValue(i));
                    break;
                case "asap_prot_id":
                    asapPvalueAnalysisSummary.setAsapProtId(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "asapratio_id":
                    asapPvalueAnalysisSummary.setAsapProtId(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "analysis_distribution_file":
                    asapPvalueAnalysisSummary.setAnalysisDistributionFile(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAP_pvalue_analysis_summary: " + tmpStr);
            }
        }
    }

    private void setASAPRatioPvalueAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "pvalue":
                    asapRatioPvalue.setPvalue(Double.parseDouble(atts.getValue(i)));
                    break;
                case "decimal_pvalue":
                    asapRatioPvalue.setDecimalPvalue(Double.parseDouble(atts.getValue(i)));
                    break;
                case "adj_ratio_mean":
                    asapRatioPvalue.setAdjRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "adj_ratio_standard_dev":
                    asapRatioPvalue.setAdjRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_mean":
                    asapRatioPvalue.setHeavy2LightAdjRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_standard_dev":
                    asapRatioPvalue.setHeavy2LightAdjRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAPRatio_pvalue: " + tmpStr);
            }
        }
    }

    private void setASAPRatioAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "ratio_standard_dev":
                    asapRatio.setRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ratio_number_peptides":
                    asapRatio.setRatioNumberPeptides(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "status":
                    asapRatio.setStatus(atts.getValue(i));
                    break;
                case "ratio_mean":
                    asapRatio.setRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "description":
                    asapRatio.setDescription(atts.getValue(i));
                    break;
                case "heavy2light_ratio_standard_dev":
                    asapRatio.setHeavy2LightRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_mean":
                    asapRatio.setHeavy2LightRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "peptide_ins":
                    asapRatio.setPeptideInds(atts.getValue(i));
                    break;
                    
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAPRatio: " + tmpStr);
            }
        }
    }

    private void setASAPSeqAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "ratio_standard_dev":
                    asapSeq.setRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ratio_mean":
                    asapSeq.setRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_standard_dev":
                    asapSeq.setHeavy2LightRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_mean":
                    asapSeq.setHeavy2LightRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "light_sequence":
                    asapSeq.setLightSequence(atts.getValue(i));
                    break;
                case "weight":
                    asapSeq.setWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "status":
                    asapSeq.setStatus(atts.getValue(i));
                    break;
                case "datanum":
                    asapSeq.setDatanum(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "include":
                    asapSeq.setInclude(atts.getValue(i));
                    break;    
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAP_Seq: " + tmpStr);
            }
        }
    }

    private void setASAPPeakAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "ratio_standard_dev":
                    asapPeak.setRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ratio_mean":
                    asapPeak.setRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_standard_dev":
                    asapPeak.setHeavy2LightRatioStandardDev(Double.parseDouble(atts.getValue(i)));
                    break;
                case "heavy2light_ratio_mean":
                    asapPeak.setHeavy2LightRatioMean(Double.parseDouble(atts.getValue(i)));
                    break;
                case "peptide_binary_ind":
                    asapPeak.setPeptideBinaryInd(atts.getValue(i));
                    break;
                case "weight":
                    asapPeak.setWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "status":
                    asapPeak.setStatus(atts.getValue(i));
                    break;
                case "datanum":
                    asapPeak.setDatanum(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "include":
                    asapPeak.setInclude(atts.getValue(i));
                    break;    
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAP_Peak: " + tmpStr);
            }
        }
    }

    private void setASAPDtaAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "peptide_index":
                    asapDta.setPeptideIndex(atts.getValue(i));
                    break;
                case "include":
                    asapDta.setInclude(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in ASAP_Dta: " + tmpStr);
            }
        }
    }
    // </editor-fold>         

    // <editor-fold defaultstate="collapsed" desc="handle second 'prot' sub-object">
    private void setXPressAnalysisSummaryAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "reference_isotope":
                    xpressAnalysisSummary.setReferenceIsotope(atts.getValue(i));
                    break;
                case "min_peptide_probability":
                    xpressAnalysisSummary.setMinPeptideProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_peptide_weight":
                    xpressAnalysisSummary.setMinPeptideWeight(Double.parseDouble(atts.getValue(i)));
                    break;
                case "min_protein_probability":
                    xpressAnalysisSummary.setMinProteinProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in XPress_analysis_summary: " + tmpStr);
            }
        }
    }
    // </editor-fold>   

    // <editor-fold defaultstate="collapsed" desc="handle third 'prot' sub-object">
    private void setProteinprophetDetailsAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "run_options":
                    proteinprophetDetails.setRunOptions(atts.getValue(i));
                    break;
                case "degen_flag":
                    proteinprophetDetails.setDegenFlag(atts.getValue(i));
                    break;
                case "occam_flag":
                    proteinprophetDetails.setOccamFlag(atts.getValue(i));
                    break;
                case "groups_flag":
                    proteinprophetDetails.setGroupsFlag(atts.getValue(i));
                    break;
                case "nsp_flag":
                    proteinprophetDetails.setNspFlag(atts.getValue(i));
                    break;
                case "nsp_distribution_iters":
                    proteinprophetDetails.setNspDistributionIters(atts.getValue(i));
                    break;
                case "initial_peptide_wt_iters":
                    proteinprophetDetails.setInitialPeptideWtIters(atts.getValue(i));
                    break;
                case "final_peptide_wt_iters":
                    proteinprophetDetails.setFinalPeptideWtIters(atts.getValue(i));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in proteinprophet_details: " + tmpStr);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="handle 'proteinprophet' sub-objects">
    private void setNspInformationAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("neighboring_bin_smoothing")) {
                nspInformation.setNeighboringBinSmoothing(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in nsp_information: " + tmpStr);
            }
        }


    }

    private void setNiInformationAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                default:
                    logger.error("++++++++++++ Unknown attribute in ni_information: " + tmpStr);
            }
        }
    }

    private void setProteinSummaryDataFilterAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "min_probability":
                    proteinSummaryDataFilter.setMinProbability(Double.parseDouble(atts.getValue(i)));
                    break;
                case "sensitivity":
                    proteinSummaryDataFilter.setSensitivity(Double.parseDouble(atts.getValue(i)));
                    break;
                case "false_positive_error_rate":
                    proteinSummaryDataFilter.setFalsePositiveErrorRate(Double.parseDouble(atts.getValue(i)));
                    break;
                case "predicted_num_correct":
                    proteinSummaryDataFilter.setPredictedNumCorrect(Double.parseDouble(atts.getValue(i)));
                    break;
                case "predicted_num_incorrect":
                    proteinSummaryDataFilter.setPredictedNumIncorrect(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in protein_summary_data_filter: " + tmpStr);
            }
        }
    }

    private void setNspDistributionAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "bin_no":
                    nspDistribution.setBinNo(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "neg_freq":
                    nspDistribution.setNegFreq(Double.parseDouble(atts.getValue(i)));
                    break;
                case "pos_freq":
                    nspDistribution.setPosFreq(Double.parseDouble(atts.getValue(i)));
                    break;
                case "nsp_lower_bound_incl":
                    nspDistribution.setNspLowerBoundIncl(Double.parseDouble(atts.getValue(i)));
                    break;
                case "nsp_lower_bound_excl":
                    nspDistribution.setNspLowerBoundExcl(Double.parseDouble(atts.getValue(i)));
                    break;
                case "nsp_upper_bound_incl":
                    // The upper bounds are kept as strings while the lower bounds are parsed as
                    // doubles, so an upper bound that is not a number is still accepted.
                    nspDistribution.setNspUpperBoundIncl(atts.getValue(i));
                    break;
                case "nsp_upper_bound_excl":
                    nspDistribution.setNspUpperBoundExcl(atts.getValue(i));
                    break;
                case "pos_to_neg_ratio":
                    nspDistribution.setPosToNegRatio(Double.parseDouble(atts.getValue(i)));
                    break;
                case "alt_pos_to_neg_ratio":
                    nspDistribution.setAltPosToNegRatio(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in nsp_distribution: " + tmpStr);
            }
        }
    }

    private void setNiDistributionAttributes(Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            switch (tmpStr) {
                case "bin_no":
                    niDistribution.setBinNo(getBigIntFromStr(atts.getValue(i)));
                    break;
                case "neg_freq":
                    niDistribution.setNegFreq(Double.parseDouble(atts.getValue(i)));
                    break;
                case "pos_freq":
                    niDistribution.setPosFreq(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ni_lower_bound_incl":
                    niDistribution.setNiLowerBoundIncl(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ni_lower_bound_excl":
                    niDistribution.setNiLowerBoundExcl(Double.parseDouble(atts.getValue(i)));
                    break;
                case "ni_upper_bound_incl":
                    niDistribution.setNiUpperBoundIncl(atts.getValue(i));
                    break;
                case "ni_upper_bound_excl":
                    niDistribution.setNiUpperBoundExcl(atts.getValue(i));
                    break;
                case "pos_to_neg_ratio":
                    niDistribution.setPosToNegRatio(Double.parseDouble(atts.getValue(i)));
                    break;
                case "alt_pos_to_neg_ratio":
                    niDistribution.setAltPosToNegRatio(Double.parseDouble(atts.getValue(i)));
                    break;
                default:
                    logger.error("++++++++++++ Unknown attribute in ni_distribution: " + tmpStr);
            }
        }
    }
    // </editor-fold>       
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="special PD Nodes handling ==> no trivial setters">
    private void setPD_EmptyAttributes(PD_Empty empty, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            // Only the xmlns attribute is kept; it arrives here only if the SAX parser reports
            // namespace declarations as attributes.
            if (tmpStr.equals("xmlns")) {
                empty.setNamespace(atts.getValue(i));

            } else {
                logger.error("++++++++++++ Unknown attribute in PD_Empty object: " + tmpStr);
            }
        }
    }

    private void setPD_ProcessingNodeAttributes(PD_ProcessingNodeSummary processingNodeSummary, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("xmlns")) {
                processingNodeSummary.setNamespace(atts.getValue(i));

            } else {
                logger.error("++++++++++++ Unknown attribute in PD_ProcessingNodeSummary object: " + tmpStr);
            }
        }
    }

    private void setPD_SearchSummaryAttributes(PD_SearchSummary searchSummary, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("xmlns")) {
                searchSummary.setNamespace(atts.getValue(i));
            } else {
                logger.error("++++++++++++ Unknown attribute in PD_SearchSummary object: " + tmpStr);
            }
        }
    }

    private void setPD_ParameterAttributes(PD_Parameter parameter, Attributes atts) {
        String tmpStr;
        for (int i = 0; i < atts.getLength(); i++) {

            tmpStr = atts.getQName(i);
            if (tmpStr.equals("name")) {
                parameter.setName(atts.getValue(i));

            } else {
                logger.error("++++++++++++ Unknown attribute in PD_Parameter object: " + tmpStr);
            }
        }
    }
    // </editor-fold>

    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="helper methods">  
    // <editor-fold defaultstate="collapsed" desc="adding list of sub-objects to parent object">   
    private void addProteinGroupListToProteinSummary() {

        // Moves every group into the summary's getProteinGroup list, then replaces the field with
        // the result of resetList. proteinGroupList is iterated without a null test, so the
        // summary is expected to contain a protein_group.
        for (ProteinSummary.ProteinGroup protGrp : proteinGroupList) {
            proteinSummary.getProteinGroup().add(protGrp);
        }


        proteinGroupList = super.resetList(proteinGroupList);
    }

    private void addAnalysisSummaryListToProteinSummary() {
        // A null list means no analysis_summary occurred in this document, so nothing is added and
        // the field stays null.
        if (analysisSummaryList != null) {
            for (ProteinSummary.AnalysisSummary analysisSum : analysisSummaryList) {
                proteinSummary.getAnalysisSummary().add(analysisSum);
            }

            analysisSummaryList = super.resetList(analysisSummaryList);
        }
    }

    private void addDataFilterListToDatasetDerivation() {
        if (dataFilterList != null) {
            for (ProteinSummary.DatasetDerivation.DataFilter dataFilt : dataFilterList) {
                datasetDerivation.getDataFilter().add(dataFilt);
            }


            dataFilterList = super.resetList(dataFilterList);
        }
    }

    private void addProteinListToProteinGroup() {

        // Iterated without a null test, so each protein_group is expected to contain a protein
        // before it closes.
        for (ProteinSummary.ProteinGroup.Protein prot : proteinList) {
            proteinGroup.getProtein().add(prot);
        }


        proteinList = super.resetList(proteinList);
    }

    private void addNameValueTypeListToProtein() {
        // Null means the protein had no parameter elements; the list field is replaced only after
        // its entries have been copied into the protein.
        if (proteinNameValueTypeList != null) {
            for (NameValueType protNameValueType : proteinNameValueTypeList) {                
                protein.getParameter().add(protNameValueType);
            }


            proteinNameValueTypeList = super.resetList(proteinNameValueTypeList);
        }
    }

    private void addAnalysisResultListToProtein() {
        if (analysisResultList != null) {
            for (ProteinSummary.ProteinGroup.Protein.AnalysisResult analysisRes : analysisResultList) {
                protein.getAnalysisResult().add(analysisRes);
            }


            analysisResultList = super.resetList(analysisResultList);
        }
    }

    private void addIndistinguishableProteinListToProtein() {
        if (indistinguishableProteinList != null) {
            for (ProteinSummary.ProteinGroup.Protein.IndistinguishableProtein indistinguishableProt : indistinguishableProteinList) {
                protein.getIndistinguishableProtein().add(indistinguishableProt);
            }
            indistinguishableProteinList = super.resetList(indistinguishableProteinList);
        }
    }

    private void addPeptideListToProtein() {

        // Iterated without a null test, so the enclosing protein is expected to contain at least
        // one peptide.
        for (ProteinSummary.ProteinGroup.Protein.Peptide pept : peptideList) {
            protein.getPeptide().add(pept);
        }


        peptideList = super.resetList(peptideList);
    }

    private void addNameValueTypeListToIndistinguishableProtein() {
        if (indistinguishableProteinNameValueTypeList != null) {
            for (NameValueType indistinguishableProtNameValueType : indistinguishableProteinNameValueTypeList) {
                indistinguishableProtein.getParameter().add(indistinguishableProtNameValueType);
            }
            indistinguishableProteinNameValueTypeList = super.resetList(indistinguishableProteinNameValueTypeList);
        }
    }

    private void addParameterListToPeptide() {
        if (peptideParameterList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.Parameter peptParam : peptideParameterList) {
                peptide.getParameter().add(peptParam);
            }


            peptideParameterList = super.resetList(peptideParameterList);
        }
    }

    private void addPeptideParentProteinListToPeptide() {
        if (peptideParentProteinList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.PeptideParentProtein peptParentProt : peptideParentProteinList) {
                peptide.getPeptideParentProtein().add(peptParentProt);
            }


            peptideParentProteinList = super.resetList(peptideParentProteinList);
        }
    }

    private void addIndistinguishablePeptideListToPeptide() {
        if (indistinguishablePeptideList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide indistinguishablePept : indistinguishablePeptideList) {
                peptide.getIndistinguishablePeptide().add(indistinguishablePept);
            }
            indistinguishablePeptideList = super.resetList(indistinguishablePeptideList);
        }
    }

    private void addModificationInfoListToPeptide() {
        if (modificationInfoList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo modInfo : modificationInfoList) {
                peptide.getModificationInfo().add(modInfo);
            }
            modificationInfoList = super.resetList(modificationInfoList);
        }
    }

    private void addModificationInfoIPListToIndistinguishablePeptide() {
        if (modificationInfoIPList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo modInfoIP : modificationInfoIPList) {
                indistinguishablePeptide.getModificationInfo().add(modInfoIP);
            }
            modificationInfoIPList = super.resetList(modificationInfoIPList);
        }
    }

    private void addModAminoAcidMassListToModificationInfo() {
        if (modAminoacidMassList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.ModificationInfo.ModAminoacidMass modAAMass : modAminoacidMassList) {
                modificationInfo.getModAminoacidMass().add(modAAMass);
            }
            modAminoacidMassList = super.resetList(modAminoacidMassList);
        }
    }

    private void addModAminoAcidMassIPListToModificationInfoIP() {
        if (modAminoacidMassIPList != null) {
            for (ProteinSummary.ProteinGroup.Protein.Peptide.IndistinguishablePeptide.ModificationInfo.ModAminoacidMass modAAMassIP : modAminoacidMassIPList) {
                modificationInfoIP.getModAminoacidMass().add(modAAMassIP);
            }
            modAminoacidMassIPList = super.resetList(modAminoacidMassIPList);
        }
    }    

    private void addFragmentMassesListToLibraSummary() {
        if (fragmentMassesList != null) {
            for (LibraSummary.FragmentMasses fragMasses : fragmentMassesList) {
                libraSummary.getFragmentMasses().add(fragMasses);
            }
            fragmentMassesList = super.resetList(fragmentMassesList);
        }
    }

    private void addContributingChannelListToIsotopicContributions() {
        if (contributingChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel contribChannel : contributingChannelList) {
                isotopicContributions.getContributingChannel().add(contribChannel);
            }
            contributingChannelList = super.resetList(contributingChannelList);
        }
    }

    private void addAffectedChannelListToContributingChannel() {
        if (affectedChannelList != null) {
            for (LibraSummary.IsotopicContributions.ContributingChannel.AffectedChannel affectChannel : affectedChannelList) {
                contributingChannel.getAffectedChannel().add(affectChannel);
            }
            affectedChannelList = super.resetList(affectedChannelList);
        }
    }
    
    private void addIntensityListToLibraResult() {
        if (intensityList != null) {
            for (LibraResult.Intensity intens : intensityList) {
                libraResult.getIntensity().add(intens);
            }
            intensityList = super.resetList(intensityList);
        }
    }   

    private void addASAPSeqListToASAPRatio() {
        if (asapSeqList != null) {
            for (ASAPRatio.ASAPSeq asapSequ : asapSeqList) {
                // Seqs are added in the order they closed, which is document order for siblings.
                asapRatio.getASAPSeq().add(asapSequ);
            }
            asapSeqList = super.resetList(asapSeqList);
        }
    }

    private void addASAPPeakListToASAPSeq() {
        if (asapPeakList != null) {
            for (ASAPRatio.ASAPSeq.ASAPPeak asapPeak1 : asapPeakList) {
                asapSeq.getASAPPeak().add(asapPeak1);
            }
            asapPeakList = super.resetList(asapPeakList);
        }
    }

    private void addASAPDtaListToASAPPeak() {
        if (asapDtaList != null) {
            for (ASAPRatio.ASAPSeq.ASAPPeak.ASAPDta asapDta1 : asapDtaList) {
                asapPeak.getASAPDta().add(asapDta1);
            }
            asapDtaList = super.resetList(asapDtaList);
        }
    }

    private void addProteinSummaryDataFilterListToProteinprophetDetails() {
        if (proteinSummaryDataFilterList != null) {
            for (ProteinprophetDetails.ProteinSummaryDataFilter protSummaryDataFilter : proteinSummaryDataFilterList) {
                proteinprophetDetails.getProteinSummaryDataFilter().add(protSummaryDataFilter);
            }
            proteinSummaryDataFilterList = super.resetList(proteinSummaryDataFilterList);
        }
    }

    private void addNspDistributionListToNspInformation() {
        if (nspDistributionList != null) {
            for (ProteinprophetDetails.NspInformation.NspDistribution nspDistrib : nspDistributionList) {
                nspInformation.getNspDistribution().add(nspDistrib);
            }
            nspDistributionList = super.resetList(nspDistributionList);
        }
    }

    private void addNiDistributionListToNiInformation() {
        if (niDistributionList != null) {
            for (ProteinprophetDetails.NiInformation.NiDistribution niDistrib : niDistributionList) {
                niInformation.getNiDistribution().add(niDistrib);
            }
            niDistributionList = super.resetList(niDistributionList);
        }
    }

    // </editor-fold>   

    @Override
    protected final void checkForEmptyLists() {
        // Runs at protein_summary end after the top-level lists have been drained. Any of these
        // lists that is still non-null is treated as holding undrained objects and is only logged;
        // nothing is thrown. The Libra, ASAP, proteinprophet and IP lists are not checked here.
        if (analysisSummaryList != null) {
            logger.error("NOT ALL AnalysisSummary's saved");
        }
        if (dataFilterList != null) {
            logger.error("NOT ALL DataFilter's saved");
        }
        if (proteinGroupList != null) {
            logger.error("NOT ALL ProteinGroup's saved");
        }
        if (proteinList != null) {
            logger.error("NOT ALL Protein's saved");
        }
        if (peptideParameterList != null) {
            logger.error("NOT ALL Parameter's saved");
        }
        if (analysisResultList != null) {
            logger.error("NOT ALL AnalysisResult's saved");
        }
        if (indistinguishableProteinList != null) {
            logger.error("NOT ALL IndistinguishableProtein's saved");
        }
        if (peptideList != null) {
            logger.error("NOT ALL Peptide's saved");
        }
        if (modificationInfoList != null) {
            logger.error("NOT ALL ModificationInfo's saved");
        }
        if (modAminoacidMassList != null) {
            logger.error("NOT ALL ModAminoacidMass's saved");
        }
        if (peptideParentProteinList != null) {
            logger.error("NOT ALL ParentProtein's saved");
        }
        if (indistinguishablePeptideList != null) {
            logger.error("NOT ALL IndistinguishablePeptide's saved");
        }
        if (PD_parameterList != null) {
            logger.error("NOT ALL PD_Parameter's saved");
        }
    }

    // <editor-fold defaultstate="collapsed" desc="checks and others">
   
    private boolean checkForMeaningfulContent(String str) {
        // A line has content only if it contains no "|-(" and, once trimmed, has at least two
        // different characters. For example "=====" and "-" are rejected, a single "a" is
        // rejected, and "ab" is accepted.
        if (str.length() == 0 || str.contains(STR_PIPELINE_TREENODE_STARTSEQUENCE)) {
            return false;
        }
        String trimmedStr = str.trim();
        // A whitespace-only string has no content.
        if (trimmedStr.isEmpty()) {
            return false;
        }
        char ch = trimmedStr.charAt(0);
        
        if (trimmedStr.startsWith(STR_PIPELINE_TREENODE_STARTSEQUENCE)) {
            return false;
        }

        // Compares each character with the first; the first differing one proves content, so only
        // an all-same line reaches the final false.
        for (int i = 1; i < trimmedStr.length(); i++) {
            if (trimmedStr.charAt(i) != ch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the divider runs of two or more '=' or '-', so hyphenated words such as
     * "Non-Fragment" keep their hyphens. A single leading newline left over after stripping is
     * dropped too.
     */
    private String removeEqualsAndHyphens(String str) {
        // For example "== Mass ==" becomes " Mass ", whose spaces the caller trims later, and
        // "a--b" becomes "ab", while "Non-Fragment" keeps its single hyphen.
        String retStr = str.replaceAll("={2,}|-{2,}", "");
        // The stripped string is empty for a divider line made of '=' and '-' runs only, such as
        // "===---".
        if (retStr.startsWith("\n")) {
            return retStr.substring(1);
        }

        return retStr;
    }

}
