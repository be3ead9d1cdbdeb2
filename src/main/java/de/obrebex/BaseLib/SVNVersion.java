package de.obrebex.BaseLib;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SVNVersion
{
	/* SVN Revision    */	private static final String	TEMPLATE_SVN_REVISION	= "$Revision: XYZ $";
	/* SVN Date Format */	private static final String	SVN_DATE_FORMAT			= "yyyy-MM-dd HH:mm:ss Z (EEE, d MMM yyyy)";

							/**
							 * These fields are shared static state written by
							 * getActualSVNVersionText, so calls from several threads at once can
							 * mix them.
							 */
							private static String		svnRevision				= "";	// $Revision: XYZ $
							private static String		svnDate					= "";	// $Date: yyyy-MM-dd HH:mm:ss Z (EEE, d MMM yyyy) $
							private static String		revNumber				= "";


	/* =================================================================================================
	 * PRIVATE STATIC METHODS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
	private static String makeBuildDate( int day, String month, int year ) {
		StringBuilder strB = new StringBuilder();
		strB.append( '(' );
		strB.append( String.valueOf( day   )).append( ' ' );
		strB.append( month			  ).append( ' ' );
		strB.append( String.valueOf( year  )).append( ')' );
		return strB.toString();
	}

	private static String makeVersionNumber( int major, int minor, int revision ) {
		StringBuilder strB = new StringBuilder();
		strB.append( String.valueOf( major    )).append( '.' );
		strB.append( String.valueOf( minor    )).append( '.' );
		strB.append( String.valueOf( revision )).append( ' ' );
		return strB.toString();
	}

	/**
	 * Get the actual number of the revision.
	 * @return Number of the revision of the SVN, calculated from svnRevision.
	 */
	private static String getRevNumber() {
		// the place with the SVN Revision:        $Revision: 1234 $
		// the revision starts after the 11 characters of "$Revision: "
		// and ends before the trailing " $"
		return svnRevision.substring( 11, svnRevision.length() - 2 );
	}

	/**
	 * Gets the date of the SVN committed from SVN Keywords $Date: ... $.
	 * @return Calculated date values.
	 */
	private static String getDateStr() {
		// for SVN Date:
		// $Date: 2015-04-09 14:07:07 +0200 (Do, 09 Apr 2015) $
		// the actual substring is:            09 Apr 2015
		// it starts after the last ", " and ends before the trailing ") $" at length-3
		return svnDate.substring( svnDate.lastIndexOf( ", " ) + 2, svnDate.length() - 3 );
	}
	/* ------------------------------------ END: Private Static Methods -------------------- */


	/* =================================================================================================
	 * STATIC METHODS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
	/**
	 * Returns the current date as a SVN Keywords date.
	 * @return The current date with SVN Stuff around (i.e. the currently date).
	 */
	public static String getActualDateStr() {
		// Type the actual date
		Date date = new Date();
		// Uses the default locale, so day and month names depend on the JVM settings.
		SimpleDateFormat sdf = new SimpleDateFormat( SVN_DATE_FORMAT );

        StringBuilder strB = new StringBuilder();
		strB.append( "$Date: " ).append( sdf.format( date )).append( " $" );

        return strB.toString();
	}

	/**
	 * Gets the version id made of the given parameters
	 * and the current date.
	 *
	 * @param major    X part of the version ID.
	 * @param minor    Y part of the version ID.
	 * @param revision Z part of the version ID.
	 * @return SVN version ID.
	 */
	public static String getActualSVNVersionText( int major, int minor, int revision ) {
		// Writes the static fields before the getters below read them; calling those getters first
		// would fail on empty strings.
		revNumber   = String.valueOf( revision );

		svnRevision = TEMPLATE_SVN_REVISION.replace( "XYZ", revNumber );
		svnDate     = getActualDateStr();

        StringBuilder strB = new StringBuilder();
        strB.append( String.valueOf( major   )).append( '.' );		// e.g. 2.
        strB.append( String.valueOf( minor   )).append( '.' ); 	// e.g. 2.3.
        strB.append( getRevNumber());							// e.g. 2.3.4
        strB.append( ' ' ).append( '(' ); 						// e.g. 2.3.4 (
        strB.append( getDateStr() ); 							// e.g. 2.3.4 (09 Apr 2015
        strB.append( ')' ); 									// e.g. 2.3.4 (09 Apr 2015)

        return strB.toString();
	}

	/**
	 * Calculates the version id with the given parameters.
	 *
	 * @param day	Day of build date.
	 * @param month	Month of build date.
	 * @param year	Year of build date.
	 * @param major Major part of version number.
	 * @param minor Minor part of version number.
	 * @param revision	Revision part of version number.
	 * @return Version number and date together.
	 */
	public static String getBuildSVNVersionText( int day, String month, int year, int major, int minor, int revision ) {
        StringBuilder strB = new StringBuilder();
        // The version part ends with a space, giving "2.3.4 (9 Apr 2015)".
        strB.append( makeVersionNumber( major, minor, revision));
        strB.append( makeBuildDate( day, month, year ));

        return strB.toString();
	}
}
