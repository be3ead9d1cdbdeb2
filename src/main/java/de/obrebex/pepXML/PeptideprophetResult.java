/*
 * One probability result: a float probability, an allNttProb string, an analysis name and an
 * optional score summary. The summary keeps its entries in a lazily created list of NameValueType.
 */
package de.obrebex.pepXML;

import java.util.ArrayList;
import java.util.List;

public class PeptideprophetResult {

	protected String allNttProb;
	protected String analysis;
	/**
	 * A primitive float, so an unset probability reads 0.0 and looks like a real zero.
	 */
	protected float probability;
	protected SearchScoreSummary searchScoreSummary;

	public void setAllNttProb(String value) {
		this.allNttProb = value;
	}

	public void setAnalysis(String value) {
		this.analysis = value;
	}

	public void setProbability(float value) {
		this.probability = value;
	}

	public void setSearchScoreSummary(SearchScoreSummary value) {
		this.searchScoreSummary = value;
	}

	public static class SearchScoreSummary {

		protected List<NameValueType> parameter;

		public List<NameValueType> getParameter() {
			if (parameter == null) {
				parameter = new ArrayList<NameValueType>();
			}
			return this.parameter;
		}
	}
}
