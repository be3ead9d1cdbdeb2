/*
 * Looks up the SearchSpectrumID for one reporter-ion quantification spectrum. The constructor
 * builds a select on ProcessingNodeNumber and SpectrumID and runs it through
 * initAndProcessPrepared. setAllMembers reads the single selected column into searchSpectrumID,
 * through sqlite4java or through JDBC depending on the program parameters.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;

/**
 * ReporterIonQuanResultsSearchSpectra table row with the keys ProcessingNodeNumber and SpectrumID
 * (the quantification spectrum); its SearchSpectrumID is read at construction.
 */
public class ReporterIonQuanResultsSearchSpectra extends AIonQuanResultsSearchSpectra {
  private final long spectrumID;

  public ReporterIonQuanResultsSearchSpectra(AProgramParameters pp, long processingNodeNo,
                                             long spectrumID) {
    super(pp, processingNodeNo);
    this.spectrumID = spectrumID;
    sb.append("select SearchSpectrumID").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ProcessingNodeNumber = ? and SpectrumID = ?");
    // The array order must match the placeholders: the node number fills the first ?, the spectrum
    // ID the second.
    initAndProcessPrepared(new long[] {processingNodeNo, spectrumID});
  }

  @Override
  protected final void setAllMembers() {
    // SearchSpectrumID is the only selected column, so the starting index points at it; the
    // post-increment leaves colIndex one past it.
    colIndex = getStartingColIndex();
    // Both branches read the same column; only the driver API differs.
    if (getPP().isUsingSQLite4Java()) {
      try {
        searchSpectrumID = sql4javaSt.columnLong(colIndex++);
      } catch (SQLiteException sqliteex) {
        // The exception goes to the handler instead of being rethrown, so searchSpectrumID keeps
        // whatever value it held before.
        handleSQLiteException(sqliteex);
      }
    } else {
      try {
        searchSpectrumID = rs.getLong(colIndex++);
      } catch (SQLException sqlex) {
        // As in the sqlite4java branch, a failed read leaves searchSpectrumID unchanged.
        handleSQLException(sqlex);
      }
    }
  }
}
