/*
 * Stores a database name and a BigInteger minimum through setters only; both stay null until set.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;

public class DatabaseRefreshTimestamp {

	protected String database;
	protected BigInteger minNumEnzTerm;

	public void setDatabase(String value) {
		this.database = value;
	}

	public void setMinNumEnzTerm(BigInteger value) {
		this.minNumEnzTerm = value;
	}
}
