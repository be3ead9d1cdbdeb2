/*
 * Holds the connection settings for one database as plain mutable strings: server, database name,
 * user, password and owner. The constructor fills server, database, user and password. The owner
 * is set only through setDBOwner, and clearMembers resets every field to an empty string.
 */
package de.obrebex.BaseLib.DB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBParams {

    private final Logger logger = LoggerFactory.getLogger(this.getClass().getName());

    private String serverName;
    private String IPAddress;
    private String dbName;
    private String userName;
    private String password;
    private String dbOwner;

    /**
     * Exactly one of serverName and IPAddress is set here, and the other stays null. Any server
     * string containing a dot goes to IPAddress, including a dotted host name.
     */
    public DBParams(String server, String dbName, String userName, String pw) {
        // a dot in the server string is taken as an IP address
        if (server.indexOf('.') > -1) {
            this.IPAddress = server;
        } else {
            this.serverName = server;
        }
        this.dbName = dbName;
        this.userName = userName;
        this.password = pw;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getIPAddress() {
        return this.IPAddress;
    }

    public String getDBName() {
        return this.dbName;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getPassword() {
        return this.password;
    }

    public String getDBOwner() { return this.dbOwner; }

    public void setDBName(String dbName) {
        this.dbName = dbName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setIPAddress(String IPAddr) { this.IPAddress = IPAddr; }

    public void setPassword(String pw) {
        this.password = pw;
    }

    public void setDBOwner(String dbo) {
        this.dbOwner = dbo;
    }

    /**
     * Leaves empty strings rather than nulls, so getters called afterwards never return null.
     */
    public void clearMembers() {
        this.setDBName("");
        this.setUserName("");
        this.setPassword("");
        this.setServerName("");
        this.setIPAddress("");
        this.setDBOwner("");
    }
}
