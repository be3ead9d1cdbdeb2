package de.obrebex.PD.XML;

import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.AsapratioContribution;
import de.obrebex.pepXML.AsapratioLcHeavypeak;
import de.obrebex.pepXML.AsapratioLcLightpeak;
import de.obrebex.pepXML.AsapratioPeptideData;
import de.obrebex.pepXML.AsapratioResult;
import de.obrebex.pepXML.AsapratioSummary;
import de.obrebex.pepXML.AsapratioTimestamp;
import de.obrebex.pepXML.DatabaseRefreshTimestamp;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.MsmsPipelineAnalysis;
import de.obrebex.pepXML.XpressratioResult;
import de.obrebex.pepXML.XpressratioSummary;
import de.obrebex.pepXML.XpressratioTimestamp;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * SAX handler that fills the pepXML object model. Each set*Attributes method copies the attributes
 * of one element onto the object held in the matching field, so that field must be assigned before
 * the method runs or the first setter call throws NullPointerException.
 */
public class PepXMLHandler extends XMLHandlerBase {

    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());
	public MsmsPipelineAnalysis msmsPipelineAnalysis = null;

	private LibraResult.Intensity intensity = null;

	public XpressratioResult xpressRatioResult = null;
	public XpressratioSummary xpressRatioSummary = null;
	public XpressratioTimestamp xpressRatioTimestamp = null;
	public AsapratioTimestamp asapratioTimestamp = null;
	public DatabaseRefreshTimestamp databaseRefreshTimestamp = null;
	public AsapratioSummary asapratioSummary = null;
	public AsapratioResult asapratioResult = null;
	private AsapratioPeptideData asapratioPeptideData = null;
	private AsapratioContribution asapratioContribution = null;
	private AsapratioLcLightpeak asapratioLcLightpeak = null;
	private AsapratioLcHeavypeak asapratioLcHeavypeak = null;
	/**
	 * Buffer for analysis summaries until they are handed over to msmsPipelineAnalysis; null means
	 * nothing is buffered.
	 */
	private ArrayList<MsmsPipelineAnalysis.AnalysisSummary> analysisSummaryList = null;
	/**
	 * Buffer for run summaries until they are handed over to msmsPipelineAnalysis.
	 */
	private ArrayList<MsmsPipelineAnalysis.MsmsRunSummary> msmsRunSummaryList = null;

	/**
	 * Copies intensity attributes onto this.intensity. Values are parsed with no catch, so a
	 * malformed number such as "abc" or "" throws NumberFormatException to the caller. Unknown
	 * attribute names are only logged, and the loop goes on with the rest.
	 */
	private void setIntensityAttributes (Attributes atts)
	{

		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			// Keys are qualified names from getQName, so a prefixed attribute such as "ns:channel"
			// does not match and falls to the default branch.
			switch (tmpStr) {
				case "channel":
					this.intensity.setChannel(Long.parseLong(atts.getValue(i)));
					break;
				case "absolute":
					this.intensity.setAbsolute(Float.parseFloat(atts.getValue(i)));
					break;
				case "target_mass":
					this.intensity.setTargetMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "normalized":
					this.intensity.setNormalized(Float.parseFloat(atts.getValue(i)));
					break;
				case "reject":
					// The match ignores case, so "True" and "TRUE" give true, while every other
					// value, including "1" or "yes", gives false.
					String tmpValueStr = atts.getValue(i).toUpperCase();
					if (tmpValueStr.equals("TRUE")) {this.intensity.setReject(true);}
					else {this.intensity.setReject(false);}
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in intensity: "+tmpStr);
					break;
			}
		}
	}

	private void setXPressRatioResultAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "light_firstscan":
					this.xpressRatioResult.setLightFirstscan(Long.parseLong(atts.getValue(i)));
					break;
				case "light_lastscan":
					this.xpressRatioResult.setLightLastscan(Long.parseLong(atts.getValue(i)));
					break;
				case "light_mass":
					this.xpressRatioResult.setLightMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "light_area":
					this.xpressRatioResult.setLightArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_firstscan":
					this.xpressRatioResult.setHeavyFirstscan(Long.parseLong(atts.getValue(i)));
					break;
				case "heavy_lastscan":
					this.xpressRatioResult.setHeavyLastscan(Long.parseLong(atts.getValue(i)));
					break;
				case "heavy_mass":
					this.xpressRatioResult.setHeavyMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_area":
					this.xpressRatioResult.setHeavyArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "ratio":
					this.xpressRatioResult.setRatio(atts.getValue(i));
					break;
				case "decimal_ratio":
					// Only decimal_ratio is converted, via getBigDecimalFromStr; ratio and
					// heavy2light_ratio are stored as the raw attribute text.
					this.xpressRatioResult.setDecimalRatio(getBigDecimalFromStr(atts.getValue(i)));
					break;
				case "heavy2light_ratio":
					this.xpressRatioResult.setHeavy2LightRatio(atts.getValue(i));
					break;
				case "mass_tol":
					this.xpressRatioResult.setMassTol(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in xpressratio_result: "+tmpStr);
					break;
			}
		}
	}

	private void setXPressRatioSummaryAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "version":
					this.xpressRatioSummary.setVersion(atts.getValue(i));
					break;
				case "author":
					this.xpressRatioSummary.setAuthor(atts.getValue(i));
					break;
				case "xpress_light":
					this.xpressRatioSummary.setXpressLight(Long.parseLong(atts.getValue(i)));
					break;
				case "same_scan_range":
					// same_scan_range, massdiff and labeled_residues are stored as the raw
					// attribute text.
					this.xpressRatioSummary.setSameScanRange(atts.getValue(i));
					break;
				case "massdiff":
					this.xpressRatioSummary.setMassdiff(atts.getValue(i));
					break;
				case "masstol":
					this.xpressRatioSummary.setMasstol(Float.parseFloat(atts.getValue(i)));
					break;
				case "labeled_residues":
					this.xpressRatioSummary.setLabeledResidues(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in xpressratio_summary: "+tmpStr);
					break;
			}
		}
	}

	private void setXPressRatioTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++) {
			tmpStr = atts.getQName(i);
			if (tmpStr.equals("xpress_light")) {
				// xpress_light is the only known attribute here. It is stored as BigInteger via
				// getBigIntFromStr, while the same name in xpressratio_summary is parsed as long.
				this.xpressRatioTimestamp.setXpressLight(getBigIntFromStr(atts.getValue(i)));
			} else {
				logger.error("++++++++++++ Unknown attribute in xpressratio_timestamp: " + tmpStr);
			}
		}
	}

	private void setASAPRatioTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "static_quant_label":
					this.asapratioTimestamp.setStaticQuantLabel(atts.getValue(i));
					break;
				case "quant_label_masses":
					this.asapratioTimestamp.setQuantLabelMasses(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_timestamp: "+tmpStr);
					break;
			}
		}
	}

	private void setDatabaseRefreshTimestampAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "min_num_enz_term":
					this.databaseRefreshTimestamp.setMinNumEnzTerm(getBigIntFromStr(atts.getValue(i)));
					break;
				case "database":
					this.databaseRefreshTimestamp.setDatabase(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in database_refresh_timestamp: "+tmpStr);
					break;
			}
		}
	}

	private void setASAPRatioSummaryAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "version":
					this.asapratioSummary.setVersion(atts.getValue(i));
					break;
				case "author":
					this.asapratioSummary.setAuthor(atts.getValue(i));
					break;
				case "area_flag":
					this.asapratioSummary.setAreaFlag(getBigIntFromStr(atts.getValue(i)));
					break;
				case "elution":
					this.asapratioSummary.setElution(getBigIntFromStr(atts.getValue(i)));
					break;
				case "labeled_residues":
					this.asapratioSummary.setLabeledResidues(atts.getValue(i));
					break;
				case "static_quant":
					this.asapratioSummary.setStaticQuant(atts.getValue(i));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_summary: "+tmpStr);
					break;
			}
		}
	}

	private void setASAPRatioResultAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "mean":
					this.asapratioResult.setMean(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy2light_mean":
					this.asapratioResult.setHeavy2LightMean(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy2light_error":
					this.asapratioResult.setHeavy2LightError(Float.parseFloat(atts.getValue(i)));
					break;
				case "error":
					this.asapratioResult.setError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_result: "+tmpStr);
					break;
			}
		}
	}

	private void setASAPRatioPeptideDataAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "area_flag":
					// area_flag is parsed as long here, while asapratio_summary stores its
					// area_flag as BigInteger.
					this.asapratioPeptideData.setAreaFlag(Long.parseLong(atts.getValue(i)));
					break;
				case "status":
					// Byte.parseByte accepts only -128..127, so "200" throws
					// NumberFormatException.
					this.asapratioPeptideData.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "cidIndex":
					this.asapratioPeptideData.setCidIndex(Integer.parseInt(atts.getValue(i)));
					break;
				case "light_mass":
					this.asapratioPeptideData.setLightMass(Float.parseFloat(atts.getValue(i)));
					break;
				case "heavy_mass":
					this.asapratioPeptideData.setHeavyMass(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_peptide_data: "+tmpStr);
					break;
			}
		}
	}

	private void setASAPRatioContributionAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "use":
					// Short.parseShort accepts only -32768..32767.
					this.asapratioContribution.setUse(Short.parseShort(atts.getValue(i)));
					break;
				case "charge":
					this.asapratioContribution.setCharge(getBigIntFromStr(atts.getValue(i)));
					break;
				case "error":
					this.asapratioContribution.setError(Float.parseFloat(atts.getValue(i)));
					break;
				case "ratio":
					this.asapratioContribution.setRatio(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_contribution: "+tmpStr);
					break;
			}
		}
	}

	private void setASAPRatioLcLightpeakAttributes (Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "time":
					this.asapratioLcLightpeak.setTime(Float.parseFloat(atts.getValue(i)));
					break;
				case "area":
					this.asapratioLcLightpeak.setArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "background":
					this.asapratioLcLightpeak.setBackground(Float.parseFloat(atts.getValue(i)));
					break;
				case "left_valley":
					// Integer.parseInt rejects a decimal form, so "12.0" throws
					// NumberFormatException.
					this.asapratioLcLightpeak.setLeftValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "right_valley":
					this.asapratioLcLightpeak.setRightValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "status":
					this.asapratioLcLightpeak.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "time_width":
					this.asapratioLcLightpeak.setTimeWidth(Float.parseFloat(atts.getValue(i)));
					break;
				case "is_heavy":
					this.asapratioLcLightpeak.setIsHeavy(atts.getValue(i));
					break;
				case "area_error":
					this.asapratioLcLightpeak.setAreaError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_lc_lightpeak: "+tmpStr);
					break;
			}
		}
	}

	/**
	 * Mirrors setASAPRatioLcLightpeakAttributes attribute for attribute; a change to one peak
	 * type's attributes needs the same change in the other.
	 */
	private void setASAPRatioLcHeavypeakAttributes(Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++)	{
			tmpStr = atts.getQName(i);
			switch (tmpStr) {
				case "time":
					this.asapratioLcHeavypeak.setTime(Float.parseFloat(atts.getValue(i)));
					break;
				case "area":
					this.asapratioLcHeavypeak.setArea(Float.parseFloat(atts.getValue(i)));
					break;
				case "background":
					this.asapratioLcHeavypeak.setBackground(Float.parseFloat(atts.getValue(i)));
					break;
				case "left_valley":
					this.asapratioLcHeavypeak.setLeftValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "right_valley":
					this.asapratioLcHeavypeak.setRightValley(Integer.parseInt(atts.getValue(i)));
					break;
				case "status":
					this.asapratioLcHeavypeak.setStatus(Byte.parseByte(atts.getValue(i)));
					break;
				case "time_width":
					this.asapratioLcHeavypeak.setTimeWidth(Float.parseFloat(atts.getValue(i)));
					break;
				case "is_heavy":
					this.asapratioLcHeavypeak.setIsHeavy(atts.getValue(i));
					break;
				case "area_error":
					this.asapratioLcHeavypeak.setAreaError(Float.parseFloat(atts.getValue(i)));
					break;
				default:
					logger.error("++++++++++++ Unknown attribute in asapratio_lc_heavypeak: "+tmpStr);
					break;
			}
		}
	}

	private void setMessageAttributes(Attributes atts)
	{
		String tmpStr;
		for (int i=0; i<atts.getLength(); i++) {
			tmpStr = atts.getQName(i);
		}
	}

	/**
	 * Moves the buffered analysis summaries into msmsPipelineAnalysis, which must already be set.
	 * The list is cleared and dropped afterwards, so a second call adds nothing and a call with no
	 * list is a no-op.
	 */
	private void addAnalysisSummaryListToMsMsPipelineAnalysis() {
		if (this.analysisSummaryList != null) {
			for (MsmsPipelineAnalysis.AnalysisSummary analysisSummary : this.analysisSummaryList) {
				this.msmsPipelineAnalysis.getAnalysisSummary().add(analysisSummary);
			}
			this.analysisSummaryList.clear();
			this.analysisSummaryList = null;
		}
	}

	/**
	 * Same transfer for run summaries. Both msmsRunSummaryList and msmsPipelineAnalysis must be
	 * set before this is called. The list is cleared and dropped afterwards, so entries are never
	 * added twice.
	 */
	private void addMsmsRunSummaryListToMsMsPipelineAnalysis() {
		for (MsmsPipelineAnalysis.MsmsRunSummary msmsRunSummary : this.msmsRunSummaryList) {
			this.msmsPipelineAnalysis.getMsmsRunSummary().add(msmsRunSummary);
		}
		this.msmsRunSummaryList.clear();
		this.msmsRunSummaryList = null;
	}
}
