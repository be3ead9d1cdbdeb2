package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;

/**
 * ProcessingNodes table row, read at construction. Of its other columns only FriendlyName is kept,
 * which SMsFromPNN reads; it stays null for a node number that is not in the table.
 */
public class ProcessingNodes extends PDBaseClassSinglePrimaryKey {
  private final long processingNodeNumber;
  protected String friendlyName = null;

  public ProcessingNodes(AProgramParameters pp, long processingNodeNumber) {
    super(pp);
    this.processingNodeNumber = processingNodeNumber;
    // FriendlyName is the only selected column, so setAllMembers reads exactly one column.
    sb.append("select FriendlyName").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ProcessingNodeNumber = ?");
    initAndProcessPrepared(new long[] {processingNodeNumber});
  }

  @Override
  protected final void setAllMembers() {
    colIndex = getStartingColIndex();
    if (getPP().isUsingSQLite4Java()) {
      try {
        // Column 0 here is FriendlyName, the one selected column.
        friendlyName = sql4javaSt.columnString(colIndex++);
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      }
    } else {
      try {
        friendlyName = rs.getString(colIndex++);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  /**
   * Returns the number that was given, even when no row had it.
   */
  @Override
  public long getID() {
    return processingNodeNumber;
  }
}
