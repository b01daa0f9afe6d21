/*
 * After a storage save succeeds, reloads every locally stored storage and hands the list to
 * StorageRepository.requestPutStorages with the owner's repository. A rejection is only logged and
 * is not passed on.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

class StorageRefreshCallback implements SaveStorageCallback {
    final RepositoryOwner owner;

    public StorageRefreshCallback(RepositoryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onRejected(Object data, HttpResponseStatus httpResponseStatus, String errorMessage) {
        LogCat.e("StorageRepository", "Storage is most likely up to date.");
    }

    @Override
    public void onSaved() {
        StorageRepository repository = owner.repository;
        Context context = owner.context;
        // The owner's context is used both to run the load task and for the later PUT requests.
        new StorageRepository.GetAllStoragesTask(items -> loadItems(context, items), context).execute();
    }

    void loadItems(Context context, List items) {
        // The raw list from GetAllStoragesTask is passed through unchanged.
        StorageRepository.requestPutStorages(owner.repository, items, context);
    }
}
