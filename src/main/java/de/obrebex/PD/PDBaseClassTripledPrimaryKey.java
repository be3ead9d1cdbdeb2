package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

import java.util.Set;

/**
 * Base of the tables with three key columns.
 */
public abstract class PDBaseClassTripledPrimaryKey extends ABaseClass {

  /**
   * The tables with three key columns that ABaseClass reads keys and objects of.
   */
  private static final Set<Class<?>> TRIPLED_PRIMARY_KEY_CLASSES = Set.of(
      AminoAcidModificationsAminoAcidsNL.class, PeptidesProteins.class,
      PeptidesProteins_decoy.class, PeptideScores.class, PeptideScores_decoy.class,
      PeptidesTerminalModifications.class, PeptidesTerminalModifications_decoy.class,
      PrecursorIonQuanResultsSearchSpectra.class, PtmAnnotationData.class,
      ReporterIonQuanResults.class);

  /**
   * Starts false for each new row object and is not read in this class.
   */
  protected boolean bForeignKeyObjectsLoaded = false;

  protected PDBaseClassTripledPrimaryKey(AProgramParameters pp) {
    super(pp);
  }

  /**
   * Matches only the exact listed class, so each _decoy table needs its own entry.
   */
  public static boolean isTripledPrimaryKeyClass(Class<?> klasse) {
    return TRIPLED_PRIMARY_KEY_CLASSES.contains(klasse);
  }

  /**
   * @return the index of the first result column: 0 for SQLite4Java, 1 for JDBC
   */
  protected final int getStartingColIndex() {
    // SQLite4Java numbers result columns from 0 and JDBC from 1.
    return getPP().isUsingSQLite4Java() ? COL_0 : COL_1;
  }
}
