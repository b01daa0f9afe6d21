/*
 * Adapts one SaveStorageCallback to both the error listener and the loaded-result callback,
 * choosing the path by the type of target. onError casts target to Storage and hands it with the
 * status to StorageSaveCallback.notifyRejected. onLoaded casts callback to StorageRefreshCallback
 * and target to Context, so each instance fits only one of the two paths.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

public final class StorageCallbackHandler implements ErrorListener, GetStorageCallback {
    public final SaveStorageCallback callback;
    // The Storage on errors, the Context when loaded results arrive.
    public final Object target;

    public StorageCallbackHandler(SaveStorageCallback callback2, Object target2) {
        this.callback = callback2;
        this.target = target2;
    }

    @Override
    public final void onError(HttpResponseStatus error) {
        StorageSaveCallback.notifyRejected(this.callback, (Storage) this.target, error);
    }

    @Override
    public final void onLoaded(Object obj) {
        ((StorageRefreshCallback) this.callback).loadItems((Context) this.target, (List) obj);
    }
}
