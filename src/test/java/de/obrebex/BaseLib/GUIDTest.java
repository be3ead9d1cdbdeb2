/*
 * Checks GUID parsing, formatting and validation, including the case rules that set isValid apart
 * from isAGUID.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GUIDTest
{
  private static final String ID = "41504D95-37EB-47E6-BB63-6B026ADBA341";

  @Test
  void handlesGuidStrings()
  {
    GUID guid = new GUID(ID);
    assertEquals(ID, guid.getGUID());
    // asString drops the four dashes, so 36 characters become 32.
    assertEquals("41504D9537EB47E6BB636B026ADBA341", guid.asString());
    assertEquals('4', guid.getVersion());
    assertTrue(guid.isStandardTypeVariant());  // variant digit B
    assertTrue(GUID.isAGUID(ID.toLowerCase()));
    assertTrue(GUID.containsGUID("id=" + ID.toLowerCase() + ";"));
  }

  @Test
  void validityNeedsDashesAndHexDigits()
  {
    assertTrue(GUID.isValid(ID.toLowerCase()));
    assertFalse(GUID.isValid(ID.replace('-', '_')));
    assertFalse(GUID.isValid(ID.replace('D', 'G')));
    assertFalse(GUID.isValid(ID.substring(1)));
    // isValid accepts lower case but isAGUID rejects upper case. A leading extra character also
    // fails isAGUID, while containsGUID finds a GUID inside other text.
    assertFalse(GUID.isAGUID(ID));  // upper case
    assertFalse(GUID.isAGUID("x" + ID.toLowerCase()));
  }

  @Test
  void invalidOrEmptyInputStoresEmptyString()
  {
    // Invalid or null input stores an empty string rather than throwing.
    assertEquals("", new GUID("not-a-guid").getGUID());
    assertEquals("", new GUID(null).toString());
  }
}
