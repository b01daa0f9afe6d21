package de.rendavia.mticket.model.tconnect;

/**
 * The answer to revoking a connection: the connections left and a message.
 */
public class TConnectAccount extends TConnectInfo {

    private String message;

    public String getMessage() {
        return message;
    }
}
