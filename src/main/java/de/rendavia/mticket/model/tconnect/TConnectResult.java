package de.rendavia.mticket.model.tconnect;

/**
 * The answer to a change of the account's connections.
 */
public class TConnectResult extends TConnectAccount {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
