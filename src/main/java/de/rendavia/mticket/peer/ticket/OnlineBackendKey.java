package de.rendavia.mticket.peer.ticket;

import de.rendavia.mticket.backend.BackendManager;

/**
 * The key tickets of the backend in use are stored under while it is online.
 */
public class OnlineBackendKey {

    public String getKey() {
        return BackendManager.getActiveBackend().getIdentifier();
    }
}
