package de.obrebex.BaseLib.progress;

import de.obrebex.BaseLib.constants.MyConstants;

import java.util.Locale;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ConversionProgress class
 * 	manages the progress of a conversion process and provides the current status as formatted string.
 * 
 * Collects 
 * 	progress bars (e.g. file reader, file writer,...)
 * 	with current number of read lines, records,... and 
 * 	overall number of lines and records.
 * 
 * 	actual and maximum number for entry and percentage done
 * 
 */
public class ConversionProgress {

	private final String STR_CREATION = "ConversionProgress object created";

	private final int UPDATE_INTERVAL = 10000;

	private final Logger logger = LoggerFactory.getLogger(getClass().getName());

	/*
	 * Stack holding the progress bars w/ number scales
	 */
	private final Stack<MyProgressBar> progressBarStack;
	/*
	 * Stack holding the actual numbers
	 */
	private final Stack<Integer> actNoStack;
	/*
	 * Stack holding the maximum numbers
	 */
	private final Stack<Integer> maxNoStack;
	/*
	 * Stack holding the status strings
	 */
	private final Stack<String> statusTextStack;
	
	/**
	 * Created and given an interval but never started here, so it writes nothing unless another
	 * caller starts it.
	 */
	private final ConversionProgressThread convProgThread;
	
	
	/*
	 * Flag, set to true if PAG format is found
	 */
	private boolean bPAGFound;

	/**
	 * Constructor with max number of the conversion process
	 * 
	 * @param anzElems
	 */
	public ConversionProgress(int anzElems) {

		// init data structure before is can be used
		bPAGFound = false;

		progressBarStack = new Stack<>();
		maxNoStack = new Stack<>();
		actNoStack = new Stack<>();
		statusTextStack = new Stack<>();

		convProgThread = new ConversionProgressThread();

		// push to the stacks
		initStacksAndStartThread(anzElems, STR_CREATION);

	}

	/**
	 * Inits the stacks, full statestack
	 * 
	 * @param maxNo
	 * @param statText
	 */
	private void initStacksAndStartThread(int maxNo, String statText) {

		// clear the stacks
		actNoStack.clear();
		// All four stacks are pushed together and must stay the same height; every push and pop
		// below keeps them level.
		actNoStack.push(0);
		maxNoStack.clear();
		maxNoStack.push(maxNo);
		statusTextStack.clear();
		statusTextStack.push(statText);
		progressBarStack.clear();
		progressBarStack.push(new MyProgressBar(maxNo, statText, true));

		convProgThread.setUpdateInterval(UPDATE_INTERVAL);
		
	}

	/**
	 * Return a string containing the progress text - in the end given to the GUI for output
	 * 
	 * Return percent number with one decimal place.
	 * 
	 * @return
	 */
	public String getProgressText() {
		StringBuilder sb = new StringBuilder();
		sb.append(getStatusText());
		sb.append(" - ");
		// write act and max number in wholes of 6 characters
		sb.append(MyConstants.STR_PARENTHESIS_OPEN);
		sb.append(String.format(Locale.ENGLISH, "%6d", getActNumber()));
		sb.append(MyConstants.STR_SLASH);
		sb.append(String.format(Locale.ENGLISH, "%6d", getMaxNumber()));
		sb.append(MyConstants.STR_PARENTHESIS_CLOSE);

		sb.append(" - ");
		sb.append(String.format(Locale.ENGLISH, "%3.1f", getPercentageDone()));
		sb.append(MyConstants.STR_PERCENT);
		return sb.toString();
	}

	private float getPercentageDone() {
		float percentDone = 0;
		int max = getMaxNumber();
		int act = getActNumber();
		// avoid division by zero, prevent values > 100
		if (act <= max && max > 0) {
			// Example: act 250, max 1000 gives 25.0; act equal to max gives 100.0.
			percentDone = ((float) act / max) * 100;
		}
		return percentDone;
	}

	/**
	 * Replace the current statusstate with new state.
	 * 
	 * @param text - replace the status text
	 */
	public void replaceStackState(String text) {
		// A max of 1 makes the new state show 0 of 1.
		replaceStackState(0, 1, text);
	}

	/**
	 * Replace the current statusstate with new values.
	 * 
	 * @param maxNo
	 * @param statText
	 */
	public void replaceStackState(int maxNo, String statText) {
		replaceStackState(0, maxNo, statText);
	}

	/**
	 * Replace the current statusstate with new values.
	 * 
	 * @param actNo
	 * @param maxNo
	 * @param statText
	 */
	public void replaceStackState(int actNo, int maxNo, String statText) {
		// the top state is taken off, so the stacks keep their depth
		actNoStack.pop();
		maxNoStack.pop();
		statusTextStack.pop();
		progressBarStack.pop();
		pushStackState(actNo, maxNo, statText);
	}
	

	/*
	 * Make a copy of the top stack state and put a new value on top
	 */
	public void pushStackState(String statText) {

		// get the previous values
		actNoStack.push(getActNumber());
		int maxNo = getMaxNumber();
		maxNoStack.push(maxNo);
		statusTextStack.push(statText);

		progressBarStack.push(new MyProgressBar(maxNo, statText, true));
	}

	/*
	 * Make a copy of the top stack state and put a new value on top
	 */
	public void pushStackState(int maxNo, String statText) {

		// get the previous values
		actNoStack.push(getActNumber());
		maxNoStack.push(maxNo);
		statusTextStack.push(statText);

		progressBarStack.push(new MyProgressBar(maxNo, statText, true));
	}

	/*
	 * Put the given values on top of the stacks
	 */
	public void pushStackState(int actNo, int maxNo, String statText) {

		actNoStack.push(actNo);
		maxNoStack.push(maxNo);
		statusTextStack.push(statText);

		progressBarStack.push(new MyProgressBar(maxNo, statText, true));
	}

	/*
	 * Look at the top elements of the stacks without using them
	 */
	public void peekStackState() {

		// little security check
		if (actNoStack.isEmpty() || maxNoStack.isEmpty() || statusTextStack.isEmpty() || progressBarStack.isEmpty()) {
			logger.warn("peekStackState() is not possible - stacks are already empty.");
		} 
		else {
			// forget the values
			@SuppressWarnings("unused")
			int actNo = actNoStack.peek();
			@SuppressWarnings("unused")
			int maxNo = maxNoStack.peek();
			@SuppressWarnings("unused")
			String statText = statusTextStack.peek();
			@SuppressWarnings("unused")
			MyProgressBar progressBar = progressBarStack.peek();
		}
	}

	/**
	 * Increment the counter for the top element on the actnostack and update the
	 * progressbar.
	 */
	public void incCounter() {
		// Only the top counter is changed; the counts of lower states stay as they were when
		// pushed.
		int counter = popActNumber();
		counter++;

		pushActNumber(counter);

		incProgressBar();

		assert getActNumber() <= getMaxNumber();

	}

	private void incProgressBar() {
		// Pop and push of the same bar leave the stack order unchanged.
		MyProgressBar progressBar = popProgressBar();
		progressBar.incCounter();
		pushProgressBar(progressBar);
	}

	/**
	 * @return the PAG found flag
	 */
	public boolean getPAGFoundFlag() {
		return bPAGFound;
	}

	private int popActNumber() {
		return actNoStack.pop();
	}

	/*
	 * Return the current actual number to process
	 */
	public int getActNumber() {
		// Throws EmptyStackException when the stack is empty; the constructor pushes one state so
		// this holds unless callers pop below it.
		return actNoStack.peek();
	}

	/*
	 * Return the maximum number for processing (for the head of the stack)
	 */
	public int getMaxNumber() {
		return maxNoStack.peek();
	}

	private String getStatusText() {
		return statusTextStack.peek();
	}

	private MyProgressBar popProgressBar() {
		return progressBarStack.pop();
	}

	public void setPAGFoundFlag(boolean bPAGFound) {
		this.bPAGFound = bPAGFound;
	}
	
	private void pushActNumber(int counter) {
		actNoStack.push(counter);
	}

	private void pushProgressBar(MyProgressBar progressBar) {
		progressBarStack.push(progressBar);
	}

	
}
