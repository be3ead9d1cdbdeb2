package de.obrebex.PD;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

// MD0,PTM0,DTS7,Position
/**
 * TODO: Very bad on exception handling here with log4j. exceptions probably lead to unusable this classes
 * --- should be checked on futher implementation and usage. Or where to initiate errors???
 * --- anyway, all classes should be made final, and their instantiation should be protected!
 */
public abstract class APeptidesAminoAcidModifications
extends PDBaseClassQuadrupledPrimaryKey
implements IPNNable {
	
	/**
	 * @brief MD0
	 */
	protected long processingNodeNumber = UNSET_ID;
	/**
	 * @brief DTS7
	 */
	protected long peptideID = UNSET_ID;
	/**
	 * @brief PTM0
	 */
	protected long aminoAcidModificationID = UNSET_ID;
	/**
	 * @brief Not NULL
	 */
	protected long position = UNSET_ID;
	
	/**
	 * Created on the first call to a getter that needs them, then reused.
	 */
	private AminoAcidModifications aminoAcidModification = null;
	private ProcessingNodes processingNode = null;
	
	/**
	 * Set once in the constructor from the processing node number.
	 */
	String searchMachine;
	
	/**
	 * @brief Different from other subclasses of PDBase, no ID1 or ID2 remains here, as the constructor data
	 * (ID1,ID2,ID3,ID4) refers to the key, so which is in case of this class four ID numbers and not
	 * three like usual.
	 * 
	 * @param pp ProgramParameters
	 * @param PNN ID1
	 * @param peptID ID2
	 * @param aminoAcidModID ID3
	 * @param pos ID4
	 */
	protected APeptidesAminoAcidModifications(final AProgramParameters pp, final long PNN,
			final long peptID, final long aminoAcidModID, final long pos) {
		super(pp);
		
		this.processingNodeNumber = PNN;
		this.peptideID = peptID;
		this.aminoAcidModificationID = aminoAcidModID;
		this.position = pos;
		
		// Must follow the assignment of processingNodeNumber above.
		this.searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
	}
	
	/**
	 * Builds the query in the inherited sb, which is appended to and never reset, so this should
	 * run once per instance.
	 */
	protected final void initFromDB() {
		sb.append("select *").append(MyConstants.newline);
		sb.append(getFromLine());
		sb.append("where ProcessingNodeNumber = ? and PeptideID = ? and AminoAcidModificationID = ? and position = ?");

		// The order of the values must match the four placeholders: PNN, PeptideID,
		// AminoAcidModificationID, position.
		initAndProcessPrepared(new long[] { getProcessingNodeNumber(), peptideID, aminoAcidModificationID, position });
	}
	
	/**
	 * A key of -1 means not given, and no object is created for it. Unlike the sibling classes, no
	 * ID lists are loaded here.
	 */
	private void loadForeignKeyObjects() {
		if (aminoAcidModificationID > UNSET_ID) {
			if (aminoAcidModification == null) {
				aminoAcidModification = requestAminoAcidModification(aminoAcidModificationID);
			}
		}
		
		if (processingNodeNumber > UNSET_ID) {
			if (processingNode == null) { 
				processingNode = requestProcessingNode(processingNodeNumber);	
			}	
		}
		
		bForeignKeyObjectsLoaded = true;
	}

	private AminoAcidModifications requestAminoAcidModification(long aaModID) {
		return new AminoAcidModifications(getPP(), aaModID);
	}
	
	private ProcessingNodes requestProcessingNode(long pNN) {
		return new ProcessingNodes(getPP(), pNN);
	}

	@Override
	protected void setAllMembers() {}
	
	public long getPeptideID() {
		return peptideID;
	}
	
	public long getAminoAcidModificationID() {
		return aminoAcidModificationID;
	}
	
	public long getPosition() {
		return position;
	}
	
	@Override
	public long getProcessingNodeNumber() {
		return processingNodeNumber;
	}
	
	public AminoAcidModifications getAminoAcidModification() {
		if (!bForeignKeyObjectsLoaded) { loadForeignKeyObjects(); }
		return aminoAcidModification;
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
