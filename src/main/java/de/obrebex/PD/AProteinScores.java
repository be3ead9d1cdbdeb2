/*
 * Holds one protein score row, keyed by processing node number and protein ID, and lazily builds
 * the objects those keys point to. The constructor only stores both keys and resolves the search
 * machine for the node. initFromDB queries the row, and setAllMembers copies its three selected
 * columns into fields. The getters for related objects call loadForeignKeyObjects on first use,
 * and bForeignKeyObjectsLoaded keeps later calls from loading again.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Protein score table representation
 */
public class AProteinScores extends PDBaseClassPairedPrimaryKey implements IPNNable {
  protected long processingNodeNumber = UNSET_ID;
  protected long proteinID = UNSET_ID;
  /**
   * This field has no UNSET_ID initializer, so until setAllMembers runs it holds 0, and
   * loadForeignKeyObjects compares that 0 against UNSET_ID.
   */
  protected long proteinIdentificationGroupID;
  protected double proteinScore;
  protected double coverage;

  private Proteins protein = null;
  private ProteinIdentificationGroups proteinIdentificationGroup = null;
  private ProcessingNodes processingNode = null;

  /**
   * requestProteinsList fills this with one Proteins per ID from Proteins.getObjectIDList, not
   * only the protein named by proteinID.
   */
  private final ArrayList<Proteins> proteinsList = new ArrayList<>();

  private final String searchMachine;

  /**
   * @param pp the program parameters
   * @param processingNodeNo the processing node number
   * @param proteinID The ID of the protein in the database
   */
  public AProteinScores(AProgramParameters pp, long processingNodeNo, long proteinID) {
    super(pp);
    this.processingNodeNumber = processingNodeNo;
    this.proteinID = proteinID;
    // The search machine is resolved once here, so getSearchMachine only returns the stored value.
    this.searchMachine = SMsFromPNN.retrieveSearchMachineForProcessingNodeNumber(pp,
            this.processingNodeNumber);
  }

  @Override
  protected final void setAllMembers() {
    // Reads start at getStartingColIndex and advance by one per column, so the order must match
    // the select list in initFromDB: group ID, then score, then coverage.
    colIndex = getStartingColIndex();
    if (getPP().isUsingSQLite4Java()) {
      try {
        proteinIdentificationGroupID = sql4javaSt.columnLong(colIndex++);
        proteinScore = sql4javaSt.columnDouble(colIndex++);
        coverage = sql4javaSt.columnDouble(colIndex++);
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      }
    } else {
      // The JDBC branch reads the same three columns from rs in the same order.
      try {
        proteinIdentificationGroupID = rs.getLong(colIndex++);
        proteinScore = rs.getDouble(colIndex++);
        coverage = rs.getDouble(colIndex++);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  protected final void initFromDB() {
    sb.append("select ProteinIdentificationGroupID, ProteinScore, Coverage")
            .append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ProcessingNodeNumber = ? and ProteinID = ?");
    // The array binds the placeholders in order: first the processing node number, then proteinID.
    initAndProcessPrepared(new long[]{getProcessingNodeNumber(), proteinID});
  }

  protected final void loadForeignKeyObjects() {
    // Each related object is requested only when its key is above UNSET_ID and the object is still
    // null, so an unset key leaves the matching getter returning null.
    if ((proteinID > UNSET_ID) && (protein == null)) {
      protein = requestProtein(proteinID);
    }

    if ((proteinIdentificationGroupID > UNSET_ID)
            && (proteinIdentificationGroup == null)) {
      proteinIdentificationGroup = requestProteinIdentificationGroup(proteinIdentificationGroupID);
    }

    if ((processingNodeNumber > UNSET_ID) && (processingNode == null)) {
      processingNode = requestProcessingNode(processingNodeNumber);
    }

    // proteinID only decides whether the list is built; requestProteinsList appends every protein
    // ID found to proteinsList rather than replacing its contents.
    if (proteinID > UNSET_ID) {
      requestProteinsList();
    }

    // The flag is set even when some keys were unset, so the getters do not retry a load.
    bForeignKeyObjectsLoaded = true;
  }

  private Proteins requestProtein(long protID) {
    return new Proteins(getPP(), protID, strVersion);
  }

  private ProteinIdentificationGroups
  requestProteinIdentificationGroup(long protIdentificationGroupID) {
    // The group is built from this row's node number as well as its own ID.
    return new ProteinIdentificationGroups(getPP(), protIdentificationGroupID,
            this.processingNodeNumber);
  }

  private ProcessingNodes requestProcessingNode(long processingNodeNumber) {
    return new ProcessingNodes(getPP(), processingNodeNumber);
  }

  private void requestProteinsList() {
    for (Object obj : Proteins.getObjectIDList(getPP(), Proteins.class)) {
      // Each ID comes back as Object and is cast to Long; a value of any other type throws
      // ClassCastException.
      proteinsList.add(new Proteins(getPP(), (Long) obj, strVersion));
    }
  }

  public long getProteinID() {
    return proteinID;
  }

  public long getProteinIdentificationGroupID() {
    return proteinIdentificationGroupID;
  }

  public double getProteinScore() {
    return proteinScore;
  }

  public double getCoverage() {
    return coverage;
  }

  /**
   * @return the related protein object, while the object is created if not done yet.
   */
  public Proteins getProtein() {
    // The first call to any related-object getter triggers the full load, including the complete
    // protein list.
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }
    return protein;
  }

  /**
   * @return the ProteinIdentificationGroup object belonging to this
   *            Protein Score class, while the object is created if not done yet.
   */
  public ProteinIdentificationGroups getProteinIdentificationGroup() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }
    return proteinIdentificationGroup;
  }

  @Override
  public long getProcessingNodeNumber() {
    return processingNodeNumber;
  }

  @Override
  public ProcessingNodes getProcessingNode() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }
    return processingNode;
  }

  @Override
  public String getSearchMachine() {
    return searchMachine;
  }

  /**
   * @return the list of proteins for all protein IDs in the database
   */
  public ArrayList<Proteins> getProteinsList() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }
    return proteinsList;
  }
}
