/*
 * A fixed set of three activation methods. The ordinals follow declaration order: CID 0, ETD 1,
 * ECD 2.
 */
package de.obrebex.pepXML;

public enum ActivationMethodType {

	CID, ETD, ECD;

}
