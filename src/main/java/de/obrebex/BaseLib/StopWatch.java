package de.obrebex.BaseLib;

import de.obrebex.BaseLib.constants.MyConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A simple class to measure the time of operations & reactions.
 */
@SuppressWarnings("unused")
public class StopWatch
{
	private final int DAYS_PER_WEEK = 7;
	private final int HOURS_PER_DAY = 24;
	private final int MINS_PER_HOUR = 60;
	private final int SECS_PER_MIN = 60;
	private final int MILLIS_PER_SEC = 1000;
	
	/** The one and only Logger for this class. */
	private final Logger logger = LoggerFactory.getLogger(getClass().getName());
	
	/** The start and stop time used for time measures */
	private long startTime = 0, stopTime = 0;
	
	/** This boolean indicates if the StopWatch is currently timing. */
	private boolean bRunning = false;
	
	/** An optional comment to explain the object that was timed. */
	private final String comment;
	
	/** Milliseconds accumulated by previous start/stop intervals. */
	private long usedMillisIfRunning;
	
	/**
	 * The constructor.
	 * @param comment Optional comment for the object that is timed. 
	 */
	public StopWatch(String comment)
	{
		this.comment = comment;
		usedMillisIfRunning = 0;
	}
	
	/**
	 * To start the time measure, the current time is saved.
	 */
	public void start()
	{
		// A fresh start discards time gathered by earlier intervals; use reStart to keep it.
		usedMillisIfRunning=0;
		startTime = System.currentTimeMillis();
		bRunning = true;
	}
	
	
	/**
	 * Resets the start time while keeping the already accumulated time.
	 */
	public void reStart()
	{
		// Unlike start, the accumulated total is kept, so a stop after this adds only the new
		// interval.
		startTime = System.currentTimeMillis();
		bRunning = true;
	}

	/**
	 * To stop the time measure, the current time is saved.
	 */
	public void stop()
	{
		stopTime = System.currentTimeMillis();
		bRunning = false;
		// The interval is added to the total here, so the total covers every start/stop pair since
		// the last start.
		usedMillisIfRunning=usedMillisIfRunning+(stopTime-startTime);
	}

	/**
	 * To get out the used time and to use it in other classes of this packet.
	 * @return The elapsed time in milliseconds.
	 */
	public long getElapsedTimeMilliSecs()
	{
		// While running, the current interval is added to what has been gathered so far. Once
		// stopped, the last interval has already been added to the total.
		if(bRunning)
			return usedMillisIfRunning+System.currentTimeMillis() - startTime;
		else
			return usedMillisIfRunning;
	}

	/**
	 * Returns the elapsed time in a string with the following content: weeks, (week)days, hours, minutes, seconds and milliseconds.
	 * @return The elapsed time
	 */
	public String getUsedTimeAsString()
	{
		return convertMillisToString(this.getElapsedTimeMilliSecs());
	}

	/**
	 * Converts milliseconds into a string
	 * @param millis
	 * @return Elapsed time
	 */
	public String convertMillisToString(long millis)
	{
		// The remainder operations turn the total into fields. For example, 90061001 ms gives 0
		// weeks, 01 days, 01:01:01.001.
		long secs = millis/MILLIS_PER_SEC;
		Long restMillis = millis%MILLIS_PER_SEC;
		long mins = secs/SECS_PER_MIN;
		Long restSecs = secs%SECS_PER_MIN;
		long hours = mins/MINS_PER_HOUR;
		Long restMins = mins%MINS_PER_HOUR;
		// Days are not limited to a range, so any whole weeks move into the week field and at most
		// six days remain.
		Long days = hours/HOURS_PER_DAY;
		Long restHours = hours%HOURS_PER_DAY;
		Long weeks = days/DAYS_PER_WEEK;
		Long restDays = days%DAYS_PER_WEEK;

		StringBuilder sb = new StringBuilder();
		sb.append("millis: "+millis+" - Elapsed time ("+comment+"): ");
		sb.append(weeks.toString()+" weeks ");
		String restDaysStr = restDays.toString();
		// Single-digit fields are padded to two digits so the columns line up.
		if (restDaysStr.length() == 1)
			sb.append("0");
		sb.append(restDaysStr+" days ");
		String restHoursStr = restHours.toString();
		if (restHoursStr.length() == 1)
			sb.append("0");
		sb.append(restHoursStr+MyConstants.STR_COLON);
		String restMinsStr = restMins.toString();
		if (restMinsStr.length() == 1)
			sb.append("0");
		sb.append(restMinsStr+MyConstants.STR_COLON);
		String restSecsStr = restSecs.toString();
		if (restSecsStr.length() == 1)
			sb.append("0");
		sb.append(restSecsStr+MyConstants.STR_POINT);
		String restMillisStr = restMillis.toString();
		// Milliseconds are padded to three digits, so 5 ms prints as 005.
		if (restMillisStr.length() == 1)
			sb.append("00");
		else if (restMillisStr.length() == 2)
			sb.append("0");
		sb.append(restMillisStr);

		return sb.toString();
	}

}
