/*
 * Represents one row of a table linking peptides to proteins, keyed by processing node number,
 * peptide ID and protein ID, and turns the linked processing node and protein into objects the
 * first time they are asked for. The constructor stores the three keys and looks up the search
 * machine name for the node number once. initFromDB queries the row with those keys as bound
 * parameters. Each getter for a linked object or list calls loadForeignKeyObjects only while
 * bForeignKeyObjectsLoaded is false, so loading runs once per instance and later calls return the
 * same objects.
 */
package de.obrebex.PD;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.util.ArrayList;

/**
 * @class APeptidesProteins
 * 
 * TODO: implementing this as abstract -> no instance!!!
 */
public abstract class APeptidesProteins extends PDBaseClassTripledPrimaryKey implements IPNNListable {
	
	/**
	 * @brief MD0
	 */
	protected long processingNodeNumber = UNSET_ID;
	protected long peptideID = UNSET_ID;
	protected long proteinID = UNSET_ID;
	
	private ProcessingNodes processingNode = null;
	private Proteins protein = null;
	private final ArrayList<ProcessingNodes> processingNodesList = new ArrayList<ProcessingNodes>();
	private final ArrayList<Proteins> proteinsList = new ArrayList<Proteins>();
	
	private final String searchMachine;
	
	public APeptidesProteins(final AProgramParameters pp, final long PNN,
			final long peptID, final long protID) {
		super(pp);
		
		this.processingNodeNumber = PNN;
		this.peptideID = peptID;
		this.proteinID = protID;
		
		this.searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
	}
	
	/**
	 * Each single object is built only when its key is above UNSET_ID and the object is still
	 * null. The lists are appended to without being cleared, so callers go through the getters,
	 * whose flag check keeps a second call from adding the entries again.
	 */
	protected void loadForeignKeyObjects() {
		if (processingNodeNumber > UNSET_ID) {
			if (processingNode == null) { requestProcessingNode(); }
		}
		
		if (proteinID > UNSET_ID) {
			if (protein == null) { requestProtein(); }
		}
		
		if (processingNodeNumber > UNSET_ID) { requestProcessingNodesList(); }
		
		if (proteinID > UNSET_ID) { requestProteinsList(); }
		
		bForeignKeyObjectsLoaded = true;
	}
	
	private void requestProcessingNode() {
		processingNode = new ProcessingNodes(getPP(), processingNodeNumber);
	}
	
	private void requestProtein() {
		protein = new Proteins(getPP(), proteinID, strVersion);
	}
	
	private void requestProcessingNodesList() {
		for (Object obj : ProcessingNodes.getObjectIDList(getPP(), ProcessingNodes.class)) {
			processingNodesList.add(new ProcessingNodes(getPP(), (Long) obj));
		}
	}

	/**
	 * Builds a Proteins for every ID that getObjectIDList returns for the class, not only for this
	 * row's proteinID, and passes strVersion along as requestProtein does.
	 */
	private void requestProteinsList() {
		for (final Object obj : Proteins.getObjectIDList(getPP(), Proteins.class)) {
			proteinsList.add(new Proteins(getPP(), (Long) obj, strVersion));
		}
	}
	
	@Override
	protected void setAllMembers() {}
	
	/**
	 * The array order must match the placeholders in the where clause: node number, peptide ID,
	 * protein ID.
	 */
	protected final void initFromDB() {
		sb.append("select *").append(MyConstants.newline);
		sb.append(getFromLine());
		sb.append("where ProcessingNodeNumber = ? and PeptideID = ? and ProteinID = ?");

		initAndProcessPrepared(new long[] { getProcessingNodeNumber(), peptideID, proteinID });
	}
	
	public long getPeptideID() {
		return peptideID;
	}
	
	public long getProteinID() {
		return proteinID;
	}
	
	public ProcessingNodes getProcessingNode() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNode;
	}
	
	public Proteins getProtein() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return protein;
	}
	
	@Override
	public long getProcessingNodeNumber() {
		return processingNodeNumber;
	}
	
	@Override
	public ArrayList<ProcessingNodes> getProcessingNodesList() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return processingNodesList;
	}
	
	public ArrayList<Proteins> getProteinsList() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return proteinsList;
	}
	
	@Override
	public String getSearchMachine() {
		return searchMachine;
	}
}
