package de.obrebex.PD.XML;
import de.obrebex.BaseLib.XML.XMLHandlerBase;
import de.obrebex.pepXML.InteractSummary;
import de.obrebex.pepXML.LibraResult;
import de.obrebex.pepXML.ModelDisType;
import de.obrebex.pepXML.NameValueType;
import de.obrebex.pepXML.PeptideprophetResult;
import de.obrebex.pepXML.PeptideprophetSummary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Turns pepXML attributes into the matching de.obrebex.pepXML objects, with one setter per element.
 * Each setter writes into the field for the element that is currently open, so that field has to
 * be assigned before the setter runs.
 */
public class PepXMLHandler extends XMLHandlerBase {
	private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

	private PeptideprophetSummary.DistributionPoint distributionPoint = null;
	private PeptideprophetSummary.MixtureModel mixtureModel = null;
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution mixturemodelDistribution = null;
	private PeptideprophetSummary.MixtureModel.Mixturemodel mixturemodel = null;
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution.PosmodelDistribution posmodelDistribution = null;
	private PeptideprophetSummary.MixtureModel.MixturemodelDistribution.NegmodelDistribution negmodelDistribution = null;
	private PeptideprophetSummary.MixtureModel.Mixturemodel.Point point = null;
	private NameValueType posmodelDistributionParameter = null;
	private NameValueType negmodelDistributionParameter = null;
	/**
	 * Public, unlike the other current-element fields, so code outside this handler can read the
	 * objects built here.
	 */
	public InteractSummary interactSummary = null;
	private InteractSummary.Inputfile inputfile = null;
	public PeptideprophetResult peptideProphetResult = null;
	private NameValueType searchScoreSummaryParameter = null;
	public LibraResult libraResult = null;
	
	/**
	 * Fills the current distribution_point from its attributes. distributionPoint must already
	 * hold the object for this element, or the first known attribute throws NullPointerException.
	 * Seven numbered series share one shape for N from 1 to 7: obs_N_distr is an integer, and
	 * model_N_pos_distr and model_N_neg_distr are floats. fvalue is the one extra attribute, so 22
	 * names are recognised.
	 */
	private void setDistributionPointAttributes( Attributes atts ) {
		// Attributes are matched on their qualified name, so a prefixed name such as "x:fvalue"
		// will not match. If the parser supplies no qualified names, every attribute reaches the
		// default branch.
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
    			case "obs_1_distr":
    				distributionPoint.setObs1Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_1_pos_distr":
    				// Float.parseFloat throws NumberFormatException on a malformed or empty value.
    				// Nothing here catches it, so one bad number skips the element's remaining
    				// attributes and reaches the caller.
    				distributionPoint.setModel1PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_1_neg_distr":
    				distributionPoint.setModel1NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_2_distr":
    				distributionPoint.setObs2Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_2_pos_distr":
    				distributionPoint.setModel2PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_2_neg_distr":
    				distributionPoint.setModel2NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_3_distr":
    				distributionPoint.setObs3Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_3_pos_distr":
    				distributionPoint.setModel3PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_3_neg_distr":
    				distributionPoint.setModel3NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_4_distr":
    				distributionPoint.setObs4Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_4_pos_distr":
    				distributionPoint.setModel4PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_4_neg_distr":
    				distributionPoint.setModel4NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_5_distr":
    				distributionPoint.setObs5Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_5_pos_distr":
    				distributionPoint.setModel5PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_5_neg_distr":
    				distributionPoint.setModel5NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_6_distr":
    				distributionPoint.setObs6Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_6_pos_distr":
    				distributionPoint.setModel6PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_6_neg_distr":
    				distributionPoint.setModel6NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "obs_7_distr":
    				distributionPoint.setObs7Distr(this.getBigIntFromStr(atts.getValue(i)));
    				break;
    			case "model_7_pos_distr":
    				distributionPoint.setModel7PosDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "model_7_neg_distr":
    				distributionPoint.setModel7NegDistr(Float.parseFloat(atts.getValue(i)));
    				break;
    			case "fvalue":
    				distributionPoint.setFvalue(Float.parseFloat(atts.getValue(i)));
    				break;
    			// Unknown attributes are logged and skipped rather than failing, so the rest of
    			// the element still fills in.
    			default:
    				this.logger.error( "++++++++++++ Unknown attribute in distribution_point: " + tmpStr );

    		}
    	}

    }

	/**
	 * Fills the current mixture_model; mixtureModel must be set first. comments is stored
	 * verbatim.
	 */
	private void setMixtureModelAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "prior_probability":
	    			mixtureModel.setPriorProbability(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "est_tot_correct":
	    			mixtureModel.setEstTotCorrect(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "tot_num_spectra":
	    			// Integer attributes go through getBigIntFromStr from the base class, while
	    			// fractional ones go through Float.parseFloat.
	    			mixtureModel.setTotNumSpectra(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "precursor_ion_charge":
	    			mixtureModel.setPrecursorIonCharge(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "num_iterations":
	    			mixtureModel.setNumIterations(this.getBigIntFromStr(atts.getValue(i)));
	    			break;
	    		case "comments":
	    			mixtureModel.setComments(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in mixture_model: " + tmpStr );

    		}

    	}
	}

	/**
	 * mixturemodel_distribution has only a name; any other attribute is logged.
	 */
	private void setMixturemodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("name")) {
    			mixturemodelDistribution.setName(atts.getValue(i));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in mixturemodel_distribution: " + tmpStr );
        	}
		}
	}

	private void setMixturemodelAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			mixturemodel.setName(atts.getValue(i));
	    			break;
	    		case "pos_bandwidth":
	    			mixturemodel.setPosBandwidth(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "neg_bandwidth":
	    			mixturemodel.setNegBandwidth(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in mixturemodel: " + tmpStr );
    		}
    	}
	}

	private void setPosmodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("type")) {
    			String tmpValueStr = atts.getValue(i);

        		// The type value is matched case-sensitively against six exact spellings. Any
        		// other value is logged and leaves the type as it was.
        		switch (tmpValueStr) {
	        		case "evd":
	        			posmodelDistribution.setType(ModelDisType.EVD);
	        			break;
	        		case "non-parametric":
	        			posmodelDistribution.setType(ModelDisType.NON_PARAMETRIC);
	        			break;
	        		case "discrete":
	        			posmodelDistribution.setType(ModelDisType.DISCRETE);
	        			break;
	        		case "extremevalue":
	        			posmodelDistribution.setType(ModelDisType.EXTREMEVALUE);
	        			break;
	        		case "gamma":
	        			posmodelDistribution.setType(ModelDisType.GAMMA);
	        			break;
	        		case "gaussian":
	        			posmodelDistribution.setType(ModelDisType.GAUSSIAN);
	        			break;
	        		default:
	        			this.logger.error( "Unallowed tmpValueStr in setPosmodelDistributionAttributes: " + tmpValueStr );
        		}
	    	} else {
    			this.logger.error( "++++++++++++ Unknown attribute in posmodel_distribution: " + tmpStr );
	    	}
    	}
	}

	/**
	 * Same type mapping as the positive model, applied to negmodelDistribution, which must be set
	 * first.
	 */
	private void setNegmodelDistributionAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

        	if (tmpStr.equals("type")) {
        		String tmpValueStr = atts.getValue(i);

        		switch (tmpValueStr) {
	        		case "evd":
	        			negmodelDistribution.setType(ModelDisType.EVD);
	        			break;
	        		case "non-parametric":
	        			negmodelDistribution.setType(ModelDisType.NON_PARAMETRIC);
	        			break;
	        		case "discrete":
	        			negmodelDistribution.setType(ModelDisType.DISCRETE);
	        			break;
	        		case "extremevalue":
	        			negmodelDistribution.setType(ModelDisType.EXTREMEVALUE);
	        			break;
	        		case "gamma":
	        			negmodelDistribution.setType(ModelDisType.GAMMA);
	        			break;
	        		case "gaussian":
	        			negmodelDistribution.setType(ModelDisType.GAUSSIAN);
	        			break;
	        		default:
	        			this.logger.error( "Unallowed tmpValueStr in setNegmodelDistributionAttributes: " + tmpValueStr );
        		}
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in negmodel_distribution: " + tmpStr );
	    	}
		}
	}

	/**
	 * Each point holds a value with its positive and negative densities, all parsed as floats.
	 */
	private void setPointAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "value":
	    			point.setValue(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "pos_dens":
	    			point.setPosDens(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "neg_dens":
	    			point.setNegDens(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in point: " + tmpStr );
    		}
    	}
	}

	/**
	 * name, type and value are all kept as raw strings. The type attribute is not used to convert
	 * value.
	 */
	private void setPosmodelDistributionParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			posmodelDistributionParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			posmodelDistributionParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			posmodelDistributionParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in posmodel_distribution_parameter: " + tmpStr );
    		}
    	}
	}

	private void setNegmodelDistributionParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			negmodelDistributionParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			negmodelDistributionParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			negmodelDistributionParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in negmodel_distrubution_parameter: " + tmpStr );
    		}
    	}
	}

	/**
	 * interact_summary keeps filename and directory as given, without joining or checking them.
	 */
	private void setInteractSummaryAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "filename":
	    			interactSummary.setFilename(atts.getValue(i));
	    			break;
	    		case "directory":
	    			interactSummary.setDirectory(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in interact_summary: " + tmpStr );
    		}
    	}
	}

	/**
	 * inputfile accepts only name; any other attribute is logged.
	 */
	private void setInputfileAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("name")) {
    			inputfile.setName(atts.getValue(i));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in inputfile (interactSummary): " + tmpStr );
        	}
		}
	}

	private void setPeptideProphetResultAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "probability":
	    			peptideProphetResult.setProbability(Float.parseFloat(atts.getValue(i)));
	    			break;
	    		case "analysis":
	    			peptideProphetResult.setAnalysis(atts.getValue(i));
	    			break;
	    		case "all_ntt_prob":
	    			// all_ntt_prob is stored as text, while probability is parsed as a float.
	    			peptideProphetResult.setAllNttProb(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in peptideprophet_result: " + tmpStr );
    		}
    	}
	}

	/**
	 * No attribute is mapped for search_score_summary, so every attribute it carries is logged and
	 * dropped.
	 */
	private void setSearchScoreSummaryAttributes( Attributes atts ) {
    	for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);
    		this.logger.error( "++++++++++++ Unknown attribute in search_score_summary: " + tmpStr );
    	}
    }

	private void setSearchScoreSummaryParameterAttributes( Attributes atts ) {
		for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		switch (tmpStr) {
	    		case "name":
	    			searchScoreSummaryParameter.setName(atts.getValue(i));
	    			break;
	    		case "type":
	    			searchScoreSummaryParameter.setType(atts.getValue(i));
	    			break;
	    		case "value":
	    			searchScoreSummaryParameter.setValue(atts.getValue(i));
	    			break;
	    		default:
	    			this.logger.error( "++++++++++++ Unknown attribute in searchScoreSummaryParameter: " + tmpStr );
	    	}
    	}
	}

	private void setLibraResultAttributes( Attributes atts ) {
    	for( int i = 0; i < atts.getLength(); i++ ) {
    		String tmpStr = atts.getQName(i);

    		if (tmpStr.equals("is_rejected")) {
    			// Boolean.parseBoolean yields true only for "true" in any letter case. "1", "yes"
    			// or any other text becomes false without an error.
    			libraResult.setIsRejected(Boolean.parseBoolean(atts.getValue(i)));
        	} else {
        		this.logger.error( "++++++++++++ Unknown attribute in libra_result: " + tmpStr );
        	}
    	}
    }
}
