/*
 * Parses a ProtXML file, given by path, during construction with a ProtXMLHandler and exposes what
 * that handler collected: the protein summary, the processing nodes and the search machines. Parse
 * and read errors are printed to standard error and not rethrown, so the constructor returns with
 * whatever the handler holds. The lookup helpers scan lists in order and return the first match,
 * or null when there is none.
 */
package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.BaseSaxParser;
import de.obrebex.PD.XML.ProtXMLHandler.SearchMachines;
import de.obrebex.protXML.ProteinSummary;
import de.obrebex.protXML.ProteinSummary.ProteinGroup;
import de.obrebex.protXML.ProteinSummary.ProteinGroup.Protein;
import de.obrebex.protXML.ProteinSummary.ProteinGroup.Protein.AnalysisResult;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

/**
 * Class to parse a ProtXML file
 */
public class ProtXMLSaxParser extends BaseSaxParser {

    public ProtXMLHandler protXMLHandler = null;

    /**
     * constructor.
     * 
     * @param protXMLInputFileName
     *            String - name of ProtXML file
     */
    public ProtXMLSaxParser(String protXMLInputFileName) {
	super(protXMLInputFileName);
	initSaxParser(protXMLInputFileName);
    }

    private void initSaxParser(String protXMLInputFileName) {
	protXMLHandler = new ProtXMLHandler(this);
	try {
	    saxParser.parse(new File(protXMLInputFileName), protXMLHandler);
	} catch (SAXException | IOException sex) {
	    sex.printStackTrace(System.err);
	}
    }

    public void setExplicitHandleSearchSummary(boolean flag) {
	protXMLHandler.setHandleSearchSummary(flag);
    }

    public void setProteinSummary(ProteinSummary proteinSummary) {
	protXMLHandler.proteinSummary = proteinSummary;
    }

    public ProteinSummary getProteinSummary() {
	return protXMLHandler.proteinSummary;
    }

    public ArrayList getUsedProcessingNodes() {
	return protXMLHandler.getUsedProcessingNodes();
    }

    /**
     * The result follows the enum's declaration order, not the handler's, and holds each machine
     * at most once.
     */
    public ArrayList<SearchMachines> getUsedSearchMachines() {
	ArrayList<SearchMachines> searchMachines = new ArrayList<>();

	for (SearchMachines searchMachine : SearchMachines.values()) {
	    if (protXMLHandler.getUsedSearchMachines().contains(searchMachine))
		searchMachines.add(searchMachine);
	}
	return searchMachines;
    }

    private AnalysisResult getAnalysisResultOfProtein(Protein protein, String analysis, BigInteger id) {
	AnalysisResult analysisRes;
	List<AnalysisResult> analysisResultList = protein.getAnalysisResult();
	for (Iterator<AnalysisResult> iterator = analysisResultList.iterator(); iterator.hasNext(); /* blank */) {
	    analysisRes = iterator.next();
	    // Objects.equals lets a null id match a null id; the analysis name must match exactly.
	    if (analysisRes.getAnalysis().equals(analysis) && Objects.equals(analysisRes.getId(), id))
		return analysisRes;
	}
	return null;
    }

    private Protein getProteinOfProteinGroup(ProteinGroup proteinGroup, String groupSiblingId) {

	Protein prot;
	List<Protein> proteinList = proteinGroup.getProtein();
	for (Iterator<Protein> iterator = proteinList.iterator(); iterator.hasNext(); /* blank */) {
	    prot = iterator.next();
	    // Sibling ids are compared as strings; the first equal one is returned.
	    if (prot.getGroupSiblingId().equals(groupSiblingId))
		return prot;
	}
	return null;
    }

    /**
     * get the proteinGroup which corresponds to groupNumber
     * 
     * @param groupNumber
     * @return proteinGroup
     */
    public ProteinGroup getProteinGroup(String groupNumber) {

	ProteinGroup proteinGrp;
	// Before a summary exists there is nothing to search, so the result is null.
	if (protXMLHandler.proteinSummary != null) {
	    List<ProteinGroup> proteinGroupList = protXMLHandler.proteinSummary.getProteinGroup();
	    for (Iterator<ProteinGroup> iterator = proteinGroupList.iterator(); iterator.hasNext(); /* blank */) {
		proteinGrp = iterator.next();
		if (proteinGrp.getGroupNumber().equals(groupNumber))
		    return proteinGrp;
	    }
	}
	return null;
    }
}
