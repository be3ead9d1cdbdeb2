/*
 * Builds one Peptides row from its node number and PeptideID. The constructor assembles a prepared
 * query, binds both keys and runs it, and setAllMembers copies the one result row into the
 * inherited fields through whichever connector the parameters chose. Each of the three link
 * getters scans every key of one link table, keeps the keys that belong to this peptide, and marks
 * its map as filled.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.Pair;
import de.obrebex.BaseLib.Triple;
import de.obrebex.BaseLib.constants.MyConstants;
import de.obrebex.PD.Params.AProgramParameters;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * Peptides table row, read at construction. Its protein, custom data and terminal modification
 * links are read from the link tables on first use (the _decoy ones for Peptides_decoy). The
 * version argument is accepted for the callers and not used.
 */
public class Peptides extends APeptides {

  public Peptides(AProgramParameters pp, long processingNodeNo, long peptideID, String version) {
    super(pp, processingNodeNo, peptideID);
    // setAllMembers reads the columns by position in this order, so adding or moving a column here
    // means changing both branches there too.
    sb.append("select SpectrumID, TotalIonsCount, MatchedIonsCount, ConfidenceLevel, "
                  + "SearchEngineRank, Sequence, Annotation, UniquePeptideSequenceID, "
                  + "MissedCleavages")
        .append(MyConstants.newline);
    sb.append(getFromLine());
    sb.append("where ProcessingNodeNumber = ? and PeptideID = ?");
    // The bind values follow the placeholder order: node number first, then PeptideID.
    initAndProcessPrepared(new long[] {processingNodeNo, peptideID});
  }

  @Override
  protected final void setAllMembers() {
    // colIndex advances by one per column, so each read in a branch takes the next selected
    // column.
    colIndex = getStartingColIndex();
    if (getPP().isUsingSQLite4Java()) {
      try {
        spectrumID = sql4javaSt.columnLong(colIndex++);
        // The ints are cast to short for these three columns and MissedCleavages, which keeps the
        // low 16 bits and matches the short fields that the JDBC branch fills with getShort.
        totalIonsCount = (short) sql4javaSt.columnInt(colIndex++);
        matchedIonsCount = (short) sql4javaSt.columnInt(colIndex++);
        confidenceLevel = (short) sql4javaSt.columnInt(colIndex++);
        searchEngineRank = sql4javaSt.columnInt(colIndex++);
        sequence = sql4javaSt.columnString(colIndex++);
        annotation = sql4javaSt.columnString(colIndex++);
        uniquePeptideSequenceID = sql4javaSt.columnLong(colIndex++);
        missedCleavages = (short) sql4javaSt.columnInt(colIndex++);
      } catch (SQLiteException sqliteex) {
        // An exception stops the assignments part way, so the fields not yet reached keep their
        // earlier values after the error is logged.
        handleSQLiteException(sqliteex);
      }
    } else {
      try {
        spectrumID = rs.getLong(colIndex++);
        totalIonsCount = rs.getShort(colIndex++);
        matchedIonsCount = rs.getShort(colIndex++);
        confidenceLevel = rs.getShort(colIndex++);
        searchEngineRank = rs.getInt(colIndex++);
        sequence = rs.getString(colIndex++);
        annotation = rs.getString(colIndex++);
        uniquePeptideSequenceID = rs.getLong(colIndex++);
        missedCleavages = rs.getShort(colIndex++);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  /**
   * Fills proteinsMap with the (PNN, ProteinID) links of this peptide in PeptidesProteins.
   */
  @Override
  protected HashMap<Pair<Long, Long>, Proteins> getProteins() {
    // Peptides_decoy inherits this method, so the instanceof test sends decoy rows to the decoy
    // link table.
    Class<?> linkClass = this instanceof Peptides_decoy ? PeptidesProteins_decoy.class
                                                        : PeptidesProteins.class;
    for (Object obj : getObjectIDList(getPP(), linkClass)) {
      Triple<Long, Long, Long> key = (Triple<Long, Long, Long>) obj;
      // Keys are (ProcessingNodeNumber, PeptideID, ProteinID). For example, key (3, 17, 42) on
      // peptide 17 of node 3 adds map key (3, 42) with Proteins 42, while (4, 17, 42) is skipped.
      if (key.getFirst() == processingNodeNumber && key.getSecond() == peptideID) {
        proteinsMap.put(new Pair<>(key.getFirst(), key.getThird()),
                        new Proteins(getPP(), key.getThird(), strVersion));
      }
    }
    // The flag is set even when no key matched, so an empty map still counts as filled.
    bFilledProteinsMap = true;
    return proteinsMap;
  }

  /**
   * Fills customDataMap with the fields that CustomDataPeptides holds for this peptide, keyed by
   * (PNN, FieldID).
   */
  @Override
  protected HashMap<Pair<Long, Long>, CustomDataFields> getCustomDataFields() {
    Class<?> linkClass = this instanceof Peptides_decoy ? CustomDataPeptides_decoy.class
                                                        : CustomDataPeptides.class;
    for (Object obj : getObjectIDList(getPP(), linkClass)) {
      Pair<Long, Long> key = (Pair<Long, Long>) obj;
      // These keys hold (FieldID, PeptideID) and no node number, so this peptide's node number is
      // used instead: key (5, 17) on peptide 17 of node 3 becomes (3, 5).
      if (key.getValue() == peptideID) {
        customDataMap.put(new Pair<>(processingNodeNumber, key.getKey()),
                          new CustomDataFields(getPP(), key.getKey()));
      }
    }
    bFilledCustomDataMap = true;
    return customDataMap;
  }

  /**
   * Fills terminalModificationsMap with the (PNN, TerminalModificationID) links of this peptide in
   * PeptidesTerminalModifications.
   */
  @Override
  protected HashMap<Pair<Long, Long>, AminoAcidModifications> getTerminalModifications() {
    Class<?> linkClass = this instanceof Peptides_decoy ? PeptidesTerminalModifications_decoy.class
                                                        : PeptidesTerminalModifications.class;
    for (Object obj : getObjectIDList(getPP(), linkClass)) {
      Triple<Long, Long, Long> key = (Triple<Long, Long, Long>) obj;
      if (key.getFirst() == processingNodeNumber && key.getSecond() == peptideID) {
        // Same key layout as in getProteins, with the third value the TerminalModificationID. A
        // repeated map key replaces the earlier entry.
        terminalModificationsMap.put(new Pair<>(key.getFirst(), key.getThird()),
                                     new AminoAcidModifications(getPP(), key.getThird()));
      }
    }
    bFilledTerminalModificationsMap = true;
    return terminalModificationsMap;
  }
}
