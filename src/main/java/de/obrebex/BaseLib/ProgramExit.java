/*
 * Ends the program after writing a message to the log and showing it in a modal dialog:
 * exitErrorProgram exits with status -1 and exitSuccessProgram with status 0.
 */
package de.obrebex.BaseLib;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgramExit
{
	private static final String STR_ERROR			= "Error";
	private static final String STR_INFO			= "Info";	

	public static final String STR_ERR_PROG_STOPPED				= "Program stopped because no 'gut gegebene' proteins selected.";
	public static final String STR_ERR_START_FROM_PROCON		= "Please start ConvertPS2MzIdent1.1 from Procon.";
	public static final String STR_ERR_UNALLOWED_PROJECT		= "Unallowed project on the server - check if you use the right PropteinScape server.";
	
	private static final Logger logger = LoggerFactory.getLogger( ProgramExit.class ); // get the logger


	/* =================================================================================================
	 * STATIC METHODS - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * ================================================================================================= */
	public static void exitErrorProgram( String errMsg ) {
		logger.error( errMsg );
		// The dialog blocks until the user closes it, so System.exit runs only after the message
		// was acknowledged; the null parent places it in a default frame instead of over a window.
		JOptionPane.showMessageDialog(null, errMsg, STR_ERROR, JOptionPane.ERROR_MESSAGE );
		System.exit(-1);
	}
	
	
	public static void exitSuccessProgram( String exitMsg ) {
		logger.info( exitMsg );
		JOptionPane.showMessageDialog( null, exitMsg, STR_INFO, JOptionPane.INFORMATION_MESSAGE );
		System.exit(0);
	}
}
