/*
 * Checks Helper's date, file and text utilities and the date conversions of
 * XMLGregorianCalendarConverter and FileTimes, using a temporary directory for real files.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelperTest
{
  /**
   * JUnit fills this with a fresh temporary directory for each test and deletes it afterwards.
   */
  @TempDir
  Path dir;

  @Test
  void dates()
  {
    long now = System.currentTimeMillis();
    XMLGregorianCalendar actual = Helper.getActualDate();
    // The current date is cut to whole seconds, so the milliseconds read 0.
    assertEquals(0, actual.getMillisecond());
    long diff = now - actual.toGregorianCalendar().getTimeInMillis();
    // The cut lets the result trail now by under a second; for example, now at 12.750 s and a
    // result of 12.000 s give a diff of 750 ms.
    assertTrue(diff >= 0 && diff < 2000, "diff " + diff);

    XMLGregorianCalendar day = XMLGregorianCalendarConverter.getXMLGregorianCalendar("2015-03-09", "yyyy-MM-dd");
    assertEquals(2015, day.getYear());
    // getMonth counts from 1, so March reads 3.
    assertEquals(3, day.getMonth());
    assertEquals(9, day.getDay());

    // The test pins this count to the epoch, Date(0), in both conversions.
    assertEquals(new Date(0L), FileTimes.getDate("116444736000000000"));
    assertEquals(0L, FileTimes.getGregorianCalendar("116444736000000000").getTimeInMillis());
    assertTrue(FileTimes.getDisplayString("116445600000000000").contains(" 1970-01-"));  // 2 Jan 1970 GMT
  }

  @Test
  void fileChecks() throws Exception
  {
    String file = Files.writeString(dir.resolve("in.txt"), "x").toString();
    assertTrue(Helper.isInputFileExistentAndReadable(file));
    assertTrue(Helper.isInputFileExistent(file));
    assertTrue(Helper.isAFile(file));
    assertEquals("database UniProtKB/Swiss-Prot", Helper.getDatabaseNameCategory("uniprot_SPROT_2015.fasta"));
    // IDs are joined with commas and no blanks.
    assertEquals("1,2,3", Helper.getINListFromIDs(List.of(1L, 2L, 3L)));
    assertEquals(BigInteger.valueOf(12), Helper.getBigIntFromStr("12"));
  }

  @Test
  void missingFilesAndDirectories()
  {
    String missing = dir.resolve("none.txt").toString();
    assertFalse(Helper.isInputFileExistentAndReadable(missing));
    // A file under a missing subdirectory is reported as absent.
    assertFalse(Helper.isInputFileExistent(dir.resolve("no" + File.separator + "none.txt").toString()));
    assertFalse(Helper.isInputFileExistentAndReadable("in.txt"));  // no separator
    assertFalse(Helper.isAFile(dir.toString()));                   // a directory
    assertFalse(Helper.isAFile(missing));
  }

  @Test
  void databaseNameCategories()
  {
    assertEquals("database IPI_human", Helper.getDatabaseNameCategory("ipi.HUMAN.v3.87"));
    assertEquals("database IPI_mouse", Helper.getDatabaseNameCategory("ipi.mouse"));
    // A name that matches no rule comes back unchanged, and the IPI match ignores case, as HUMAN
    // maps to IPI_human.
    assertEquals("ipi.other", Helper.getDatabaseNameCategory("ipi.other"));
    assertEquals("ncbi_nr", Helper.getDatabaseNameCategory("ncbi_nr"));
  }

  @Test
  void emptyAndNullInputs()
  {
    // An empty list gives an empty string and a null string gives null, with no exception.
    assertEquals("", Helper.getINListFromIDs(List.of()));
    assertNull(Helper.getBigIntFromStr(null));
  }
}
