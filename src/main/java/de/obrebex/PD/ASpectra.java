/*
 * Base for spectrum rows: setAllMembers copies the spectrum blob and its stored hash text from the
 * current row. calculateSpectrumHashCode reads the blob bytes back as text and hashes them through
 * calculateHashCode, giving a value of the same BigInteger type as the stored hash.
 */
package de.obrebex.PD;

import com.almworks.sqlite4java.SQLiteException;

import de.obrebex.BaseLib.Helper;
import de.obrebex.PD.Params.AProgramParameters;

import java.math.BigInteger;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

import javax.sql.rowset.serial.SerialBlob;

/**
 * Abstract class for spectra representation
 */
public abstract class ASpectra extends PDBinaryBaseClass implements IHashCodable {
  protected long spectrumID = UNSET_ID;
  protected BigInteger spectrumHashCode = null;

  public ASpectra(AProgramParameters pp, long spectID) {
    super(pp);
    this.spectrumID = spectID;
  }

  @Override
  protected void setAllMembers() {
    colIndex = getStartingColIndex();
    // reference spectra have two additional leading columns
    if (this instanceof ReferenceSpectra) {
      colIndex += 2;
    }
    if (getPP().isUsingSQLite4Java()) {
      try {
        // The blob column comes before the hash text, and its bytes are wrapped in a SerialBlob.
        binField = new SerialBlob(sql4javaSt.columnBlob(colIndex++));
        spectrumHashCode = Helper.getBigIntFromStr(sql4javaSt.columnString(colIndex++));
      } catch (SQLiteException sqliteex) {
        handleSQLiteException(sqliteex);
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    } else {
      try {
        binField = new SerialBlob(rs.getBytes(colIndex++));
        spectrumHashCode = Helper.getBigIntFromStr(rs.getString(colIndex++));
      } catch (SQLException sqlex) {
        handleSQLException(sqlex);
      }
    }
  }

  public Blob getSpectrum() {
    return binField;
  }

  public BigInteger getSpectrumHashCode() {
    return spectrumHashCode;
  }

  @Override
  public BigInteger calculateHashCode(char[] text) {
    // Arrays.hashCode gives an int, for example 31*1 + 97 = 128 for the single char 'a'. Its
    // decimal text, with a leading minus for negative ints, is passed to Helper.getBigIntFromStr.
    return Helper.getBigIntFromStr(String.valueOf(Arrays.hashCode(text)));
  }

  public BigInteger calculateSpectrumHashCode(Blob binData) {
    String str = "";
    try {
      // Blob positions start at 1, the length is cast to int, and the bytes are decoded with the
      // platform default charset. On SQLException the trace is printed and the empty string is
      // hashed instead.
      str = new String(binData.getBytes(1, (int) binData.length()));
    } catch (SQLException sqlexc) {
      sqlexc.printStackTrace(System.err);
    }
    return calculateHashCode(str.toCharArray());
  }

  public String getUnzippedSpectrumXml() {
    return Helper.getUnzippedSpectrumXml(binField);
  }
}
