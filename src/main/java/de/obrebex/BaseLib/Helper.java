/*
 * Static helpers with no shared state beyond constants and a logger. They map database file names
 * to category labels, join numeric IDs into a comma list, and check input files by listing their
 * parent directory. They also unpack a zipped Blob into one string, give the current time as an
 * XMLGregorianCalendar or Calendar, and parse BigIntegers. Both date methods go through
 * getActualDate, so they share its format and precision.
 */
package de.obrebex.BaseLib;

import de.obrebex.BaseLib.XML.XMLGregorianCalendarConverter;
import de.obrebex.BaseLib.constants.MyConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Helper
{
    /**
     * getActualDate writes the current time with this pattern and hands the same pattern to the
     * converter to read it back, so both sides must stay in step.
     */
    private static final String STR_XML_DATE_FORMAT = "dd-MM-yyyy'T'HH:mm:ss";
    
    /**
     * Each zip read asks for at most this many bytes, and it is also the starting capacity of the
     * output buffer; OFFSET 0 means every read fills the buffer from its start.
     */
    private static final int BUF_LEN = 80;
    private static final int OFFSET = 0;

    private static final Logger logger = LoggerFactory.getLogger(Helper.class);
    
    /**
     * The collector is only requested when the flag is true; false makes the call a no-op.
     */
    public static void freeMem(boolean bGarbageCollector)
    {
        if (bGarbageCollector)
        {
            Runtime r = Runtime.getRuntime();
            r.gc();
        }
    }
    
    /**
     * Matching is by plain substring on the lower-cased name, and order decides: "sprot" is tested
     * before "ipi", and "human" before the other species. For example "IPI.HUMAN.v3.fasta"
     * contains "ipi" and "human" and gives "database IPI_human". Any unmatched name is returned
     * unchanged.
     */
    public static String getDatabaseNameCategory(String sDatabaseName)
    {
        String sName = sDatabaseName.toLowerCase();
        if (sName.contains("sprot")) {
            return "database UniProtKB/Swiss-Prot";
        } else if (sName.contains("ipi")) {
            if (sName.contains("human") || sName.contains("homo") || sName.contains("sapiens")) {
                return "database IPI_human";
            } else if (sName.contains("mouse")) {
                return "database IPI_mouse";
            } else if (sName.contains("rat")) {
                return "database IPI_rat";
            } else if (sName.contains("zebrafish")) {
                return "database IPI_zebrafish";
            } else if (sName.contains("chicken")) {
                return "database IPI_chicken";
            } else if (sName.contains("cow")) {
                return "database IPI_cow";
            } else if (sName.contains("arabidopsis")) {
                return "database IPI_arabidopsis";
            } else {
                logger.trace("Cannot resolve database name category for: {}", sDatabaseName);
                return sDatabaseName;
            }
        } else {
            logger.trace("Cannot resolve database name category for: {}", sDatabaseName);
            return sDatabaseName;
        }
    }
    
    /**
     * IDs are joined with commas and no spaces, e.g. [3, 7, 9] gives "3,7,9"; an empty list gives
     * "".
     */
    public static String getINListFromIDs(List<Long> ids)
    {
        StringBuilder strB = new StringBuilder();
        boolean bFirst = true;
        for (long id : ids) {
            if (!bFirst) {
                strB.append(',').append(id);
            } else {
                strB.append(id);
                bFirst = false;
            }
        }
        return strB.toString();
    }
    
    /**
     *
     * @param sFullInputFileName
     * @return
     */
    public static boolean isInputFileExistentAndReadable(String sFullInputFileName)
    {
        boolean isOK = false;
        // The path is split at the last separator; a name without any separator returns false
        // without a lookup or a log entry.
        int pos = sFullInputFileName.lastIndexOf(MyConstants.fileSeparator);
        if (pos > -1)
        {                
            String fPath = sFullInputFileName.substring(0,pos);
            String fName = sFullInputFileName.substring(pos+1);
            File dir = new File(fPath);
            if (dir.exists())
            {            
                // The file is found by scanning the directory listing for an exact name match; it
                // counts only if it also exists, is readable and is a regular file.
                for (File file : dir.listFiles())
                {
                    if (file.exists())
                        if (file.getName().equals(fName))
                            if (file.canRead())
                                if (file.isFile())
                                {
                                    isOK = true;
                                    break;
                                }
                }
            }
            else
            {
                // The numbered tags in the two log messages tell apart which check reported the
                // missing directory.
                logger.error("Directory {} does not exist (1)", dir);
            }
        }
        return isOK;
    }
    
    /**
     * Unlike the readable variant, any entry with the matching name counts, including a
     * subdirectory.
     */
    public static boolean isInputFileExistent(String sFullInputFileName)
    {
        boolean isOK = false;
        int pos = sFullInputFileName.lastIndexOf(MyConstants.fileSeparator);
        if (pos > -1)
        {
            String fPath = sFullInputFileName.substring(0,pos);
            String fName = sFullInputFileName.substring(pos+1);
            File dir = new File(fPath);
            if (dir.exists())
            {
                for (File file : dir.listFiles())
                {
                    if (file.getName().equals(fName))
                    {
                        isOK = true;
                        break;
                    }
                }
            }
            else
            {
                logger.error("Directory {} does not exist (3)", dir);
            }
        }
        return isOK;
    }

    /**
     * this method unzips the blob into a String and returns it.
     *
     * @param blob The blob in the DB, so in a zipped format
     * @return a String object containing the unzipped xml
     */
    public static String getUnzippedSpectrumXml(Blob blob)
    {
        String resStr;
        try {
            // Blob positions start at 1, so getBytes(1, length) copies the whole blob into memory.
            ByteArrayInputStream inStream = new ByteArrayInputStream(blob.getBytes(1,(int)blob.length()));
            ZipInputStream zipStream = new ZipInputStream(inStream);
            try (ByteArrayOutputStream outStream = new ByteArrayOutputStream(BUF_LEN))
            {
                // The bytes of every zip entry are appended in order to one buffer, so a
                // multi-entry archive yields their concatenation.
                while (zipStream.getNextEntry() != null) {
                    byte dataArr[] = new byte[BUF_LEN];
                    int anzBytes;
                    while ((anzBytes = zipStream.read(dataArr, OFFSET, BUF_LEN)) != -1)
                    {
                        outStream.write(dataArr, OFFSET, anzBytes);
                    }
                }
                // The bytes are decoded with the platform default charset; on an IO or SQL failure
                // the stack trace is printed and "" is returned instead of null.
                resStr = outStream.toString();
                outStream.flush();
            }
        } catch (IOException | SQLException ioexc) {
            ioexc.printStackTrace(System.err);
            return "";
        }
        return resStr;
    }   

    /**
     * The current time goes through a text round trip in STR_XML_DATE_FORMAT, so the result keeps
     * whole seconds and drops milliseconds.
     */
    public static XMLGregorianCalendar getActualDate()
    {
        DateFormat dfmt = new SimpleDateFormat(STR_XML_DATE_FORMAT);
        
        return XMLGregorianCalendarConverter.getXMLGregorianCalendar(dfmt.format(new Date()), STR_XML_DATE_FORMAT);
    }
    
    /**
     * A missing path is logged and gives false; an existing directory also gives false, but
     * without a log entry.
     */
    public static boolean isAFile(String testStr) {
        
        File file = new File(testStr);
        if (file.exists()) {
            return file.isFile();
        } else {
            logger.error("File {} does not exist", file);
            return false;
        }
    }
    
    /**
     * It is built from getActualDate, so it carries the same whole-second precision.
     */
    public static Calendar getActualDateAsCalendar()
    {
        return getActualDate().toGregorianCalendar();
    }
    
    /**
     *
     * @param str
     * @return a BigInteger or null, if input is null
     */
    public static BigInteger getBigIntFromStr(String str) {
        
        // A null input gives null; text that is not an integer makes the BigInteger constructor
        // throw NumberFormatException.
        BigInteger res = null;
        if (str != null) {
            res = new BigInteger(str);
        }
        return res;
    }
}
