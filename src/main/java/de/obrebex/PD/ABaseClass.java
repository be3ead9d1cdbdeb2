/*
 * Maps database table rows onto Java objects through either the sqlite4java or the JDBC connector,
 * chosen on each call from the program parameters. A subclass writes its SQL into sb and calls an
 * initAndProcess method. That method prepares and binds a statement, steps through the rows, calls
 * the subclass's setAllMembers once per row and resets colIndex after each row; bFound records
 * whether any row came back. The static methods query a whole table named by a class's simple
 * name. Depending on the method, they count its rows, collect its keys as Long, Pair, Triple or
 * Quadruple values, or construct row objects through if-else chains on that name.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteStatement;

import de.obrebex.BaseLib.Hexuple;
import de.obrebex.BaseLib.Pair;
import de.obrebex.BaseLib.Quadruple;
import de.obrebex.BaseLib.Quintuple;
import de.obrebex.BaseLib.Triple;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;
import de.obrebex.PD.Params.PDProgramParameters;
import de.obrebex.PD.Params.SimpleProgramParameters;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ABaseClass is the superclass of all database table related classes.
 * It handles the SQL statements for the SQLite4Java and the JDBC connector and offers static helpers
 * to read the keys and the objects of whole tables.
 */
public abstract class ABaseClass
{

    /**
     * These messages are logged by the default getID, getFirstID, getSecondID and setAllMembers
     * bodies below. A subclass that lacks a needed override therefore shows up in the log instead
     * of failing at once, and the getters still return UNSET_ID.
     */
    private final String STR_MUST_OVERRIDE_GET_ID = "Must override getID() of SinglePrimaryKey BaseClass";
    private final String STR_MUST_OVERRIDE_GET_FIRST_ID = "Must override getFirstID() of PairedPrimaryKey BaseClass";
    private final String STR_MUST_OVERRIDE_GET_SECOND_ID = "Must override getSecondID() of PairedPrimaryKey BaseClass";
    private final String STR_MUST_OVERRIDE_SET_ALL_MEMBERS = "Must override setAllMembers() of BaseClass";

    /**
     * Version labels available to subclasses. Within this class the version only travels through
     * strVersion into version-dependent constructors such as Peptides, Proteins, PeptideScores and
     * PeptidesReferenceSpectra.
     */
    protected final String STR_VERS_11 = "1.1";
    protected final String STR_VERS_12 = "1.2";
    /**
     * Prefix used by getFromLine; the trailing blank separates it from the table name, giving for
     * example 'from Peptides'.
     */
    private final String STR_FROM = "from ";

    /**
     * Message fragments: STR_ISNULL closes getErrorMessage, STR_NORESFOR starts getWarningMessage,
     * STR_RESFOR starts getErrorMessage, and STR_SQL_MSG prefixes every message logged by the two
     * exception handlers. The remaining ones are left to subclasses.
     */
    protected final String STR_ISNULL = " is null: ";
    protected final String STR_ISNULL_IN = " is null in ";
    protected final String STR_NORESFOR = "No results found for ";
    protected final String STR_RESFOR = "Result set for ";
    protected final String STR_ERROR = "Error";
    protected final String STR_WARNING = "Warning";
    protected final String STR_SQL_MSG = "SQL Message: ";

    /**
     * Pattern string for date and time values, offered to subclasses; nothing in this class
     * formats dates with it.
     */
    protected final String STR_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Joiner placed before every key condition after the first in the WHERE clauses built by
     * selectSternFromStr. Each condition ends with a newline, so the leading blank starts the next
     * line and the trailing blank separates the keyword from the column name.
     */
    private static final String STR_AND_BLANK = " AND ";

    /**
     * Static column indices for the static query methods, which have no instance fields.
     * sqlite4java counts result columns from 0 and JDBC from 1, so the same table column is
     * STAT_COL_0 with columnLong and STAT_COL_1 with getLong. For example, the second key of a
     * paired table is STAT_COL_1 in the SQLite branches and STAT_COL_2 in the JDBC branches.
     */
    protected static final int STAT_COL_0 = 0;
    protected static final int STAT_COL_1 = 1;
    protected static final int STAT_COL_2 = 2;
    protected static final int STAT_COL_3 = 3;
    protected static final int STAT_COL_4 = 4;

    /**
     * Value returned by the default ID getters when a subclass does not override them; it marks an
     * ID as not set.
     */
    protected final long UNSET_ID = -1L;
    /**
     * Instance column indices for subclasses reading a row. With JDBC the first column is COL_1
     * and with sqlite4java it is COL_0, which is why resetColumnStartIndex chooses between them.
     */
    protected final int COL_0 = 0;
    protected final int COL_1 = 1;
    protected final int COL_2 = 2;
    protected final int COL_3 = 3;
    protected final int COL_4 = 4;
    protected final int COL_5 = 5;
    protected final int COL_6 = 6;
    protected final int COL_7 = 7;
    protected final int COL_8 = 8;
    protected final int COL_9 = 9;

    /**
     * Zero-based positions of primary key columns within a row, used as defaults for the key index
     * fields below.
     */
    protected final int PRIM_KEY_INDEX_ZERO = 0;
    protected final int PRIM_KEY_INDEX_ONE = 1;

    /**
     * Static, so one value serves every instance and every static factory method. Calling
     * setVersion on any object changes the version handed to all version-dependent constructors
     * invoked afterwards, both in the instance put methods and in the static getters.
     */
    protected static String strVersion = "";

    /**
     * Named after the runtime class, so messages from inherited methods carry the subclass's name.
     * statLogger serves the static methods, which have no instance and therefore no per-class
     * logger.
     */
    protected final Logger logger = LoggerFactory.getLogger( this.getClass().getName() );
    protected static final Logger statLogger = LoggerFactory.getLogger( ABaseClass.class );

    /**
     * Three-slot array kept for subclasses that pass several values to a log call; this class
     * never fills it.
     */
    protected Object[] logParamArray = new Object[3];
    /**
     * Records whether the last query produced at least one row. resetSqlStr and both process
     * methods set it to false before reading, the row loops set it to true, and the warning checks
     * read it after each loop.
     */
    protected boolean bFound = false;
    /**
     * Defaults to false, so an empty result stays silent unless a subclass switches this on before
     * querying.
     */
    protected boolean bWarnOnNotFound = false; // this variable is used to show warnings if no data is found

    protected int colIndex = COL_0; // current column index, reset after each processed result row
    /**
     * Holds the SQL of the current query. A subclass appends its statement here before calling an
     * initAndProcess method, and resetSqlStr rewrites sb with the same text. After the query, sb
     * therefore still holds the SQL that the result-set helpers print in their warnings.
     */
    protected StringBuilder sb = new StringBuilder();

    // only one of pp and spp is set, depending on the type of the passed program parameters
    protected PDProgramParameters pp = null;
    /**
     * If the parameters are of neither type, both fields stay null and getPP returns null.
     */
    protected SimpleProgramParameters spp = null;

    protected final boolean bDebug = true; // debug mode


    /**
     * Column indices of the primary key columns.
     */
    protected int colSinglePrimaryKeyIndex = PRIM_KEY_INDEX_ZERO;
    /**
     * The defaults pick the first column for single keys and the first two columns for paired
     * keys. A subclass whose keys sit elsewhere changes these zero-based values; the JDBC helper
     * adds 1 when it reads them.
     */
    protected int colPairedPrimaryKeyFirstIndex = PRIM_KEY_INDEX_ZERO;
    protected int colPairedPrimaryKeySecondIndex = PRIM_KEY_INDEX_ONE;

    // sql4java
    protected SQLiteStatement sql4javaSt = null;

    // JDBC
    protected PreparedStatement jdbcPrepSt = null;
    /**
     * rs is shared. processPreparedJDBCStatement stores its result set here, and both
     * processSinglePrimaryKeyObjectResultSetJDBC and processPairedPrimaryKeyObjectResultSetJDBC
     * iterate whatever rs holds. Either of them may therefore only be called after rs has been set
     * to a result set positioned before the rows to read.
     */
    protected Statement jdbcSt = null;
    protected ResultSet rs = null;


    /**
     * The instanceof tests decide which of pp and spp receives the parameters, so at most one of
     * them is set. The object is still built when neither test matches, leaving both fields null.
     */
    protected ABaseClass( AProgramParameters progPar )
    {
        // keep the program parameters in the field matching their type
        if( progPar instanceof PDProgramParameters )
        {
            pp = (PDProgramParameters)progPar;
        }
        else if( progPar instanceof SimpleProgramParameters )
        {
            spp = (SimpleProgramParameters)progPar;
        }
        else
        { // any new AProgramParameters must be added and handled properly
            // After this error the instance has no parameters, so every later call through getPP
            // receives null.
            logger.error( "Add other AProgramParameters here if necessary." );
        }
    }


    /**
     * Default for single-key tables: it logs STR_MUST_OVERRIDE_GET_ID and returns UNSET_ID (-1).
     * The debug text in processSinglePrimaryKeyObjectResultSetJDBC calls it, so a subclass without
     * an override logs this error once per row there.
     */
    public long getID()
    {
        logger.error( STR_MUST_OVERRIDE_GET_ID );
        return UNSET_ID;
    }


    /**
     * Default first key of paired-key tables; it logs an error and returns UNSET_ID.
     * processPairedPrimaryKeyObjectResultSetJDBC calls it for its debug text on every row.
     */
    public long getFirstID()
    {
        logger.error( STR_MUST_OVERRIDE_GET_FIRST_ID );
        return UNSET_ID;
    }


    /**
     * Default second key of paired-key tables, with the same error and UNSET_ID result as
     * getFirstID.
     */
    public long getSecondID()
    {
        logger.error( STR_MUST_OVERRIDE_GET_SECOND_ID );
        return UNSET_ID;
    }
    /**
     * Sets the version string that is passed to the version dependent table classes.
     * 
     * @param version
     *            -- version string
     */
    public void setVersion( String version )
    {
        // Assigns the static field, so the new version applies to all instances and to the static
        // factories, not only to this object.
        strVersion = version;
    }


    /**
     * pp takes precedence over spp; since the constructor sets at most one of them, the order
     * matters only if a subclass assigns the other field later. Callers such as
     * initAndProcessPrepared call isUsingSQLite4Java on the result at once, so a null here ends in
     * a NullPointerException at the first query.
     */
    protected final AProgramParameters getPP()
    {
        if( pp != null )
        {
            return pp;
        }
        else if( spp != null )
        {
            return spp;
        }
        else
        {
            // Logs the runtime class name, so the log shows which subclass was built with
            // unsupported parameters.
            logger.error( "AProgramParameters not set in {}", this.getClass().getName() );
            return null;
        }
    }


    // ###############################################################################################################
    // ###############################################################################################################
    // ##   -------------         start of column start index reset method        -------------                       ##
    // ##                                                                                                           ##
    // ###############################################################################################################
    // ###############################################################################################################



    /**
     * To set or reset the starting index for proper main column access via the methods columnInt( ), columnString( ) for SQLite
     * and getInt( ), getString( ) for JDBC.
     */
    private void resetColumnStartIndex()
    {
        // Decided anew on each call from the parameters, so the reset index matches the connector
        // that produced the current row.
        if( getPP().isUsingSQLite4Java() )
        {
            /**
             * SQLite's column index start from 0 -> SQLiteStatements access column() with col 0, is the 'first column'!
             */
            colIndex = COL_0;
        }
        else
        { // JDBC
            /**
             * JDBC ResultSets access columns with col 1, is the 'first column'!
             */
            colIndex = COL_1;
        }
    }



    // ###############################################################################################################
    // ###############################################################################################################
    // ##   -------------         start of main methods of ABaseClass             -------------                       ##
    // ##                                                                                                           ##
    // ###############################################################################################################
    // ###############################################################################################################



    /**
     * Method for managing the initialization and processing of a prepared statement that expects an SQL string and a number of long IDs.
     * Functionality for SQLite and JDBC is included.
     *
     * @param ids
     */
    protected final void initAndProcessPrepared( long... ids )
    {
        // sb must already contain the full SQL, with one placeholder per id. The init method below
        // resets sb to this same text, so sb stays usable for later warnings.
        String sqlStr = sb.toString();

        // The connector flag selects the branch. Both branches keep the statement in a field,
        // sql4javaSt or jdbcPrepSt, before processing it.
        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite
            sql4javaSt = initPreparedSQLiteStatement( sqlStr, ids );

            // A null statement means the init method has already logged the problem. Processing is
            // skipped, so bFound stays false (resetSqlStr cleared it) and setAllMembers is not
            // called.
            if( sql4javaSt != null )
            {
                processPreparedSQLiteStatement( sql4javaSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedSQLiteStatement already handled by called method
            }
        }
        else
        {
            // JDBC
            jdbcPrepSt = initPreparedJDBCStatement( sqlStr, ids );

            // The JDBC branch mirrors the SQLite branch; the statement is closed inside
            // processPreparedJDBCStatement, not here.
            if( jdbcPrepSt != null )
            {
                processPreparedJDBCStatement( jdbcPrepSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedJDBCStatement already handled by called method
            }
        }
    }


    /**
     * Method for managing the initialization and processing of a prepared statement that expects an SQL string and a Long and a String object.
     * Functionality for SQLite and JDBC is included.
     *
     * @param id
     * @param str
     */
    protected final void initAndProcessPreparedIDStr( long id, String str )
    {
        // Same flow as initAndProcessPrepared, but it binds exactly two parameters: id to the
        // first placeholder and str to the second. The SQL in sb must place its placeholders in
        // that order.
        String sqlStr = sb.toString();

        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite
            sql4javaSt = initPreparedSQLiteStatementIDStr( sqlStr, id, str );

            if( sql4javaSt != null )
            {
                // After processing, the statement has been disposed, so sql4javaSt refers to a
                // released statement and must not be stepped again.
                processPreparedSQLiteStatement( sql4javaSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedSQLiteStatementIDStr already handled by called method
            }
        }
        else
        {
            // JDBC
            jdbcPrepSt = initPreparedJDBCStatementIDStr( sqlStr, id, str );

            if( jdbcPrepSt != null )
            {
                processPreparedJDBCStatement( jdbcPrepSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedJDBCStatementIDStr already handled by called method
            }
        }
    }


    /**
     * Method for managing the initialization and processing of a prepared statement that expects an SQL string, a String and a number of long IDs.
     * Functionality for SQLite and JDBC is included.
     *
     * @param name
     * @param ids
     */
    protected final void initAndProcessPrepared( String name, long... ids )
    {
        // Binds name to the first placeholder and then the ids in order. For name 'x' and ids 5
        // and 9, the statement receives ?1 = 'x', ?2 = 5 and ?3 = 9.
        String sqlStr = sb.toString();

        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite
            sql4javaSt = initPreparedSQLiteStatement( sqlStr, name, ids );

            if( sql4javaSt != null )
            {
                processPreparedSQLiteStatement( sql4javaSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedSQLiteStatement already handled by called method
            }
        }
        else
        {
            // JDBC
            jdbcPrepSt = initPreparedJDBCStatement( sqlStr, name, ids );

            if( jdbcPrepSt != null )
            {
                processPreparedJDBCStatement( jdbcPrepSt, sqlStr );
            }
            else
            {
                // do nothing, error in initPreparedJDBCStatement already handled by called method
            }
        }
    }


    /**
     * Method to get a general warning message for the subclass.
     * @return
     */
    protected final String getWarningMessage()
    {
        // Builds the text shown when a query returns no rows. For a subclass named Peptides it
        // yields 'No results found for Peptides: ' followed by MyConstants.newline, after which
        // showWarning appends the SQL.
        StringBuilder strB = new StringBuilder();

        strB.append( STR_NORESFOR ).append( this.getClass().getSimpleName() ).append( ": " ).append( MyConstants.newline );

        return strB.toString();
    }


    /**
     * Method to get a general error message for the subclass.
     * @return
     */
    protected final String getErrorMessage()
    {
        // Builds the text for a missing statement. For Proteins it yields 'Result set for Proteins
        // is null: ', and showError then appends a newline and the SQL.
        StringBuilder strB = new StringBuilder();

        strB.append( STR_RESFOR ).append( this.getClass().getSimpleName() ).append( STR_ISNULL );

        return strB.toString();
    }


    /**
     * Method to reset the sb StringBuilder, append the passed SQL string to the StringBuilder and initialize a JDBC Statement for SQL execution.
     * If SQLite4Java is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a JDBC statement object
     */
    protected final Statement initJDBCStatement( String sqlStr )
    {
        // Clears bFound and replaces sb with sqlStr before any connector check, so even the exit
        // path leaves sb holding the new SQL.
        resetSqlStr( sqlStr );

        // This test only asks whether sqlite4java is off, while the prepared JDBC initializers ask
        // isUsingJDBC directly. With both flags false, this method still opens a JDBC statement.
        if( !getPP().isUsingSQLite4Java() )
        {
            // JDBC connector
            try
            {
                Connection conn = getJDBCDBConnection();
                if( conn != null )
                {
                    // Returns a plain Statement without parameters. The caller executes the SQL it
                    // passed in and is responsible for closing the statement.
                    return conn.createStatement();
                }
                else
                {
                    logger.error( "conn is null in initJDBCStatement(sqlStr)" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLException sqlex )
            {
                // SQL errors are logged with their stack trace and not rethrown. The caller gets
                // null and must check for it before using the statement.
                handleSQLException( sqlex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters JDBC is not used as connector (0)." );
            // Ends the JVM with status -1 when sqlite4java is the configured connector. The return
            // below exists only because the compiler cannot see that System.exit does not come
            // back.
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the passed SQL string to the StringBuilder and initialize an SQLite prepared statement for SQL execution.
     * If JDBC is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a SQLite prepared statement object
     */
    protected final SQLiteStatement initPreparedSQLiteStatement( String sqlStr, long... ids )
    {
        resetSqlStr( sqlStr );
        // Parameter positions in sqlite4java's bind are 1-based, so counting starts at 1 and moves
        // up after each bind.
        int colCnt = 1;

        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite4Java connector
            try
            {
                // The connection is read from the parameters' SQLite access object on every call
                // and may be null, which is checked next.
                SQLiteConnection conn = getSQLiteDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    SQLiteStatement prepStatement = conn.prepare( sqlStr );

                    if( prepStatement != null )
                    {
                        // Each id fills the next placeholder in order: ids 7 and 42 bind ?1 = 7
                        // and ?2 = 42. With no ids nothing is bound.
                        for( long id : ids )
                        {
                            // Prepare the statement
                            prepStatement.bind( colCnt++, id );
                        }

                        // Returned prepared but not yet stepped. processPreparedSQLiteStatement
                        // steps through its rows and disposes it, so a caller that uses this
                        // statement directly is responsible for disposing it.
                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatement (SQLite-1)" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                // Errors from prepare or bind are logged and turned into a null return, which the
                // initAndProcess methods take as a signal to skip processing.
                handleSQLiteException( sqliteex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters SQLite4Java is not used as connector (0)." );
            // Exits with status -1 when sqlite4java is not the configured connector, so the caller
            // never receives the null below.
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the passed SQL string to the StringBuilder and initialize an SQLite prepared statement for SQL execution.
     * If JDBC is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a SQLite prepared statement object
     */
    protected final SQLiteStatement initPreparedSQLiteStatementIDStr( String sqlStr, long id, String str )
    {
        resetSqlStr( sqlStr );
        int colCnt = 1;

        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite4Java connector
            try
            {
                SQLiteConnection conn = getSQLiteDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    SQLiteStatement prepStatement = conn.prepare( sqlStr );

                    if( prepStatement != null )
                    {
                        // Fixed order: the long goes to ?1 and the string to ?2, so the SQL in sb
                        // must place its placeholders to match.
                        prepStatement.bind( colCnt++, id );
                        prepStatement.bind( colCnt++, str );

                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatementIDStr" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                handleSQLiteException( sqliteex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters SQLite4Java is not used as connector (1)." );
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the passed SQL string to the StringBuilder and initialize an SQLite prepared statement for SQL execution.
     * If JDBC is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a SQLite prepared statement object
     */
    protected final SQLiteStatement initPreparedSQLiteStatement( String sqlStr, String name, long... ids )
    {
        resetSqlStr( sqlStr );
        int colCnt = 1;

        if( getPP().isUsingSQLite4Java() )
        {
            // SQLite4Java connector
            try
            {
                SQLiteConnection conn = getSQLiteDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    SQLiteStatement prepStatement = conn.prepare( sqlStr );

                    if( prepStatement != null )
                    {
                        // Prepare the statement
                        prepStatement.bind( colCnt++, name );

                        // colCnt is already 2 here, because the name took position 1, so the ids
                        // start at the second placeholder.
                        for( long id : ids )
                        {
                            // Prepare the statement
                            prepStatement.bind( colCnt++, id );
                        }

                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatement (SQLite-2)" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                handleSQLiteException( sqliteex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters SQLite4Java is not used as connector (2)." );
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the pass SQL string to the StringBuilder and initialize an prepared statement for SQL execution.
     * If SQLite is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a JDBC prepared statement object
     */
    protected final PreparedStatement initPreparedJDBCStatement( String sqlStr, long... ids )
    {
        // Same reset of sb and bFound as in the SQLite initializers. The counter below starts at 1
        // because JDBC parameter indices are 1-based as well.
        resetSqlStr( sqlStr );
        int colCnt = 1;

        // Unlike initJDBCStatement, this asks isUsingJDBC, so any configuration without the JDBC
        // flag exits here.
        if( getPP().isUsingJDBC() )
        {
            // JDBC connector
            try
            {
                Connection conn = getJDBCDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    PreparedStatement prepStatement = conn.prepareStatement( sqlStr );

                    if( prepStatement != null )
                    {
                        // setLong fills parameter colCnt and colCnt then advances, so ids 11 and
                        // 12 become parameters 1 and 2.
                        for( long id : ids )
                        {
                            // Prepare the statement
                            prepStatement.setLong( colCnt++, id );
                        }

                        // The parameters are set but the query is not executed;
                        // processPreparedJDBCStatement runs executeQuery and closes the statement.
                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatement (JDBC-1)" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLException sqlex )
            {
                // The SQLException is logged and the method returns null, which the initAndProcess
                // methods treat as nothing to process.
                handleSQLException( sqlex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters JDBC is not used as connector (0)." );
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the pass SQL string to the StringBuilder and initialize an prepared statement for SQL execution.
     * If SQLite is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a JDBC prepared statement object
     */
    protected final PreparedStatement initPreparedJDBCStatementIDStr( String sqlStr, long id, String str )
    {
        resetSqlStr( sqlStr );
        int colCnt = 1;

        if( getPP().isUsingJDBC() )
        {
            // JDBC connector
            try
            {
                Connection conn = getJDBCDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    PreparedStatement prepStatement = conn.prepareStatement( sqlStr );

                    // Both parameters are always set: id as a long at index 1 and str as a string
                    // at index 2.
                    if( prepStatement != null )
                    {
                        // Prepare the statement
                        prepStatement.setLong( colCnt++, id );
                        prepStatement.setString( colCnt++, str );

                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatementIDStr" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLException sqlex )
            {
                handleSQLException( sqlex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters JDBC is not used as connector (1)." );
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to reset the sb StringBuilder, append the pass SQL string to the StringBuilder and initialize an prepared statement for SQL execution.
     * If SQLite is used as connector this method will print out an error message and exit the System.
     *
     * @param sqlStr
     * @return a JDBC prepared statement object
     */
    protected final PreparedStatement initPreparedJDBCStatement( String sqlStr, String name, long... ids )
    {
        resetSqlStr( sqlStr );
        int colCnt = 1;

        if( getPP().isUsingJDBC() )
        {
            // JDBC connector
            try
            {
                Connection conn = getJDBCDBConnection();
                if( conn != null )
                {
                    // Load the SQL query
                    PreparedStatement prepStatement = conn.prepareStatement( sqlStr );

                    // The name occupies index 1 and the ids indices 2 to ids.length + 1; for three
                    // ids that is 2, 3 and 4.
                    if( prepStatement != null )
                    {
                        // Prepare the statement
                        prepStatement.setString( colCnt++, name );

                        for( long id : ids )
                        {
                            // Prepare the statement
                            prepStatement.setLong( colCnt++, id );
                        }

                        return prepStatement;
                    }
                    else
                    {
                        return null; // TODO: raise exception here
                    }
                }
                else
                {
                    logger.error( "conn is null in initPreparedStatement (JDBC-2)" );
                    return null; // TODO: raise exception here
                }
            }
            catch( SQLException sqlex )
            {
                handleSQLException( sqlex );
                return null; // TODO: raise exception here
            }
        }
        else
        {
            logger.error( "According to the ProgramParameters JDBC is not used as connector (2)." );
            System.exit( -1 );
            return null;
        }
    }


    /**
     * Method to execute the passed prepared SQLite statement and process the results.
     *
     * @param sqliteStatement
     * @param sqlStr
     */
    protected final void processPreparedSQLiteStatement( SQLiteStatement sqliteStatement, String sqlStr )
    {
        // A null statement is treated as fatal: the error and the SQL are logged and the JVM
        // exits. The init methods, by contrast, only return null in that case.
        if( sqliteStatement != null )
        {
            try
            {

                // Process the query result
                bFound = false;
                // step() moves to the next row and returns false once no row remains, so the loop
                // body runs once per result row and not at all for an empty result.
                while( sqliteStatement.step() )
                {
                    bFound = true;
                    // The same instance receives every row in turn. setAllMembers reads the
                    // current row, and resetColumnStartIndex then puts colIndex back on the first
                    // column for the next row.
                    setAllMembers(); // Sets all class members
                    resetColumnStartIndex(); // Must be called in order to avoid ColumnIndexOutOfRange errors.
                }
                // Warns only when no row came back and the subclass asked for warnings. With
                // bWarnOnNotFound false, an empty result passes silently.
                if( !bFound && bWarnOnNotFound )
                {
                    showWarning( getWarningMessage(), sqlStr );
                }
            }
            catch( SQLiteException sqliteex )
            {
                // The error is logged and not rethrown. The finally block still disposes the
                // statement, and bFound keeps whatever value the loop had reached.
                handleSQLiteException( sqliteex );
            }
            finally
            {
                // release the statement in any case
                sqliteStatement.dispose();
            }
        }
        else
        {
            showError( getErrorMessage(), sqlStr );
            System.exit( -1 );
        }
    }


    /**
     * Method to execute the passed prepared JDBC statement and process the results.
     *
     * @param jdbcPrepStatement
     * @param sqlStr
     */
    protected final void processPreparedJDBCStatement( PreparedStatement jdbcPrepStatement, String sqlStr )
    {
        if( jdbcPrepStatement != null )
        {
            try
            {
                // Process the query result
                bFound = false;
                // The result set goes into the shared rs field rather than a local. Closing the
                // statement below also closes this result set under JDBC rules, so rs cannot be
                // read after this method returns normally.
                rs = jdbcPrepStatement.executeQuery();

                // next() moves to the following row and returns false after the last one. Each row
                // is handed to setAllMembers on this same object.
                while( rs.next() )
                {
                    bFound = true;

                    setAllMembers(); // sets all the class members of this object instance via column access of the ResultSet
                    resetColumnStartIndex(); // Must be called in order to avoid ColumnIndexOutOfRange errors.
                }

                if( !bFound && bWarnOnNotFound )
                {
                    showWarning( getWarningMessage(), sqlStr );
                }
                jdbcPrepStatement.close();
            }
            catch( SQLException sqlex )
            {
                handleSQLException( sqlex );
            }
        }
        else
        {
            showError( getErrorMessage(), sqlStr );
            System.exit( -1 );
        }
    }


    /**
     * Method to simplify the output of log messages.
     *
     * @param msgText
     * @param sqlStr
     */
    protected final void showError( String msgText, String sqlStr )
    {
        // Joins msgText, MyConstants.newline and the SQL into one log entry, so the failing
        // statement is printed on its own line under the message.
        StringBuilder sBuilder = new StringBuilder( msgText );
        sBuilder.append( MyConstants.newline ).append( sqlStr );
        logger.error( sBuilder.toString() );
    }


    /**
     * Method to simplify the output of log messages.
     *
     * @param msgText
     * @param sqlStr
     */
    protected final void showWarning( String msgText, String sqlStr )
    {
        // Same layout as showError: the message, a newline, then the SQL.
        StringBuilder sBuilder = new StringBuilder( msgText );
        sBuilder.append( MyConstants.newline ).append( sqlStr );
        logger.error( sBuilder.toString() );
    }


    /**
     * Method to fill a HashMap with objects of a certain class type that are represented by a single primary value
     * (e.g. a Long ID) as key.
     *
     * @param className
     * @param map
     */
    protected final < T > void processSinglePrimaryKeyObjectResultSetJDBC( String className, HashMap< Long, T > map )
    {

        // Reads from the shared rs, which the caller must have set, starting at the cursor's
        // current position. bFound is only set here, never cleared; resetSqlStr clears it when the
        // SQL is installed.
        try
        {
            while( rs.next() )
            {
                bFound = true;

                // colSinglePrimaryKeyIndex is expected in the base offset of the subclass, since here
                // the column index (1..n) is required colSinglePrimaryKeyIndex has to be incremented.
                long id = rs.getLong( colSinglePrimaryKeyIndex + 1 );

                // The text is built before the debug call, so it is assembled for every row even
                // when debug logging is off.
                String tmpStr = new StringBuilder( " for " ).append( this.getClass().getName() ).append( " with ID: " ).append( this.getID() ).toString();

                logger.debug( new StringBuilder().append( "Filled " ).append( className ).append( " with ID " ).append( id ).append( " into map" ).append(
                    tmpStr ).toString() );

                // Creates the object for this id unless the map already holds one. No extra values
                // are passed, so className must not be Peptides or Peptides_decoy, which need one
                // extra value.
                putSinglePrimaryKeyObjectIntoCorrespondingMap( className, id, map );
            }

        }
        catch( SQLException sqlex )
        {
            handleSQLException( sqlex );
        }

        // sb still holds the SQL installed by the last init call, and that SQL is what the warning
        // prints.
        if( !bFound && bWarnOnNotFound )
        {
            showWarning( getWarningMessage(), sb.toString() );
        }
    }


    /**
     * Method to fill a HashMap with objects of a certain class type that are represented by a paired primary key value
     * and have a pair of long IDs as key for the map.
     *
     * @param className
     * @param map
     */
    protected final < T > void processPairedPrimaryKeyObjectResultSetJDBC( String className, HashMap< Pair< Long, Long >, T > map, long firstID, long secondID )
    {
        // The map key is built from firstID and secondID, not from the row, so every row produces
        // the same key. Only the first row that reaches
        // putPairedPrimaryKeyObjectIntoCorrespondingMap adds an object; later rows find the key
        // already present.
        try
        {
            while( rs.next() )
            {
                bFound = true;

                String tmpStr = new StringBuilder( " for " ).append( this.getClass().getName() ).append( " with ID's: " ).append( this.getFirstID() ).append(
                    " and " ).append( this.getSecondID() ).toString();

                logger.debug( "Filled {} with ID's {} and {} into map", className, firstID, secondID, tmpStr );

                putPairedPrimaryKeyObjectIntoCorrespondingMap( className, new Pair< Long, Long >( firstID, secondID ), map );
            }

        }
        catch( SQLException sqlex )
        {
            handleSQLException( sqlex );
        }

        if( !bFound && bWarnOnNotFound )
        {
            showWarning( getWarningMessage(), sb.toString() );
        }
    }


    /**
     * Method to fill/refill the HashMap with a proper object of the passed class type and a passed long ID 
     * or a group of long values with variable length.
     *
     * @param className
     * @param id
     * @param map
     */
    protected final < T > void putSinglePrimaryKeyObjectIntoCorrespondingMap( String className, long id, HashMap< Long, T > map, long... pnns )
    {
        // Only absent keys are filled. An existing object under the id is left as it is, so
        // duplicate ids across rows or calls yield one object. The map is changed in place and
        // nothing is returned.
        if( !map.containsKey( id ) )
        {

            // className is compared with simple class names, so callers pass for example
            // Proteins.class.getSimpleName(). A fully qualified name matches no branch and ends in
            // the error below.
            if( className.equals( AminoAcids.class.getSimpleName() ) )
            {
                map.put( id, (T)new AminoAcids( getPP(), id ) );
            }
            else if( className.equals( AminoAcidModifications.class.getSimpleName() ) )
            {
                map.put( id, (T)new AminoAcidModifications( getPP(), id ) );
            }
            else if( className.equals( AminoAcidModificationsNeutralLosses.class.getSimpleName() ) )
            {
                map.put( id, (T)new AminoAcidModificationsNeutralLosses( getPP(), id ) );
            }
            else if( className.equals( Annotations.class.getSimpleName() ) )
            {
                map.put( id, (T)new Annotations( getPP(), id ) );
            }
            else if( className.equals( AnnotationDataset.class.getSimpleName() ) )
            {
                map.put( id, (T)new AnnotationDataset( getPP(), id ) );
            }
            else if( className.equals( AnnotationDataVersion.class.getSimpleName() ) )
            {
                map.put( id, (T)new AnnotationDataVersion( getPP(), id ) );
            }
            else if( className.equals( AnnotationTypes.class.getSimpleName() ) )
            {
                map.put( id, (T)new AnnotationTypes( getPP(), id ) );
            }
            else if( className.equals( CustomDataFields.class.getSimpleName() ) )
            {
                map.put( id, (T)new CustomDataFields( getPP(), id ) );
            }
            else if( className.equals( Enzymes.class.getSimpleName() ) )
            {
                map.put( id, (T)new Enzymes( getPP(), id ) );
            }
            else if( className.equals( Events.class.getSimpleName() ) )
            {
                map.put( id, (T)new Events( getPP(), id ) );
            }
            else if( className.equals( EventAnnotations.class.getSimpleName() ) )
            {
                map.put( id, (T)new EventAnnotations( getPP(), id ) );
            }
            else if( className.equals( EventAreaAnnotations.class.getSimpleName() ) )
            {
                map.put( id, (T)new EventAreaAnnotations( getPP(), id ) );
            }
            else if( className.equals( FastaFiles.class.getSimpleName() ) )
            {
                map.put( id, (T)new FastaFiles( getPP(), id ) );
            }
            else if( className.equals( FileInfos.class.getSimpleName() ) )
            {
                map.put( id, (T)new FileInfos( getPP(), id ) );
            }
            else if( className.equals( MassPeaks.class.getSimpleName() ) )
            {
                map.put( id, (T)new MassPeaks( getPP(), id ) );
            }
            else if( className.equals( Peptides.class.getSimpleName() ) )
            {
                // Peptides needs one extra value in pnns, passed to the constructor before id.
                // With assertions disabled and an empty pnns, pnns[0] throws
                // ArrayIndexOutOfBoundsException instead of the assertion error.
                assert ( pnns.length == 1 );
                map.put( id, (T)new Peptides( getPP(), pnns[0], id, strVersion ) );
            }
            else if( className.equals( Peptides_decoy.class.getSimpleName() ) )
            {
                assert ( pnns.length == 1 );
                // The decoy variant follows the same one-extra-value rule and argument order as
                // Peptides.
                map.put( id, (T)new Peptides_decoy( getPP(), pnns[0], id, strVersion ) );
            }
            else if( className.equals( ProcessingNodeExtensions.class.getSimpleName() ) )
            {
                map.put( id, (T)new ProcessingNodeExtensions( getPP(), id ) );
            }
            else if( className.equals( ProcessingNodes.class.getSimpleName() ) )
            {
                map.put( id, (T)new ProcessingNodes( getPP(), id ) );
            }
            else if( className.equals( ProcessingNodeScores.class.getSimpleName() ) )
            {
                map.put( id, (T)new ProcessingNodeScores( getPP(), id ) );
            }
            else if( className.equals( ProteinAnnotations.class.getSimpleName() ) )
            {
                map.put( id, (T)new ProteinAnnotations( getPP(), id ) );
            }
            else if( className.equals( Proteins.class.getSimpleName() ) )
            {
                // Proteins also receives the shared strVersion, so setVersion must have been
                // called before this point for the constructor to see the intended version.
                map.put( id, (T)new Proteins( getPP(), id, strVersion ) );
            }
            else if( className.equals( ScanEvents.class.getSimpleName() ) )
            {
                map.put( id, (T)new ScanEvents( getPP(), id ) );
            }
            else if( className.equals( SchemaInfo.class.getSimpleName() ) )
            {
                map.put( id, (T)new SchemaInfo( getPP(), id ) );
            }
            else if( className.equals( Spectra.class.getSimpleName() ) )
            {
                map.put( id, (T)new Spectra( getPP(), id ) );
            }
            else if( className.equals( SpectrumHeaders.class.getSimpleName() ) )
            {
                map.put( id, (T)new SpectrumHeaders( getPP(), id ) );
            }
            else if( className.equals( TaxonomyNodes.class.getSimpleName() ) )
            {
                map.put( id, (T)new TaxonomyNodes( getPP(), id ) );
            }
            else if( className.equals( WorkflowMessages.class.getSimpleName() ) )
            {
                map.put( id, (T)new WorkflowMessages( getPP(), id ) );
            }
            else
            {
                // Unknown names are logged and the map stays unchanged; the caller gets no other
                // signal.
                logger.error( new StringBuilder().append( className ).append(
                    " not yet handled in method putSinglePrimaryKeyObjectIntoCorrespondingMap() of ABaseClass" ).toString() );
            }
        }
    }


    /**
     * Method to fill/refill the HashMap with a proper object of the passed class type and a pair of long IDs.
     *
     * @param className
     * @param idPair
     * @param map
     */
    protected final < T > void putPairedPrimaryKeyObjectIntoCorrespondingMap( String className, Pair< Long, Long > idPair, HashMap< Pair< Long, Long >, T > map )
    {
        // As with single keys, an entry already present is never replaced, so the object first
        // created for a pair stays.
        if( !map.containsKey( idPair ) )
        {

            // The pair's key goes to the constructor's first ID argument and its value to the
            // second, matching the order in which the pair was built.
            if( className.equals( AminoAcidModificationsAminoAcids.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new AminoAcidModificationsAminoAcids( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( AnnotationGroups.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new AnnotationGroups( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( AnnotationsAnnotationGroups.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new AnnotationsAnnotationGroups( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( Chromatograms.class.getSimpleName() ) )
            {
                // The second key part is turned into its decimal text and passed to
                // TraceType.valueOf; a value of 3, for example, is looked up as "3".
                map.put( idPair, (T)new Chromatograms( getPP(), idPair.getKey(), Chromatograms.TraceType.valueOf( String.valueOf( idPair.getValue() ) ) ) );
            }
            else if( className.equals( CustomDataPeptides.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataPeptides( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( CustomDataPeptides_decoy.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataPeptides_decoy( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( CustomDataProcessingNodes.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataProcessingNodes( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( CustomDataProteins.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataProteins( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( CustomDataProteins_decoy.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataProteins_decoy( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( CustomDataSpectra.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new CustomDataSpectra( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( EnzymesCleavageSpecificities.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new EnzymesCleavageSpecificities( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( FastaFilesProteinAnnotations.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new FastaFilesProteinAnnotations( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( MassPeakRelations.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new MassPeakRelations( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( Peptides.class.getSimpleName() ) )
            {
                // For paired Peptides the pair's key is the first constructor ID and its value the
                // second, followed by strVersion. The single-key branch instead takes one pnns
                // value and the id.
                map.put( idPair, (T)new Peptides( getPP(), idPair.getKey(), idPair.getValue(), strVersion ) );
            }
            else if( className.equals( Peptides_decoy.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new Peptides_decoy( getPP(), idPair.getKey(), idPair.getValue(), strVersion ) );
            }
            else if( className.equals( MassPeakRelations.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new MassPeakRelations( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( ProcessingNodesSpectra.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new ProcessingNodesSpectra( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( ProteinIdentificationGroups.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new ProteinIdentificationGroups( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( ProteinScores.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new ProteinScores( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( ProteinScores_decoy.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new ProteinScores_decoy( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else if( className.equals( SpectrumScores.class.getSimpleName() ) )
            {
                map.put( idPair, (T)new SpectrumScores( getPP(), idPair.getKey(), idPair.getValue() ) );
            }
            else
            {
                logger.error( new StringBuilder().append( className ).append(
                    " not yet handled in method putPairedPrimaryKeyObjectIntoCorrespondingMap() of ABaseClass" ).toString() );
            }
        }
    }


    /**
     * Method to fill/refill the HashMap with a proper object of the passed class type and a triple of long IDs.
     *
     * @param className
     * @param idTriple
     * @param map
     */
    protected final < T > void putTripledPrimaryKeyObjectIntoCorrespondingMap( String className, Triple< Long, Long, Long > idTriple,
                                                                               HashMap< Triple< Long, Long, Long >, T > map )
    {
        // Triple keys: an entry is added only for an absent triple, and the three parts are passed
        // in first, second, third order.
        if( !map.containsKey( idTriple ) )
        {

            if( className.equals( AminoAcidModificationsAminoAcidsNL.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new AminoAcidModificationsAminoAcidsNL( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( PeptideScores.class.getSimpleName() ) )
            {
                // The score tables receive strVersion as a trailing argument after the three IDs.
                map.put( idTriple, (T)new PeptideScores( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird(), strVersion ) );
            }
            else if( className.equals( PeptideScores_decoy.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PeptideScores_decoy( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird(), strVersion ) );
            }
            else if( className.equals( PeptidesProteins.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PeptidesProteins( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( PeptidesProteins_decoy.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PeptidesProteins_decoy( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( PeptidesTerminalModifications.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PeptidesTerminalModifications( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( PeptidesTerminalModifications_decoy.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PeptidesTerminalModifications_decoy( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( PtmAnnotationData.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new PtmAnnotationData( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else if( className.equals( ReporterIonQuanResults.class.getSimpleName() ) )
            {
                map.put( idTriple, (T)new ReporterIonQuanResults( getPP(), idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() ) );
            }
            else
            {
                logger.error( new StringBuilder().append( className ).append(
                    " not yet handled in method putTripledPrimaryKeyObjectIntoCorrespondingMap() of ABaseClass" ).toString() );
            }
        }
    }


    /**
     * Method to fill a Quadruple HashMap with a proper object of the passed class type and a passed quadruple of long IDs.
     *
     * @param className
     * @param idQuadruple
     * @param map
     */
    protected final < T > void putQuadrupledPrimaryKeyObjectIntoCorrespondingMap( String className, Quadruple< Long, Long, Long, Long > idQuadruple,
                                                                                  HashMap< Quadruple< Long, Long, Long, Long >, T > map )
    {
        // Quadruple keys: only the two tables below are handled, and both receive strVersion after
        // the four IDs.
        if( !map.containsKey( idQuadruple ) )
        {

            if( className.equals( PeptidesAminoAcidModifications.class.getSimpleName() ) )
            {
                map.put( idQuadruple, (T)new PeptidesAminoAcidModifications( getPP(), idQuadruple.getFirst(), idQuadruple.getSecond(), idQuadruple.getThird(),
                                                                             idQuadruple.getFourth(), strVersion ) );
            }
            else if( className.equals( PeptidesAminoAcidModifications_decoy.class.getSimpleName() ) )
            {
                map.put( idQuadruple, (T)new PeptidesAminoAcidModifications_decoy( getPP(), idQuadruple.getFirst(), idQuadruple.getSecond(),
                                                                                   idQuadruple.getThird(), idQuadruple.getFourth(), strVersion ) );
            }
            else
            {
                logger.error( new StringBuilder().append( className ).append(
                    " not yet handled in method putQuadrupledPrimaryKeyObjectIntoCorrespondingMap() of ABaseClass" ).toString() );
            }
        }
    }


    /**
     * Method to fill a Quintuple HashMap with a proper object of the passed class type and a passed quintuple of IDs.
     *
     * @param className
     * @param idQuintuple
     * @param map
     */
     protected final <T> void putQuintupledPrimaryKeyObjectIntoCorrespondingMap(String className, Quintuple<Long, Long, Long, Long, Long> idQuintuple, HashMap<Quintuple<Long, Long, Long, Long, Long>, T> map) {
          // Only AnnotationsProtein is handled here. Its fifth key part is a Long converted to a
          // String for the constructor, so a fifth part of 12 becomes "12".
          if ( !map.containsKey(idQuintuple)) {

               if(className.equals(AnnotationsProtein.class.getSimpleName())) {
                    map.put(idQuintuple, (T) new AnnotationsProtein(getPP(), idQuintuple.getFirst(), idQuintuple.getSecond(), idQuintuple.getThird(), idQuintuple.getFourth(), String.valueOf(idQuintuple.getFifth())));
               } else {
                    logger.error(new StringBuilder().append(className).append(" not yet handled in method putQuintupledPrimaryKeyObjectIntoCorrespondingMap() of ABaseClass").toString());
               }
          }
     }



     /**
      * Accepts six-part keys but writes to the map for no class name.
      */
     protected final <T> void putHexupledPrimaryKeyObjectIntoCorrespondingMap(String className, Hexuple<Long, Long, Long, Long, Long, Long> idHexuple, HashMap< Hexuple<Long, Long, Long, Long, Long, Long>, T> map) {
          if ( !map.containsKey(idHexuple)) {
               // no hexupled primary key classes are handled yet
          }
     }




    /**
     * Method to reset the StringBuilder sb and append the passed SQL string
     * @param sqlStr
     */
    private void resetSqlStr( String sqlStr )
    {
        // bFound is cleared together with the SQL, so each new query starts as not found.
        // setLength(0) empties sb while keeping its buffer for reuse.
        bFound = false;
        sb.setLength( 0 );
        sb.append( sqlStr );
    }



    // ###############################################################################################################
    // ##                                                                                                           ##
    // ##          -------------         end of main methods of ABaseClass             -------------                ##
    // ###############################################################################################################
    // ###############################################################################################################
    // ##          -------------         start of exception handling methods                 -------------            ##
    // ###############################################################################################################
    protected final void handleSQLiteException( SQLiteException sqliteex )
    {
        // Logs STR_SQL_MSG with the exception's localized message, then prints the stack trace to
        // standard error. The exception is not rethrown, so each caller continues with its own
        // fallback value.
        logger.error( new StringBuilder().append( STR_SQL_MSG ).append( sqliteex.getLocalizedMessage() ).toString() );
        sqliteex.printStackTrace( System.err );
    }


    protected final void handleSQLException( SQLException sqlex )
    {
        // JDBC counterpart with the same log-then-print handling and no rethrow.
        logger.error( new StringBuilder().append( STR_SQL_MSG ).append( sqlex.getLocalizedMessage() ).toString() );
        sqlex.printStackTrace( System.err );
    }


    /**
     * Sets all members from the current result row. Subclasses must override this method,
     * otherwise an error is logged.
     */
    protected void setAllMembers()
    {
        // Called by both process methods once per result row, so a subclass must read the current
        // row here. The default only logs STR_MUST_OVERRIDE_SET_ALL_MEMBERS, which means a missing
        // override logs one error per row.
        logger.error( STR_MUST_OVERRIDE_SET_ALL_MEMBERS );
    }



    // ###############################################################################################################
    // ###############################################################################################################
    // ###############################################################################################################
    // ##          -------------         start of query generating static methods                -------------         ##
    // ###                                                                                                          ##
    // ###############################################################################################################
    // ###############################################################################################################
    // ###############################################################################################################


    private SQLiteConnection getSQLiteDBConnection()
    {
        // Returns the dbConn field of the SQLite access object in the current parameters. It may
        // be null, and every caller checks for that.
        return getPP().getSQLiteAccess().dbConn;
    }


    private Connection getJDBCDBConnection()
    {
        // Same lookup for the JDBC connection; callers check it for null as well.
        return getPP().getJDBCAccess().dbConn;
    }


    /**
     * Yields 'from ' plus this class's simple name and a newline, for example 'from Proteins' on
     * its own line. The class name serves as the table name for subclasses assembling SQL in sb.
     */
    protected final String getFromLine()
    {
        StringBuilder strB = new StringBuilder();
        strB.append( STR_FROM ).append( this.getClass().getSimpleName() ).append( MyConstants.newline );

        return strB.toString();
    }


    /**
     * For tableName Enzymes this gives 'SELECT COUNT(*)', a newline, and 'FROM Enzymes'.
     */
    private static String selectCountFromStr( String tableName )
    {
        StringBuilder strB = new StringBuilder();
        strB.append( "SELECT COUNT(*)" ).append( MyConstants.newline );
        strB.append( "FROM " ).append( tableName );
        return strB.toString();
    }


    /**
     * Counts the rows of the table named by klasse's simple name. It returns the count, -1 when
     * the driver throws, and 0 when no connection or statement is available, so a result of 0
     * alone does not prove the table is empty.
     */
    public static long getCount( SimpleProgramParameters spp, Class klasse )
    {
        long nrOfEntries = 0;

        String tableName = klasse.getSimpleName();
        String sqlStr = selectCountFromStr( tableName );

        if( spp.isUsingSQLite4Java() )
        {
            SQLiteConnection conn = spp.getSQLiteAccess().dbConn;

            try
            {
                if( conn != null )
                {
                    // sqlite API bind
                    SQLiteStatement st = conn.prepare( sqlStr );
                    if( st != null )
                    {
                        while( st.step() )
                        {
                            // COUNT(*) yields a single row. The loop keeps the last value read,
                            // which is that row's first column (index 0 in sqlite4java).
                            nrOfEntries = st.columnLong( STAT_COL_0 );
                        }
                        return nrOfEntries;
                    }
                    else
                    {
                        return 0; // TODO: raise exception here
                    }
                }
                else
                {
                    return 0; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                sqliteex.printStackTrace( System.err );
                // -1 separates a failed query from an empty table, which counts as 0.
                return -1;
            }
        }
        else
        {
            // This branch is taken whenever sqlite4java is off, without asking isUsingJDBC.
            Connection conn = spp.getJDBCAccess().dbConn;
            if( conn != null )
            {
                try
                {
                    Statement st = conn.createStatement();
                    if( st != null )
                    {
                        // execute returns true when the first result is a ResultSet, as it is for
                        // a SELECT; otherwise the method returns 0.
                        if( st.execute( sqlStr ) )
                        {
                            ResultSet rs = st.getResultSet();
                            while( rs.next() )
                            {
                                // Same first column as in the SQLite branch, but JDBC numbers
                                // columns from 1, hence STAT_COL_1.
                                nrOfEntries = rs.getLong( STAT_COL_1 );
                            }
                            return nrOfEntries;
                        }
                        else
                        {
                            return 0; // TODO: raise exception here
                        }
                    }
                    else
                    {
                        return 0; // TODO: raise exception here
                    }
                }
                catch( SQLException sqlex )
                {
                    sqlex.printStackTrace( System.err );
                    return -1;
                }
            }
            else
            {
                return 0; // TODO: raise exception here
            }
        }
    }


    /**
     * Unfiltered query over a whole table; for Spectra it gives 'SELECT *', a newline, and 'FROM
     * Spectra'. All columns come back, so the static readers depend on each table's column order
     * and read keys from fixed positions.
     */
    private static String selectSternFromStr( String tableName )
    {
        StringBuilder strB = new StringBuilder();
        strB.append( "SELECT *" ).append( MyConstants.newline );
        strB.append( "FROM " ).append( tableName );
        return strB.toString();
    }


    /**
     * Builds a query for one row: 'SELECT *', 'FROM' the table, then 'WHERE' with one condition
     * per key part, joined by a newline and STR_AND_BLANK. The type of id must match the key
     * category of klasse (Long, Pair<Long, Long>, Pair<Long, String>, Triple or Quadruple), or the
     * casts below fail.
     */
    private static < T > String selectSternFromStr( String tableName, Class klasse, T id )
    {
        StringBuilder strB = new StringBuilder();
        strB.append( "SELECT *" ).append( MyConstants.newline );
        strB.append( "FROM " ).append( tableName ).append( MyConstants.newline );
        strB.append( "WHERE " );

        // The category checks run in this order, and the first one that accepts klasse decides how
        // id is cast and which column names are written.
        if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
        {
            if( tableName.equals( AminoAcidModifications.class.getSimpleName() ) )
            {
                // Values are appended as literals, not bound; a Long of 25 for
                // AminoAcidModifications gives 'WHERE AminoAcidModificationID = 25'.
                strB.append( "AminoAcidModificationID = " ).append( (Long)id );
            }
            else if( tableName.equals( AminoAcidModificationsNeutralLosses.class.getSimpleName() ) )
            {
                strB.append( "NeutralLossID = " ).append( (Long)id );
            }
            else if( tableName.equals( AminoAcids.class.getSimpleName() ) )
            {
                strB.append( "AminoAcidID = " ).append( (Long)id );
            }
            else if( tableName.equals( AnnotationDataVersion.class.getSimpleName() ) )
            {
                strB.append( "PcDataVersion = " ).append( (Long)id );
            }
            else if( tableName.equals( AnnotationDataset.class.getSimpleName() ) )
            {
                strB.append( "DatasetId = " ).append( (Long)id );
            }
            else if( tableName.equals( AnnotationTypes.class.getSimpleName() ) )
            {
                strB.append( "AnnotationTypeId = " ).append( (Long)id );
            }
            else if( tableName.equals( Annotations.class.getSimpleName() ) )
            {
                strB.append( "AnnotationId = " ).append( (Long)id );
            }
            else if( tableName.equals( CustomDataFields.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( (Long)id );
            }
            else if( tableName.equals( Enzymes.class.getSimpleName() ) )
            {
                strB.append( "EnzymeID = " ).append( (Long)id );
            }
            else if( tableName.equals( EventAnnotations.class.getSimpleName() ) )
            {
                // EventAnnotations, EventAreaAnnotations and Events all filter on the column
                // EventID.
                strB.append( "EventID = " ).append( (Long)id );
            }
            else if( tableName.equals( EventAreaAnnotations.class.getSimpleName() ) )
            {
                strB.append( "EventID = " ).append( (Long)id );
            }
            else if( tableName.equals( Events.class.getSimpleName() ) )
            {
                strB.append( "EventID = " ).append( (Long)id );
            }
            else if( tableName.equals( FastaFiles.class.getSimpleName() ) )
            {
                strB.append( "FastaFileID = " ).append( (Long)id );
            }
            else if( tableName.equals( FileInfos.class.getSimpleName() ) )
            {
                strB.append( "FileID = " ).append( (Long)id );
            }
            else if( tableName.equals( IdentifiedMassPeaks2.class.getSimpleName() ) )
            {
                strB.append( "SpectrumID = " ).append( (Long)id );
            }
            else if( tableName.equals( MassPeaks.class.getSimpleName() ) )
            {
                strB.append( "MassPeakID = " ).append( (Long)id );
            }
            else if( tableName.equals( PeptidesReferenceSpectra.class.getSimpleName() ) )
            {
                strB.append( "PeptideID = " ).append( (Long)id );
            }
            else if( tableName.equals( PrecursorIonAreaSearchSpectra.class.getSimpleName() ) )
            {
                strB.append( "QuanResultID = " ).append( (Long)id );
            }
            else if( tableName.equals( ProcessingNodeExtensions.class.getSimpleName() ) )
            {
                strB.append( "ExtensionID = " ).append( (Long)id );
            }
            else if( tableName.equals( ProcessingNodes.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( (Long)id );
            }
            else if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
            {
                strB.append( "ScoreID = " ).append( (Long)id );
            }
            else if( tableName.equals( ProteinAnnotations.class.getSimpleName() ) )
            {
                strB.append( "ProteinAnnotationID = " ).append( (Long)id );
            }
            else if( tableName.equals( Proteins.class.getSimpleName() ) )
            {
                strB.append( "ProteinID = " ).append( (Long)id );
            }
            else if( tableName.equals( ReferenceSpectra.class.getSimpleName() ) )
            {
                strB.append( "ReferenceSpectrumId = " ).append( (Long)id );
            }
            else if( tableName.equals( Spectra.class.getSimpleName() ) )
            {
                strB.append( "UniqueSpectrumID = " ).append( (Long)id );
            }
            else if( tableName.equals( ScanEvents.class.getSimpleName() ) )
            {
                strB.append( "ScanEventID = " ).append( (Long)id );
            }
            else if( tableName.equals( SchemaInfo.class.getSimpleName() ) )
            {
                // SchemaInfo is filtered on its Version column, with the id as the value.
                strB.append( "Version = " ).append( (Long)id );
            }
            else if( tableName.equals( SpectrumHeaders.class.getSimpleName() ) )
            {
                strB.append( "SpectrumID = " ).append( (Long)id );
            }
            else if( tableName.equals( TaxonomyNodes.class.getSimpleName() ) )
            {
                strB.append( "TaxonomyID = " ).append( (Long)id );
            }
            else if( tableName.equals( WorkflowMessages.class.getSimpleName() ) )
            {
                strB.append( "MessageID = " ).append( (Long)id );
            }
        }
        else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
        {
            // This cast checks only that id is a Pair; the Long types of its parts are not checked
            // when their values are appended.
            Pair< Long, Long > idPair = (Pair< Long, Long >)id;
            if( tableName.equals( AminoAcidModificationsAminoAcids.class.getSimpleName() ) )
            {
                // The key and value become two conditions. Pair(4, 17) here gives
                // 'AminoAcidModificationID = 4', a newline, and ' AND AminoAcidID = 17'.
                strB.append( "AminoAcidModificationID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "AminoAcidID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( AnnotationsAnnotationGroups.class.getSimpleName() ) )
            {
                strB.append( "AnnotationId = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "AnnotationGroupId = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( Chromatograms.class.getSimpleName() ) )
            {
                strB.append( "FileID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                // TraceType is filtered with the numeric second key part, written as it is.
                strB.append( STR_AND_BLANK ).append( "TraceType = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataPeptides.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataPeptides_decoy.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataProcessingNodes.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProcessingNodeNumber = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataProteins.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataProteins_decoy.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( CustomDataSpectra.class.getSimpleName() ) )
            {
                strB.append( "FieldID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( EnzymesCleavageSpecificities.class.getSimpleName() ) )
            {
                strB.append( "EnzymeID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "Specificity = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( FalseDiscoveryRates.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ConfidenceLevel = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( FastaFilesProteinAnnotations.class.getSimpleName() ) )
            {
                strB.append( "FastaFileID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinAnnotationID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( IdentifiedPeptides2.class.getSimpleName() ) )
            {
                strB.append( "PeptideID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( MassPeakRelations.class.getSimpleName() ) )
            {
                strB.append( "MassPeakID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "RelatedMassPeakID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( Peptides.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( Peptides_decoy.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( PrecursorIonQuanResults.class.getSimpleName() ) )
            {
                strB.append( "QuanChannelID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "QuanResultID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ProcessingNodesSpectra.class.getSimpleName() ) )
            {
                strB.append( "SendingProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ProteinIdentificationGroups.class.getSimpleName() ) )
            {
                strB.append( "ProteinIdentificationGroupID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProcessingNodeNumber = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ProteinsProteinGroups.class.getSimpleName() ) )
            {
                strB.append( "ProteinID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinGroupID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ProteinScores.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ProteinScores_decoy.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( QuanResults.class.getSimpleName() ) )
            {
                strB.append( "QuanResultID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( ReporterIonQuanResultsSearchSpectra.class.getSimpleName() ) )
            {
                strB.append( "QuanChannelID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idPair.getValue() );
            }
            else if( tableName.equals( SpectrumScores.class.getSimpleName() ) )
            {
                strB.append( "SpectrumID = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProcessingNodeNumber = " ).append( idPair.getValue() );
            }

        }
        else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
        {
            // The key is a Long and the value a String; the string part is written between the
            // quote opened in the literal and MyConstants.STR_HOCHKOMMA.
            Pair< Long, String > idPair = (Pair< Long, String >)id;
            if( tableName.equals( ProcessingNodeFilterParameters.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                // The parameter name is inserted into the text as it is, without any processing of
                // its characters.
                strB.append( STR_AND_BLANK ).append( "FilterParameterName = '" ).append( idPair.getValue() ).append( MyConstants.STR_HOCHKOMMA );
            }
            else if( tableName.equals( ProcessingNodeParameters.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idPair.getKey() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ParameterName = '" ).append( idPair.getValue() ).append( MyConstants.STR_HOCHKOMMA );
            }
        }
        else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
        {
            // Three conditions joined the same way. Triple(1, 2, 3) for PeptidesProteins gives
            // ProcessingNodeNumber = 1, PeptideID = 2 and ProteinID = 3.
            Triple< Long, Long, Long > idTriple = (Triple< Long, Long, Long >)id;
            if( tableName.equals( AminoAcidModificationsAminoAcidsNL.class.getSimpleName() ) )
            {
                strB.append( "AminoAcidModificationID = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "AminoAcidID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "NeutralLossID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptidesProteins.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptidesProteins_decoy.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ProteinID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptideScores.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ScoreID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptideScores_decoy.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "ScoreID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptidesTerminalModifications.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "TerminalModificationID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PeptidesTerminalModifications_decoy.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "TerminalModificationID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PrecursorIonQuanResultsSearchSpectra.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "QuanResultID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SearchSpectrumID = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( PtmAnnotationData.class.getSimpleName() ) )
            {
                strB.append( "ProteinId = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PtmUnimodId = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "Position = " ).append( idTriple.getThird() );
            }
            else if( tableName.equals( ReporterIonQuanResults.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idTriple.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "QuanChannelID = " ).append( idTriple.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "SpectrumID = " ).append( idTriple.getThird() );
            }
        }
        else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
        {
            // Four conditions in key order; for PeptidesAminoAcidModifications they are
            // ProcessingNodeNumber, PeptideID, AminoAcidModificationID and Position.
            Quadruple< Long, Long, Long, Long > idQuad = (Quadruple< Long, Long, Long, Long >)id;
            if( tableName.equals( PeptidesAminoAcidModifications.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idQuad.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idQuad.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "AminoAcidModificationID = " ).append( idQuad.getThird() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "Position = " ).append( idQuad.getFourth() );
            }
            else if( tableName.equals( PeptidesProteins.class.getSimpleName() ) )
            {
                strB.append( "ProcessingNodeNumber = " ).append( idQuad.getFirst() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "PeptideID = " ).append( idQuad.getSecond() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "AminoAcidModificationID = " ).append( idQuad.getThird() ).append( MyConstants.newline );
                strB.append( STR_AND_BLANK ).append( "Position = " ).append( idQuad.getFourth() );
            }
        }

        // When klasse falls in no category, or its name matches no branch, the text ends after
        // 'WHERE ' with no condition.
        return strB.toString();
    }


    /**
     * Collects the primary key of every row of the table named by klasse; unlike the other static
     * getters it accepts any AProgramParameters. The element type follows the key category (Long,
     * Pair<Long, Long>, Pair<Long, String>, Triple or Quadruple), and the caller must choose T to
     * match. It returns null when the driver throws and an empty list when there is no connection,
     * no statement or no row.
     */
    public static < T > ArrayList< T > getObjectIDList( AProgramParameters spp, Class klasse )
    {
        ArrayList< T > keyList = new ArrayList< T >(); // T is the key type of the table: Long, Pair, Triple or Quadruple

        String tableName = klasse.getSimpleName();
        String sqlStr = selectSternFromStr( tableName );

        if( spp.isUsingSQLite4Java() )
        {
            SQLiteConnection conn = spp.getSQLiteAccess().dbConn;

            try
            {
                if( conn != null )
                {
                    // sqlite API bind
                    SQLiteStatement st = conn.prepare( sqlStr );
                    if( st != null )
                    {
                        while( st.step() )
                        {
                            // The category is tested again on every row; a class in no category
                            // adds nothing and logs nothing.
                            if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                            {
                                // ProcessingNodeScores keeps its key in the second column, so it
                                // is read from index 1; every other single-key table is read from
                                // index 0.
                                if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
                                {
                                    addSinglePrimaryKeyObjectIDToList( st.columnLong( STAT_COL_1 ), tableName, keyList );
                                }
                                else
                                {
                                    addSinglePrimaryKeyObjectIDToList( st.columnLong( STAT_COL_0 ), tableName, keyList );
                                }
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                            {
                                // The pair's key and value come from the first two columns, in
                                // that order.
                                addPairedPrimaryKeyObjectIDToList( new Pair< Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ) ), tableName, keyList );
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                            {
                                // The second key part is text and is read with columnString.
                                addPairedPrimaryKeyObjectStrIDToList( new Pair< Long, String >( st.columnLong( STAT_COL_0 ), st.columnString( STAT_COL_1 ) ), tableName, keyList );
                            }
                            else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                            {
                                addTripledPrimaryKeyObjectIDToList( new Triple< Long, Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ), st.columnLong( STAT_COL_2 ) ),
                                                                    tableName, keyList );
                            }
                            else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                            {
                                addQuadrupledPrimaryKeyObjectIDToList( new Quadruple< Long, Long, Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ),
                                                                                                                st.columnLong( STAT_COL_2 ), st.columnLong( STAT_COL_3 ) ),
                                                                       tableName, keyList );
                            }
                        }
                        return keyList;
                    }
                    else
                    {
                        return keyList; // TODO: raise exception here
                    }
                }
                else
                {
                    return keyList; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                sqliteex.printStackTrace( System.err );
                // null, not an empty list, marks a failed query, so callers must check for null
                // before iterating.
                return null;
            }
        }
        else
        {
            Connection conn = spp.getJDBCAccess().dbConn;
            if( conn != null )
            {
                try
                {
                    Statement st = conn.createStatement();
                    if( st != null )
                    {
                        // A statement whose first result is not a ResultSet yields the empty list.
                        if( st.execute( sqlStr ) )
                        {
                            ResultSet rs = st.getResultSet();
                            while( rs.next() )
                            {
                                if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                                {
                                    // The JDBC helpers read the same keys from 1-based columns,
                                    // each one index higher than in the SQLite branch. A
                                    // SQLException inside a helper skips only that row.
                                    addJDBCSinglePrimaryKeyIDToList( rs, tableName, keyList );
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCPairedPrimaryKeyIDToList( rs, tableName, keyList );
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                                {
                                    addJDBCPairedPrimaryKeyStrIDToList( rs, tableName, keyList );
                                }
                                else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCTripledPrimaryKeyIDToList( rs, tableName, keyList );
                                }
                                else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCQuadrupledPrimaryKeyIDToList( rs, tableName, keyList );
                                }
                            }
                            return keyList;
                        }
                        else
                        {
                            return keyList; // TODO: raise exception here
                        }
                    }
                    else
                    {
                        return keyList; // TODO: raise exception here
                    }
                }
                catch( SQLException sqlex )
                {
                    sqlex.printStackTrace( System.err );
                    return null;
                }
            }
            else
            {
                return keyList; // TODO: raise exception here
            }
        }
    }


    /**
     * Looks up one row object by key. The query has no WHERE clause: it steps through every row of
     * the table until the key columns equal id, then builds a new object from id with the matching
     * getCreated method. It returns null when no row matches, when the connection or statement is
     * missing, when the driver throws, or when the factory does not know the table name.
     */
    public static < T1, T2 > T1 getObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        T1 obj = null;

        String tableName = klasse.getSimpleName();
        String sqlStr = selectSternFromStr( tableName );

        if( spp.isUsingSQLite4Java() )
        {
            SQLiteConnection conn = spp.getSQLiteAccess().dbConn;
            // Declared outside the try block so the finally block can dispose the statement after
            // any return.
            SQLiteStatement st = null;
            // Load the SQL query

            try
            {
                if( conn != null )
                {
                    // sqlite API bind
                    st = conn.prepare( sqlStr );
                    if( st != null )
                    {
                        while( st.step() )
                        {
                            if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                            {
                                if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
                                {
                                    // == compares a primitive long with the unboxed Long id, so
                                    // values are compared; a null id throws NullPointerException
                                    // at the first row.
                                    if( st.columnLong( STAT_COL_1 ) == (Long)id )
                                    {
                                        return getCreatedSinglePrimaryKeyObject( spp, klasse, id );
                                    }
                                }
                                else
                                {
                                    if( st.columnLong( STAT_COL_0 ) == (Long)id )
                                    {
                                        return getCreatedSinglePrimaryKeyObject( spp, klasse, id );
                                    }
                                }
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                            {
                                // Both key columns must match. id must be a Pair<Long, Long>, and
                                // its parts are unboxed for the comparison.
                                if( st.columnLong( STAT_COL_0 ) == ( (Pair< Long, Long >)id ).getKey() && st.columnLong( STAT_COL_1 ) == ( (Pair< Long, Long >)id ).getValue() )
                                {
                                    return getCreatedPairedPrimaryKeyObject( spp, klasse, id );
                                }
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                            {
                                // Text keys are compared with equals on the column value, so the
                                // comparison is by content.
                                if( st.columnLong( STAT_COL_0 ) == ( (Pair< Long, String >)id ).getKey() &&
                                    st.columnString( STAT_COL_1 ).equals( ( (Pair< Long, String >)id ).getValue() ) )
                                {
                                    return getCreatedPairedPrimaryKeyStrObject( spp, klasse, id );
                                }
                            }
                            else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                            {
                                if( st.columnLong( STAT_COL_0 ) == ( (Triple< Long, Long, Long >)id ).getFirst() &&
                                    st.columnLong( STAT_COL_1 ) == ( (Triple< Long, Long, Long >)id ).getSecond() &&
                                    st.columnLong( STAT_COL_2 ) == ( (Triple< Long, Long, Long >)id ).getThird() )
                                {
                                    return getCreatedTripledPrimaryKeyObject( spp, klasse, id );
                                }
                            }
                            else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                            {
                                if( st.columnLong( STAT_COL_0 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getFirst() &&
                                    st.columnLong( STAT_COL_1 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getSecond() &&
                                    st.columnLong( STAT_COL_2 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getThird() &&
                                    st.columnLong( STAT_COL_3 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getFourth() )
                                {
                                    return getCreatedQuadrupledPrimaryKeyObject( spp, klasse, id );
                                }
                            }
                        }
                        // When no row matched, obj was never assigned, so the result is null.
                        return obj;
                    }
                    else
                    {
                        return obj; // TODO: raise exception here
                    }
                }
                else
                {
                    return obj; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                sqliteex.printStackTrace( System.err );
                return null;
            }
            finally
            {
                // release the statement in any case, also after the return on a match
                if( st != null )
                {
                    st.dispose();
                }
            }
        }
        else
        { // JDBC
            Connection conn = spp.getJDBCAccess().dbConn;
            if( conn != null )
            {
                // The statement, and its result set with it, is closed on every return.
                try( Statement st = conn.createStatement() )
                {
                    if( st != null )
                    {
                        if( st.execute( sqlStr ) )
                        {
                            ResultSet rs = st.getResultSet();
                            while( rs.next() )
                            {
                                if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                                {
                                    if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
                                    {
                                        // In JDBC the ProcessingNodeScores key is in column 2 and
                                        // the others in column 1. The value read from the row,
                                        // which equals id, is passed to the factory.
                                        if( rs.getLong( STAT_COL_2 ) == (Long)id )
                                        {
                                            return getCreatedSinglePrimaryKeyObject( spp, klasse, rs.getLong( STAT_COL_2 ) );
                                        }
                                    }
                                    else
                                    {
                                        if( rs.getLong( STAT_COL_1 ) == (Long)id )
                                        {
                                            return getCreatedSinglePrimaryKeyObject( spp, klasse, rs.getLong( STAT_COL_1 ) );
                                        }
                                    }
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                                {
                                    // Column indices here are each one higher than in the SQLite
                                    // branch: 1 and 2 for a pair, up to 4 for a quadruple.
                                    if( rs.getLong( STAT_COL_1 ) == ( (Pair< Long, Long >)id ).getKey() && rs.getLong( STAT_COL_2 ) == ( (Pair< Long, Long >)id ).getValue() )
                                    {
                                        return getCreatedPairedPrimaryKeyObject( spp, klasse, id );
                                    }
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                                {
                                    if( rs.getLong( STAT_COL_1 ) == ( (Pair< Long, String >)id ).getKey() &&
                                        rs.getString( STAT_COL_2 ).equals( ( (Pair< Long, String >)id ).getValue() ) )
                                    {
                                        return getCreatedPairedPrimaryKeyStrObject( spp, klasse, id );
                                    }
                                }
                                else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                                {
                                    if( rs.getLong( STAT_COL_1 ) == ( (Triple< Long, Long, Long >)id ).getFirst() &&
                                        rs.getLong( STAT_COL_2 ) == ( (Triple< Long, Long, Long >)id ).getSecond() &&
                                        rs.getLong( STAT_COL_3 ) == ( (Triple< Long, Long, Long >)id ).getThird() )
                                    {
                                        return getCreatedTripledPrimaryKeyObject( spp, klasse, id );
                                    }
                                }
                                else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                                {
                                    if( rs.getLong( STAT_COL_1 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getFirst() &&
                                        rs.getLong( STAT_COL_2 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getSecond() &&
                                        rs.getLong( STAT_COL_3 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getThird() &&
                                        rs.getLong( STAT_COL_4 ) == ( (Quadruple< Long, Long, Long, Long >)id ).getFourth() )
                                    {
                                        return getCreatedQuadrupledPrimaryKeyObject( spp, klasse, id );
                                    }
                                }
                            }
                            return obj;
                        }
                        else
                        {
                            return obj; // TODO: raise exception here
                        }
                    }
                    else
                    {
                        return obj; // TODO: raise exception here
                    }
                }
                catch( SQLException sqlex )
                {
                    sqlex.printStackTrace( System.err );
                    return null;
                }
            }
            else
            {
                return obj; // TODO: raise exception here
            }
        }
    }


    /**
     * Builds the object of the single-key table named by klasse's simple name for the given id. id
     * must be a Long, or the cast throws ClassCastException. Unknown names are logged and return
     * null.
     */
    private static < T1, T2 > T1 getCreatedSinglePrimaryKeyObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        String tableName = klasse.getSimpleName();
        Long longID = (Long)id;

        if( tableName.equals( AminoAcidModifications.class.getSimpleName() ) )
        {
            return (T1)new AminoAcidModifications( spp, longID );
        }
        else if( tableName.equals( AminoAcidModificationsNeutralLosses.class.getSimpleName() ) )
        {
            return (T1)new AminoAcidModificationsNeutralLosses( spp, longID );
        }
        else if( tableName.equals( AminoAcids.class.getSimpleName() ) )
        {
            return (T1)new AminoAcids( spp, longID );
        }
        else if( tableName.equals( AnnotationDataVersion.class.getSimpleName() ) )
        {
            return (T1)new AnnotationDataVersion( spp, longID );
        }
        else if( tableName.equals( AnnotationDataset.class.getSimpleName() ) )
        {
            return (T1)new AnnotationDataset( spp, longID );
        }
        else if( tableName.equals( AnnotationTypes.class.getSimpleName() ) )
        {
            return (T1)new AnnotationTypes( spp, longID );
        }
        else if( tableName.equals( Annotations.class.getSimpleName() ) )
        {
            return (T1)new Annotations( spp, longID );
        }
        else if( tableName.equals( CustomDataFields.class.getSimpleName() ) )
        {
            return (T1)new CustomDataFields( spp, longID );
        }
        else if( tableName.equals( Enzymes.class.getSimpleName() ) )
        {
            return (T1)new Enzymes( spp, longID );
        }
        else if( tableName.equals( EventAnnotations.class.getSimpleName() ) )
        {
            return (T1)new EventAnnotations( spp, longID );
        }
        else if( tableName.equals( EventAreaAnnotations.class.getSimpleName() ) )
        {
            return (T1)new EventAreaAnnotations( spp, longID );
        }
        else if( tableName.equals( Events.class.getSimpleName() ) )
        {
            return (T1)new Events( spp, longID );
        }
        else if( tableName.equals( FastaFiles.class.getSimpleName() ) )
        {
            return (T1)new FastaFiles( spp, longID );
        }
        else if( tableName.equals( FileInfos.class.getSimpleName() ) )
        {
            return (T1)new FileInfos( spp, longID );
        }
        else if( tableName.equals( IdentifiedMassPeaks2.class.getSimpleName() ) )
        {
            return (T1)new IdentifiedMassPeaks2( spp, longID );
        }
        else if( tableName.equals( MassPeaks.class.getSimpleName() ) )
        {
            return (T1)new MassPeaks( spp, longID );
        }
        else if( tableName.equals( PeptidesReferenceSpectra.class.getSimpleName() ) )
        {
            // PeptidesReferenceSpectra, and Proteins further down, also receive the shared
            // strVersion.
            return (T1)new PeptidesReferenceSpectra( spp, longID, strVersion );
        }
        else if( tableName.equals( PrecursorIonAreaSearchSpectra.class.getSimpleName() ) )
        {
            return (T1)new PrecursorIonAreaSearchSpectra( spp, longID );
        }
        else if( tableName.equals( ProcessingNodeExtensions.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodeExtensions( spp, longID );
        }
        else if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodeScores( spp, longID );
        }
        else if( tableName.equals( ProteinAnnotations.class.getSimpleName() ) )
        {
            return (T1)new ProteinAnnotations( spp, longID );
        }
        else if( tableName.equals( Proteins.class.getSimpleName() ) )
        {
            return (T1)new Proteins( spp, longID, strVersion );
        }
        else if( tableName.equals( ReferenceSpectra.class.getSimpleName() ) )
        {
            return (T1)new ReferenceSpectra( spp, longID );
        }
        else if( tableName.equals( Spectra.class.getSimpleName() ) )
        {
            return (T1)new Spectra( spp, longID );
        }
        else if( tableName.equals( ScanEvents.class.getSimpleName() ) )
        {
            return (T1)new ScanEvents( spp, longID );
        }
        else if( tableName.equals( SchemaInfo.class.getSimpleName() ) )
        {
            // SchemaInfo receives the id unboxed to a primitive long, unlike the other
            // constructors here.
            return (T1)new SchemaInfo( spp, longID.longValue() );
        }
        else if( tableName.equals( SpectrumHeaders.class.getSimpleName() ) )
        {
            return (T1)new SpectrumHeaders( spp, longID );
        }
        else if( tableName.equals( TaxonomyNodes.class.getSimpleName() ) )
        {
            return (T1)new TaxonomyNodes( spp, longID );
        }
        else if( tableName.equals( ProcessingNodes.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodes( spp, longID );
        }
        else if( tableName.equals( WorkflowMessages.class.getSimpleName() ) )
        {
            return (T1)new WorkflowMessages( spp, longID );
        }
        else
        {
            statLogger.error( "Table name {} not found in getSinglePrimaryKeyObject()", tableName );
            return null;
        }
    }


    /**
     * Paired-key factory: id is cast to Pair<Long, Long>, and its key and value become the first
     * and second constructor IDs.
     */
    private static < T1, T2 > T1 getCreatedPairedPrimaryKeyObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        String tableName = klasse.getSimpleName();
        Pair< Long, Long > idPair = (Pair< Long, Long >)id;

        if( tableName.equals( AminoAcidModificationsAminoAcids.class.getSimpleName() ) )
        {
            return (T1)new AminoAcidModificationsAminoAcids( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( AnnotationsAnnotationGroups.class.getSimpleName() ) )
        {
            return (T1)new AnnotationsAnnotationGroups( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( Chromatograms.class.getSimpleName() ) )
        {
            // The second key part is converted to text and resolved with TraceType.valueOf.
            // addPairedPrimaryKeyObjectToMap resolves the same value with fromStringValue instead.
            return (T1)new Chromatograms( spp, idPair.getKey(), Chromatograms.TraceType.valueOf( String.valueOf( idPair.getValue() ) ) );
        }
        else if( tableName.equals( CustomDataPeptides.class.getSimpleName() ) )
        {
            return (T1)new CustomDataPeptides( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( CustomDataPeptides_decoy.class.getSimpleName() ) )
        {
            return (T1)new CustomDataPeptides_decoy( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( CustomDataProcessingNodes.class.getSimpleName() ) )
        {
            return (T1)new CustomDataProcessingNodes( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( CustomDataProteins.class.getSimpleName() ) )
        {
            return (T1)new CustomDataProteins( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( CustomDataProteins_decoy.class.getSimpleName() ) )
        {
            return (T1)new CustomDataProteins_decoy( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( CustomDataSpectra.class.getSimpleName() ) )
        {
            return (T1)new CustomDataSpectra( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( EnzymesCleavageSpecificities.class.getSimpleName() ) )
        {
            return (T1)new EnzymesCleavageSpecificities( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( FalseDiscoveryRates.class.getSimpleName() ) )
        {
            return (T1)new FalseDiscoveryRates( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( FastaFilesProteinAnnotations.class.getSimpleName() ) )
        {
            return (T1)new FastaFilesProteinAnnotations( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( IdentifiedPeptides2.class.getSimpleName() ) )
        {
            return (T1)new IdentifiedPeptides2( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( MassPeakRelations.class.getSimpleName() ) )
        {
            return (T1)new MassPeakRelations( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( Peptides.class.getSimpleName() ) )
        {
            return (T1)new Peptides( spp, idPair.getKey(), idPair.getValue(), strVersion );
        }
        else if( tableName.equals( Peptides_decoy.class.getSimpleName() ) )
        {
            return (T1)new Peptides_decoy( spp, idPair.getKey(), idPair.getValue(), strVersion );
        }
        else if( tableName.equals( PrecursorIonQuanResults.class.getSimpleName() ) )
        {
            return (T1)new PrecursorIonQuanResults( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ProcessingNodesSpectra.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodesSpectra( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ProteinIdentificationGroups.class.getSimpleName() ) )
        {
            return (T1)new ProteinIdentificationGroups( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ProteinsProteinGroups.class.getSimpleName() ) )
        {
            return (T1)new ProteinsProteinGroups( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ProteinScores.class.getSimpleName() ) )
        {
            return (T1)new ProteinScores( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ProteinScores_decoy.class.getSimpleName() ) )
        {
            return (T1)new ProteinScores_decoy( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( QuanResults.class.getSimpleName() ) )
        {
            return (T1)new QuanResults( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( ReporterIonQuanResultsSearchSpectra.class.getSimpleName() ) )
        {
            return (T1)new ReporterIonQuanResultsSearchSpectra( spp, idPair.getKey(), idPair.getValue() );
        }
        else if( tableName.equals( SpectrumScores.class.getSimpleName() ) )
        {
            return (T1)new SpectrumScores( spp, idPair.getKey(), idPair.getValue() );
        }
        else
        {
            statLogger.error( "Table name {} not found in getCreatedPairedPrimaryKeyObject()", tableName );
            return null;
        }
    }


    /**
     * Factory for the two tables keyed by a node number and a name; the String part is passed to
     * the constructor unchanged.
     */
    private static < T1, T2 > T1 getCreatedPairedPrimaryKeyStrObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        String tableName = klasse.getSimpleName();
        Pair< Long, String > idPairStr = (Pair< Long, String >)id;

        if( tableName.equals( ProcessingNodeFilterParameters.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodeFilterParameters( spp, idPairStr.getKey(), idPairStr.getValue() );
        }
        else if( tableName.equals( ProcessingNodeParameters.class.getSimpleName() ) )
        {
            return (T1)new ProcessingNodeParameters( spp, idPairStr.getKey(), idPairStr.getValue() );
        }
        else
        {
            statLogger.error( "Table name {} not found in getCreatedPairedPrimaryKeyStrObject()", tableName );
            return null;
        }
    }


    /**
     * Triple factory: the parts go to the constructor in order, and the two score tables also
     * receive strVersion.
     */
    private static < T1, T2 > T1 getCreatedTripledPrimaryKeyObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        String tableName = klasse.getSimpleName();
        Triple< Long, Long, Long > idTriple = (Triple< Long, Long, Long >)id;

        if( tableName.equals( AminoAcidModificationsAminoAcidsNL.class.getSimpleName() ) )
        {
            return (T1)new AminoAcidModificationsAminoAcidsNL( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PeptidesProteins.class.getSimpleName() ) )
        {
            return (T1)new PeptidesProteins( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PeptidesProteins_decoy.class.getSimpleName() ) )
        {
            return (T1)new PeptidesProteins_decoy( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PeptideScores.class.getSimpleName() ) )
        {
            return (T1)new PeptideScores( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird(), strVersion );
        }
        else if( tableName.equals( PeptideScores_decoy.class.getSimpleName() ) )
        {
            return (T1)new PeptideScores_decoy( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird(), strVersion );
        }
        else if( tableName.equals( PeptidesTerminalModifications.class.getSimpleName() ) )
        {
            return (T1)new PeptidesTerminalModifications( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PeptidesTerminalModifications_decoy.class.getSimpleName() ) )
        {
            return (T1)new PeptidesTerminalModifications_decoy( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PrecursorIonQuanResultsSearchSpectra.class.getSimpleName() ) )
        {
            return (T1)new PrecursorIonQuanResultsSearchSpectra( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( PtmAnnotationData.class.getSimpleName() ) )
        {
            return (T1)new PtmAnnotationData( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else if( tableName.equals( ReporterIonQuanResults.class.getSimpleName() ) )
        {
            return (T1)new ReporterIonQuanResults( spp, idTriple.getFirst(), idTriple.getSecond(), idTriple.getThird() );
        }
        else
        {
            statLogger.error( "Table name {} not found in getCreatedTripledPrimaryKeyObject()", tableName );
            return null;
        }
    }


    /**
     * Quadruple factory for the two peptide modification tables, both of which also receive
     * strVersion.
     */
    private static < T1, T2 > T1 getCreatedQuadrupledPrimaryKeyObject( SimpleProgramParameters spp, Class klasse, T2 id )
    {
        String tableName = klasse.getSimpleName();
        Quadruple< Long, Long, Long, Long > idQuad = (Quadruple< Long, Long, Long, Long >)id;

        if( tableName.equals( PeptidesAminoAcidModifications.class.getSimpleName() ) )
        {
            return (T1)new PeptidesAminoAcidModifications( spp, idQuad.getFirst(), idQuad.getSecond(), idQuad.getThird(), idQuad.getFourth(), strVersion );
        }
        else if( tableName.equals( PeptidesAminoAcidModifications_decoy.class.getSimpleName() ) )
        {
            return (T1)new PeptidesAminoAcidModifications_decoy( spp, idQuad.getFirst(), idQuad.getSecond(), idQuad.getThird(), idQuad.getFourth(), strVersion );
        }
        else
        {
            statLogger.error( "Table name {} not found in getCreatedTripledPrimaryKeyObject()", tableName );
            return null;
        }
    }


    /**
     * Builds a map from each row's key to a newly built row object for the table named by klasse,
     * with keys following the category as in getObjectIDList. A repeated key replaces the earlier
     * object, because the add helpers call put without checking. It returns null when the driver
     * throws and an empty map when the connection or statement is missing.
     */
    public static < T1, T2 > HashMap< T1, T2 > getObjectMap( SimpleProgramParameters spp, Class klasse )
    {
        HashMap< T1, T2 > keyObjectMap = new HashMap< T1, T2 >(); // T1 is the key type of the table: Long, Pair, Triple or Quadruple

        String tableName = klasse.getSimpleName();
        String sqlStr = selectSternFromStr( tableName );

        if( spp.isUsingSQLite4Java() )
        {
            SQLiteConnection conn = spp.getSQLiteAccess().dbConn;

            try
            {
                if( conn != null )
                {
                    // sqlite API bind
                    SQLiteStatement st = conn.prepare( sqlStr );
                    if( st != null )
                    {
                        while( st.step() )
                        {
                            if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                            {
                                if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
                                {
                                    // The raw HashMap cast lets the generic map be passed to a
                                    // helper typed by the concrete key. The entries' real types
                                    // are only checked when a caller reads them as T1 and T2.
                                    addSinglePrimaryKeyObjectToMap( spp, st.columnLong( STAT_COL_1 ), tableName, (HashMap)keyObjectMap );
                                }
                                else
                                {
                                    addSinglePrimaryKeyObjectToMap( spp, st.columnLong( STAT_COL_0 ), tableName, (HashMap)keyObjectMap );
                                }
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                            {
                                addPairedPrimaryKeyObjectToMap( spp, new Pair< Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ) ), tableName, (HashMap)keyObjectMap );
                            }
                            else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                            {
                                addPairedPrimaryKeyObjectToMapStr( spp, new Pair< Long, String >( st.columnLong( STAT_COL_0 ), st.columnString( STAT_COL_1 ) ), tableName,
                                                                   (HashMap)keyObjectMap );
                            }
                            else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                            {
                                addTripledPrimaryKeyObjectToMap( spp, new Triple< Long, Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ), st.columnLong( STAT_COL_2 ) ),
                                                                 tableName, (HashMap)keyObjectMap );
                            }
                            else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                            {
                                addQuadrupledPrimaryKeyObjectToMap( spp,
                                                                    new Quadruple< Long, Long, Long, Long >( st.columnLong( STAT_COL_0 ), st.columnLong( STAT_COL_1 ),
                                                                                                             st.columnLong( STAT_COL_2 ), st.columnLong( STAT_COL_3 ) ),
                                                                    tableName, (HashMap)keyObjectMap );

                            }
                        }
                        return keyObjectMap;
                    }
                    else
                    {
                        return keyObjectMap; // TODO: raise exception here
                    }
                }
                else
                {
                    return keyObjectMap; // TODO: raise exception here
                }
            }
            catch( SQLiteException sqliteex )
            {
                sqliteex.printStackTrace( System.err );
                return null;
            }
        }
        else
        {
            Connection conn = spp.getJDBCAccess().dbConn;
            if( conn != null )
            {
                try
                {
                    Statement st = conn.createStatement();
                    if( st != null )
                    {
                        if( st.execute( sqlStr ) )
                        {
                            ResultSet rs = st.getResultSet();
                            while( rs.next() )
                            {
                                if( PDBaseClassSinglePrimaryKey.isSinglePrimaryKeyClass( klasse ) )
                                {
                                    // Each helper catches its own SQLException, so a row that
                                    // fails to read is logged and skipped while the loop goes on.
                                    addJDBCSinglePrimaryKeyResultToMap( spp, rs, tableName, keyObjectMap );
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCPairedPrimaryKeyResultToMap( spp, rs, tableName, keyObjectMap );
                                }
                                else if( PDBaseClassPairedPrimaryKey.isPairedPrimaryKeyStrClass( klasse ) )
                                {
                                    addJDBCPairedPrimaryKeyStrResultToMap( spp, rs, tableName, keyObjectMap );
                                }
                                else if( PDBaseClassTripledPrimaryKey.isTripledPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCTripledPrimaryKeyResultToMap( spp, rs, tableName, keyObjectMap );
                                }
                                else if( PDBaseClassQuadrupledPrimaryKey.isQuadrupledPrimaryKeyClass( klasse ) )
                                {
                                    addJDBCQuadrupledPrimaryKeyResultToMap( spp, rs, tableName, keyObjectMap );
                                }
                            }
                            return keyObjectMap;
                        }
                        else
                        {
                            return keyObjectMap; // TODO: raise exception here
                        }
                    }
                    else
                    {
                        return keyObjectMap; // TODO: raise exception here
                    }
                }
                catch( SQLException sqlex )
                {
                    sqlex.printStackTrace( System.err );
                    return null;
                }
            }
            else
            {
                return keyObjectMap; // TODO: raise exception here
            }
        }
    }


    /**
     * Reads the key from column 2 for ProcessingNodeScores and from column 1 otherwise, mirroring
     * the SQLite indices 1 and 0, then hands it to the whitelist check.
     */
    private static < T > void addJDBCSinglePrimaryKeyIDToList( ResultSet rs, String tableName, ArrayList< T > idList )
    {
        try
        {
            if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
            {
                addSinglePrimaryKeyObjectIDToList( rs.getLong( STAT_COL_2 ), tableName, idList );
            }
            else
            {
                addSinglePrimaryKeyObjectIDToList( rs.getLong( STAT_COL_1 ), tableName, idList );
            }
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the ID in addJDBCSinglePrimaryKeyIDToList()" );
        }
    }


    /**
     * Builds the Pair from JDBC columns 1 and 2; a read error is logged and that row is dropped.
     */
    private static < T > void addJDBCPairedPrimaryKeyIDToList( ResultSet rs, String tableName, ArrayList< T > idList )
    {
        try
        {
            addPairedPrimaryKeyObjectIDToList( new Pair< Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ) ), tableName, idList );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the ID in addJDBCPairedPrimaryKeyIDToList()" );
        }
    }


    /**
     * Same for text-keyed pairs; the second part comes from getString.
     */
    private static < T > void addJDBCPairedPrimaryKeyStrIDToList( ResultSet rs, String tableName, ArrayList< T > idList )
    {
        try
        {
            addPairedPrimaryKeyObjectStrIDToList( new Pair< Long, String >( rs.getLong( STAT_COL_1 ), rs.getString( STAT_COL_2 ) ), tableName, idList );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the ID in addJDBCPairedPrimaryKeyStrIDToList()" );
        }
    }


    /**
     * Builds the Triple from JDBC columns 1 to 3; a read error drops only this row.
     */
    private static < T > void addJDBCTripledPrimaryKeyIDToList( ResultSet rs, String tableName, ArrayList< T > idList )
    {
        try
        {
            addTripledPrimaryKeyObjectIDToList( new Triple< Long, Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ), rs.getLong( STAT_COL_3 ) ), tableName, idList );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the ID in addJDBCTripledPrimaryKeyIDToList()" );
        }
    }


    /**
     * Builds the Quadruple from JDBC columns 1 to 4; a read error drops only this row.
     */
    private static < T > void addJDBCQuadrupledPrimaryKeyIDToList( ResultSet rs, String tableName, ArrayList< T > idList )
    {
        try
        {
            addQuadrupledPrimaryKeyObjectIDToList( new Quadruple< Long, Long, Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ), rs.getLong( STAT_COL_3 ), rs.getLong( STAT_COL_4 ) ),
                                                   tableName, idList );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the ID in addJDBCQuadrupledPrimaryKeyIDToList()" );
        }
    }


    /**
     * Map counterpart of addJDBCSinglePrimaryKeyIDToList: it makes the same column choice, then
     * builds the object and stores it under the Long key.
     */
    private static < T1, T2 > void addJDBCSinglePrimaryKeyResultToMap( SimpleProgramParameters spp, ResultSet rs, String tableName, HashMap< T1, T2 > keyObjectMap )
    {
        try
        {
            if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
            {
                addSinglePrimaryKeyObjectToMap( spp, rs.getLong( STAT_COL_2 ), tableName, (HashMap)keyObjectMap );
            }
            else
            {
                addSinglePrimaryKeyObjectToMap( spp, rs.getLong( STAT_COL_1 ), tableName, (HashMap)keyObjectMap );
            }
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the objects in addJDBCSinglePrimaryKeyResultToMap()" );
        }
    }


    /**
     * Reads the pair from JDBC columns 1 and 2 and lets addPairedPrimaryKeyObjectToMap build and
     * store the object.
     */
    private static < T1, T2 > void addJDBCPairedPrimaryKeyResultToMap( SimpleProgramParameters spp, ResultSet rs, String tableName, HashMap< T1, T2 > keyObjectMap )
    {
        try
        {
            addPairedPrimaryKeyObjectToMap( spp, new Pair< Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ) ), tableName, (HashMap)keyObjectMap );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the id in addJDBCPairedPrimaryKeyResultToMap()" );
        }
    }


    /**
     * Text-keyed variant: the name comes from column 2 through getString.
     */
    private static < T1, T2 > void addJDBCPairedPrimaryKeyStrResultToMap( SimpleProgramParameters spp, ResultSet rs, String tableName,
                                                                          HashMap< T1, T2 > ppKeyObjectMapStr )
    {
        try
        {
            addPairedPrimaryKeyObjectToMapStr( spp, new Pair< Long, String >( rs.getLong( STAT_COL_1 ), rs.getString( STAT_COL_2 ) ), tableName, (HashMap)ppKeyObjectMapStr );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the id in addJDBCPairedPrimaryKeyResultToMap()" );
        }
    }


    /**
     * Triple from columns 1 to 3, passed to addTripledPrimaryKeyObjectToMap.
     */
    private static < T1, T2 > void addJDBCTripledPrimaryKeyResultToMap( SimpleProgramParameters spp, ResultSet rs, String tableName,
                                                                        HashMap< T1, T2 > tpKeyObjectMap )
    {
        try
        {
            addTripledPrimaryKeyObjectToMap( spp, new Triple< Long, Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ), rs.getLong( STAT_COL_3 ) ), tableName, (HashMap)tpKeyObjectMap );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the id in addJDBCTripledPrimaryKeyResultToMap()" );
        }
    }


    /**
     * Quadruple from columns 1 to 4, passed to addQuadrupledPrimaryKeyObjectToMap.
     */
    private static < T1, T2 > void addJDBCQuadrupledPrimaryKeyResultToMap( SimpleProgramParameters spp, ResultSet rs, String tableName,
                                                                           HashMap< T1, T2 > qpKeyObjectMap )
    {
        try
        {
            addQuadrupledPrimaryKeyObjectToMap( spp, new Quadruple< Long, Long, Long, Long >( rs.getLong( STAT_COL_1 ), rs.getLong( STAT_COL_2 ), rs.getLong( STAT_COL_3 ), rs.getLong( STAT_COL_4 ) ),
                                                tableName, (HashMap)qpKeyObjectMap );
        }
        catch( SQLException sex )
        {
            statLogger.error( "Error getting the id in addJDBCQuadrupledPrimaryKeyResultToMap()" );
        }
    }


    /**
     * Appends id only if tableName is one of the single-key tables listed; any other name is
     * logged and the id dropped. No duplicate check is made, so the list holds one entry per row
     * read.
     */
    private static < T > void addSinglePrimaryKeyObjectIDToList( Long id, String tableName, ArrayList< T > keyList )
    {
        if( tableName.equals( AminoAcidModifications.class.getSimpleName() ) ||
            tableName.equals( AminoAcidModificationsNeutralLosses.class.getSimpleName() ) ||
            tableName.equals( AminoAcids.class.getSimpleName() ) ||
            tableName.equals( AnnotationDataVersion.class.getSimpleName() ) ||
            tableName.equals( AnnotationDataset.class.getSimpleName() ) ||
            tableName.equals( AnnotationTypes.class.getSimpleName() ) ||
            tableName.equals( Annotations.class.getSimpleName() ) ||
            tableName.equals( CustomDataFields.class.getSimpleName() ) ||
            tableName.equals( Enzymes.class.getSimpleName() ) ||
            tableName.equals( EventAnnotations.class.getSimpleName() ) ||
            tableName.equals( EventAreaAnnotations.class.getSimpleName() ) ||
            tableName.equals( Events.class.getSimpleName() ) ||
            tableName.equals( FastaFiles.class.getSimpleName() ) ||
            tableName.equals( FileInfos.class.getSimpleName() ) ||
            tableName.equals( IdentifiedMassPeaks2.class.getSimpleName() ) ||
            tableName.equals( MassPeaks.class.getSimpleName() ) ||
            tableName.equals( PeptidesReferenceSpectra.class.getSimpleName() ) ||
            tableName.equals( PrecursorIonAreaSearchSpectra.class.getSimpleName() ) ||
            tableName.equals( ProcessingNodeExtensions.class.getSimpleName() ) ||
            tableName.equals( ProcessingNodes.class.getSimpleName() ) ||
            tableName.equals( ProcessingNodeScores.class.getSimpleName() ) ||
            tableName.equals( ProteinAnnotations.class.getSimpleName() ) ||
            tableName.equals( Proteins.class.getSimpleName() ) ||
            tableName.equals( ReferenceSpectra.class.getSimpleName() ) ||
            tableName.equals( ScanEvents.class.getSimpleName() ) ||
            tableName.equals( SchemaInfo.class.getSimpleName() ) ||
            tableName.equals( Spectra.class.getSimpleName() ) ||
            tableName.equals( SpectrumHeaders.class.getSimpleName() ) ||
            tableName.equals( TaxonomyNodes.class.getSimpleName() ) ||
            tableName.equals( WorkflowMessages.class.getSimpleName() ) )
        {
            keyList.add( (T)id );
        }
        else
        {
            statLogger.error( "Table name {} not found in addSinglePrimaryKeyObjectIDToList()", tableName );
        }
    }


    /**
     * Whitelist of paired-key tables; a listed name appends the pair as it is.
     */
    private static < T > void addPairedPrimaryKeyObjectIDToList( Pair< Long, Long > pair, String tableName, ArrayList< T > keyList )
    {
        if( tableName.equals( AminoAcidModificationsAminoAcids.class.getSimpleName() ) ||
            tableName.equals( AnnotationsAnnotationGroups.class.getSimpleName() ) ||
            tableName.equals( Chromatograms.class.getSimpleName() ) ||
            tableName.equals( CustomDataPeptides.class.getSimpleName() ) ||
            tableName.equals( CustomDataPeptides_decoy.class.getSimpleName() ) ||
            tableName.equals( CustomDataProcessingNodes.class.getSimpleName() ) ||
            tableName.equals( CustomDataProteins.class.getSimpleName() ) ||
            tableName.equals( CustomDataProteins_decoy.class.getSimpleName() ) ||
            tableName.equals( CustomDataSpectra.class.getSimpleName() ) ||
            tableName.equals( EnzymesCleavageSpecificities.class.getSimpleName() ) ||
            tableName.equals( FalseDiscoveryRates.class.getSimpleName() ) ||
            tableName.equals( FastaFilesProteinAnnotations.class.getSimpleName() ) ||
            tableName.equals( IdentifiedPeptides2.class.getSimpleName() ) ||
            tableName.equals( MassPeakRelations.class.getSimpleName() ) ||
            tableName.equals( Peptides.class.getSimpleName() ) ||
            tableName.equals( Peptides_decoy.class.getSimpleName() ) ||
            tableName.equals( PrecursorIonQuanResults.class.getSimpleName() ) ||
            tableName.equals( ProcessingNodesSpectra.class.getSimpleName() ) ||
            tableName.equals( ProteinIdentificationGroups.class.getSimpleName() ) ||
            tableName.equals( ProteinsProteinGroups.class.getSimpleName() ) ||
            tableName.equals( ProteinScores.class.getSimpleName() ) ||
            tableName.equals( ProteinScores_decoy.class.getSimpleName() ) ||
            tableName.equals( QuanResults.class.getSimpleName() ) ||
            tableName.equals( ReporterIonQuanResultsSearchSpectra.class.getSimpleName() ) ||
            tableName.equals( SpectrumScores.class.getSimpleName() ) )
        {
            keyList.add( (T)pair );
        }
        else
        {
            statLogger.error( "Table name {} not found in addPairedPrimaryKeyObjectIDToList()", tableName );
        }
    }


    /**
     * Only the two parameter tables accept text-keyed pairs.
     */
    private static < T > void addPairedPrimaryKeyObjectStrIDToList( Pair< Long, String > pair, String tableName, ArrayList< T > keyList )
    {
        if( tableName.equals( ProcessingNodeFilterParameters.class.getSimpleName() ) ||
            tableName.equals( ProcessingNodeParameters.class.getSimpleName() ) )
        {
            keyList.add( (T)pair );
        }
        else
        {
            statLogger.error( "Table name {} not found in addPairedPrimaryKeyObjectStrIDToList()", tableName );
        }
    }


    /**
     * Whitelist of triple-keyed tables; other names are logged and the triple dropped.
     */
    private static < T > void addTripledPrimaryKeyObjectIDToList( Triple< Long, Long, Long > triple, String tableName, ArrayList< T > keyList )
    {
        if( tableName.equals( AminoAcidModificationsAminoAcidsNL.class.getSimpleName() ) ||
            tableName.equals( PeptidesProteins.class.getSimpleName() ) ||
            tableName.equals( PeptidesProteins_decoy.class.getSimpleName() ) ||
            tableName.equals( PeptideScores.class.getSimpleName() ) ||
            tableName.equals( PeptideScores_decoy.class.getSimpleName() ) ||
            tableName.equals( PeptidesTerminalModifications.class.getSimpleName() ) ||
            tableName.equals( PeptidesTerminalModifications_decoy.class.getSimpleName() ) ||
            tableName.equals( PrecursorIonQuanResultsSearchSpectra.class.getSimpleName() ) ||
            tableName.equals( PtmAnnotationData.class.getSimpleName() ) ||
            tableName.equals( ReporterIonQuanResults.class.getSimpleName() ) )
        {
            keyList.add( (T)triple );
        }
        else
        {
            statLogger.error( "Table name {} not found in addTripledPrimaryKeyObjectIDToList()", tableName );
        }
    }


    /**
     * Only the two peptide modification tables accept quadruple keys.
     */
    private static < T > void addQuadrupledPrimaryKeyObjectIDToList( Quadruple< Long, Long, Long, Long > quad, String tableName, ArrayList< T > keyList )
    {
        if( tableName.equals( PeptidesAminoAcidModifications.class.getSimpleName() ) ||
            tableName.equals( PeptidesAminoAcidModifications_decoy.class.getSimpleName() ) )
        {
            keyList.add( (T)quad );
        }
        else
        {
            statLogger.error( "Table name {} not found in addQuadrupledPrimaryKeyObjectIDToList()", tableName );
        }
    }


    /**
     * Builds the row object for a Long key and stores it with put, which replaces any object
     * already mapped to that key.
     */
    private static < T1, T2 > void addSinglePrimaryKeyObjectToMap( SimpleProgramParameters spp, T1 id, String tableName, HashMap< T1, T2 > keyObjectMap )
    {
        Long lID = (Long)id;

        if( tableName.equals( AminoAcidModifications.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AminoAcidModifications( spp, lID ) );
        }
        else if( tableName.equals( AminoAcidModificationsNeutralLosses.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AminoAcidModificationsNeutralLosses( spp, lID ) );
        }
        else if( tableName.equals( AminoAcids.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AminoAcids( spp, lID ) );
        }
        else if( tableName.equals( AnnotationDataVersion.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AnnotationDataVersion( spp, lID ) );
        }
        else if( tableName.equals( AnnotationDataset.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AnnotationDataset( spp, lID ) );
        }
        else if( tableName.equals( AnnotationTypes.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new AnnotationTypes( spp, lID ) );
        }
        else if( tableName.equals( Annotations.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new Annotations( spp, lID ) );
        }
        else if( tableName.equals( CustomDataFields.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new CustomDataFields( spp, lID ) );
        }
        else if( tableName.equals( Enzymes.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new Enzymes( spp, lID ) );
        }
        else if( tableName.equals( EventAnnotations.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new EventAnnotations( spp, lID ) );
        }
        else if( tableName.equals( EventAreaAnnotations.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new EventAreaAnnotations( spp, lID ) );
        }
        else if( tableName.equals( Events.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new Events( spp, lID ) );
        }
        else if( tableName.equals( FastaFiles.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new FastaFiles( spp, lID ) );
        }
        else if( tableName.equals( FileInfos.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new FileInfos( spp, lID ) );
        }
        else if( tableName.equals( IdentifiedMassPeaks2.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new IdentifiedMassPeaks2( spp, lID ) );
        }
        else if( tableName.equals( MassPeaks.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new MassPeaks( spp, lID ) );
        }
        else if( tableName.equals( PeptidesReferenceSpectra.class.getSimpleName() ) )
        {
            // PeptidesReferenceSpectra and Proteins are the single-key tables here that also
            // receive strVersion.
            keyObjectMap.put( id, (T2)new PeptidesReferenceSpectra( spp, lID, strVersion ) );
        }
        else if( tableName.equals( PrecursorIonAreaSearchSpectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new PrecursorIonAreaSearchSpectra( spp, lID ) );
        }
        else if( tableName.equals( ProcessingNodeExtensions.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ProcessingNodeExtensions( spp, lID ) );
        }
        else if( tableName.equals( ProcessingNodes.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ProcessingNodes( spp, lID ) );
        }
        else if( tableName.equals( ProcessingNodeScores.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ProcessingNodeScores( spp, lID ) );
        }
        else if( tableName.equals( ProteinAnnotations.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ProteinAnnotations( spp, lID ) );
        }
        else if( tableName.equals( Proteins.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new Proteins( spp, lID, strVersion ) );
        }
        else if( tableName.equals( ReferenceSpectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ReferenceSpectra( spp, lID ) );
        }
        else if( tableName.equals( ScanEvents.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new ScanEvents( spp, lID ) );
        }
        else if( tableName.equals( SchemaInfo.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new SchemaInfo( spp, lID.longValue() ) );
        }
        else if( tableName.equals( Spectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new Spectra( spp, lID ) );
        }
        else if( tableName.equals( SpectrumHeaders.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new SpectrumHeaders( spp, lID ) );
        }
        else if( tableName.equals( TaxonomyNodes.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new TaxonomyNodes( spp, lID ) );
        }
        else if( tableName.equals( WorkflowMessages.class.getSimpleName() ) )
        {
            keyObjectMap.put( id, (T2)new WorkflowMessages( spp, lID ) );
        }
        else
        {
            statLogger.error( "Table name {} not found in addSinglePrimaryKeyObjectToMap()", tableName );
        }
    }


    /**
     * Pair-keyed counterpart. Each table name matches one branch only, so the order of the checks
     * does not affect the result.
     */
    private static < T1, T2 > void addPairedPrimaryKeyObjectToMap( SimpleProgramParameters spp, T1 idPair, String tableName, HashMap< T1, T2 > keyObjectMap )
    {
        Pair< Long, Long > pair = (Pair< Long, Long >)idPair;

        if( tableName.equals( Chromatograms.class.getSimpleName() ) )
        {
            // Here the second key part, as text, is resolved with TraceType.fromStringValue;
            // getCreatedPairedPrimaryKeyObject uses valueOf for the same step.
            keyObjectMap.put( idPair,
                              (T2)new Chromatograms( spp, pair.getKey(), Chromatograms.TraceType.fromStringValue( String.valueOf( pair.getValue() ) ) ) );
        }
        else if( tableName.equals( CustomDataPeptides.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataPeptides( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( CustomDataPeptides_decoy.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataPeptides_decoy( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( CustomDataProcessingNodes.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataProcessingNodes( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( CustomDataProteins.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataProteins( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( CustomDataProteins_decoy.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataProteins_decoy( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( AminoAcidModificationsAminoAcids.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new AminoAcidModificationsAminoAcids( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( AnnotationsAnnotationGroups.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new AnnotationsAnnotationGroups( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( CustomDataSpectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new CustomDataSpectra( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( EnzymesCleavageSpecificities.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new EnzymesCleavageSpecificities( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( FalseDiscoveryRates.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new FalseDiscoveryRates( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( FastaFilesProteinAnnotations.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new FastaFilesProteinAnnotations( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( IdentifiedPeptides2.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new IdentifiedPeptides2( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( MassPeakRelations.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new MassPeakRelations( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( Peptides.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new Peptides( spp, pair.getKey(), pair.getValue(), strVersion ) );
        }
        else if( tableName.equals( Peptides_decoy.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new Peptides_decoy( spp, pair.getKey(), pair.getValue(), strVersion ) );
        }
        else if( tableName.equals( PrecursorIonQuanResults.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new PrecursorIonQuanResults( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProcessingNodesSpectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ProcessingNodesSpectra( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProteinIdentificationGroups.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ProteinIdentificationGroups( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProteinsProteinGroups.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ProteinsProteinGroups( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProteinScores.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ProteinScores( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProteinScores_decoy.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ProteinScores_decoy( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( QuanResults.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new QuanResults( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ReporterIonQuanResultsSearchSpectra.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new ReporterIonQuanResultsSearchSpectra( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( SpectrumScores.class.getSimpleName() ) )
        {
            keyObjectMap.put( idPair, (T2)new SpectrumScores( spp, pair.getKey(), pair.getValue() ) );
        }
        else
        {
            statLogger.error( "Table name {} not found in addPairedPrimaryKeyObjectToMap()", tableName );
        }
    }


    /**
     * Text-keyed pairs for the two parameter tables; the name part reaches the constructor
     * unchanged.
     */
    private static < T1, T2 > void addPairedPrimaryKeyObjectToMapStr( SimpleProgramParameters spp, T1 idPair, String tableName,
                                                                      HashMap< T1, T2 > ppKeyObjectMap )
    {
        Pair< Long, String > pair = (Pair< Long, String >)idPair;

        if( tableName.equals( ProcessingNodeFilterParameters.class.getSimpleName() ) )
        {
            ppKeyObjectMap.put( idPair, (T2)new ProcessingNodeFilterParameters( spp, pair.getKey(), pair.getValue() ) );
        }
        else if( tableName.equals( ProcessingNodeParameters.class.getSimpleName() ) )
        {
            ppKeyObjectMap.put( idPair, (T2)new ProcessingNodeParameters( spp, pair.getKey(), pair.getValue() ) );
        }
        else
        {
            statLogger.error( "Table name {} not found in addPairedPrimaryKeyObjectToMapStr()", tableName );
        }
    }


    /**
     * Triple counterpart; the two score tables also receive strVersion.
     */
    private static < T1, T2 > void addTripledPrimaryKeyObjectToMap( SimpleProgramParameters spp, T1 idTriple, String tableName, HashMap< T1, T2 > tpKeyObjectMap )
    {
        Triple< Long, Long, Long > triple = (Triple< Long, Long, Long >)idTriple;

        if( tableName.equals( AminoAcidModificationsAminoAcidsNL.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new AminoAcidModificationsAminoAcidsNL( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PeptidesProteins.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptidesProteins( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PeptidesProteins_decoy.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptidesProteins_decoy( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PeptideScores.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptideScores( spp, triple.getFirst(), triple.getSecond(), triple.getThird(), strVersion ) );
        }
        else if( tableName.equals( PeptideScores_decoy.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptideScores_decoy( spp, triple.getFirst(), triple.getSecond(), triple.getThird(), strVersion ) );
        }
        else if( tableName.equals( PeptidesTerminalModifications.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptidesTerminalModifications( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PeptidesTerminalModifications_decoy.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PeptidesTerminalModifications_decoy( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PrecursorIonQuanResultsSearchSpectra.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PrecursorIonQuanResultsSearchSpectra( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( PtmAnnotationData.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new PtmAnnotationData( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else if( tableName.equals( ReporterIonQuanResults.class.getSimpleName() ) )
        {
            tpKeyObjectMap.put( idTriple, (T2)new ReporterIonQuanResults( spp, triple.getFirst(), triple.getSecond(), triple.getThird() ) );
        }
        else
        {
            statLogger.error( "Table name {} not found in addTripledPrimaryKeyObjectToMap()", tableName );
        }
    }


    /**
     * Quadruple counterpart; both tables also receive strVersion after the four IDs.
     */
    private static < T1, T2 > void addQuadrupledPrimaryKeyObjectToMap( SimpleProgramParameters spp, T1 quadID, String tableName, HashMap< T1, T2 > qpKeyObjectMap )
    {
        Quadruple< Long, Long, Long, Long > quad = (Quadruple< Long, Long, Long, Long >)quadID;

        if( tableName.equals( PeptidesAminoAcidModifications.class.getSimpleName() ) )
        {
            qpKeyObjectMap.put( quadID,
                                (T2)new PeptidesAminoAcidModifications( spp, quad.getFirst(), quad.getSecond(), quad.getThird(), quad.getFourth(), strVersion ) );
        }
        else if( tableName.equals( PeptidesAminoAcidModifications_decoy.class.getSimpleName() ) )
        {
            qpKeyObjectMap.put( quadID,
                                (T2)new PeptidesAminoAcidModifications_decoy( spp, quad.getFirst(), quad.getSecond(), quad.getThird(), quad.getFourth(),
                                                                              strVersion ) );
        }
        else
        {
            statLogger.error( "Table name {} not found in addTripledPrimaryKeyObjectToMap()", tableName );
        }
    }



    // ###############################################################################################################
    // ##            -------------         end of static query creation methods        -------------               ##
    // ###############################################################################################################
}
