/*
 * Checks that getXMLGregorianCalendar turns text into an XMLGregorianCalendar using a date
 * pattern. Fields the pattern lacks stay zero, and text that does not fit gives null.
 */
package de.obrebex.BaseLib.XML;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;

class XMLGregorianCalendarConverterTest
{
  @Test
  void textAfterThePatternIsIgnored()
  {
    // Parsing stops after the last field of the pattern, so the time text is ignored and the hour
    // stays 0.
    XMLGregorianCalendar cal = XMLGregorianCalendarConverter.getXMLGregorianCalendar("2015-03-09T14:07:07", "yyyy-MM-dd");
    assertEquals(9, cal.getDay());
    assertEquals(0, cal.getHour());
  }

  @Test
  void timePatternKeepsTime()
  {
    // The quoted 'T' in the pattern matches the literal separator, so hour, minute and second are
    // read.
    XMLGregorianCalendar cal = XMLGregorianCalendarConverter.getXMLGregorianCalendar("09-03-2015T14:07:07", "dd-MM-yyyy'T'HH:mm:ss");
    assertEquals(14, cal.getHour());
    assertEquals(7, cal.getSecond());
  }

  @Test
  void unparsableTextGivesNull()
  {
    assertNull(XMLGregorianCalendarConverter.getXMLGregorianCalendar("March 2015", "yyyy-MM-dd"));
    // Lenient parsing would roll month 13 and day 45 over into a later date, so null here shows
    // the parse is strict.
    assertNull(XMLGregorianCalendarConverter.getXMLGregorianCalendar("2013-13-45", "yyyy-MM-dd"));  // not rolled over
  }
}
