/*
 * Loads one amino acid modification row by ID as soon as it is constructed and exposes its
 * columns. It lazily collects related rows through link tables: amino acids and neutral losses
 * through AminoAcidModificationsAminoAcidsNL, and target or decoy peptides through the
 * terminal-modification tables for one processing node. Each collection has its own map and fill
 * flag. The first public accessor that needs a map runs the matching query and sets the flag, and
 * later calls read the cached map. Queries are built as text with the IDs appended and are handed
 * to fillSinglePrimaryKeyGenericMap.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.HashMap;

public class AminoAcidModifications extends PDBaseClassSinglePrimaryKey {
  private long aminoAcidModificationID = UNSET_ID;
  private String modificationName;
  private double deltaMass;
  private String substitution;
  private String leavingGroup;
  private String abbreviation;
  private int positionType;
  private boolean isActive;
  private double deltaAverageMass;
  private long unimodAccession;
  private boolean isSubstitution;

  private final HashMap<Long, AminoAcids> aminoAcidsMap = new HashMap<>();

  /**
   * getAminoAcids sets this after the first fill. Because that method is private and runs only
   * while this flag is false, the join runs at most once per object.
   */
  private boolean bFilledAminoAcidsMap = false;

  private final HashMap<Long, AminoAcidModificationsNeutralLosses>
      aminoAcidModificationsNeutralLossesMap = new HashMap<>();

  private boolean bFilledAminoAcidModificationsNeutralLossesMap = false;

  /**
   * This map is filled for the pnn of the first peptide accessor call; later calls reuse it
   * whatever pnn they pass.
   */
  private final HashMap<Long, Peptides> peptidesMap = new HashMap<>();

  private boolean bFilledPeptidesMap = false;


  /**
   * The same caching rule as peptidesMap applies here, but for the decoy tables.
   */
  private final HashMap<Long, Peptides_decoy> peptidesMap_decoy = new HashMap<>();

  private boolean bFilledPeptidesMap_decoy = false;

  public AminoAcidModifications(AProgramParameters pp, long aaModificationID) {
    super(pp);
    aminoAcidModificationID = aaModificationID;
    // The row is queried during construction, so the getters return loaded values right away.
    initFromDB();
  }

  private void initFromDB() {
    sb.append("select ModificationName, DeltaMass, Substitution, LeavingGroup, Abbreviation, "
                  + "PositionType, IsActive, DeltaAverageMass, UnimodAccession, IsSubstitution")
        .append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where AminoAcidModificationID = ?");
    // Only the ID is bound; the ten selected columns must stay in the order setAllMembers reads
    // them.
    initAndProcessPrepared(new long[] {aminoAcidModificationID});
  }

  @Override
  protected final void setAllMembers() {
    // Reads start at getStartingColIndex and step by one, in select-list order.
    colIndex = getStartingColIndex();
    if (getPP().isUsingSQLite4Java()) {
      try {
        modificationName = sql4javaSt.columnString(colIndex++);
        deltaMass = sql4javaSt.columnDouble(colIndex++);
        substitution = sql4javaSt.columnString(colIndex++);
        leavingGroup = sql4javaSt.columnString(colIndex++);
        abbreviation = sql4javaSt.columnString(colIndex++);
        positionType = sql4javaSt.columnInt(colIndex++);
        // The value is stored as an integer flag; only 1 maps to true, so 0 or any other value
        // gives false.
        isActive = (sql4javaSt.columnInt(colIndex++) == 1);
        deltaAverageMass = sql4javaSt.columnDouble(colIndex++);
        unimodAccession = sql4javaSt.columnLong(colIndex++);
        isSubstitution = (sql4javaSt.columnInt(colIndex++) == 1);
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      }
    } else {
      // The JDBC branch mirrors the sqlite4java branch column for column, including the == 1
      // boolean rule.
      try {
        modificationName = rs.getString(colIndex++);
        deltaMass = rs.getDouble(colIndex++);
        substitution = rs.getString(colIndex++);
        leavingGroup = rs.getString(colIndex++);
        abbreviation = rs.getString(colIndex++);
        positionType = rs.getInt(colIndex++);
        isActive = (rs.getInt(colIndex++) == 1);
        deltaAverageMass = rs.getDouble(colIndex++);
        unimodAccession = rs.getLong(colIndex++);
        isSubstitution = (rs.getInt(colIndex++) == 1);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  @Override
  public long getID() {
    return aminoAcidModificationID;
  }

  public long getAminoAcidModificationID() {
    return aminoAcidModificationID;
  }

  public String getModificationName() {
    return modificationName;
  }

  public double getDeltaMass() {
    return deltaMass;
  }

  public String getSubstitution() {
    return substitution;
  }

  public String getLeavingGroup() {
    return leavingGroup;
  }

  public String getAbbreviation() {
    return abbreviation;
  }

  public int getPositionType() {
    return positionType;
  }

  public boolean isActive() {
    return isActive;
  }

  public double getDeltaAverageMass() {
    return deltaAverageMass;
  }

  public long getUnimodAccession() {
    return unimodAccession;
  }

  public boolean isSubstitution() {
    return isSubstitution;
  }

  private HashMap<Long, AminoAcids> getAminoAcids() {
    // The modification ID is appended into the SQL text instead of being bound. The join runs from
    // mod to link on the modification ID and from link to aa on AminoAcidID, so modification 5
    // linked to amino acids 3 and 7 yields IDs 3 and 7.
    StringBuilder strB = new StringBuilder("select aa.AminoAcidID").append(MyConstants.newline);
    strB.append("from ").append("AminoAcids as aa, ").append("AminoAcidModifications as mod, ")
        .append("AminoAcidModificationsAminoAcidsNL as link").append(MyConstants.newline);
    strB.append("where mod.AminoAcidModificationID = ").append(getAminoAcidModificationID())
        .append(MyConstants.newline);
    strB.append("and link.AminoAcidModificationID = mod.AminoAcidModificationID")
        .append(MyConstants.newline);
    strB.append("and link.AminoAcidID = aa.AminoAcidID");

    // The query, the target map, the element class and the modification ID go to the base-class
    // filler; the same map is then returned.
    fillSinglePrimaryKeyGenericMap(strB.toString(), aminoAcidsMap, AminoAcids.class,
                                   getAminoAcidModificationID());

    bFilledAminoAcidsMap = true;

    return aminoAcidsMap;
  }

  private HashMap<Long, AminoAcidModificationsNeutralLosses>
  getAminoAcidModificationsNeutralLosses() {
    StringBuilder strB =
        new StringBuilder("select aamnl.NeutralLossID").append(MyConstants.newline);
    // This uses the same link table as getAminoAcids but joins on NeutralLossID, so it yields the
    // neutral losses linked to this modification.
    strB.append("from ").append("AminoAcidModificationsNeutralLosses as aamnl, ")
        .append("AminoAcidModifications as mod, ").append(
        "AminoAcidModificationsAminoAcidsNL as link").append(MyConstants.newline);
    strB.append("where mod.AminoAcidModificationID = ").append(getAminoAcidModificationID())
        .append(MyConstants.newline);
    strB.append("and link.AminoAcidModificationID = mod.AminoAcidModificationID")
        .append(MyConstants.newline);
    strB.append("and link.NeutralLossID = aamnl.NeutralLossID");

    fillSinglePrimaryKeyGenericMap(strB.toString(), aminoAcidModificationsNeutralLossesMap,
                                   AminoAcidModificationsNeutralLosses.class,
                                   getAminoAcidModificationID());

    bFilledAminoAcidModificationsNeutralLossesMap = true;

    return aminoAcidModificationsNeutralLossesMap;
  }

  /**
   * This joins peptides through PeptidesTerminalModifications, whose TerminalModificationID is this
   * modification's ID, restricted to processing node pnn.
   */
  private HashMap<Long, Peptides> getPeptides(long pnn) {
    StringBuilder strB = new StringBuilder("select pept.PeptideID").append(MyConstants.newline);
    strB.append("from ").append("Peptides as pept, ").append("AminoAcidModifications as aamod, ")
        .append("PeptidesTerminalModifications as link").append(MyConstants.newline);
    strB.append("where aamod.AminoAcidModificationID = ").append(getAminoAcidModificationID())
        .append(MyConstants.newline);
    // pnn restricts the link rows, and the next lines require the peptide to have the same node
    // number.
    strB.append("and link.ProcessingNodeNumber = ").append(pnn).append(MyConstants.newline);
    strB.append("and link.TerminalModificationID = aamod.AminoAcidModificationID")
        .append(MyConstants.newline);
    strB.append("and pept.ProcessingNodeNumber = link.ProcessingNodeNumber")
        .append(MyConstants.newline);
    strB.append("and link.PeptideID = pept.PeptideID");

    // The last argument here is pnn, not the modification ID.
    fillSinglePrimaryKeyGenericMap(strB.toString(), peptidesMap, Peptides.class, pnn);

    bFilledPeptidesMap = true;

    return peptidesMap;
  }

  private HashMap<Long, Peptides_decoy> getPeptides_decoy(long pnn) {
    // This is identical to getPeptides, except that both the peptide table and the link table are
    // the _decoy variants.
    StringBuilder strB = new StringBuilder("select pept.PeptideID").append(MyConstants.newline);
    strB.append("from ").append("Peptides_decoy as pept, ").append("AminoAcidModifications as aamod, ")
            .append("PeptidesTerminalModifications_decoy as link").append(MyConstants.newline);
    strB.append("where aamod.AminoAcidModificationID = ").append(getAminoAcidModificationID())
            .append(MyConstants.newline);
    strB.append("and link.ProcessingNodeNumber = ").append(pnn).append(MyConstants.newline);
    strB.append("and link.TerminalModificationID = aamod.AminoAcidModificationID")
            .append(MyConstants.newline);
    strB.append("and pept.ProcessingNodeNumber = link.ProcessingNodeNumber")
            .append(MyConstants.newline);
    strB.append("and link.PeptideID = pept.PeptideID");

    fillSinglePrimaryKeyGenericMap(strB.toString(), peptidesMap_decoy, Peptides_decoy.class, pnn);

    bFilledPeptidesMap_decoy = true;

    return peptidesMap_decoy;
  }

  public AminoAcids getAminoAcid(long ID) {
    if (!bFilledAminoAcidsMap) {
      getAminoAcids();
    }

    // Returns null when the ID is not among the amino acids linked to this modification.
    if (aminoAcidsMap.containsKey(ID)) {
      return aminoAcidsMap.get(ID);
    } else {
      return null;
    }
  }

  /**
   * The count and the emptiness check trigger the same one-time fill as getAminoAcid.
   */
  public int getNoOfAminoAcids() {
    if (!bFilledAminoAcidsMap) {
      getAminoAcids();
    }

    return aminoAcidsMap.size();
  }

  public boolean hasAminoAcidsLinks() {
    if (!bFilledAminoAcidsMap) {
      getAminoAcids();
    }

    return !aminoAcidsMap.isEmpty();
  }

  /**
   * Returns null when the ID is not among the linked neutral losses; the map is filled on first
   * use.
   */
  public AminoAcidModificationsNeutralLosses getAminoAcidModificationsNeutralLoss(long ID) {
    if (!bFilledAminoAcidModificationsNeutralLossesMap) {
      getAminoAcidModificationsNeutralLosses();
    }

    if (aminoAcidModificationsNeutralLossesMap.containsKey(ID)) {
      return aminoAcidModificationsNeutralLossesMap.get(ID);
    } else {
      return null;
    }
  }

  public int getNoOfAminoAcidModificationsNeutralLosses() {
    if (!bFilledAminoAcidModificationsNeutralLossesMap) {
      getAminoAcidModificationsNeutralLosses();
    }
    return aminoAcidModificationsNeutralLossesMap.size();
  }

  public boolean hasAminoAcidModificationsNeutralLossesLinks() {
    if (!bFilledAminoAcidModificationsNeutralLossesMap) {
      getAminoAcidModificationsNeutralLosses();
    }

    return !aminoAcidModificationsNeutralLossesMap.isEmpty();
  }

  /**
   * The ID is looked up in whatever map the first peptide call built, even if pnn differs from
   * that call's pnn.
   */
  public Peptides getPeptide(long ID, long pnn) {
    if (!bFilledPeptidesMap) {
      getPeptides(pnn);
    }

    if (peptidesMap.containsKey(ID)) {
      return peptidesMap.get(ID);
    } else {
      return null;
    }
  }

  public int getNoOfPeptides(long pnn) {
    if (!bFilledPeptidesMap) {
      getPeptides(pnn);
    }

    return peptidesMap.size();
  }

  /**
   * Returns false when no target peptide links this modification at the node used for the first
   * fill.
   */
  public boolean hasPeptideLinks(long pnn) {
    if (!bFilledPeptidesMap) {
      getPeptides(pnn);
    }

    return !peptidesMap.isEmpty();
  }

  /**
   * The decoy lookup follows the same first-call-decides rule as getPeptide, using its own map and
   * flag.
   */
  public Peptides_decoy getPeptide_decoy(long ID, long pnn) {
    if (!bFilledPeptidesMap_decoy) {
      getPeptides_decoy(pnn);
    }

    if (peptidesMap_decoy.containsKey(ID)) {
      return peptidesMap_decoy.get(ID);
    } else {
      return null;
    }
  }

  public int getNoOfPeptides_decoy(long pnn) {
    if (!bFilledPeptidesMap_decoy) {
      getPeptides_decoy(pnn);
    }

    return peptidesMap_decoy.size();
  }

  /**
   * Returns false when no decoy peptide links this modification at the node used for the first
   * fill.
   */
  public boolean hasPeptideLinks_decoy(long pnn) {
    if (!bFilledPeptidesMap_decoy) {
      getPeptides_decoy(pnn);
    }

    return !peptidesMap_decoy.isEmpty();
  }
}
