/*
 * Chains a server delete after a local one. When the wrapped step reports onDeleted, a
 * StorageDeleteRequest is sent for the item's key in the named storage, and only after it succeeds
 * is the same count passed to the outer callback. Errors from the local step or from the request
 * both reach the outer callback's onError.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.storage.StorageDeleteRequest;

class ItemDeleteCallback implements DeleteStorageCallback {
    final Context context;
    final String storageName;
    final StorageItem item;
    final DeleteStorageCallback callback;

    public ItemDeleteCallback(StorageRepository repository, Context context, String storageName, StorageItem item, DeleteStorageCallback callback) {
        this.context = context;
        this.storageName = storageName;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onDeleted(final int count) {
        // The local count is captured by the anonymous task and forwarded unchanged once the
        // server accepts the delete.
        StorageDeleteRequest request = new StorageDeleteRequest(this.context, this.storageName, item.getKey());
        ErrorListener errorListener = callback::onError;
        new RequestTask(errorListener) {
            @Override
            public void onSuccess(Object data) {
                callback.onDeleted(count);
            }
        }.execute(request);
    }

    @Override
    public void onError(HttpResponseStatus httpResponseStatus) {
        callback.onError(httpResponseStatus);
    }
}
