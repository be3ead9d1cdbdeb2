/*
 * Keeps the fixed set of table classes treated as four-key tables. isQuadrupledPrimaryKeyClass
 * matches a Class exactly, so a subclass that is not listed returns false, and each instance
 * starts with bForeignKeyObjectsLoaded false.
 */
package de.obrebex.PD;

import de.obrebex.PD.Params.AProgramParameters;

import java.util.Set;

/**
 * Base of the tables with four key columns.
 */
public abstract class PDBaseClassQuadrupledPrimaryKey extends ABaseClass {

  private static final Set<Class<?>> QUADRUPLED_PRIMARY_KEY_CLASSES = Set.of(
      PeptidesAminoAcidModifications.class, PeptidesAminoAcidModifications_decoy.class);

  protected boolean bForeignKeyObjectsLoaded = false;

  protected PDBaseClassQuadrupledPrimaryKey(AProgramParameters pp) {
    super(pp);
  }

  public static boolean isQuadrupledPrimaryKeyClass(Class<?> klasse) {
    return QUADRUPLED_PRIMARY_KEY_CLASSES.contains(klasse);
  }
}
