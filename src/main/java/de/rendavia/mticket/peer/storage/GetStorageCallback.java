package de.rendavia.mticket.peer.storage;

/**
 * Gets what was read from the customer's storages (a storage, an item, all storages).
 */
public interface GetStorageCallback<T> {

    void onLoaded(T result);
}
