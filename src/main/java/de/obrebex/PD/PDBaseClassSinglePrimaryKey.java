package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteStatement;

import de.obrebex.PD.Params.AProgramParameters;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Set;

/**
 * Base of the tables with a single key column.
 */
public abstract class PDBaseClassSinglePrimaryKey extends ABaseClass {

  /**
   * The single-key tables that ABaseClass reads key and objects of.
   */
  private static final Set<Class<?>> SINGLE_PRIMARY_KEY_CLASSES = Set.of(
      AminoAcidModifications.class, AminoAcidModificationsNeutralLosses.class, AminoAcids.class,
      AnnotationDataVersion.class, AnnotationDataset.class, AnnotationTypes.class,
      Annotations.class,
      CustomDataFields.class, Enzymes.class, EventAnnotations.class, EventAreaAnnotations.class,
      Events.class, FastaFiles.class, FileInfos.class, IdentifiedMassPeaks2.class, MassPeaks.class,
      PeptidesReferenceSpectra.class, PrecursorIonAreaSearchSpectra.class,
      ProcessingNodeExtensions.class, ProcessingNodes.class, ProcessingNodeScores.class,
      ProteinAnnotations.class, Proteins.class, ReferenceSpectra.class, ScanEvents.class,
      SchemaInfo.class, Spectra.class, SpectrumHeaders.class, TaxonomyNodes.class,
      WorkflowMessages.class);

  protected PDBaseClassSinglePrimaryKey(AProgramParameters pp) {
    super(pp);
  }

  /**
   * Exact class match only. A single-key table that is missing from the set gives false even if it
   * extends this class.
   */
  public static boolean isSinglePrimaryKeyClass(Class<?> klasse) {
    return SINGLE_PRIMARY_KEY_CLASSES.contains(klasse);
  }

  /**
   * @return the index of the first result column: 0 for SQLite4Java, 1 for JDBC
   */
  protected final int getStartingColIndex() {
    // SQLite4Java columns start at 0 and JDBC columns at 1. Callers add offsets to this index.
    return getPP().isUsingSQLite4Java() ? COL_0 : COL_1;
  }

  /**
   * Runs sqlStr, which selects one ID column, and puts an object of class klasse for each ID into
   * map. An ID already in the map keeps its object. Errors are logged and end the filling.
   *
   * @param pnns the processing node number that Peptides and Peptides_decoy objects get
   */
  protected final <T> void fillSinglePrimaryKeyGenericMap(String sqlStr, HashMap<Long, T> map,
                                                         Class<?> klasse, long... pnns) {
    // Only the simple name of klasse is passed on for each row, not the Class itself.
    String className = klasse.getSimpleName();
    if (getPP().isUsingSQLite4Java()) {
      try {
        // Requires an open connection. dbConn stays null when SQLiteAccess could not open the
        // file.
        SQLiteStatement st = getPP().getSQLiteAccess().dbConn.prepare(sqlStr);
        try {
          // step() returns false after the last row, so an empty result leaves map unchanged.
          while (st.step()) {
            // sqlStr must select the ID as its first column. SQLite4Java counts it as column 0.
            putSinglePrimaryKeyObjectIntoCorrespondingMap(className, st.columnLong(COL_0), map, pnns);
          }
        } finally {
          // Disposing in finally frees the native statement even when a row or step throws.
          st.dispose();
        }
      } catch (SQLiteException sqliteex) {
        // Entries put before the error stay in map, so the map can be partly filled.
        handleSQLiteException(sqliteex);
      }
    } else {
      // try-with-resources closes the ResultSet and then the Statement, both on success and on
      // error.
      try (Statement st = getPP().getJDBCAccess().dbConn.createStatement();
           ResultSet idRs = st.executeQuery(sqlStr)) {
        while (idRs.next()) {
          // JDBC counts from 1, so this is the same first column that the SQLite4Java branch
          // reads.
          putSinglePrimaryKeyObjectIntoCorrespondingMap(className, idRs.getLong(COL_1), map, pnns);
        }
      } catch (SQLException sqlex) {
        // As in the SQLite4Java branch, rows put before the error stay in map.
        handleSQLException(sqlex);
      }
    }
  }
}
