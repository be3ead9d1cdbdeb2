package de.obrebex.BaseLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Multimap from each key to a list of values, in insertion order per key.
 */
public class HashedList<T1, T2>
{
    private final HashMap<T1, ArrayList<T2>> hl = new HashMap<>();

    
    /**
     *
     * @return
     */
    public HashMap<T1, ArrayList<T2>> getHashedList()
    {
        // Returns the live map, so changes through it affect this object.
        return this.hl;
    }
    /**
     * 
     * @param key
     * @return
     */
    public ArrayList<T2> getList(T1 key) {
        // Null for a key that was never added.
        return this.hl.get(key);
    }
    
    /**
     * 
     * @return
     */
    public Set<T1> getKeySet() {
        return this.hl.keySet();
    }
    
    /**
     * 
     * @param key
     * @param ele
     */
    public void safelyAddElement(T1 key, T2 ele) {
        // The list is created lazily on the first add for a key, so every stored key has a
        // non-empty list.
        if (!this.hl.containsKey(key)) {
            this.hl.put(key, new ArrayList<>());
        }
        this.hl.get(key).add(ele);
    }
    
    /**
     * 
     * @return true, if there are no keys contained, else false
     */
    public boolean isEmpty() {
        
        return this.hl.keySet().isEmpty();
    }
    
}
