/*
 * Checks the version text built from given date parts and from the current date, and the
 * keyword-style date string.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Year;

import org.junit.jupiter.api.Test;

class SVNVersionTest
{
  @Test
  void buildsVersionStrings()
  {
    // The three version numbers are joined by dots, then day, month text and year follow in
    // parentheses. The date arguments come first in the call.
    assertEquals("2.3.4 (9 Apr 2015)", SVNVersion.getBuildSVNVersionText(9, "Apr", 2015, 2, 3, 4));
    String actual = SVNVersion.getActualSVNVersionText(2, 3, 4);
    // Day and month come from the clock, so only the prefix and the current year are checked.
    assertTrue(actual.startsWith("2.3.4 (") && actual.endsWith(" " + Year.now() + ")"), actual);
  }

  @Test
  void actualDateHasSvnKeywordForm()
  {
    String date = SVNVersion.getActualDateStr();
    assertTrue(date.matches("\\$Date: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d [+-]\\d{4} \\(.+\\) \\$"), date);
  }
}
