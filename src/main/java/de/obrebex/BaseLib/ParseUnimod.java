package de.obrebex.BaseLib;

import de.obrebex.BaseLib.obo.OBOInitialRead;
import de.obrebex.BaseLib.obo.OBOModItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class parses in the unimod.obo from the internet. For each term the
 * modification name, the mono-isotopic delta mass and the single-residue
 * specificity sites are stored.
 *
 */
public class ParseUnimod extends OBOInitialRead
{
	/* ===============
	 * CONSTANTS:
	 * =============== */
	private final String unimodURLPath			= System.getProperty("obo.url.UNIMOD", "http://www.unimod.org/obo/unimod.obo");
	/**
	 * The value is taken from the first double quote up to the last character, so the line must
	 * end with the closing quote.
	 */
	private final String UNIMOD_MONO_MASS_LINE	= "xref: delta_mono_mass \"";
	private final String UNIMOD_SITE			= "_site";
	private final String UNIMOD_SPEC_SITE_SHORT	= "xref: spec_";
	/**
	 * The X is replaced by each number from 1 to MAX_SPEC_SITE, so "xref: spec_3_site " matches
	 * but "xref: spec_3_position" does not.
	 */
	private final String UNIMOD_SPEC_SITE_LINE	= "xref: spec_X_site ";
	private final String UNIMOD_ID_LINE			= "id: UNIMOD:";
	private final String NAME_LINE				= "name: ";
	private final String NEW_TERM_LINE			= "[Term]";
	/**
	 * Site numbers above this limit are not matched and their sites are dropped.
	 */
	private final int MAX_SPEC_SITE				= 15;

	/* ===============
	 * CLASS MEMBERS:
	 * =============== */
	private final Logger logger = LoggerFactory.getLogger( this.getClass().getName() ); // get the logger

	/**
	 * Set only after a complete read from the URL; getUnimodItem uses it to decide whether to read
	 * again.
	 */
	private boolean bParsedIn						= false;
	private URL oboURL								= null;
	private URLConnection urlConn					= null;
	/**
	 * Filled across all terms and never cleared, so a second parse adds to the entries already
	 * present.
	 */
	private final OBOModItem unimodItem				= new OBOModItem();
	private final ArrayList<String> specSitesList	= new ArrayList<>();

	/**
	 * An empty ID marks a term that was never started, which addOBOModItemObject skips.
	 */
	private String termID							= "";
	private String name								= "";
	private double monoIsotopicDeltaMass			= 0.0;



	/* =================================================================================================
	 * CONSTRUCTOR - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
	/**
	 * Creates a Unimod object and reads in unimod.obo from the internet.
	 * If the host cannot be reached, the local unimod.obo resource
	 * will be read in instead.
	 */
	public ParseUnimod() {

		// Runs during construction, so building an object opens a network connection.
		parseInUnimodFileFromInternet();
	}
    /* ------------------------------------ END: Constructor(s) ---------------------------- */



	/* =================================================================================================
	 * MAIN - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
    private void parseInUnimodFileFromInternet() {
    	try {
    		// create a connection to the unimod.obo file on the internet
			oboURL = new URL( unimodURLPath );

			try {
				if ( oboURL != null ) {
					// open a connection
					urlConn = oboURL.openConnection();

					if ( urlConn != null ) {
						// and parse in the unimod.obo file
						try ( BufferedReader br = new BufferedReader(new InputStreamReader( urlConn.getInputStream())) ) {
							String line;
							while ( ( line = br.readLine() ) != null ) {

								// A new term header stores the term collected so far before the
								// fields are cleared; reversing the two calls would lose every
								// term.
								if ( line.equals( NEW_TERM_LINE )) {
									addOBOModItemObject();
									resetSomeVariables();
								} else if ( line.startsWith( NAME_LINE )) {
									// The first colon ends the tag, so a name such as
									// "Label:13C(6)" keeps its own colon.
									int pos = line.indexOf( ':' );
									name = line.substring( pos + 1 ).trim();
								} else if ( line.startsWith( UNIMOD_ID_LINE )) {
									// For "id: UNIMOD:30" the text after the last colon gives
									// "30".
									int pos = line.lastIndexOf( ':' );
									termID = line.substring( pos + 1 ).trim();
								} else if ( line.startsWith( UNIMOD_MONO_MASS_LINE )) {
									int pos = line.indexOf( '"' );
									// For xref: delta_mono_mass "56.026215" this yields 56.026215;
									// a value that is not a number throws NumberFormatException,
									// which none of the catch blocks here handle.
									monoIsotopicDeltaMass = Double.parseDouble( line.substring( pos + 1, line.length() - 1 ));
								} else if ( line.startsWith( UNIMOD_SPEC_SITE_SHORT ) && line.contains( UNIMOD_SITE ) && startsWithSpecSiteLine( line )) {
									// take the quoted specificity site value
									int pos = line.indexOf( '"' );
									// For xref: spec_1_site "K" this yields K; multi-residue
									// values are kept here and filtered later.
									specSitesList.add( line.substring( pos + 1, line.length() - 1 ));
								}
							}
							// The file has no header after its final term, so the last term is
							// stored here.
							addOBOModItemObject(); // add the last modification to the unimodItem

							bParsedIn = true;
						} // end of try-with-resources
					}
				}
			} catch ( ConnectException cexc ) {		// if there is no internet connection
				logger.error( "Could not connect to URL {}", unimodURLPath );
				cexc.printStackTrace( System.err );
				// Only connection and host failures fall back to the local copy; other I/O errors
				// leave the item unfilled and bParsedIn false.
				readOBOFileFromLocalResource( "UNIMOD" );
			} catch ( UnknownHostException uhexc ) {	// if there is no internet connection
				logger.error( "Unknown host for  URL {}", unimodURLPath );
				readOBOFileFromLocalResource( "UNIMOD" );
			} catch ( IOException ioex ) {
				logger.error( "Could not open I/O connection to {}", unimodURLPath );
				ioex.printStackTrace( System.err );
			}

		} catch ( MalformedURLException mURLex ) {
			logger.error( "URL path {} is not valid.", unimodURLPath );
			mURLex.printStackTrace( System.err );
		}
    }


    /** Tests if the line starts with one of the possible specificity sites lines,
     * which is "xref: spec_X_site ", where X is the number of the specificity site
     * from 1 up to MAX_SPEC_SITE.
     * @param line Actual line red in in the unimod.obo from the Internet.
     * @return True, if the line starts with this pattern.
     */
    private boolean startsWithSpecSiteLine( String line ) {
    	// Builds each prefix from "xref: spec_1_site " to "xref: spec_15_site " and stops at the
    	// first match.
    	for ( Integer cnt = 1; cnt <= MAX_SPEC_SITE; ++cnt ) {
    		String replacedStr = UNIMOD_SPEC_SITE_LINE.replaceAll( "X", cnt.toString() );

    		if ( line.startsWith( replacedStr ))
    			return true;
    	}

    	return false;
    }


	/**
	 * Called when the term is finished before and a new one starts again.
	 * Here the OBOModItem is filled.
	 */
	private void addOBOModItemObject() {
		// only specificity sites consisting of a single residue are taken
		StringBuilder sbSpecSites = new StringBuilder();

		// Terms with an empty ID or ID 0 or below are skipped; an ID that is not numeric throws
		// NumberFormatException.
		if ( !termID.isEmpty() && Integer.parseInt( termID ) > 0 ) {
			unimodItem.addTermID( termID );
			unimodItem.addMonoisotopicDeltaMass( termID, monoIsotopicDeltaMass );
			unimodItem.addModificationName( termID, name );
			unimodItem.addName2TermID( name, termID );

			for ( String specSite : specSitesList ) {
				// Only single-character sites are stored, so values such as "N-term" are dropped.
				if ( specSite.length() == 1 ) { // no two site in one spec_X_site
					unimodItem.addSpecSite( termID, specSite );
					sbSpecSites.append( specSite );
				}
			}
		}
	}


	/**
	 * Clears the per-term fields so that values from one term do not carry over into the next.
	 */
	private void resetSomeVariables() {
		termID					= "";
		name					= "";
		monoIsotopicDeltaMass	= 0.0;
		specSitesList.clear();
	}
	/* ------------------------------------ END: Main ------------------------------------ */



	/* =================================================================================================
	 * GETTERS & SETTERS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
	public OBOModItem getUnimodItem() {
		// reread in the unimod.obo
		if ( !bParsedIn ) {
			// Reads again on each call until one read from the URL succeeds, even after the local
			// fallback has filled the item.
			parseInUnimodFileFromInternet();
		}
		return unimodItem;
	}
    /* ------------------------------------ END: Getter & Setter ------------------------- */

}

/*
Examples:

[Term]
id: UNIMOD:30
name: Propionyl
xref: approved "t"
date: 02:08:2002 20:01
xref_derivative_formula: C(3) H(4) O
xref: record_id "836"
xref: avge_mono_mass "56.0630" "56.1036"
xref: delta_avge_mass "56.0523"
xref: delta_mono_mass "56.026215"
xref: spec_1_site "K"
xref: spec_1_position "Anywhere"
xref: spec_1_classification "Artefact"


[Term]
id: UNIMOD:959
name: Hydroxykynurenine
xref: approved "t"
date: 28:11:2006 16:10
xref_derivative_formula: C10 H10 N2 O3
xref: record_id "1060"
xref: avge_mono_mass "206.2000" "206.2042"
xref: delta_avge_mass "204.0804"
xref: delta_mono_mass "204.068256"
xref: spec_1_site "W"
xref: spec_1_position "Any N-term"
xref: spec_1_classification "Artefact"
xref: spec_2_site "W"
xref: spec_2_position "Any C-term"
xref: spec_2_classification "Artefact"


[Term]
id: UNIMOD:25
name: ICAT_heavy
xref: approved "t"
date: 31:10:2005 16:42
xref_derivative_formula: C(10) H(15) N(3) O(4)
xref: record_id "234"
xref: avge_mono_mass "239.2318" "239.2500"
xref: delta_avge_mass "237.2091"
xref: delta_mono_mass "237.137007"
xref: spec_1_site "C"
xref: spec_1_position "Anywhere"
xref: spec_1_classification "Chemical derivative"
 */
