/*
 * Pushes one storage item to the server after it has been saved locally. onSaved sends a PUT for
 * the item's key, and success is forwarded as onSaved. A 404 falls back to creating the whole
 * storage holding only this item, through SaveStorageTask and StorageSaveCallback. Any other
 * status rejects the item. Rejections from either path reach the outer callback with the single
 * item, not the list the storage path produces.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.storage.StorageItemPutRequestBody;
import de.rendavia.mticket.request.storage.StoragePutRequest;

import java.util.ArrayList;
import java.util.List;

class ItemSaveCallback implements SaveStorageCallback {

    final StorageRepository repository;
    final StorageItem item;
    final Context context;
    final String storageName;
    final SaveStorageCallback callback;

    public ItemSaveCallback(StorageRepository repository, StorageItem item, Context context, String storageName, SaveStorageCallback callback) {
        this.repository = repository;
        this.item = item;
        this.context = context;
        this.storageName = storageName;
        this.callback = callback;
    }

    @Override
    public void onRejected(Object data, HttpResponseStatus httpResponseStatus, String errorMessage) {
        // data is cast to StorageItem, so a rejection passed in here must carry a single item.
        callback.onRejected((StorageItem) data, httpResponseStatus, errorMessage);
    }

    @Override
    public void onSaved() {
        StorageItemPutRequestBody body = new StorageItemPutRequestBody(item.getKey(), item.getValue());
        StoragePutRequest request = new StoragePutRequest(context, body, storageName, item.getKey());
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
                LogCat.e("StorageRepository", "Storage PUT Request in save storage item: " + httpResponseStatus.getStatusCode());
                // Only a 404 triggers the create fallback; for example, a 500 goes straight to
                // onRejected with a null message.
                if (httpResponseStatus.getStatusCode() == 404) {
                    // the storage does not exist yet, so save the whole storage with this item
                    List<StorageItem> list = new ArrayList<>();
                    list.add(item);
                    Storage storage = new Storage(storageName, list);
                    // Adapter that turns the list-based rejection from StorageSaveCallback back
                    // into a rejection of this one item.
                    SaveStorageCallback storageCallback = new SaveStorageCallback() {
                        @Override
                        public void onRejected(Object data, HttpResponseStatus httpResponseStatus, String errorMessage) {
                            callback.onRejected(item, httpResponseStatus, errorMessage);
                        }

                        @Override
                        public void onSaved() {
                            callback.onSaved();
                        }
                    };
                    StorageSaveCallback saveCallback = new StorageSaveCallback(repository, storage, context, storageCallback);
                    // The task reports to saveCallback, whose onSaved sends the PUT for the whole
                    // storage containing this item.
                    new StorageRepository.SaveStorageTask(storage, saveCallback, context).execute();
                } else {
                    callback.onRejected(item, httpResponseStatus, null);
                }
            }
        };

        new RequestTask(errorListener) {
            @Override
            public void onSuccess(Object data) {
                callback.onSaved();
            }
        }.execute(request);
    }
}
