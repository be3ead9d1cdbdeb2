/*
 * Checks how URLParameters splits a query into name-value pairs, and what getParam returns for
 * names it does not hold.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class URLParametersTest
{
  @Test
  void readsParameters()
  {
    URLParameters p = new URLParameters("http://host/run?db=proteins&user=reader");
    assertEquals("proteins", p.getParam("db"));
    assertEquals("reader", p.getParam("user"));
    // An absent name gives the empty string, not null.
    assertEquals("", p.getParam("missing"));
  }

  @Test
  void splitRules()
  {
    // The query is cut at '?' and then at each '&'. That gives five pieces: a=1, flag, b=x=y, a=2
    // and c=%20.
    URLParameters p = new URLParameters("http://host/run?a=1&flag&b=x=y&a=2&c=%20");
    assertEquals("2", p.getParam("a"));      // last value wins
    assertEquals("x=y", p.getParam("b"));    // split at the first '='
    assertEquals("%20", p.getParam("c"));    // not decoded
    assertEquals("", p.getParam("flag"));    // no '=': dropped
    assertEquals("1", new URLParameters("k=1").getParam("k"));  // no '?': whole string
    // The only piece has no '=', so no parameter exists, and the lookup still gives the empty
    // string.
    assertEquals("", new URLParameters("http://host/run?plain").getParam("plain"));
  }
}
