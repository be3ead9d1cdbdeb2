package de.obrebex.BaseLib.XML;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns date text into an XMLGregorianCalendar.
 */
public class XMLGregorianCalendarConverter
{
    private static final Logger logger = LoggerFactory.getLogger(XMLGregorianCalendarConverter.class);

    /**
     * @param dateText - the date; text after the part the pattern covers is ignored
     * @param simpleDateFormatPattern - a SimpleDateFormat pattern
     * @return the date, or null when the text does not fit the pattern
     */
    public static XMLGregorianCalendar getXMLGregorianCalendar(String dateText, String simpleDateFormatPattern)
    {
        try
        {
            // Default time zone, which becomes the offset of the result.
            GregorianCalendar cal = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(simpleDateFormatPattern);
            // Not lenient, so fields out of range, such as month 13, fail instead of rolling over.
            format.setLenient(false);
            cal.setTime(format.parse(dateText));
            // A new factory per call. The result keeps the calendar's time zone.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
        }
        catch (ParseException | DatatypeConfigurationException e)
        {
            logger.error("Date '{}' does not match pattern '{}': {}", dateText, simpleDateFormatPattern, e.getMessage());
            // Callers must check for null: both a parse failure and a factory failure end here.
            return null;
        }
    }
}
