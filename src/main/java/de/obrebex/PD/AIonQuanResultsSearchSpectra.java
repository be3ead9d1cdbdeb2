/*
 * Base for ion-quantification rows tied to a search spectrum and a processing node. The search
 * machine name is resolved once in the constructor from the processing node number via SMsFromPNN.
 * The SpectrumHeaders and ProcessingNodes objects are created lazily on first access and reused
 * afterwards.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

public abstract class AIonQuanResultsSearchSpectra extends PDBaseClassPairedPrimaryKey implements IPNNable{
	
	protected long processingNodeNumber = UNSET_ID;
	/**
	 * While this is UNSET_ID, no spectrum is loaded and getSearchSpectrum returns null.
	 */
	protected long searchSpectrumID = UNSET_ID;

	private SpectrumHeaders searchSpectrum = null;
	
	private ProcessingNodes processingNode = null;
	private final String searchMachine;
		
	public AIonQuanResultsSearchSpectra(AProgramParameters pp, long processingNodeNo){
		super(pp);
		this.processingNodeNumber = processingNodeNo;
		searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, this.processingNodeNumber);
	}

	/**
	 * bForeignKeyObjectsLoaded is set after both checks, so later getter calls skip this method
	 * even if an ID was unset the first time.
	 */
	protected void loadForeignKeyObjects(){
		if(searchSpectrumID > UNSET_ID && searchSpectrum == null)
			searchSpectrum = requestSearchSpectrum(searchSpectrumID);
		if(processingNodeNumber > UNSET_ID && processingNode == null)
			processingNode = requestProcessingNode(processingNodeNumber);
		bForeignKeyObjectsLoaded = true;
	}
	
	private SpectrumHeaders requestSearchSpectrum(long searchSpectID){
		return new SpectrumHeaders(getPP(), searchSpectID);
	}
	
	private ProcessingNodes requestProcessingNode(long processingNodeNumber){
		return new ProcessingNodes(getPP(), processingNodeNumber);
	}
	
	public long getSearchSpectrumID() {
		return searchSpectrumID;
	}
	
	public SpectrumHeaders getSearchSpectrum(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return searchSpectrum;
	}
	
	@Override
	public long getProcessingNodeNumber() {
		return processingNodeNumber;
	}
	
	@Override
	public ProcessingNodes getProcessingNode(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return processingNode;
	}
	
	@Override
	public String getSearchMachine(){
		return searchMachine;
	}
}
