/*
 * Returns the present system time in the default time zone, formatted with a 24-hour clock.
 */
package de.obrebex.BaseLib;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current wall-clock time as text.
 */
public class CurrentTime
{
    private static final String STR_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime()
    {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state and
        // must not be shared between threads.
        return new SimpleDateFormat(STR_TIME_FORMAT).format(new Date());
    }
}
