/*
 * Checks the small generic containers: Pair and the Triple to Hexuple tuples as hash-map keys and
 * in compareTo, and HashedList as a map from a key to a list of values. It also checks
 * SortHelper's ordering of a HashMap by keys or values, and Variant's conversions with their
 * fallback values on bad input.
 */
package de.obrebex.BaseLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PairTest
{
  @Test
  void smallDataStructures()
  {
    Map<Pair<Long, String>, String> byPair = new HashMap<>();
    byPair.put(new Pair<>(1L, "a"), "first");
    // A new Pair with the same elements finds the entry, so equals and hashCode depend on content,
    // not identity.
    assertEquals("first", byPair.get(new Pair<>(1L, "a")));
    assertEquals(1L, new Pair<>(1L, "a").getKey());
    assertEquals("a", new Pair<>(1L, "a").getValue());

    // Keys of different tuple types share one map; each lookup uses a new tuple equal to the
    // stored one.
    Map<Object, String> tuples = new HashMap<>();
    tuples.put(new Triple<>(1, "b", 2.0), "t");
    tuples.put(new Quadruple<>(1, 2, 3, 4), "q");
    tuples.put(new Quintuple<>(1, 2, 3, 4, 5), "5");
    tuples.put(new Hexuple<>(1, 2, 3, 4, 5, 6), "6");
    assertEquals("t", tuples.get(new Triple<>(1, "b", 2.0)));
    assertEquals("q", tuples.get(new Quadruple<>(1, 2, 3, 4)));
    assertEquals("5", tuples.get(new Quintuple<>(1, 2, 3, 4, 5)));
    assertEquals("6", tuples.get(new Hexuple<>(1, 2, 3, 4, 5, 6)));

    HashedList<String, Integer> hl = new HashedList<>();
    assertTrue(hl.isEmpty());
    hl.safelyAddElement("k", 1);
    // A second add under the same key appends rather than replaces, keeping insertion order.
    hl.safelyAddElement("k", 2);
    assertEquals(List.of(1, 2), hl.getList("k"));

    HashMap<String, Integer> map = new HashMap<>(Map.of("b", 1, "a", 3, "c", 2));
    HashMap<String, Integer> sorted = new SortHelper<String, Integer>().sortHashMap(map,
        SortHelper.SortObjects.KEYS, SortHelper.SortMethod.ASCENDING);
    // The test reads the key order of the returned map, so that map must iterate in sorted order.
    assertEquals(List.of("a", "b", "c"), new ArrayList<>(sorted.keySet()));

    assertEquals(42, new Variant("42").getIntValue());
    assertEquals(2.5, new Variant("2.5").getDoubleValue());
  }

  @Test
  void pairsDifferInEitherElement()
  {
    assertFalse(new Pair<>(1L, "a").equals(new Pair<>(1L, "b")));
    assertFalse(new Pair<>(1L, "a").equals(new Pair<>(2L, "a")));
  }

  @Test
  void tuplesCompareEqualOnlyWhenAllElementsMatch()
  {
    assertEquals(0, new Triple<>(1, 2, 3).compareTo(new Triple<>(1, 2, 3)));
    assertFalse(new Triple<>(1, 2, 3).equals(new Triple<>(1, 2, 4)));
    assertFalse(new Quadruple<>(1, 2, 3, 4).equals(new Quadruple<>(2, 1, 3, 4)));
    assertFalse(new Hexuple<>(1, 2, 3, 4, 5, 6).equals(new Hexuple<>(1, 2, 3, 4, 5, 7)));
    // Comparing with null gives -1 instead of throwing.
    assertEquals(-1, new Quintuple<>(1, 2, 3, 4, 5).compareTo(null));
    // unequal tuples with the same hash code
    assertOpposite(new Triple<>(32, 0, 0), new Triple<>(1, 1, 0));
    assertOpposite(new Quadruple<>(17, 0, 0, 0), new Quadruple<>(0, 1, 0, 0));
    assertOpposite(new Quintuple<>(17, 0, 0, 0, 0), new Quintuple<>(0, 1, 0, 0, 0));
    assertOpposite(new Hexuple<>(17, 0, 0, 0, 0, 0), new Hexuple<>(0, 1, 0, 0, 0, 0));
  }

  /**
   * Each pair passed in has equal hash codes, so a nonzero result with opposite signs shows that
   * compareTo decides by the elements and is antisymmetric.
   */
  private static <T extends Comparable<T>> void assertOpposite(T a, T b)
  {
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(0, a.compareTo(b));
    assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
  }

  @Test
  void hashedListHasNoListForUnknownKey()
  {
    HashedList<String, Integer> hl = new HashedList<>();
    // An unknown key yields null, not an empty list, so callers must check before iterating.
    assertNull(hl.getList("none"));
    hl.safelyAddElement("k", 1);
    assertFalse(hl.isEmpty());
    assertEquals(1, hl.getKeySet().size());
  }

  @Test
  void sortByValuesDescending()
  {
    HashMap<String, Integer> map = new HashMap<>(Map.of("b", 1, "a", 3, "c", 2));
    HashMap<String, Integer> sorted = new SortHelper<String, Integer>().sortHashMap(map,
        SortHelper.SortObjects.VALUES, SortHelper.SortMethod.DESCENDING);
    assertEquals(List.of("a", "c", "b"), new ArrayList<>(sorted.keySet()));
    // Values come back in descending order, with each key kept next to its value: a=3, c=2, b=1.
    assertEquals(List.of(3, 2, 1), new ArrayList<>(sorted.values()));
    HashMap<String, Integer> sameValues = new SortHelper<String, Integer>().sortHashMap(
        new HashMap<>(Map.of("a", 2, "b", 2, "c", 1)), SortHelper.SortObjects.VALUES, SortHelper.SortMethod.ASCENDING);
    // Both entries with the equal value 2 survive the sort, so the sort does not treat values as
    // unique keys.
    assertEquals(List.of(1, 2, 2), new ArrayList<>(sameValues.values()));  // no key is dropped
    assertEquals(Set.of("a", "b", "c"), sameValues.keySet());
  }

  @Test
  void variantConversionFailuresGiveSentinels()
  {
    Variant v = new Variant("x");
    // Text that cannot be parsed gives -1 for the integer kinds and 0 for the floating-point
    // kinds.
    assertEquals(-1, v.getIntValue());
    assertEquals(-1L, v.getLongValue());
    assertEquals(0f, v.getFloatValue());
    assertEquals(0.0, v.getDoubleValue());
  }
}
