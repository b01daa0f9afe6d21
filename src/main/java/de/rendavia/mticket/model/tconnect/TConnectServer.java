package de.rendavia.mticket.model.tconnect;

/**
 * A partner service a customer can log in with (connect): its id, name and icon, the address of
 * its login page, and the names of the parameters its answer carries (request code, error, error
 * message). Kept in table tconnect_server.
 */
public class TConnectServer {

    private String serverId;
    private String name;
    private String iconKey;
    private String url;
    private String requestCodeParam = "code";
    private String errorParam = "error";
    private String errorMessageParam = "error_description";

    public TConnectServer() {
    }

    public TConnectServer(String serverId, String name, String iconKey, String url) {
        this.serverId = serverId;
        this.name = name;
        this.iconKey = iconKey;
        this.url = url;
    }

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestCodeParam() {
        return requestCodeParam;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public String getErrorMessageParam() {
        return errorMessageParam;
    }
}
