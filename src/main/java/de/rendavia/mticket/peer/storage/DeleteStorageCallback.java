package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * Told how many storage items were deleted, or the shop's error.
 */
public interface DeleteStorageCallback {

    void onDeleted(int count);

    void onError(HttpResponseStatus status);
}
