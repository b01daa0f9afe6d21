/*
 * Sends a whole storage to the server once it has been saved locally. onSaved issues a PUT with
 * the storage as its body and forwards success as onSaved. Any request error, and any rejection
 * passed into this callback, reaches the outer callback's onRejected with an item list.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.storage.StoragePutRequest;
import de.rendavia.mticket.request.storage.StoragePutRequestBody;

import java.util.List;

class StorageSaveCallback implements SaveStorageCallback {
    final Storage storage;
    final Context context;
    final SaveStorageCallback callback;

    public StorageSaveCallback(StorageRepository repository, Storage storage, Context context, SaveStorageCallback callback) {
        this.storage = storage;
        this.context = context;
        this.callback = callback;
    }


    /**
     * The outer callback receives the storage's full item list as the rejected data, and the
     * status's exception message as the error text.
     */
    static void notifyRejected(SaveStorageCallback callback, Storage storage, HttpResponseStatus httpResponseStatus) {
        LogCat.e("StorageRepository", "Storage PUT Request in save storage: " + httpResponseStatus.getStatusCode());
        callback.onRejected(storage.getStorageItems(), httpResponseStatus, httpResponseStatus.getExceptionMessage());
    }

    @Override
    public void onRejected(Object data, HttpResponseStatus httpResponseStatus, String errorMessage) {
        // data is cast to List, so a rejection passed in here must carry the item list and not a
        // single item.
        callback.onRejected((List) data, httpResponseStatus, errorMessage);
    }

    @Override
    public void onSaved() {
        StoragePutRequestBody body = new StoragePutRequestBody(storage);
        StoragePutRequest request = new StoragePutRequest(context, body);
        // Every error status leads to rejection here; unlike ItemSaveCallback, there is no
        // fallback for 404.
        ErrorListener errorListener = httpResponseStatus -> notifyRejected(callback, storage, httpResponseStatus);
        new RequestTask(errorListener) {
            @Override
            public void onSuccess(Object data) {
                callback.onSaved();
            }
        }.execute(request);
    }
}
