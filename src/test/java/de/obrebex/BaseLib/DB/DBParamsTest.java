/*
 * Checks that DBParams keeps its connection settings, that server text containing a dot leaves the
 * server name null, that clearMembers empties the fields, and how SQLSERVER_VERSION maps numbers
 * and names.
 */
package de.obrebex.BaseLib.DB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class DBParamsTest
{
  @Test
  void holdsServerSettings()
  {
    DBParams p = new DBParams("PSSERVER", "proteins", "reader", "secret");
    assertEquals("PSSERVER", p.getServerName());
    // A server name without a dot leaves the address null.
    assertNull(p.getIPAddress());
    assertEquals("proteins", p.getDBName());
    assertEquals("reader", p.getUserName());
    assertEquals("secret", p.getPassword());
    assertEquals(SQLSERVER_VERSION.SQLSERVER2008, SQLSERVER_VERSION.valueOf(9));
    assertEquals("SQLServer 2008", SQLSERVER_VERSION.valueOf(9).toString());
  }

  @Test
  void dottedServerIsAddressUntilClear()
  {
    DBParams p = new DBParams("db.example.org", "proteins", "reader", "secret");
    assertNull(p.getServerName());
    // clearMembers sets each field checked here to an empty string, not null.
    p.clearMembers();
    assertEquals("", p.getIPAddress());
    assertEquals("", p.getServerName());
    assertEquals("", p.getDBName());
  }

  @Test
  void unknownVersionNumbersAreUnsupported()
  {
    // Numbers below or above the mapped set both fall back to UNSUPPORTED, and UNKNOWN displays as
    // an empty string.
    assertEquals(SQLSERVER_VERSION.UNSUPPORTED, SQLSERVER_VERSION.valueOf(-1));
    assertEquals(SQLSERVER_VERSION.UNSUPPORTED, SQLSERVER_VERSION.valueOf(11));
    assertEquals("", SQLSERVER_VERSION.UNKNOWN.toString());
  }
}
