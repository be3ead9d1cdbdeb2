/*
 * Holds six typed values that are fixed at construction, and is Comparable and Serializable.
 * equals compares the six components one by one, and hashCode is a weighted sum of their hashes.
 * compareTo uses equals first, then the hash codes, then the toString text, so toString and
 * hashCode both decide the sort order.
 */
package de.obrebex.BaseLib;

import java.io.Serializable;

public class Hexuple<TYPEA, TYPEB, TYPEC, TYPED, TYPEE, TYPEF> implements Comparable<Hexuple<TYPEA,TYPEB,TYPEC,TYPED,TYPEE,TYPEF>>, Serializable {
    
    /**
     * This is the seed added to the weighted hash sum.
     */
    private final int INIT = 11;
    
    protected final TYPEA first;
    protected final TYPEB second;
    protected final TYPEC third;
    protected final TYPED fourth;
    protected final TYPEE fifth;
    protected final TYPEF sixth;
    
    public Hexuple(TYPEA first, TYPEB second, TYPEC third, TYPED fourth, TYPEE fifth, TYPEF sixth) {
        
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
    
    public TYPEA getFirst() {
        return first;
    }
    
    public TYPEB getSecond() {
        return second;
    }
    
    public TYPEC getThird() {
        return third;
    }
    
    public TYPED getFourth() {
        return fourth;
    }
    
    public TYPEE getFifth() {
        return fifth;
    }
    
    public TYPEF getSixth() {
        return sixth;
    }
    
    /**
     * Fields are labelled and separated by tabs; compareTo uses this text to break hash ties, so
     * changing the format changes the order of such tuples.
     */
    @Override
    public String toString() {
        StringBuilder strB = new StringBuilder();
        strB.append("First: ").append(first).append("\t");
        strB.append("Second: ").append(second).append("\t");
        strB.append("Third: ").append(third).append("\t");
        strB.append("Fourth: ").append(fourth).append("\t");
        strB.append("Fifth: ").append(fifth).append("\t");
        strB.append("Sixth: ").append(sixth);
        return strB.toString();
    }

    /**
     * A null argument gives -1. For example, if this hash is 5 and the other is 9, the result is
     * 1, so this tuple sorts after the other.
     */
    @Override
    public int compareTo(Hexuple<TYPEA,TYPEB,TYPEC,TYPED,TYPEE,TYPEF> hexuple) {

        int mycompare = -1;
        if (hexuple!=null && hexuple.equals(this))
            mycompare = 0;
        else if (hexuple!=null)  {
            // Ordering follows hash codes, with the higher hash sorting first. Unequal tuples with
            // equal hashes are ordered by their toString() text.
            if (hexuple.hashCode()>this.hashCode())
                mycompare = 1;
            else if (hexuple.hashCode()<this.hashCode())
                mycompare = -1;
            else
                mycompare = hexuple.toString().compareTo(this.toString());
        }
        return mycompare;
    }

    /**
     * Each component of the argument is compared with equals against the matching component of
     * this tuple, in order from first to sixth.
     */
    public boolean equals(Hexuple<TYPEA,TYPEB,TYPEC,TYPED,TYPEE,TYPEF> hexuple) {
        if (hexuple != null &&
            hexuple.first.equals(this.first) &&
            hexuple.second.equals(this.second) &&
            hexuple.third.equals(this.third) &&
            hexuple.fourth.equals(this.fourth) &&
            hexuple.fifth.equals(this.fifth) &&
            hexuple.sixth.equals(this.sixth) ) return true;

        return false;
    }
    @Override
    public boolean equals(Object obj) {
        // A non-Hexuple gives false; any Hexuple is cast without its type arguments and passed to
        // the typed overload.
        if (obj instanceof Hexuple)
            return equals((Hexuple)obj);
        return false;
    }

    @Override
    public int hashCode() {
        // Each component hash has its own weight. If all six hash to 1, the result is
        // 11+1+17+31+13+29+23 = 125. Int overflow wraps around.
        return (this.INIT + this.first.hashCode() + this.second.hashCode()*17 + third.hashCode()*31 + fourth.hashCode()*13 + fifth.hashCode()*29 + sixth.hashCode()*23);
    }
    
}
