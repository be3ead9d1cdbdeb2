package de.obrebex.PD.Params;

/**
 * Parameters of an .msf file reader: the file and the connector the table classes read it with. The
 * connection of the chosen connector is opened here, before any table object is built.
 */
public abstract class AProgramParameters {
  /**
   * Fixed at construction. It decides which one of the two access holders is non-null.
   */
  private final boolean bUseSQLite4Java;
  private SQLiteAccess sqliteAccess = null;
  private JDBCAccess jdbcAccess = null;

  /**
   * @param msfFileName path of the .msf file
   * @param useSQLite4Java true for the SQLite4Java connector, false for JDBC
   */
  protected AProgramParameters(String msfFileName, boolean useSQLite4Java) {
    bUseSQLite4Java = useSQLite4Java;
    // Only the chosen connector is created and opened. The other holder stays null, so callers
    // must check isUsingSQLite4Java before they pick one.
    if (useSQLite4Java) {
      sqliteAccess = new SQLiteAccess(msfFileName);
    } else {
      jdbcAccess = new JDBCAccess(msfFileName);
    }
  }

  public boolean isUsingSQLite4Java() {
    return bUseSQLite4Java;
  }

  /**
   * Always the negation of isUsingSQLite4Java, so exactly one connector reports as in use.
   */
  public boolean isUsingJDBC() {
    return !bUseSQLite4Java;
  }

  /**
   * @return the SQLite4Java connection holder, null when JDBC is used
   */
  public SQLiteAccess getSQLiteAccess() {
    return sqliteAccess;
  }

  /**
   * @return the JDBC connection holder, null when SQLite4Java is used
   */
  public JDBCAccess getJDBCAccess() {
    return jdbcAccess;
  }
}
