/*
 * Base for a peptide score row identified by processing node number, peptide ID and score ID.
 * initFromDB selects the processing node ID and score value for that key, and setAllMembers copies
 * the two columns in select order from either a sqlite4java statement or a JDBC result set. The
 * score definition and the processing node are built lazily on the first getter call, and the
 * search machine name is fixed in the constructor.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;

public abstract class APeptideScores extends PDBaseClassTripledPrimaryKey implements IPNNable{
	
	protected long processingNodeNumber = UNSET_ID;
	protected long peptideID = UNSET_ID;
	protected long scoreID = UNSET_ID;
	
	/**
	 * Read from the database, unlike processingNodeNumber, which is part of the key supplied by
	 * the caller.
	 */
	private long processingNodeID;
	private double scoreValue;
	
	private ProcessingNodeScores processingNodeScore = null;
	
	private ProcessingNodes processingNode = null;
	private final String searchMachine;
		
	/**
	 * Only stores the key and the search machine; the database read happens when initFromDB is
	 * called.
	 */
	protected APeptideScores(AProgramParameters pp, long processingNodeNo, long peptideID, long scoreID){
		super(pp);
		this.processingNodeNumber = processingNodeNo;
		this.peptideID = peptideID;
		this.scoreID = scoreID;
		searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp, processingNodeNumber);
	}
	
	@Override
	protected final void setAllMembers() {
		// colIndex is post-incremented, so with a starting index of 1, ProcessingNodeID comes from
		// column 1 and ScoreValue from column 2, matching the order of the select list.
		colIndex = getStartingColIndex();
		if(getPP().isUsingSQLite4Java()) {
			try {
				processingNodeID = sql4javaSt.columnLong(colIndex++);
				scoreValue = sql4javaSt.columnDouble(colIndex++);
			} catch (SQLiteException sqliteex) {
				handleSQLiteException(sqliteex);
			}
		} else {
			try {
				processingNodeID = rs.getLong(colIndex++);
				scoreValue = rs.getDouble(colIndex++);
			} catch (SQLException sqlex) {
				handleSQLException(sqlex);
			}
		}
	}
	
	protected final void initFromDB(){
		sb.append("select ProcessingNodeID, ScoreValue").append(MyConstants.newline);
		sb.append(getFromLine());
		sb.append("where ProcessingNodeNumber = ? and PeptideID = ? and ScoreID = ?");
		// The key is bound through getProcessingNodeNumber, so the bound value follows any
		// override of that method.
		initAndProcessPrepared(new long[]{getProcessingNodeNumber(), peptideID, scoreID});
	}
	
	protected void loadForeignKeyObjects(){
		if(scoreID > UNSET_ID && processingNodeScore == null)
			processingNodeScore = requestProcessingNodeScore(scoreID);
		if(processingNodeNumber > UNSET_ID && processingNode == null)
			processingNode = requestProcessingNode(processingNodeNumber);
		bForeignKeyObjectsLoaded = true;
	}
	
	private ProcessingNodeScores requestProcessingNodeScore(long scoreID){
		return new ProcessingNodeScores(getPP(), scoreID);
	}
	
	private ProcessingNodes requestProcessingNode(long processingNodeNumber){
		return new ProcessingNodes(getPP(), processingNodeNumber);
	}
	
	public long getPeptideID() {
		return peptideID;
	}
	
	public long getScoreID() {
		return scoreID;
	}
	
	public long getProcessingNodeID() {
		return processingNodeID;
	}
	
	public double getScoreValue() {
		return scoreValue;
	}
	
	public ProcessingNodeScores getProcessingNodeScore(){
		if(!bForeignKeyObjectsLoaded)
			loadForeignKeyObjects();
		return processingNodeScore;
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
