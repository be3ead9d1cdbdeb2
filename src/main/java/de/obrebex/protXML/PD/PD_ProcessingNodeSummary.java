/*
 * Collects processing-node parameters under a namespace and renames known charge-specific XCorr
 * threshold names as they are added. The new name comes from a fixed lookup table plus a running
 * count of matched names: the first eight matches get the prefix "Std ", later ones "FT ". The
 * count persists across calls to setParameterList and is reset only by clearParameterList, so the
 * order in which lists are fed decides which prefix each name gets.
 */
package de.obrebex.protXML.PD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PD_ProcessingNodeSummary implements Serializable {

	private HashMap<String, String> translationMap = null;

	// USED TO OBTAIN THE PREFIX FOR THE FT AMOUNT OF ID'ED PARAMS
	private int cnt = 0;

	protected String namespace;

	protected List<PD_Parameter> parameterList = null;

	public PD_ProcessingNodeSummary() {
		parameterList = new ArrayList<PD_Parameter>();
		translationMap = new HashMap<String, String>();
		initMap();
	}

	private void initMap() {
		translationMap.put("z=1: High Confidence XCorr", "High Confidence XCorr Charge1");
		translationMap.put("z=1: Medium Confidence XCorr", "Medium Confidence XCorr Charge1");
		
		translationMap.put("z=2: High Confidence XCorr","High Confidence XCorr Charge2");
		translationMap.put("z=2: Medium Confidence XCorr","Medium Confidence XCorr Charge2");
		
		translationMap.put("z=3: High Confidence XCorr","High Confidence XCorr Charge3");
		translationMap.put("z=3: Medium Confidence XCorr","Medium Confidence XCorr Charge3");
		
		

		translationMap.put("z>=4: High Confidence XCorr","High Confidence XCorr Charge4");
		translationMap.put("z>=4: Medium Confidence XCorr","Medium Confidence XCorr Charge4");
		
		
		
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public List<PD_Parameter> getParameterList() {
		return parameterList;
	}

	/**
	 * Appends rather than replaces: each incoming parameter is renamed, then added to the existing
	 * list.
	 */
	public void setParameterList(List<PD_Parameter> pdParamList) {
		for(PD_Parameter pdParam : pdParamList){
			translate(pdParam);
			this.parameterList.add(pdParam);			
		}
	}

	public void clearParameterList() {
		this.parameterList.clear();
		cnt = 0;
	}
	
	
	
		
	/**
	 * Changes the parameter's name in place; names not in the table are left as they are and do
	 * not advance the count. With cnt at 8, "z=2: High Confidence XCorr" becomes "FT High
	 * Confidence XCorr Charge2".
	 */
	private PD_Parameter translate(PD_Parameter pdParam) {
		if(translationMap.containsKey(pdParam.name)){
			if(cnt<8){
				pdParam.name = "Std "+ translationMap.get(pdParam.name);
			} else {
				pdParam.name = "FT "+ translationMap.get(pdParam.name);
			}
			cnt++;
		}		
		return pdParam;
	}
}
