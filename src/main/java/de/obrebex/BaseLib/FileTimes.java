package de.obrebex.BaseLib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

// Description: Collection of functions to convert times
//              from Windows NT File System time
//              to Java Date
// The time in a file-entry is given as 100 nano-seconds-intervals from 01-01-1601
// but the corresponding function in Java (namely new Date(long)) needs 01-01-1970!
//
public class FileTimes {
    
    // constants for time calculations
    private static final String STR_XMLDateFormat = "EEE yyyy-MM-dd hh:mm:ss.SSS aa zz";
    private static final String STR_GMT="GMT";
    
    /**
     * 369 years from 1601 to 1970, including 89 leap days: 134774 days × 86400 s = 11644473600 s,
     * expressed here in milliseconds.
     */
    private static final long DIFF_IN_MILLISECONDS_BETWEEN_1601_AND_1970 = 11644473600000L;


    /**
     * returns milliseconds since 01-01-1970, given in the
     * parameter in 100 nano seconds intervals since 01-01-1601
     *
     * @param hundredNanoSecondIntervalsSince1601
     * @return
     */
    private static long getMillisecondsSince1970(String hundredNanoSecondIntervalsSince1601) {
        // Dropping the last 4 decimal digits divides by 10^4, turning 100 ns units into ms.
        // Example: "116444736000000000" becomes 11644473600000, which is 0 ms after 1970. Input
        // shorter than 4 characters throws StringIndexOutOfBoundsException.
        String strMilliSecondIntervalsSince1601 = hundredNanoSecondIntervalsSince1601.substring(0, hundredNanoSecondIntervalsSince1601.length() - 4);
        long milliSecondsSince1601 = Long.parseLong(strMilliSecondIntervalsSince1601);
        return milliSecondsSince1601 - DIFF_IN_MILLISECONDS_BETWEEN_1601_AND_1970;
    }

    /**
     *
     * @param milliSecondsSince1970
     * @return the miliseconds in Java-String format (according to STR_XMLDateFormat)
     */
    private static String display(long milliSecondsSince1970) {

        SimpleDateFormat sdf;
        Calendar actCalendar;
        Date actDate;

        sdf = new SimpleDateFormat(STR_XMLDateFormat);
        actDate = new Date(milliSecondsSince1970);
        actCalendar = getGMTCalendar();
        actCalendar.setTime(actDate);
        return sdf.format(actCalendar.getTime());
    }
    
    /** Convenience method
     * 
     * @return a Calendar object with time zone GMT
     */
    private static Calendar getGMTCalendar()
    {
        return Calendar.getInstance(TimeZone.getTimeZone(STR_GMT));
    }
    
    /** Convenience method
     * 
     * @return a Gregorian Calendar object with time zone GMT
     */
    private static GregorianCalendar getGMTGregorianCalendar()
    {
        return (GregorianCalendar) GregorianCalendar.getInstance(TimeZone.getTimeZone(STR_GMT));
    }


    /**
     * returns a string, representing time in the parameter
     *
     * @param hundredNanoSecondIntervalsSince1601
     * @return String in display format of class Date
     */
    public static String getDisplayString(String hundredNanoSecondIntervalsSince1601) {
        long milliSecondsSince1970 = getMillisecondsSince1970(hundredNanoSecondIntervalsSince1601);
        return display(milliSecondsSince1970);
    }
    
    /**
     * returns a GregorianCalendar representing time in the parameter
     *
     * @param hundredNanoSecondIntervalsSince1601
     * @return
     */
    public static GregorianCalendar getGregorianCalendar(String hundredNanoSecondIntervalsSince1601) {
        long milliSecondsSince1970 = getMillisecondsSince1970(hundredNanoSecondIntervalsSince1601);
        Date actDate = new Date(milliSecondsSince1970);
        GregorianCalendar actCalendar = getGMTGregorianCalendar();
        actCalendar.setTime(actDate);
        return actCalendar;
    }

    /**
     * returns a Date, representing time in the parameter
     *
     * @param hundredNanoSecondIntervalsSince1601
     * @return
     */
    public static Date getDate(String hundredNanoSecondIntervalsSince1601) {
        long milliSecondsSince1970 = getMillisecondsSince1970(hundredNanoSecondIntervalsSince1601);
        return new Date(milliSecondsSince1970);
    }
}
