package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

import java.util.Set;

/**
 * Base of the tables with two key columns.
 */
public abstract class PDBaseClassPairedPrimaryKey extends ABaseClass {

  /**
   * The tables with two numeric key columns that ABaseClass reads keys and objects of.
   */
  private static final Set<Class<?>> PAIRED_PRIMARY_KEY_CLASSES = Set.of(
      AminoAcidModificationsAminoAcids.class, AnnotationsAnnotationGroups.class,
      Chromatograms.class, CustomDataPeptides.class, CustomDataPeptides_decoy.class,
      CustomDataProcessingNodes.class, CustomDataProteins.class, CustomDataProteins_decoy.class,
      CustomDataSpectra.class, EnzymesCleavageSpecificities.class, FalseDiscoveryRates.class,
      FastaFilesProteinAnnotations.class, IdentifiedPeptides2.class, MassPeakRelations.class,
      Peptides.class, Peptides_decoy.class, PrecursorIonQuanResults.class,
      ProcessingNodesSpectra.class,
      ProteinIdentificationGroups.class, ProteinsProteinGroups.class, ProteinScores.class,
      ProteinScores_decoy.class, QuanResults.class, ReporterIonQuanResultsSearchSpectra.class,
      SpectrumScores.class);

  /**
   * The tables whose second key column is text.
   */
  private static final Set<Class<?>> PAIRED_PRIMARY_KEY_STR_CLASSES = Set.of(
      ProcessingNodeFilterParameters.class, ProcessingNodeParameters.class);

  /**
   * Starts false for each new row object. It is declared for subclasses and not read in this
   * class.
   */
  protected boolean bForeignKeyObjectsLoaded = false;

  protected PDBaseClassPairedPrimaryKey(AProgramParameters pp) {
    super(pp);
  }

  /**
   * Matches only the exact listed class, because Set.contains compares Class objects. A subclass
   * of a listed class gives false, which is why the _decoy tables are listed separately.
   */
  public static boolean isPairedPrimaryKeyClass(Class<?> klasse) {
    return PAIRED_PRIMARY_KEY_CLASSES.contains(klasse);
  }

  /**
   * The text-keyed tables are not in PAIRED_PRIMARY_KEY_CLASSES, so a shown class is in at most
   * one of the two sets.
   */
  public static boolean isPairedPrimaryKeyStrClass(Class<?> klasse) {
    return PAIRED_PRIMARY_KEY_STR_CLASSES.contains(klasse);
  }

  /**
   * @return the index of the first result column: 0 for SQLite4Java, 1 for JDBC
   */
  protected final int getStartingColIndex() {
    // Readers start at this index and count up, because SQLite4Java numbers result columns from 0
    // and JDBC from 1.
    return getPP().isUsingSQLite4Java() ? COL_0 : COL_1;
  }
}
