package de.rendavia.mticket.model.tconnect;

/**
 * The body of a connect login: the partner service and the code its login page handed back.
 */
public class TConnectQuery {

    private final String serverId;
    private final String requestCode;

    public TConnectQuery(String serverId, String requestCode) {
        this.serverId = serverId;
        this.requestCode = requestCode;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRequestCode() {
        return requestCode;
    }
}
