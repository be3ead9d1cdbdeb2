package de.obrebex.BaseLib.progress;

import de.obrebex.BaseLib.constants.MyConstants;

/**
 * This class implements a thread that writes to the console
 * after each update interval.
 * 
 */
public class ConversionProgressThread extends Thread {

	/*
	 * standard interval in milliseconds
	 */
	private final int ANZ_MILLISECS = 10000;
	private final int LINE_LEN = 80;
	
	private int updateInterval = ANZ_MILLISECS; // sleeping interval for update thread
	private int anzPointsDrawn = 0;

	/**
	 * This has a void return type, so it is an ordinary method, not a constructor; new instances
	 * use the default ANZ_MILLISECS interval.
	 */
	public void ConversionProgressThread(int millis) {
		setUpdateInterval(millis);
	}

	public final void setUpdateInterval(int millis) {
		updateInterval = millis;
	}

	@Override
	public void run() {
		while (true) {
			try {
				sleep(updateInterval);
			} catch (InterruptedException iex) {
				System.out.println("ConversionProgressThread stopped.");
				// Interrupting the thread is the only way the loop ends.
				break;
			}
			anzPointsDrawn++;
			// After LINE_LEN ticks println writes an extra line break and the tick count restarts.
			if (anzPointsDrawn > LINE_LEN) {
				System.out.println(MyConstants.newline);
				anzPointsDrawn = 0;
			} else {
				System.out.print(MyConstants.STR_POINT);
			}
		}
	}
}
