package de.obrebex.BaseLib;

import java.io.Serializable;

/**
 * The Quintuple class allows to handle five objects as one instance. The
 * objects can be retrieved by getter methods.
 *
 * @param <TYPEA> Class of the first  object.
 * @param <TYPEB> Class of the second object.
 * @param <TYPEC> Class of the third  object.
 * @param <TYPED> Class of the fourth object.
 * @param <TYPEE> Class of the fifth  object.
 */
public class Quintuple<TYPEA, TYPEB, TYPEC, TYPED, TYPEE> implements Comparable<Quintuple<TYPEA, TYPEB, TYPEC, TYPED, TYPEE>>, Serializable
{
    /**
     * Constant offset added to every hash; it does not change equality.
     */
    private final int INIT = 11;

    protected final TYPEA first;
    protected final TYPEB second;
    protected final TYPEC third;
    protected final TYPED fourth;
    protected final TYPEE fifth;



    /* =================================================================================================
     * CONSTRUCTOR - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
     * ================================================================================================= */
    public Quintuple( TYPEA f, TYPEB s, TYPEC t, TYPED u, TYPEE v ) {
        first  = f;
        second = s;
        third  = t;
        fourth = u;
        fifth  = v;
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
	
	
	public TYPEE getFifth() {
		return fifth;
	}
	/* ---------------------------------- END: Getters ---------------------------- */
	

	
//	 ============== Methods ================
	@Override public String toString()
	{
        StringBuilder strB = new StringBuilder();
		strB.append( "First: "   ); strB.append( first  ); strB.append( '\t' );
		strB.append( "Second: "  ); strB.append( second ); strB.append( '\t' );
		strB.append( "Third: "   ); strB.append( third  ); strB.append( '\t' );
		strB.append( "Fourth: "  ); strB.append( fourth ); strB.append( '\t' );
		strB.append( "Fifth: "   ); strB.append( fifth  );
			
        return strB.toString();
	}
	

	@Override
	public int compareTo(Quintuple<TYPEA, TYPEB, TYPEC, TYPED, TYPEE> quintuple )
	{	
		// A null argument sorts after this object.
		if ( quintuple == null )
            return -1;
		else if ( quintuple.equals( this )) {
			return 0;
		} else {
			// Unequal objects are ordered by hash code; unequal objects with the same hash by
			// their toString() text.
			if ( quintuple.hashCode() > this.hashCode() )
				return 1;
			else if ( quintuple.hashCode() < this.hashCode() )
				return -1;
		}	
		return quintuple.toString().compareTo( this.toString() );
	}


	public boolean equals( Quintuple<TYPEA, TYPEB, TYPEC, TYPED, TYPEE> quintuple ) {
		// Each field of the argument must be non-null, or a NullPointerException is thrown.
		if ( quintuple != null && quintuple.first.equals( this.first  ) && quintuple.second.equals( this.second ) &&
			                      quintuple.third.equals( this.third  ) && quintuple.fourth.equals( this.fourth ) &&
			                      quintuple.fifth.equals( this.fifth  ) ) {
            return true;
		}
        	return false; 	
	}
	

	@Override public boolean equals( Object obj )
	{
		if (obj instanceof Quintuple)
            return equals((Quintuple)obj);
        else
            return false;
	}
	

	@Override public int hashCode()
	{
		// Any null field throws NullPointerException; overflow wraps silently, as in all int
		// arithmetic.
		return this.INIT + first.hashCode() + 17*second.hashCode() + 31*third.hashCode() + 13*fourth.hashCode() + 29*fifth.hashCode();
	}

}
