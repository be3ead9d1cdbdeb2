package de.obrebex.PD;

import de.obrebex.BaseLib.Pair;
import de.obrebex.CvtBaseLib.CVHelper;
import de.obrebex.MzIdentML11Wrapper.CvParamCreator;
import de.obrebex.PD.Params.AProgramParameters;

import java.util.ArrayList;
import java.util.HashMap;

// TODO: this builds objects for referencing foreign key objects, too. Maybe add a bool
// for loading those and given to initFromDB()?

/**
 * @brief Base class for Peptides, containing all common values and methods
 * 
 * In PD, those objects are represented by the PeptidesXYZ tables, having
 * the passed name on the 3th position.
 * PD has almost 20 different of these tables, containing complete and
 * intersecting data. Those objects thus build a complete class hierarchy
 * regarding multiple inheritance  
 * 
 */
public abstract class APeptides extends PDBaseClassPairedPrimaryKey implements IPNNable  {
	
	/**
	 * @brief MD0
	 */
	protected long processingNodeNumber = UNSET_ID;
	/**
	 * @brief DTS7
	 */
	protected long peptideID = UNSET_ID;
	/**
	 * @brief Not NULL
	 */
	protected long spectrumID;
	/**
	 * @brief Not NULL
	 */
	protected short totalIonsCount; // unsigned
	/**
	 * @brief Not NULL
	 */
	protected short matchedIonsCount; // unsigned
	/**
	 * @brief Not NULL
	 * 0 unlikely, 4 high probability (Don't know upper bound)
	 */
	protected short confidenceLevel;
	/**
	 * @brief Not NULL
	 * Rank from search engine
	 */
	protected int searchEngineRank;
	/**
	 * @brief Not NULL
	 * Amino acid sequence
	 */
	protected String sequence = "";
	/**
	 * @brief Not NULL
	 * Name/ID of protein/sequence from which this peptide originates
	 */
	protected String annotation;
	/**
	 * @brief Not NULL
	 */
	protected long uniquePeptideSequenceID;
	/**
	 * @brief Not NULL
	 */
	protected short missedCleavages;
	
	private SpectrumHeaders spectrumHeader = null;
	private ProcessingNodes processingNode = null;
	private final ArrayList<SpectrumHeaders> spectrumList = new ArrayList<SpectrumHeaders>();
	private final ArrayList<ProcessingNodes> processingNodesList = new ArrayList<ProcessingNodes>();
	/**
	 * @brief Pair of PNN and Custom Data Field ID
	 */
	protected final HashMap <Pair <Long, Long>, CustomDataFields> customDataMap =
			new HashMap <Pair <Long, Long>, CustomDataFields>();
	/**
	 * @brief Flag to determine if internal map is initialized (late evalutation)
	 */
	protected boolean bFilledCustomDataMap = false;
	
	/**
	 * @brief maps (PNN, ProteinID) to instance of links
	 */
	protected final HashMap <Pair <Long, Long>, Proteins> proteinsMap =
			new HashMap <Pair <Long, Long>, Proteins>();
	/**
	 * @brief Flag to determine if internal map is initialized (late evalutation)
	 */
	protected boolean bFilledProteinsMap = false;
	
	/**
	 * Keyed by (PNN, modification ID); filled lazily by getTerminalModifications().
	 */
	protected final HashMap <Pair <Long, Long>, AminoAcidModifications> terminalModificationsMap =
			new HashMap <Pair <Long, Long>, AminoAcidModifications>();
	/**
	 * @brief Flag to determine if internal map is initialized (late evalutation)
	 */
	protected boolean bFilledTerminalModificationsMap = false;
	
	
	private final String searchMachine;
	
	/**
	 * Only the key values are stored here; the other columns keep their defaults until a subclass
	 * reads the row.
	 */
	protected APeptides(final AProgramParameters pp, final long PNN, final long peptID) {
		super(pp);
		
		this.processingNodeNumber = PNN;
		this.peptideID = peptID;
		
		// Must follow the assignment above, because the search engine is looked up from
		// processingNodeNumber. It is resolved once and never changes afterwards.
		this.searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
	}
	
	/**
	 * Fills the foreign key caches once; the getters call this only while bForeignKeyObjectsLoaded
	 * is false. Single objects are created only if still null, but both lists are appended to,
	 * never cleared, so a second call would add every entry again.
	 */
	protected final void loadForeignKeyObjects() {
		// spectrumID has no -1 initializer, so it is 0 until a subclass sets it, and this test
		// passes even then.
		if (spectrumID > UNSET_ID) {
			if (spectrumHeader == null) {
				// create spectrum header
				spectrumHeader = requestSpectrumHeader(spectrumID);
			}	
		}
		
		if (processingNodeNumber > UNSET_ID) {
			if (processingNode == null) {
				processingNode = requestProcessingNode(processingNodeNumber);	
			}	
		}
		
		// The ID list calls below take no ID of this peptide. Both lists are therefore the same
		// whichever row this is, and only the -1 checks decide whether they are filled.
		if (spectrumID > UNSET_ID) { requestSpectrumList(); }
		if (processingNodeNumber > UNSET_ID) { requestProcessingNodesList(); }
		
		// Set last so that a getter called during loading still sees the caches as unloaded.
		bForeignKeyObjectsLoaded = true;
	}

	private SpectrumHeaders requestSpectrumHeader(long spectID) {
		return new SpectrumHeaders(getPP(), spectID);
	}
	
	private ProcessingNodes requestProcessingNode(long processingNodeNumber) {
		return new ProcessingNodes(getPP(), processingNodeNumber);
	}
	
	private void requestSpectrumList() {
		// getObjectIDList yields Objects; each is cast to Long, so any other ID type fails here
		// with a ClassCastException.
		for (final Object obj : SpectrumHeaders.getObjectIDList(getPP(), SpectrumHeaders.class)) {
			spectrumList.add(new SpectrumHeaders(getPP(), (Long) obj));
		}
	}
	
	private void requestProcessingNodesList() {
		for (final Object obj : ProcessingNodes.getObjectIDList(getPP(), ProcessingNodes.class)) {
			processingNodesList.add(new ProcessingNodes(getPP(), (Long) obj));
		}
	}
	
	public long getPeptideID() {
		return peptideID;
	}
	
	public long getSpectrumID() {
		return spectrumID;
	}
	
	public short getTotalIonsCount() {
		return totalIonsCount;
	}

	public short getMatchedIonsCount() {
		return matchedIonsCount;
	}

	public short getConfidenceLevel() {
		return confidenceLevel;
	}

	public int getSearchEngineRank() {
		return searchEngineRank;
	}

	public String getSequence() {
		return sequence;
	}
	
	public String getAnnotation() {
		return annotation;
	}

	public long getUniquePeptideSequenceID() {
		return uniquePeptideSequenceID;
	}

	public short getMissedCleavages() {
		return missedCleavages;
	}
	
	/**
	 * @return Structure of this instance as a CV term for "Total Ions Count"
	 * under Mascot search engine
	 */
	private CvParamCreator getMascotTotalIonsCountCVTerm() {
		final CvParamCreator cpc = CVHelper.getCvParamCreator("MS:1001174", "Mascot:total ions", CVHelper.getCvCreator("MS"));
		cpc.setValue(String.valueOf(totalIonsCount));
		
		return cpc;
	}

	/**
	 * @return Structure of this instance as a CV term for "Matched Ions Count"
	 * under Mascot search engine
	 */
	private CvParamCreator getMascotMatchedIonsCountCVTerm() {
		final CvParamCreator cpc = CVHelper.getCvParamCreator("MS:1001173", "Mascot:matched ions", CVHelper.getCvCreator("MS"));
		cpc.setValue(String.valueOf(matchedIonsCount));
		
		return cpc;
	}
	
	/**
	 * @return Structure of this instance as a CV term for "Total Ions Count"
	 * under Sequest search engine
	 */
	private CvParamCreator getSequestTotalIonsCountCVTerm() {
		final CvParamCreator cpc = CVHelper.getCvParamCreator("MS:1001162", "Sequest:total ions", CVHelper.getCvCreator("MS"));
		cpc.setValue(String.valueOf(totalIonsCount));
		
		return cpc;
	}

	/**
	 * @return Structure of this instance as a CV term for "Matched Ions Count"
	 * under Sequest search engine
	 */
	private CvParamCreator getSequestMatchedIonsCountCVTerm() {
		final CvParamCreator cpc = CVHelper.getCvParamCreator("MS:1001161", "Sequest:matched ions", CVHelper.getCvCreator("MS"));
		cpc.setValue(String.valueOf(matchedIonsCount));
		
		return cpc;
	}
	
	/**
	 * @return Structure of this instance as a CV term for "Total Ions Count",
	 * dependend of search machine used to generate tghis instance
	 */
	public CvParamCreator getTotalIonsCountCVTerm() {
		// The match is exact and case sensitive: only "Mascot" and "SEQUEST" are handled. A null
		// searchMachine makes this switch throw NullPointerException.
		switch (searchMachine) {
			case "Mascot": return getMascotTotalIonsCountCVTerm();
			case "SEQUEST": return getSequestTotalIonsCountCVTerm();
		}
		
		// Any other engine gets a warning and a null result, so callers must check for null before
		// using the term.
		logger.warn("Unhandled smName {} in getTotalIonsCountCVTerm()", searchMachine);
		return null;
	}
	
	/**
	 * @return Structure of this instance as a CV term for "Matched Ions Count",
	 * dependend of search machine used to generate tghis instance
	 */
	public CvParamCreator getMatchedIonsCountCVTerm() {
		// Same engine mapping as getTotalIonsCountCVTerm(); an unknown engine also yields null
		// here.
		switch (searchMachine) {
			case "Mascot": return getMascotMatchedIonsCountCVTerm();
			case "SEQUEST": return getSequestMatchedIonsCountCVTerm();
		}

		logger.warn("Unhandled smName {} in getMatchedIonsCountCVTerm()", searchMachine);

		return null;
	}
	
	public ArrayList<ProcessingNodes> getProcessingNodesList() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNodesList;
	}
	
	public ArrayList<SpectrumHeaders> getSpectrumList() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return spectrumList;	
	}
	
	public SpectrumHeaders getSpectrumHeader() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return spectrumHeader;	
	}
	
	/**
	 * @return A datastructure containing the (PNN, ID) Pair as key
	 * and according CustomDataFields from CustomDataFields.xml 
	 * as value instance.
	 */
	protected HashMap <Pair <Long, Long>, CustomDataFields> getCustomDataFields() {
		// Base version only logs and returns null. Callers ignore the return value and read
		// customDataMap directly, so an override must fill that map and set bFilledCustomDataMap.
		logger.error("getCustomDataFields() must be overridden for class {}.", getClass().getName());
		return null;
	}
	
	/**
	 * Same contract as getCustomDataFields(): an override fills proteinsMap and sets
	 * bFilledProteinsMap.
	 */
	protected HashMap<Pair<Long, Long>, Proteins> getProteins() {
		logger.error("getProteins() must be overridden for class {}.", getClass().getName());
		return null;
	}
	
	/**
	 * Same contract: an override fills terminalModificationsMap and sets
	 * bFilledTerminalModificationsMap.
	 */
	protected HashMap<Pair<Long, Long>, AminoAcidModifications> getTerminalModifications() {
		logger.error("getTerminalModifications() must be overridden for class {}.", getClass().getName());
		return null;
	}
	
	
	/**
	 * @brief Get custom data field for PNN and Custom Data ID
	 * 
	 * @param PNN Processing node number
	 * @param ID Custom Field ID
	 * 
	 * TODO: Not happy with this, as the info from the table is not
	 * accessable from there...
	 * 
	 * @return Custom Data Field for PNN and ID, or null
	 */
	public CustomDataFields getCustomData(final long PNN, final long ID) {
		// Loads the map on first use. If the override never sets the flag, the load is repeated on
		// every call.
		if (!bFilledCustomDataMap) { getCustomDataFields(); }
		
		final Pair <Long, Long> keyPair = new Pair <Long, Long>(PNN, ID); 
        // An absent (PNN, ID) pair gives null, as does a pair that was stored with a null value.
        if (customDataMap.containsKey(keyPair)) { return customDataMap.get(keyPair); }
        return null;
	}
	
	/**
	 * @brief Get number of CustomDataFields links
	 * @return Number of CustomDataFields links
	 */
	public int getNoOfCustomData() {
		if (!bFilledCustomDataMap) { getCustomDataFields(); }
		return customDataMap.size();
	}
	
	/**
	 * @brief Do we have any custom Data Field links?
	 * 
	 * @return True, if there are any custom data field links
	 */
	public boolean hasCustomDataLinks() {
		if (!bFilledCustomDataMap) { getCustomDataFields(); }
		return !customDataMap.isEmpty();
	}
	
	public Proteins getProtein(final long PNN, final long ID) {
		// Lazy load as in getCustomData(); the key is (PNN, ProteinID).
		if (!bFilledProteinsMap) { getProteins(); }
		
		final Pair <Long, Long> keyPair = new Pair <Long, Long>(PNN, ID);
		if (proteinsMap.containsKey(keyPair)) { return proteinsMap.get(keyPair); }
		return null;
	}
	
	public int getNoOfProteins() {
		if (!bFilledProteinsMap) { getProteins(); }
		return proteinsMap.size();
	}
	
	public boolean hasProteinLinks() {
		if (!bFilledProteinsMap) { getProteins(); }
		return !proteinsMap.isEmpty();
	}
	
	public AminoAcidModifications getTerminalModification(final long PNN, final long ID) {
		// Lazy load as in getCustomData(); the key is (PNN, modification ID).
		if (!bFilledTerminalModificationsMap) { getTerminalModifications(); }
		
		final Pair <Long, Long> keyPair = new Pair <Long, Long>(PNN, ID);
		if (terminalModificationsMap.containsKey(keyPair)) { return terminalModificationsMap.get(keyPair); }
		return null;
	}
	
	public int getNoOfTerminalModifications() {
		if (!bFilledTerminalModificationsMap) { getTerminalModifications(); }
		return terminalModificationsMap.size();
	}
	
	public boolean hasTerminalModificationLinks() {
		if (!bFilledTerminalModificationsMap) { getTerminalModifications(); }
		return !terminalModificationsMap.isEmpty();
	}
	
	@Override
	public long getProcessingNodeNumber() {
		return processingNodeNumber;
	}
	
	@Override
	public ProcessingNodes getProcessingNode() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNode;
	}
	
	@Override
	public String getSearchMachine() {
		return searchMachine;
	}
}
