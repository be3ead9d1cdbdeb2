package de.obrebex.BaseLib;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Description: Class for handling GUIDs
//
//                GUIDs look like this: 41504D95-37EB-47E6-BB63-6B026ADBA341
//                standard form:
//                xxxxxxxx-xxxx-Mxxx-Nxxx-xxxxxxxxxxxx
//                M = version, N = variant
//
public class GUID {

    /**
     * 32 hex digits plus 4 dashes.
     */
    private static final int GUID_SIZE = 36;

    private final int POS_VERSION_BITS=14;
    private final int POS_VARIANT_BITS=19;

    private final Logger logger = LoggerFactory.getLogger(getClass().getName());

    private String strGUID = "";


    public GUID(String strGUID) {
        setGUID(strGUID);
    }
    
    public String getGUID() {
        return strGUID;
    }
    
    /**
     * 
     * @return a char indicating the UUIDs version, coded as:
     * 1 Wiederholbares Datum-Zeit-Pseudozufälliges Muster
     * 2 DCE und POSIX
     * 3 MD5-basiert
     * 4 Zufällig generiert
     * 5 SHA1-basiert
     */
    public char getVersion() {
        
        // The version digit M itself is the version.
        return strGUID.charAt(POS_VERSION_BITS);
    }
    
    /**
     * 
     * @return a char indicating the UUIDs type variant
     */
    public char getTypeVariant() {
        
        // The hex value of digit N is the high nibble of the variant octet; its top three bits are kept.
        return (char) ((Character.digit(strGUID.charAt(POS_VARIANT_BITS), 16) << 4) & 0xE0); //11100000
    }
    
    /**
     * 
     * @return a boolean. This function is indicating, the type variant can be used as "Standard_Binary_Layout".
     */
    public boolean isStandardTypeVariant() {
        
        boolean bIsStandardTypeVariant = false;
        char typeVar = this.getTypeVariant();
        // Tests whether the top two bits of the masked character are 10.
        if ((typeVar & 0xC0) == 0x80) { //11000000
            bIsStandardTypeVariant = true;
        }
        return bIsStandardTypeVariant;
    }
    
    // check, if the Input-String has a Legal GUID Format
    private void setGUID(String str) {
        // Null or empty input stores "". Invalid input keeps the previous value (the ""
        // initialiser when called from the constructor), logs the error and prints a stack trace
        // without throwing.
        if(str != null && !str.isEmpty()) {
            if(isValid(str)) {
                this.strGUID = str;
            }
            else {
                this.logger.error("Not a valid GUID: {} of size {}",str,str.length());
                // create a pseudo-exception for the Stacktrace
                Exception exc = new Exception();
                exc.printStackTrace(System.err); 
            }
        }
        else {
            this.strGUID = "";
        }
    }

    /**
     *  indicates, if the input parameter is a valid UUID
     * @param str
     * @return
     */
    public static boolean isValid(String str) {
        
        // A null argument throws NullPointerException.
        if(str.length() == GUID_SIZE) {
            for(int i = 0; i < GUID_SIZE; ++i) { 
                // Dash positions of the 8-4-4-4-12 layout.
                if(i == 8 || i == 13 || i == 18 || i == 23) {
                    if(str.charAt(i) != '-') {
                        return false;
                    }
                }
                else {
                    // Upper-casing first makes lowercase hex digits acceptable as well.
                    if(!isHexChar(Character.toUpperCase(str.charAt(i)))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    private static boolean isHexChar(char ch) {
        return Character.isDigit(ch) || ch == 'A' || ch == 'B' || ch == 'C' || ch == 'D' || ch == 'E' || ch == 'F';
    }
    
    @Override
    public String toString() {
        return this.strGUID;
    }

    /**
     * Returns the ID without the dashes.
     *
     * @return
     */
    public String asString() {
        char[] arrChar = strGUID.toCharArray();
        StringBuilder strB = new StringBuilder();
        for (char chr : arrChar) {
            if (chr != '-') {
                strB.append(chr);
            }
        }
        return strB.toString();
    }
    
    /**
     * Checks whether the input parameter contains a UUID String, according to RFC 4122
     * @param str
     * @return
     */
    public static boolean containsGUID(String str)    {

        boolean bGUIDFound = false;

        //TODO: Evaluate the pattern for performance, reduce cost-related
        String pat = "([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})";
        Pattern pattern = Pattern.compile(pat);
        Matcher matcher = pattern.matcher(str);
        // Any single match is enough; the loop only drains further matches.
        while (matcher.find()) {
            bGUIDFound = true;
        }

        return bGUIDFound;
    }
    
    /**
     * Checks whether the whole input parameter is a lowercase UUID String
     * @param str
     * @return 
     */
    public static boolean isAGUID(String str) {
        
        boolean bGUIDFound = false;

        //TODO: Evaluate the pattern for performance, reduce cost-related
        String pat = "^([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})$";
        Pattern pattern = Pattern.compile(pat);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            bGUIDFound = true;
        }

        return bGUIDFound;
    }
}
