/*
 * Nine engine constants. name() returns each exactly as written, with underscores, for example
 * X_TANDEM_K_SCORE.
 */
package de.obrebex.pepXML;

public enum EngineType {

	X_TANDEM, X_TANDEM_K_SCORE, INS_PEC_T, COMET, MASCOT, OMSSA, SEQUEST, PROBID, MYRI_MATCH;

}
