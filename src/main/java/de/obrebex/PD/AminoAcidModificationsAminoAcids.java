/*
 * Represents one row of the modification-to-amino-acid link table, keyed by both IDs, and reads
 * its classification during construction. The related modification and amino acid objects are
 * built together on the first call of any of the four related-object getters, along with lists of
 * every modification and every amino acid. bForeignKeyObjectsLoaded then stops further loads, so
 * later getters return the same objects.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * AminoAcidModifications AminoAcid DB table representation
 */

public class AminoAcidModificationsAminoAcids extends PDBaseClassPairedPrimaryKey {
  private long aminoAcidModificationID = UNSET_ID;
  private long aminoAcidID = UNSET_ID;
  private int classification;

  private AminoAcidModifications aminoAcidModification = null;

  private AminoAcids aminoAcid = null;

  /**
   * This holds one AminoAcidModifications per ID from getObjectIDList, and each one queries its
   * own row when constructed.
   */
  private final ArrayList<AminoAcidModifications> aminoAcidModificationsList = new ArrayList<>();

  private final ArrayList<AminoAcids> aminoAcidsList = new ArrayList<>();

  public AminoAcidModificationsAminoAcids(AProgramParameters pp,
                                          long aaModificationID, long aaID) {
    super(pp);
    aminoAcidModificationID = aaModificationID;
    aminoAcidID = aaID;
    initFromDB();
  }

  private void initFromDB() {
    sb.append("select Classification").append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where AminoAcidModificationID = ? and AminoAcidID = ?");
    // Binds the modification ID, then the amino acid ID, matching the placeholder order.
    initAndProcessPrepared(new long[] {aminoAcidModificationID, aminoAcidID});
  }

  private void loadForeignKeyObjects() {
    if ((aminoAcidModificationID > UNSET_ID) && (aminoAcidModification == null)) {
      requestAminoAcidModification();
    }

    if ((aminoAcidID > UNSET_ID) && (aminoAcid == null)) {
      requestAminoAcid();
    }

    // The lists cover all IDs from getObjectIDList, not only this row's; the key check only
    // decides whether they are built.
    if (aminoAcidModificationID > UNSET_ID) {
      requestAminoAcidModificationsList();
    }

    if (aminoAcidID > UNSET_ID) {
      requestAminoAcidsList();
    }

    // The flag is set even when a key is unset, which leaves the matching getter returning null or
    // an empty list.
    bForeignKeyObjectsLoaded = true;
  }

  private void requestAminoAcidModification() {
    aminoAcidModification = new AminoAcidModifications(getPP(), aminoAcidModificationID);
  }

  private void requestAminoAcid() {
    aminoAcid = new AminoAcids(getPP(), aminoAcidID);
  }

  private void requestAminoAcidModificationsList() {
    for (Object obj: AminoAcidModifications.getObjectIDList(getPP(), AminoAcidModifications.class))
    {
      // Each ID is cast to Long; a value of any other type throws ClassCastException.
      aminoAcidModificationsList.add(new AminoAcidModifications(getPP(), (Long) obj));
    }
  }

  private void requestAminoAcidsList() {
    for (Object obj : AminoAcids.getObjectIDList(getPP(), AminoAcids.class)) {
      aminoAcidsList.add(new AminoAcids(getPP(), (Long) obj));
    }
  }

  @Override
  protected final void setAllMembers() {
    if (getPP().isUsingSQLite4Java()) {
      try {
        // sqlite4java numbers result columns from 0 while JDBC numbers them from 1, so this branch
        // uses COL_0 and the JDBC branch uses COL_1 for the same single Classification column.
        classification = sql4javaSt.columnInt(COL_0);
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      }
    } else {
      try {
        classification = rs.getInt(COL_1);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  public long getAminoAcidModificationID() {
    return aminoAcidModificationID;
  }

  public long getAminoAcidID() {
    return aminoAcidID;
  }

  public AminoAcidModifications getAminoAcidModification() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }

    return aminoAcidModification;
  }

  public AminoAcids getAminoAcid() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }

    return aminoAcid;
  }

  public int getClassification() {
    return classification;
  }

  public ArrayList<AminoAcidModifications> getAminoAcidModificationsList() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }

    return aminoAcidModificationsList;
  }

  public ArrayList<AminoAcids> getAminoAcidsList() {
    if (!bForeignKeyObjectsLoaded) {
      loadForeignKeyObjects();
    }

    return aminoAcidsList;
  }

}
