/*
 * Represents one row of a table of peptide terminal modifications, keyed by processing node
 * number, peptide ID and terminal modification ID, and resolves the linked processing node and
 * amino acid modification only when first needed. The search machine name is looked up from the
 * node number once in the constructor and kept for getSearchMachine. initFromDB selects the row
 * with the three keys bound in order. Every getter for a linked object or list triggers
 * loadForeignKeyObjects on first use, guarded by bForeignKeyObjectsLoaded.
 */
package de.obrebex.PD;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.util.ArrayList;

/**
 * @class APeptidesTerminalModifications
 * 
 * TODO: Not complete!
 */
public abstract class APeptidesTerminalModifications extends PDBaseClassTripledPrimaryKey implements IPNNListable {

	/**
	 * @brief MD0
	 */
	protected long processingNodeNumber = UNSET_ID;
	protected long peptideID = UNSET_ID;
	/**
	 * Used both as a key column in initFromDB and as the ID of the AminoAcidModifications object
	 * returned by getTerminalAminoAcidModification.
	 */
	protected long terminalModificationID = UNSET_ID;

	private ProcessingNodes processingNode = null;
	
	private AminoAcidModifications terminalModification = null;
	
	private final ArrayList<ProcessingNodes> processingNodesList = new ArrayList<ProcessingNodes>();
	
	private final ArrayList<AminoAcidModifications> terminalAminoAcidModificationsList = new ArrayList<AminoAcidModifications>();
	
	private final String searchMachine;
	
	public APeptidesTerminalModifications(final AProgramParameters pp, final long PNN,
			final long peptID, final long terminalModID) {
		super(pp);
		
		this.processingNodeNumber = PNN;
		this.peptideID = peptID;
		this.terminalModificationID = terminalModID;
		
		this.searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
	}
	
	/**
	 * A key at or below UNSET_ID leaves its object null and its list empty. For example, a node
	 * number of UNSET_ID skips both the node and the node list, while the modification and its
	 * list are still loaded if terminalModificationID is set.
	 */
	protected void loadForeignKeyObjects() {
		if (terminalModificationID > UNSET_ID) {
			if (terminalModification == null) { requestTerminalAminoAcidModification(); }
		}
		
		if (processingNodeNumber > UNSET_ID) {
			if (processingNode == null) { requestProcessingNode(); }
		}
		
		if (processingNodeNumber > UNSET_ID) { requestProcessingNodesList(); }
		if (terminalModificationID > UNSET_ID) { requestTerminalModificationsList(); }
		
		bForeignKeyObjectsLoaded = true;
	}

	private void requestTerminalAminoAcidModification() {
		terminalModification = new AminoAcidModifications(getPP(), terminalModificationID);
	}
	
	private void requestProcessingNode() {
		processingNode = new ProcessingNodes(getPP(), processingNodeNumber);
	}
	
	private void requestProcessingNodesList() {
		for (final Object obj : ProcessingNodes.getObjectIDList(getPP(), ProcessingNodes.class)) {
			processingNodesList.add(new ProcessingNodes(getPP(), (Long) obj));
		}
	}
	
	/**
	 * Adds one AminoAcidModifications per ID that getObjectIDList returns for that class, without
	 * filtering by terminalModificationID. A repeated call would append the same entries again.
	 */
	private void requestTerminalModificationsList() {
		for (final Object obj : AminoAcidModifications.getObjectIDList(getPP(), AminoAcidModifications.class)) {
			terminalAminoAcidModificationsList.add(new AminoAcidModifications(getPP(), (Long) obj));
		}
	}
	
	@Override
	protected final void setAllMembers() {}
	
	protected final void initFromDB() {
		sb.append("select *").append(MyConstants.newline);
		sb.append(getFromLine());
		// The three placeholders are bound from the array below in this same order.
		sb.append("where ProcessingNodeNumber = ? and PeptideID = ? and TerminalModificationID = ?");

		initAndProcessPrepared(new long[] { getProcessingNodeNumber(), peptideID, terminalModificationID });
	}
	
	public long getPeptideID() {
		return peptideID;
	}
	
	public long getTerminalModificationID() {
		return terminalModificationID;
	}
	
	public AminoAcidModifications getTerminalAminoAcidModification() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return terminalModification;
	}
	
	public ProcessingNodes getProcessingNode() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNode;
	}
	
	// --- from IPNN ---
	
	@Override
	public long getProcessingNodeNumber() {
		return processingNodeNumber;
	}
	
	@Override
	public ArrayList<ProcessingNodes> getProcessingNodesList() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNodesList;
	}
	
	/**
	 * Returns the list filled by requestTerminalModificationsList, which stays empty when
	 * terminalModificationID is not above UNSET_ID.
	 */
	public ArrayList<AminoAcidModifications> getAminoAcidModificationslist() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return terminalAminoAcidModificationsList;
	}
	
	@Override
	public String getSearchMachine() {
		return searchMachine;
	}
}
