package lib.base.data.active;

import app.core.storage.StorageFactory;

/**
 * Access to the store of the active connection.
 */
public final class ActiveConnections {

    private ActiveConnections() {
    }

    public static ActiveConnectionStore getStore() {
        return new ActiveConnectionStore(StorageFactory.getStorage("active_connection"));
    }
}
