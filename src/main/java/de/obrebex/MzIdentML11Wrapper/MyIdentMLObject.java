/*
 * Serves as the base for the creator classes. Each subclass wraps one model object, and its
 * marshall writes that object with the shared MzIdentMLMarshallerWriter, then calls
 * flushMarshalling to add a newline and flush. The class also supplies a logger per subclass, the
 * digit count used for rounding, and a debug message for rejected duplicate list elements.
 */
package de.obrebex.MzIdentML11Wrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

public abstract class MyIdentMLObject<T> extends MzIdentMLObject {
	private final String STR_ALREADY_CONTAINED_IN = " already contained in ";

	
	protected final int SIGNIFICANT_DIGITS = 7;
	
	/**
	 * Named after the runtime subclass, so each log line shows which creator wrote it.
	 */
	protected final Logger logger = LoggerFactory.getLogger( this.getClass().getName() );
	
	
	protected MzIdentMLMarshallerWriter mw;
	
	protected final boolean bCheckUniqueness = true;

	
	

	
	public MyIdentMLObject() {}
	
	
	
	
//    methods
	
	/**
	 * Writes the wrapped model object at the writer's current position.
	 */
	public abstract void marshall();
	
	protected final void flushMarshalling() {
		
		mw.writeNewlineAndFlush();
	}

	
	
	
	protected final void logNotUniqueListElement(T paramClass) {
		
		StringBuilder strB = new StringBuilder();
		
		String paramClassName = paramClass.getClass().getSimpleName();
		
		// Only these four simple names get the "X already contained in" prefix. Any other type
		// logs an error, and the debug line then holds just the creator's name, such as
		// "OrganizationCreator".
		if (paramClassName.equals("CvParam") ||
			paramClassName.equals("UserParam") ||
			paramClassName.equals("AbstractParam") ||
			paramClassName.equals("SearchModification")) {
			strB.append(paramClassName).append(STR_ALREADY_CONTAINED_IN);
			
		} else {
			logger.error("Unhandled paramClass: " + paramClass.getClass().getName());
		}
		
		
		strB.append(this.getClass().getSimpleName());
		
		logger.debug(strB.toString());
	}
	
	
	
	public MyIdentMLObject(MzIdentMLMarshallerWriter mw) {
		this.mw = mw;
	}
}
