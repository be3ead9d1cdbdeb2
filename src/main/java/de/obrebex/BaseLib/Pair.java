package de.obrebex.BaseLib;

import java.util.AbstractMap;

/**
 * A key and a value; two pairs are equal when both elements are equal, so pairs serve as map keys.
 */
public class Pair<K, V> extends AbstractMap.SimpleImmutableEntry<K, V>
{
    /**
     * The entry base class is Serializable, so the id is fixed.
     */
    private static final long serialVersionUID = 1L;

    public Pair(K key, V value)
    {
        // Key and value are final; setValue throws.
        super(key, value);
    }
}
