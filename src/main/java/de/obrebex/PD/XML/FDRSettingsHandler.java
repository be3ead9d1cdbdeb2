/*
 * Builds a FalseDiscoveryRateSettingsType tree from SAX events, then answers lookups on it by
 * level and charge state. startElement creates the object for each container tag, sets that tag's
 * flag and records the tag in lastActivated. characters parses leaf text into the open object.
 * endElement moves finished children into their parent: Parameter into Parameters, Parameters into
 * the calculator, and FalseDiscoveryRate and the calculator into the settings. The closing
 * settings tag hands the result to the owning FDRSettingsSaxParser. The lookup methods read
 * fdrSettings, which stays null until a settings start tag has been seen.
 */
package de.obrebex.PD.XML;

import de.obrebex.BaseLib.GUID;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.PD.FDRSettings.FalseDiscoveryRateCalculatorType;
import de.obrebex.PD.FDRSettings.FalseDiscoveryRateSettingsType;
import de.obrebex.PD.FDRSettings.FalseDiscoveryRateType;
import de.obrebex.PD.FDRSettings.ParameterType;
import de.obrebex.PD.FDRSettings.ParametersType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * FDRSettingsHandler is a class to handle SAX-Events.
 */
public class FDRSettingsHandler extends XMLHandlerBase {

    private final Logger logger = LoggerFactory.getLogger(getClass().getName());

    // boolean to distinguish which endElement is parsed
    private boolean bFDRSettings = false;
    /**
     * startElement sets each flag for its tag and endElement clears it; characters accepts text
     * only when both the flag and lastActivated name the same tag.
     */
    private boolean bFDR = false;
    private boolean bFDRCalculator = false;
    private boolean bParameters = false;
    private boolean bParameter = false;
    private boolean bHasDecoySearch = false;
    private boolean bTrueCount = false;
    private boolean bFalseCount = false;
    private boolean bTarget = false;

    private boolean bGuid = false;

    private boolean bVersion = false;

    // jaxb classes
    public FalseDiscoveryRateSettingsType fdrSettings = null;
    /**
     * These are the containers being built. Each is created on its start tag if it is null; every
     * one except fdrSettings is reset to null on its end tag, once it has been handed to its
     * parent list or owner.
     */
    public FalseDiscoveryRateType fdr = null;
    public FalseDiscoveryRateCalculatorType fdrCalculator = null;
    public ParametersType parameters = null;
    public ParameterType parameter = null;

    public boolean hasDecoySearch;

    /**
     * These hold the last value parsed across all FalseDiscoveryRate elements, so with two rates
     * only the second one's counts and target remain here; each rate keeps its own copy.
     */
    public int trueCount;
    public int falseCount;

    public float target;

    public GUID guid = null;

    public String version;

    /**
     * Each list gathers finished children until the parent's end tag moves them over and nulls the
     * list, so every parent starts with a fresh list.
     */
    private ArrayList<FalseDiscoveryRateType> fdrList = null;
    private ArrayList<ParametersType> parametersList = null;
    private ArrayList<ParameterType> parameterList = null;

    /**
     * constructor.
     * 
     * @param parser FDRSettingsSaxParser
     */
    public FDRSettingsHandler(FDRSettingsSaxParser parser) {
	// The base keeps this parser; endElement casts it back to FDRSettingsSaxParser to deliver the
	// finished settings.
	super(parser);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#startDocument()
     */
    @Override
    public void startDocument() throws SAXException {
	printTraceStr("startDocument (FDRSettings)");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() throws SAXException {
	printTraceStr("endDocument (FDRSettings)");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	switch (qName) {
	case "FalseDiscoveryRateSettings":
	    if (fdrSettings == null)
		fdrSettings = new FalseDiscoveryRateSettingsType();
	    // Attributes are applied only after the object exists, because the attribute setters write
	    // into it.
	    if (atts != null)
		setFDRSettingsAttributes(atts);
	    bFDRSettings = true;
	    break;
	case "FalseDiscoveryRate":
	    // fdr is nulled on every FalseDiscoveryRate end tag, so each rate element gets a new
	    // object.
	    if (fdr == null)
		fdr = new FalseDiscoveryRateType();
	    if (fdrList == null)
		fdrList = new ArrayList<>();
	    if (atts != null)
		setFDRAttributes(atts);
	    bFDR = true;
	    break;
	case "FalseDiscoveryRateCalculator":
	    if (fdrCalculator == null)
		fdrCalculator = new FalseDiscoveryRateCalculatorType();
	    if (atts != null)
		setFDRCalculatorAttributes(atts);
	    bFDRCalculator = true;
	    break;
	case "Parameters":
	    if (parameters == null)
		parameters = new ParametersType();
	    if (parametersList == null)
		parametersList = new ArrayList<>();
	    if (atts != null)
		setParametersAttributes(atts);
	    bParameters = true;
	    break;
	case "Parameter":
	    if (parameter == null)
		parameter = new ParameterType();
	    if (parameterList == null)
		parameterList = new ArrayList<>();
	    if (atts != null)
		setParameterAttributes(atts);
	    bParameter = true;
	    break;
	case "HasDecoySearch":
	    bHasDecoySearch = true;
	    break;
	case "TrueCount":
	    bTrueCount = true;
	    break;
	case "FalseCount":
	    bFalseCount = true;
	    break;
	case "Target":
	    bTarget = true;
	    break;
	case "Guid":
	    bGuid = true;
	    break;
	case "Version":
	    bVersion = true;
	    break;
	default:
	    logger.error("************ UNHANDLED START ELEMENT    : " + qName);
	    break;
	}
	// This is recorded even for unhandled tags, so their text falls through to the logging branch
	// in characters.
	lastActivated = qName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

	switch (qName) {
	case "FalseDiscoveryRateSettings":
	    // The list must be moved before checkForEmptyLists runs: moving it nulls fdrList, and a
	    // non-null list there is logged as unsaved.
	    addFDRListToFDRSettings();
	    checkForEmptyLists();
	    ((FDRSettingsSaxParser) parser).setFDRSettings(fdrSettings);
	    bFDRSettings = false;
	    break;
	case "FalseDiscoveryRate":
	    // fdrList exists here because the matching start tag created it; after fdr is nulled,
	    // count or target text outside a rate element has no object to write into.
	    fdrList.add(fdr);
	    fdr = null;
	    bFDR = false;
	    break;
	case "FalseDiscoveryRateCalculator":
	    // The calculator receives its Parameters blocks before it is attached to the settings.
	    // This needs an open settings element, because fdrSettings is dereferenced.
	    addParametersListToFDRCalculator();
	    fdrSettings.setFalseDiscoveryRateCalculator(fdrCalculator);
	    fdrCalculator = null;
	    bFDRCalculator = false;
	    break;
	case "Parameters":
	    // Parameter children go into this block before the block joins parametersList. Nulling
	    // parameterList means a second Parameters block does not inherit the first block's
	    // entries.
	    addParameterListToParameters();
	    parametersList.add(parameters);
	    parameters = null;
	    bParameters = false;
	    break;
	case "Parameter":
	    parameterList.add(parameter);
	    parameter = null;
	    bParameter = false;
	    break;
	case "HasDecoySearch":
	    bHasDecoySearch = false;
	    break;
	case "TrueCount":
	    bTrueCount = false;
	    break;
	case "FalseCount":
	    bFalseCount = false;
	    break;
	case "Target":
	    bTarget = false;
	    break;
	case "Guid":
	    bGuid = false;
	    break;
	case "Version":
	    bVersion = false;
	    break;
	default:
	    logger.error("************ UNHANDLED END ELEMENT    : " + qName);
	    break;
	}

	// Clearing this means text after a child's closing tag, while still inside the parent, matches
	// no branch and is logged.
	lastActivated = "";
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

	// Text is trimmed, so whitespace-only chunks between tags are dropped.
	String tmpStr = new String(ch, start, length).trim();
	// skip white spaces
	if (!tmpStr.isEmpty()) {
	    // Container tags carry no value of their own, so any non-blank text directly inside them
	    // goes to the base check with a label.
	    if (bFDRSettings && lastActivated.equals("FalseDiscoveryRateSettings")) {
		checkIfCharactersAreEmpty(tmpStr, "characters(\"FalseDiscoveryRateSettings\"): ");
	    } else if (bFDR && lastActivated.equals("FalseDiscoveryRate")) {
		checkIfCharactersAreEmpty(tmpStr, "characters(\"FalseDiscoveryRate\"): ");
	    } else if (bFDRCalculator && lastActivated.equals("FalseDiscoveryRateCalculator")) {
		checkIfCharactersAreEmpty(tmpStr, "characters(\"FalseDiscoveryRateCalculator\"): ");
	    } else if (bParameters && lastActivated.equals("Parameters")) {
		checkIfCharactersAreEmpty(tmpStr, "characters(\"Parameters\"): ");
	    } else if (bParameter && lastActivated.equals("Parameter")) {
		// Float.valueOf throws NumberFormatException on non-numeric text, and that exception stops
		// the parse.
		parameter.setValue(Float.valueOf(tmpStr));
	    } else if (bHasDecoySearch && lastActivated.equals("HasDecoySearch")) {
		// Boolean.valueOf yields true only for "true" ignoring case; any other text gives false.
		hasDecoySearch = Boolean.valueOf(tmpStr);
	    } else if (bTrueCount && lastActivated.equals("TrueCount")) {
		// These leaf values go into the handler's public fields; the counts and the target also go
		// into the open FalseDiscoveryRate.
		trueCount = Integer.valueOf(tmpStr);
		// fdr is non-null only between FalseDiscoveryRate tags, so count and target elements must
		// sit inside one.
		fdr.setTrueCount(BigInteger.valueOf(trueCount));
	    } else if (bFalseCount && lastActivated.equals("FalseCount")) {
		falseCount = Integer.valueOf(tmpStr);
		fdr.setFalseCount(BigInteger.valueOf(falseCount));
	    } else if (bTarget && lastActivated.equals("Target")) {
		target = Float.valueOf(tmpStr);
		fdr.setTarget(target);
	    } else if (bGuid && lastActivated.equals("Guid")) {
		guid = new GUID(tmpStr);
	    } else if (bVersion && lastActivated.equals("Version")) {
		version = tmpStr;
	    } else {
		logger.error("############ start characters(" + length + "): " + tmpStr);
	    }
	}
    }

    private void setFDRSettingsAttributes(Attributes atts) {
	String tmpStr;
	for (int i = 0; i < atts.getLength(); i++) {
	    tmpStr = atts.getQName(i);
	    // Only xsi:schemaLocation passes silently; every other attribute is logged and ignored.
	    if (!tmpStr.equals("xsi:schemaLocation")) { // skip this
		logger.error("++++++++++++ Unknown attribute in FDRSettings: " + tmpStr);
	    }
	}
    }

    private void setFDRAttributes(Attributes atts) {
	String tmpStr;
	for (int i = 0; i < atts.getLength(); i++) {
	    tmpStr = atts.getQName(i);
	    if (tmpStr.equals("Level")) {
		// Level is the key that getTrueCount, getFalseCount and getTargetValue match against.
		fdr.setLevel(atts.getValue(i));
	    } else {
		logger.error("++++++++++++ Unknown attribute in FDR: " + tmpStr);
	    }
	}
    }

    private void setFDRCalculatorAttributes(Attributes atts) {
	String tmpStr;
	for (int i = 0; i < atts.getLength(); i++) {
	    tmpStr = atts.getQName(i);
	    // The calculator has no recognised attributes, so each one present is logged.
	    logger.error("++++++++++++ Unknown attribute in FDRCalculator: " + tmpStr);
	    // should not happen
	}
    }

    private void setParametersAttributes(Attributes atts) {
	String tmpStr;
	for (int i = 0; i < atts.getLength(); i++) {
	    tmpStr = atts.getQName(i);
	    if (tmpStr.equals("Level")) {
		// Level is the key that getMinScoreAtChargeState matches against.
		parameters.setLevel(atts.getValue(i));
	    } else {
		logger.error("++++++++++++ Unknown attribute in Parameters: " + tmpStr);
	    }
	}
    }

    private void setParameterAttributes(Attributes atts) {
	String tmpStr;
	for (int i = 0; i < atts.getLength(); i++) {
	    tmpStr = atts.getQName(i);
	    if (tmpStr.equals("Name")) {
		// Name is what getMinScoreAtChargeState tests for a charge-state suffix.
		parameter.setName(atts.getValue(i));
	    } else {
		logger.error("++++++++++++ Unknown attribute in Parameter: " + tmpStr);
	    }
	}
    }

    private void addFDRListToFDRSettings() {
	if (fdrList != null) {
	    for (FalseDiscoveryRateType fdrRate : fdrList) {
		fdrSettings.getFalseDiscoveryRate().add(fdrRate);
	    }
	    // The list is emptied and nulled after the copy, so checkForEmptyLists sees null and the
	    // next start tag creates a new list.
	    fdrList.clear();
	    fdrList = null;
	}
    }

    private void addParametersListToFDRCalculator() {
	if (parametersList != null) {
	    for (int i = 0; i < parametersList.size(); i++) {
		fdrCalculator.getParameters().add(parametersList.get(i));
	    }
	    parametersList.clear();
	    parametersList = null;
	}
    }

    private void addParameterListToParameters() {
	if (parameterList != null) {
	    for (int i = 0; i < parameterList.size(); i++) {
		parameters.getParameter().add(parameterList.get(i));
	    }
	    parameterList.clear();
	    parameterList = null;
	}
    }

    @Override
    protected final void checkForEmptyLists() {
	if (fdrList != null)
	    logger.error("NOT ALL FDR's saved");
	if (parametersList != null)
	    logger.error("NOT ALL parameters saved");
	if (parameterList != null)
	    logger.error("NOT ALL parameter's saved");
    }

    public boolean hasDecoySearch() {
	return hasDecoySearch;
    }

    public String getFDRCalculatorGUID() {
	// guid is set only by a Guid element; without one this call throws NullPointerException.
	return guid.toString();
    }

    public String getFDRCalculatorVersion() {
	return version;
    }

    /**
     * Returns the value of the first Parameter whose name ends with chargeState in decimal, inside
     * the first Parameters block of the given level that has such a parameter. With chargeState 3,
     * the first parameter whose name ends in "3" wins. Returns 0 when nothing matches.
     */
    public float getMinScoreAtChargeState(String level, int chargeState) {
	// ParametersType Level
	List<ParametersType> paramsTypeList = fdrSettings.getFalseDiscoveryRateCalculator().getParameters();
	for (ParametersType paramsType : paramsTypeList) {
	    if (paramsType.getLevel().equals(level)) {
		// parameters of correct level
		// ParameterType with correct charge state
		List<ParameterType> paramTypeList = paramsType.getParameter();
		for (ParameterType paramType : paramTypeList) {
		    if (paramType.getName().endsWith(String.valueOf(chargeState)))
			return paramType.getValue();
		}
	    }
	}
	return 0;
    }

    /**
     * A linear search; the first rate with an equal level wins. An unknown level gives zero, not
     * null.
     */
    public BigInteger getTrueCount(String level) {
	for (FalseDiscoveryRateType fdrType : fdrSettings.getFalseDiscoveryRate()) {
	    if (fdrType.getLevel().equals(level))
		return fdrType.getTrueCount();
	}
	return BigInteger.ZERO;
    }

    public BigInteger getFalseCount(String level) {
	for (FalseDiscoveryRateType fdrType : fdrSettings.getFalseDiscoveryRate()) {
	    if (fdrType.getLevel().equals(level))
		return fdrType.getFalseCount();
	}
	return BigInteger.ZERO;
    }

    /**
     * As with the count lookups, the first matching level wins; 0 means no rate has that level.
     */
    public float getTargetValue(String level) {
	for (FalseDiscoveryRateType fdrType : fdrSettings.getFalseDiscoveryRate()) {
	    if (fdrType.getLevel().equals(level))
		return fdrType.getTarget();
	}
	return 0;
    }
}
