/*
 * Immutable three-value tuple that can serve as a map key or a sorted element. Equality compares
 * the components with their own equals. The hash combines the component hashes with fixed weights,
 * and ordering is derived from hash and equality.
 */
package de.obrebex.BaseLib;

import java.io.Serializable;

public class Triple <TYPEA, TYPEB, TYPEC> implements Comparable<Triple<TYPEA, TYPEB, TYPEC>>, Serializable {

    /**
     * Constant offset added to every hash code.
     */
    private final int INIT = 11;

    protected final TYPEA first;
    protected final TYPEB second;
    protected final TYPEC third;

    public Triple(TYPEA first, TYPEB second, TYPEC third) {

        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TYPEA getFirst() {
        return this.first;
    }

    public TYPEB getSecond() {
        return this.second;
    }

    public TYPEC getThird() { return this.third; }

    @Override
    public String toString() {
        StringBuilder strB = new StringBuilder();
        strB.append("First: ");
        strB.append(this.first);
        strB.append("\tSecond: ");
        strB.append(this.second);
        strB.append("\tThird: ");
        strB.append(this.third);
        return strB.toString();
    }

    /**
     * Ordering is by hash code, and by the toString() text for unequal triples with equal hashes;
     * null sorts as -1.
     */
    @Override
    public int compareTo(Triple<TYPEA, TYPEB, TYPEC> triple) {

        // When the argument has the larger hash, this triple compares greater, so an ascending
        // sort puts higher hashes first.
        if (triple != null) {
            if (triple.equals(this)) {
                return 0;
            } else if (triple.hashCode() > this.hashCode()) {
                return 1;
            } else if (triple.hashCode() < this.hashCode()) {
                return -1;
            }
            return triple.toString().compareTo(this.toString());
        }
        return -1;
    }

    /**
     * Type-specific overload that equals(Object) calls after its instanceof check. Because of the
     * unchecked cast there, component types are not checked at runtime.
     */
    public boolean equals(Triple<TYPEA, TYPEB, TYPEC> triple) {
        if ((triple != null) && triple.first.equals(this.first) &&
            triple.second.equals(this.second) && triple.third.equals(this.third)) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Triple<?, ?, ?>)) {
            return this.equals((Triple<TYPEA, TYPEB, TYPEC>) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For component hashes 1, 2 and 3 the result is 11 + 1 + 62 + 4119 = 4193. The int
        // arithmetic wraps on overflow.
        return INIT + (this.first.hashCode() +
            (31 * this.second.hashCode() + 1373 * this.third.hashCode()));
    }

}
