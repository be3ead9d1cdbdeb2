/*
 * Builds one PrecursorIonQuanResultsSearchSpectra row. The constructor binds all three keys to a
 * prepared query and runs it, and setAllMembers stores the one selected column, SearchSpectrumID,
 * in the inherited field.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;

/**
 * PrecursorIonQuanResultsSearchSpectra table row with the keys ProcessingNodeNumber, QuanResultID
 * and SearchSpectrumID, read at construction.
 */
public class PrecursorIonQuanResultsSearchSpectra extends AIonQuanResultsSearchSpectra {
  private final long quanResultID;

  public PrecursorIonQuanResultsSearchSpectra(AProgramParameters pp, long processingNodeNo,
                                              long quanResultID, long searchSpectID) {
    super(pp, processingNodeNo);
    this.quanResultID = quanResultID;
    sb.append("select SearchSpectrumID").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ProcessingNodeNumber = ? and QuanResultID = ? and SearchSpectrumID = ?");
    // The bind order follows the placeholders: node number, QuanResultID, then SearchSpectrumID.
    // The query reads back a key it was given, so a row is found only when all three keys match.
    initAndProcessPrepared(new long[] {processingNodeNo, quanResultID, searchSpectID});
  }

  @Override
  protected final void setAllMembers() {
    colIndex = getStartingColIndex();
    if (getPP().isUsingSQLite4Java()) {
      try {
        // If reading the column fails, the handler logs the error and searchSpectrumID is left as
        // it was.
        searchSpectrumID = sql4javaSt.columnLong(colIndex++);
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      }
    } else {
      try {
        searchSpectrumID = rs.getLong(colIndex++);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }
}
