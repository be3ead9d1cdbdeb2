package de.obrebex.BaseLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Helper to sort a HashMap by its keys or values.
 */

public class SortHelper<T1,T2>
{


    public enum SortObjects {KEYS, VALUES}

    ;
    public enum SortMethod {ASCENDING, DESCENDING};

    /**
     * Sortiert die übergebene HashMap abhängig von den Keys/Values mit der übergebenen Sortiermethode
     * und gibt die sortierte HashMap zurück.
     * @param inputMap Die zu sortierende HashMap
     * @param so Auswahl, ob sortiert werden soll: Nach Keys oder nach Werten (Values))
     * @param sm Auswahl, ob in aufsteigender (Ascending) oder absteigender (Descending) Reihenfolge sortiert werden soll.
     * @return HashMap<T1,T2> mit den sortierten Daten.
     */
    public HashMap<T1,T2> sortHashMap(HashMap<T1,T2> inputMap, SortObjects so, SortMethod sm)
    {
        // Keys and values are copied in the map's own iteration order, so the same index pairs a
        // key with its value; later lookups depend on this pairing.
        List<T1> mapKeys = new ArrayList<T1>(inputMap.keySet());
        List<T2> mapValues = new ArrayList<T2>(inputMap.values());
        // A LinkedHashMap keeps insertion order, which is how the sorted order survives in the
        // returned HashMap.
        HashMap<T1,T2> sortedMap = new LinkedHashMap<T1,T2>();

        if (so == SortObjects.VALUES)  // Sort by values
        {
            // A TreeSet drops values that compare equal, so each distinct value appears once; the
            // loop below puts every key holding it. Values must be mutually comparable or this
            // throws.
            TreeSet<T2> sortedSet = new TreeSet<T2>(mapValues);
            Object[] sortedArray;
            if (sm == SortMethod.ASCENDING)
                sortedArray = sortedSet.toArray();
            else    // Im Falle einer absteigenden Reihenfolge...
                sortedArray = sortedSet.descendingSet().toArray();
            // Every key whose value compares equal to the sorted value is put, so for three keys
            // a=2, b=2, c=1 the result has three entries.
            for (Object sortedItem : sortedArray)
                for (int i = 0; i < mapValues.size(); i++)
                    if (((Comparable<Object>)sortedItem).compareTo(mapValues.get(i)) == 0)
                        sortedMap.put(mapKeys.get(i), mapValues.get(i));
        }
        else   // Sort by keys
        {
            // Keys are already unique in a map, so no entry is lost here; keys must still be
            // mutually comparable.
            TreeSet<T1> sortedSet = new TreeSet<T1>(mapKeys);
            Object[] sortedArray;
            if (sm == SortMethod.ASCENDING)
                sortedArray = sortedSet.toArray();
            else    // Im Falle einer absteigenden Reihenfolge...
                sortedArray = sortedSet.descendingSet().toArray();
            // Each lookup scans the key list, so this loop is quadratic in the map size.
            for (Object sortedItem : sortedArray)
                sortedMap.put((T1)sortedItem, mapValues.get(mapKeys.indexOf(sortedItem)));
        }
        return sortedMap;
    }


}
