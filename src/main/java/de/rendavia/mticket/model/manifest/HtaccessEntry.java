/*
 * Plain holder for one manifest htaccess row: a host, port and protocol with the realm, user name
 * and password used to log in to it. Its setters store each value as given, without checks.
 */
package de.rendavia.mticket.model.manifest;

/**
 * Credentials for a host behind HTTP basic authentication (a test system of the shop), from the
 * manifest (table htaccess).
 */
public class HtaccessEntry {

    /**
     * Stays -1 until setId is called.
     */
    private int id = -1;
    private String host;
    /**
     * Likewise -1 until setPort is called; host, protocol, realm and both credentials start as
     * null.
     */
    private int port = -1;
    private String protocol;
    private String realm;
    private String username;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
