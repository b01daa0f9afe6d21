package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * Told whether data written to the customer's storages was saved, or rejected (with the data, the
 * shop's status and a message).
 */
public interface SaveStorageCallback<T> {

    void onSaved();

    void onRejected(T data, HttpResponseStatus status, String message);
}
