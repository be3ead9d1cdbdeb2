/*
 * Maps integer version codes to named SQL Server releases, and each release to display text.
 * valueOf(int) recognizes only 8, 9 and 10, so 9 yields SQLSERVER2008, whose toString is
 * "SQLServer 2008".
 */
package de.obrebex.BaseLib.DB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum SQLSERVER_VERSION {

    UNKNOWN(-1),
    UNSUPPORTED(0),
    SQLSERVER2005(8),
    SQLSERVER2008(9),
    SQLSERVER2012(10);

    private final int version;
    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    private SQLSERVER_VERSION(int version) {
        this.version = version;
    }

    /**
     * Every other code, including -1, gives UNSUPPORTED, so UNKNOWN is never returned from here.
     */
    public static SQLSERVER_VERSION valueOf(int version) {
        switch (version) {
            case 8:
                return SQLSERVER2005;
            case 9:
                return SQLSERVER2008;
            case 10:
                return SQLSERVER2012;
            default:
                return UNSUPPORTED;
        }

    }

    @Override
    public String toString() {
        switch (version) {
            case 8:
                return "SQLServer 2005";
            case 9:
                return "SQLServer 2008";
            case 10:
                return "SQLServer 2012";
            // UNKNOWN and UNSUPPORTED end up here: they log an error and give an empty string.
            default:
                this.logger.error("Unknown SQL Server version: " + this.version);
                return "";
        }
    }
}
