/*
 * Checks Rounder with explicit and default digit counts, its handling of ties, and digit counts it
 * leaves unrounded.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RounderTest
{
  @Test
  void rounds()
  {
    assertEquals(1.46, Rounder.roundDbl(1.456, Rounder.SIGNIFICANT_DIGITS_2));
    assertEquals(1.23f, Rounder.roundFlt(1.2345f, 2));
  }

  @Test
  void defaultsAndHalfEven()
  {
    assertEquals(0.12345679, Rounder.roundDbl(0.123456789));  // 8 digits
    assertEquals(0.123457f, Rounder.roundFlt(0.1234567f));    // 6 digits
    // Ties go to the even neighbour: 2.5 becomes 2.0, while 3.5 becomes 4.0.
    assertEquals(2.0, Rounder.roundDbl(2.5, 0));
    assertEquals(4.0, Rounder.roundDbl(3.5, 0));
  }

  @Test
  void unsupportedDigitCountsLeaveValueUnrounded()
  {
    // A count of 15 for a double, 7 for a float, or a negative count returns the value unchanged.
    assertEquals(1.23456789, Rounder.roundDbl(1.23456789, Rounder.SIGNIFICANT_DIGITS_15));
    assertEquals(1.2345678f, Rounder.roundFlt(1.2345678f, 7));
    assertEquals(1.5, Rounder.roundDbl(1.5, -1));
  }
}
