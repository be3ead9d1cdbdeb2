/*
 * Counts calls per query name and times them with one StopWatch per name: countSQLCall raises the
 * count and starts (first call) or restarts that name's watch, stopTime stops it, and
 * printOutAllSQLCalls logs, at debug level, each name counted more than SQL_CALL_LIMIT times with
 * its elapsed time. Calling stopTime for a name that was never counted only logs an error.
 */
package de.obrebex.BaseLib;

import de.obrebex.BaseLib.constants.MyConstants;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** This class counts the number of SQL queries per name
 * and measures the time used for them.
 */
public class SQLQueryCounter
{
	private final int SQL_CALL_LIMIT 			= 3;
	
	private final Logger logger					= LoggerFactory.getLogger( getClass().getName() );


	private final HashMap<String, Integer> mapName2Counts		= new HashMap<>();

	private final HashMap<String, StopWatch> mapName2Times	= new HashMap<>();


	public SQLQueryCounter() {}


	public void countSQLCall( String name ) {
		if ( mapName2Counts.containsKey( name )) {
			mapName2Counts.put( name, mapName2Counts.get( name ) + 1 );
			// Both maps gain the key together on the first call, so the watch always exists here.
			mapName2Times.get( name ).reStart(); // the second time or more
		} else {
			mapName2Counts.put( name, 1 );
			
			StopWatch sw = new StopWatch( name );
			sw.start();
			mapName2Times.put( name, sw );
		}
	}

	public void stopTime( String name ) {
		if ( mapName2Times.get( name ) != null ) {
			mapName2Times.get( name ).stop();
		} else {
			logger.error("name is stopTime does not exist: {}", name );
		}
	}


	public void printOutAllSQLCalls() {
		printOutAllSQLCalls( SQL_CALL_LIMIT );
	}

	private void printOutAllSQLCalls( int limit ) {
		logger.debug( MyConstants.newline );
		logger.debug( "Number of SQL calls:" );
		logger.debug( "===================:" );

		for ( String meth : mapName2Counts.keySet() ) {
			// The test is strictly greater: with the limit 3, a name counted 3 times is skipped
			// and one counted 4 times is logged.
			if ( mapName2Counts.get( meth ) > limit )
			{
				String strElapsed = mapName2Times.get( meth ).getUsedTimeAsString();
				logger.debug( "Method: {}\tCounts: {}\telapsed time: {}", meth, mapName2Counts.get( meth ), strElapsed );
			}
		}
		logger.debug( MyConstants.newline );
	}

}
