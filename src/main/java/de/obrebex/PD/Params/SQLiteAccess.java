package de.obrebex.PD.Params;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the read-only SQLite4Java connection to an .msf file. SQLite4Java confines a connection to
 * the thread that opened it, so the table objects must be built on that thread.
 */
public class SQLiteAccess {
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

  /**
   * null if the file could not be opened (also when SQLite4Java's native library is not found).
   */
  public SQLiteConnection dbConn = null;

  public SQLiteAccess(String msfFileName) {
    // Creating an SQLiteConnection does not open the file; openReadonly does.
    SQLiteConnection conn = new SQLiteConnection(new File(msfFileName));
    try {
      conn.openReadonly();
      // Assigned only after a successful open, so dbConn is either null or an opened connection.
      dbConn = conn;
    } catch (SQLiteException sqliteex) {
      // The failure is only logged, so dbConn stays null.
      handleSQLite4JavaError(sqliteex);
    }
  }

  public void handleSQLite4JavaError(SQLiteException e) {
    logger.error("SQLite4Java error {}: {}", e.getErrorCode(), e.getMessage());
  }
}
