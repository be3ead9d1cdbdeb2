/*
 * The distribution kind stored by PeptideprophetSummary's negative and positive model
 * distributions.
 */
package de.obrebex.pepXML;

public enum ModelDisType {

	EVD, NON_PARAMETRIC, DISCRETE, EXTREMEVALUE, GAMMA, GAUSSIAN;

}
