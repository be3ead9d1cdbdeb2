package de.obrebex.BaseLib;

import java.io.Serializable;

/**
 * The Quadruple class allows to handle four objects as one instance. The
 * objects can be retrieved by getter methods.
 *
 * @param <TYPEA> Class of the first  object.
 * @param <TYPEB> Class of the second object.
 * @param <TYPEC> Class of the third  object.
 * @param <TYPED> Class of the fourth object.
 */
public class Quadruple<TYPEA, TYPEB, TYPEC, TYPED> implements Comparable<Quadruple<TYPEA, TYPEB, TYPEC, TYPED>>, Serializable
{
    /**
     * Constant offset added to every hash; it does not change equality.
     */
    private final int INIT = 11;

    protected final TYPEA first;
    protected final TYPEB second;
    protected final TYPEC third;
    protected final TYPED fourth;



    /* =================================================================================================
     * CONSTRUCTOR - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     * ================================================================================================= */
    public Quadruple( TYPEA f, TYPEB s, TYPEC t, TYPED u ) {
        first  = f;
        second = s;
        third  = t;
        fourth = u;
    }
    /* ------------------------------------ END: Constructor(s) ---------------------------- */



	/* =================================================================================================
	 * GETTERS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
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
 /* ---------------------------------- END: Getters ---------------------------- */


	
//	Methods
	@Override public String toString()
	{
        StringBuilder strB = new StringBuilder();
		strB.append( "First: "   ); strB.append( first  ); strB.append( '\t' );
		strB.append( "Second: "  ); strB.append( second ); strB.append( '\t' );
		strB.append( "Third: "   ); strB.append( third  ); strB.append( '\t' );
		strB.append( "Fourth: "  ); strB.append( fourth );
			
        return strB.toString();
	}


	@Override
	public int compareTo(Quadruple<TYPEA, TYPEB, TYPEC, TYPED> quadruple )
	{	
		// A null argument sorts after this object.
		if ( quadruple == null )
            return -1;
		else if ( quadruple.equals( this )) {
			return 0;
		} else {
			// Unequal objects are ordered by hash code, so the order is not based on the field
			// values. Unequal objects with the same hash are ordered by their toString() text.
			if ( quadruple.hashCode() > this.hashCode() )
				return 1;
			else if ( quadruple.hashCode() < this.hashCode() )
				return -1;
		}	
		return quadruple.toString().compareTo( this.toString() );
	}


	public boolean equals( Quadruple<TYPEA, TYPEB, TYPEC, TYPED> quadruple ) {
		// Each field of the argument must be non-null, or a NullPointerException is thrown.
		if ( quadruple != null && quadruple.first.equals( this.first ) && quadruple.second.equals( this.second )
	  				           && quadruple.third.equals( this.third ) && quadruple.fourth.equals( this.fourth ) ) {
            return true;
		}
        	return false; 	
	}
	

	@Override public boolean equals( Object obj )
	{
		if (obj instanceof Quadruple)
            return equals((Quadruple)obj);
        else
            return false;
	}
	

	@Override public int hashCode()
	{
		// Weighted sum of the field hashes, so swapping two fields usually changes the hash. Any
		// null field throws NullPointerException.
		return this.INIT + first.hashCode() + 17*second.hashCode() + 31*third.hashCode() + 13*fourth.hashCode();
	}

}
