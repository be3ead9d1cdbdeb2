package de.obrebex.BaseLib.progress;

import de.obrebex.BaseLib.CurrentTime;
import de.obrebex.BaseLib.MyLogger;
import de.obrebex.BaseLib.constants.MyConstants;

import javax.swing.JProgressBar;

/**
 * The MyProgressBar class implements a simple progress bar with descriptive text.
 * 
 * All output is directed to the default logger.
 * 
 */
public class MyProgressBar extends JProgressBar {
	private static final String STR_PERCENT_FINISHED = "% finished";

	private static final String STR_STARTED = " started";

	private static final String STR_FINISHED = " finished";
	
	// used in log messages
	private static final String STR_AT = " at ";
	
	/**
	 * The bar shown and updated is this inner JProgressBar, not the enclosing instance.
	 */
	JProgressBar progressBar = null;
	int maxValue = 100;
	int counter = 0;
	boolean bVerbose = false;
	String description = null;
	
	/**
	 * Constructor 
	 * when called this class writes an info record into the logger file.
	 * 
	 * @param maxElement - what is the max number of elements to measure the progress of
	 * 
	 * @param description - info for the user about what is shown in the progress bar itself
	 * 
	 * @param bExtendMsg - flag - if set to true, mesages will be more extended. 
	 */
	public MyProgressBar(int maxElement, String description, boolean bExtendMsg) {
		super();
		maxValue = maxElement;
		// incCounter sets a percentage, so the range is 0 to 100.
		progressBar = new JProgressBar(0, 100);
		progressBar.setVisible(true);
		progressBar.setStringPainted(true);
		bVerbose = bExtendMsg;
		this.description = description;
		if (bVerbose) {
			StringBuilder sb = new StringBuilder();
			sb.append(MyConstants.newline);
			sb.append("MyProgressBar for ");
			sb.append(this.description);
			sb.append(STR_STARTED);
			sb.append(STR_AT);
			sb.append(CurrentTime.getCurrentTime());
			MyLogger.writeLogMsg(sb.toString());
		}
	}

	/**
	 * Increments the state of the progress bar by one.
	 * The status is recalculated and updated on the gui.
	 * If the progress is finished a log message with the end timestamp is written into the logger file.
	 */
	public void incCounter() {
		counter++;
		// Only checked with assertions enabled; without them the counter can pass maxValue and the
		// finish message is then never written.
		assert (counter <= maxValue);
		if (bVerbose) {
			float tmpCounter = counter;
			// Float division avoids integer truncation: counter 1 of 3 gives 33.33, shown as 33.
			float ratio = 100 * (tmpCounter / maxValue);
			int percent = (int) ratio;
			// Without bVerbose the counter still increments but nothing is displayed or reset.
			progressBar.setValue(percent);
			
			progressBar.setString(getPercentString(percent));
			progressBar.updateUI();
			MyLogger.writeProgress(counter, maxValue);
			if (counter == maxValue) {
				StringBuilder sb = new StringBuilder();
				sb.append( "\nMyProgressBar for ");
				sb.append(description);
				sb.append(STR_FINISHED);
				sb.append(STR_AT);
				sb.append(CurrentTime.getCurrentTime());
				MyLogger.writeLogMsg(sb.toString());
				// Reset after the finish message so the same bar can count a further run of
				// maxValue elements.
				counter = 0;
			}
			
		}
	}

	public String getPercentString(Integer percent) {
		String tmpStr = percent.toString(); 
		StringBuilder sb = new StringBuilder();
		sb.append(tmpStr);
		if (bVerbose) {
			// Example with bVerbose set: percent 33, counter 1, max 3 gives "33(1/3)% finished".
			sb.append('(').append(counter).append('/').append(maxValue).append(')');
		}
		sb.append(STR_PERCENT_FINISHED);
		return sb.toString();
	}

	public int getCounter() {
		return counter;
	}

	
}
