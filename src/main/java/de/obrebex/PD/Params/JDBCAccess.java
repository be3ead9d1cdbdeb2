package de.obrebex.PD.Params;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sqlite.SQLiteConfig;

/**
 * Holds the read-only JDBC connection (sqlite-jdbc driver) to an .msf file.
 */
public class JDBCAccess {
  private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

  /**
   * null if the file could not be opened.
   */
  public Connection dbConn = null;

  public JDBCAccess(String msfFileName) {
    // Opens the file read-only. sqlite-jdbc takes the flag from the properties that toProperties()
    // builds.
    SQLiteConfig config = new SQLiteConfig();
    config.setReadOnly(true);
    try {
      // If the open fails, the error is only logged. dbConn then stays null and the constructor
      // returns normally.
      dbConn = DriverManager.getConnection("jdbc:sqlite:" + msfFileName, config.toProperties());
    } catch (SQLException sqlex) {
      handleJDBCError(sqlex);
    }
  }

  public void handleJDBCError(SQLException e) {
    logger.error("JDBC error {}: {}", e.getErrorCode(), e.getMessage());
  }
}
