package de.rendavia.mticket.peer.ticket;

import de.rendavia.mticket.backend.BackendManager;

/**
 * The key tickets of the backend in use are stored under while it has no server (offline): kept
 * apart from its online tickets.
 */
public class OfflineBackendKey {

    public String getKey() {
        return BackendManager.getActiveBackend().getIdentifier() + ".offline";
    }
}
