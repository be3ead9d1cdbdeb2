/*
 * Wraps one arbitrary-size integer, written through its single setter.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;

public class XpressratioTimestamp {

	protected BigInteger xpressLight;

	public void setXpressLight(BigInteger value) {
		this.xpressLight = value;
	}
}
