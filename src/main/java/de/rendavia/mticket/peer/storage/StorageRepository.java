/*
 * Runs local storage database work on AsyncTask background threads and hands each result to a
 * callback in onPostExecute on the main thread. Each task opens a new StoragePeer over
 * DatabaseProvider for its context. The public save and delete methods swap the caller's callback
 * for ItemSaveCallback, StorageSaveCallback or ItemDeleteCallback when SessionManager reports a
 * login, and otherwise pass the caller's callback through unchanged. fetchAndStoreStorages loads
 * storages with a GET request and writes them locally through SaveStoragesTask. putStorages sends
 * one PUT per storage. Errors from both requests are only logged.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.gson.StringBuilders;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.storage.StorageGetRequest;
import de.rendavia.mticket.request.storage.StoragePutRequest;
import de.rendavia.mticket.request.storage.StoragePutRequestBody;
import de.rendavia.mticket.session.SessionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class StorageRepository {

    // Entry points used by the storage callbacks of this package.
    public static void requestPutStorages(StorageRepository repository, List list, Context context) {
        // Forwards to the private putStorages. The list arrives as a raw List, so any element that
        // is not a Storage fails with ClassCastException in the loop there.
        repository.putStorages(list, context);
    }

    /**
     * Used as the error listener method reference for the PUT requests in putStorages. It only
     * logs the status code.
     */
    public static void reportPutError(HttpResponseStatus error) {
        logPutError(error);
    }

    public static void reportGetError(HttpResponseStatus error) {
        logGetError(error);
    }

    /**
     * The callback receives whatever StoragePeer.getStorage returns for this access token. That
     * call runs on the main thread after the background read.
     */
    public void getStorage(String accessToken, GetStorageCallback<Storage> callback, Context context) {
        new GetStorageTask(accessToken, callback, context).execute(new Void[0]);
    }

    public void getStorageItem(String accessToken, String itemId, GetStorageCallback<StorageItem> callback, Context context) {
        new GetStorageItemTask(accessToken, itemId, callback, context).execute(new Void[0]);
    }

    public void saveStorageItem(String accessToken, StorageItem myStorageItem, SaveStorageCallback<StorageItem> callback, Context context) {
        SaveStorageCallback<StorageItem> itemSaveCallback;
        // Stamps the current time, formatted by StorageConverter, when the item has no updatedAt.
        // This mutates the caller's item before the insert, so the caller also sees the new
        // timestamp.
        if (myStorageItem.getUpdatedAt() == null) {
            myStorageItem.setUpdatedAt(StorageConverter.formatDate(TimeUtils.now()));
        }
        // When logged in, the wrapper also receives this repository, the context and the token.
        // When logged out, the caller's callback gets the task result directly.
        if (SessionManager.isLoggedIn(context)) {
            itemSaveCallback = new ItemSaveCallback(this, myStorageItem, context, accessToken, callback);
        } else {
            itemSaveCallback = callback;
        }
        new SaveStorageItemTask(accessToken, myStorageItem, itemSaveCallback, context).execute(new Void[0]);
    }

    public void saveStorage(Storage storage, SaveStorageCallback<List<StorageItem>> callback, Context context) {
        SaveStorageCallback<List<StorageItem>> storageSaveCallback;
        // Every item without an updatedAt gets its own TimeUtils.now() call, so items in one
        // storage may carry slightly different stamps.
        for (StorageItem item : storage.getStorageItems()) {
            if (item.getUpdatedAt() == null) {
                item.setUpdatedAt(StorageConverter.formatDate(TimeUtils.now()));
            }
        }
        if (SessionManager.isLoggedIn(context)) {
            storageSaveCallback = new StorageSaveCallback(this, storage, context, callback);
        } else {
            storageSaveCallback = callback;
        }
        // Unlike the single-item save, no access token goes to the task.
        // StorageConverter.toEntries builds the rows from the storage alone.
        new SaveStorageTask(storage, storageSaveCallback, context).execute(new Void[0]);
    }

    public void deleteStorageItem(String accessToken, StorageItem itemToDelete, DeleteStorageCallback callback, Context context) {
        DeleteStorageCallback itemDeleteCallback;
        // The item deletion follows the same pattern as the saves: a logged-in session wraps the
        // callback in ItemDeleteCallback before the task runs.
        if (SessionManager.isLoggedIn(context)) {
            itemDeleteCallback = new ItemDeleteCallback(this, context, accessToken, itemToDelete, callback);
        } else {
            itemDeleteCallback = callback;
        }
        new DeleteStorageItemTask(accessToken, itemToDelete, itemDeleteCallback, context).execute(new Void[0]);
    }

    public void deleteAllStorages(DeleteStorageCallback callback, Context context) {
        // There is no session check and no wrapper here. DeleteAllStoragesTask accepts a null
        // callback.
        new DeleteAllStoragesTask(callback, context).execute(new Void[0]);
    }

    public void fetchAndStoreStorages(final Context context) {
        // Does nothing when logged out. On a successful GET, all returned storages are saved
        // locally in one SaveStoragesTask. Its StorageRefreshCallback holds this repository and
        // the context through RepositoryOwner.
        if (SessionManager.isLoggedIn(context)) {
            StorageGetRequest request = new StorageGetRequest(context);
            // The anonymous subclass keeps a reference to this repository and to the captured
            // final context until the request completes.
            new RequestTask<StorageResponse>(StorageRepository::reportGetError) {
                @Override
                public void onSuccess(StorageResponse response) {
                    new SaveStoragesTask(response.getStorages(), new StorageRefreshCallback(new RepositoryOwner(StorageRepository.this, context)), context).execute(new Void[0]);
                }
            }.execute(request);
        }
    }

    private static void logGetError(HttpResponseStatus error) {
        // Logs only the numeric status code, not the response body.
        LogCat.e("StorageRepository", StringBuilders.newStringBuilder("Storage GetRequest: ").append(error.getStatusCode()).toString());
    }

    private void putStorages(List<Storage> storageList, final Context context) {
        // Starts one independent PUT request per storage. An empty list sends nothing, and success
        // responses are ignored.
        for (Storage storage : storageList) {
            StoragePutRequest putRequest = new StoragePutRequest(context, new StoragePutRequestBody(storage));
            new RequestTask<StorageResponse>(StorageRepository::reportPutError) {
                @Override
                public void onSuccess(StorageResponse response) {
                }
            }.execute(putRequest);
        }
    }

    private static void logPutError(HttpResponseStatus error) {
        LogCat.e("StorageRepository", StringBuilders.newStringBuilder("Storage PUT Request: ").append(error.getStatusCode()).toString());
    }

    /**
     * Loads a single storage for an access token. The weak reference does not keep the context
     * alive while the task is pending.
     */
    public static class GetStorageTask extends AsyncTask<Void, Void, Storage> {
        private String accessToken;
        private GetStorageCallback<Storage> callback;
        private WeakReference<Context> contextRef;

        public GetStorageTask(String accessToken2, GetStorageCallback<Storage> callback2, Context context) {
            this.accessToken = accessToken2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        public Storage doInBackground(Void... voids) {
            return new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).getStorage(this.accessToken);
        }

        public void onPostExecute(Storage storage) {
            super.onPostExecute(storage);
            // The callback is called without a null check, so callers must supply one.
            this.callback.onLoaded(storage);
        }
    }

    /**
     * Rebuilds Storage objects from all stored rows by grouping them by storageName. For example,
     * rows (A,x), (B,y) and (A,z) give A:[x,z] and B:[y], which become two Storage objects. The
     * storages come out in HashMap order, not row order, and an empty table yields an empty list.
     */
    public static class GetAllStoragesTask extends AsyncTask<Void, Void, List<Storage>> {
        private GetStorageCallback<List<Storage>> callback;
        private WeakReference<Context> contextRef;

        public GetAllStoragesTask(GetStorageCallback<List<Storage>> callback2, Context context) {
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        public List<Storage> doInBackground(Void... voids) {
            List<StorageEntry> storageEntries = new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).getAllEntries();
            List<Storage> storageList = new ArrayList<>();
            HashMap<String, List<StorageItem>> storageItemMap = new HashMap<>();
            Iterator<StorageEntry> it = storageEntries.iterator();
            while (it.hasNext()) {
                StorageEntry entry = it.next();
                // A name mapped to a null list falls through to the else branch and gets a fresh
                // list. Only non-null lists are ever put, though.
                if (storageItemMap.containsKey(entry.storageName) && storageItemMap.get(entry.storageName) != null) {
                    storageItemMap.get(entry.storageName).add(entry.toStorageItem());
                } else {
                    List<StorageItem> storageItems = new ArrayList<>();
                    storageItems.add(entry.toStorageItem());
                    storageItemMap.put(entry.storageName, storageItems);
                }
            }
            for (HashMap.Entry<String, List<StorageItem>> storageEntry : storageItemMap.entrySet()) {
                storageList.add(new Storage(storageEntry.getKey(), storageEntry.getValue()));
            }
            return storageList;
        }

        public void onPostExecute(List<Storage> storageList) {
            super.onPostExecute(storageList);
            this.callback.onLoaded(storageList);
        }
    }

    public static class GetStorageItemTask extends AsyncTask<Void, Void, StorageItem> {
        private String accessToken;
        private GetStorageCallback<StorageItem> callback;
        private WeakReference<Context> contextRef;
        private String itemKey;

        public GetStorageItemTask(String accessToken2, String itemKey2, GetStorageCallback<StorageItem> callback2, Context context) {
            this.accessToken = accessToken2;
            this.itemKey = itemKey2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        public StorageItem doInBackground(Void... voids) {
            // Looks up one item by its access token and item key. The callback gets the result,
            // which may be null, as it stands.
            return new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).getItem(this.accessToken, this.itemKey);
        }

        public void onPostExecute(StorageItem item) {
            super.onPostExecute(item);
            this.callback.onLoaded(item);
        }
    }

    public static class SaveStorageItemTask extends AsyncTask<Void, Void, Long> {
        private String accessToken;
        private SaveStorageCallback<StorageItem> callback;
        private WeakReference<Context> contextRef;
        private StorageItem storageItem;

        public SaveStorageItemTask(String accessToken2, StorageItem storageItem2, SaveStorageCallback<StorageItem> callback2, Context context) {
            this.accessToken = accessToken2;
            this.storageItem = storageItem2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        public Long doInBackground(Void... voids) {
            // The value returned by insert is boxed. onPostExecute treats -1 as a refused insert.
            return Long.valueOf(new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).insert(new StorageEntry(this.accessToken, this.storageItem)));
        }

        public void onPostExecute(Long result) {
            super.onPostExecute(result);
            // On -1 the callback gets the item itself, a null status and a message. Any other
            // value, including 0, counts as saved.
            if (result.longValue() == -1) {
                this.callback.onRejected(this.storageItem, null, "Failed to save to database. Probably a more recent updatedAt prohibits an update.");
            } else {
                this.callback.onSaved();
            }
        }
    }

    public static class SaveStorageTask extends AsyncTask<Void, Void, List<StorageItem>> {
        private SaveStorageCallback<List<StorageItem>> callback;
        private WeakReference<Context> contextRef;
        private Storage storage;

        public SaveStorageTask(Storage storage2, SaveStorageCallback<List<StorageItem>> callback2, Context context) {
            this.storage = storage2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Saves every item of one storage and returns the items whose save failed.
         */
        public List<StorageItem> doInBackground(Void... voids) {
            StoragePeer storagePeer = new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get()));
            List<StorageEntry> entries = StorageConverter.toEntries(this.storage);
            List<StorageItem> failedItems = new ArrayList<>();
            List<Long> results = storagePeer.saveAll(entries);
            // The loop pairs results.get(i) with entries.get(i), so saveAll must return exactly
            // one result per entry in the same order. For example, results [5,-1,7] put only entry
            // 1, converted back to an item, into failedItems.
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).longValue() == -1) {
                    failedItems.add(StorageConverter.toStorageItem(entries.get(i)));
                }
            }
            return failedItems;
        }

        public void onPostExecute(List<StorageItem> result) {
            super.onPostExecute(result);
            // An empty failure list, which includes a storage with no items, reports onSaved.
            // Otherwise the failed items go to onRejected together.
            if (result.isEmpty()) {
                this.callback.onSaved();
            } else {
                this.callback.onRejected(result, null, "Failed to save to database. Probably a more recent updatedAt prohibits an update.");
            }
        }
    }

    public static class SaveStoragesTask extends AsyncTask<Void, Void, HashMap<String, List<StorageItem>>> {
        private List<Storage> storages;
        private SaveStorageCallback<HashMap<String, List<StorageItem>>> callback;
        private WeakReference<Context> contextRef;

        public SaveStoragesTask(List<Storage> storages2, SaveStorageCallback<HashMap<String, List<StorageItem>>> callback2, Context context) {
            this.storages = storages2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Flattens every storage into one entry list so a single saveAll call covers them all,
         * then groups failures by storage name. For example, storages A{A1,A2} and B{B1} give
         * entries [A1,A2,B1]. Results [-1,3,-1] then yield {A:[A1], B:[B1]}.
         */
        public HashMap<String, List<StorageItem>> doInBackground(Void... voids) {
            StoragePeer storagePeer = new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get()));
            List<Storage> storageList = this.storages;
            List<StorageEntry> entries = new ArrayList<>();
            for (Storage storage : storageList) {
                entries.addAll(StorageConverter.toEntries(storage));
            }
            HashMap<String, List<StorageItem>> failedItems = new HashMap<>();
            List<Long> results = storagePeer.saveAll(entries);
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).longValue() == -1) {
                    // Indexing entries by i relies on results matching the entry order, as in
                    // SaveStorageTask.
                    if (failedItems.containsKey(entries.get(i).storageName)) {
                        failedItems.get(entries.get(i).storageName).add(StorageConverter.toStorageItem(entries.get(i)));
                    } else {
                        List<StorageItem> storageItems = new ArrayList<>();
                        storageItems.add(StorageConverter.toStorageItem(entries.get(i)));
                        failedItems.put(entries.get(i).storageName, storageItems);
                    }
                }
            }
            return failedItems;
        }

        public void onPostExecute(HashMap<String, List<StorageItem>> result) {
            super.onPostExecute(result);
            // A null callback is allowed here: the save still happens and its outcome is dropped.
            if (this.callback != null) {
                if (result.isEmpty()) {
                    this.callback.onSaved();
                } else {
                    this.callback.onRejected(result, null, "Failed to save to database. Probably a more recent updatedAt prohibits an update.");
                }
            }
        }
    }

    public static class DeleteStorageItemTask extends AsyncTask<Void, Void, Integer> {
        private String accessToken;
        private DeleteStorageCallback callback;
        private WeakReference<Context> contextRef;
        private StorageItem itemToDelete;

        public DeleteStorageItemTask(String accessToken2, StorageItem itemToDelete2, DeleteStorageCallback callback2, Context context) {
            this.accessToken = accessToken2;
            this.itemToDelete = itemToDelete2;
            this.callback = callback2;
            this.contextRef = new WeakReference<>(context);
        }

        public Integer doInBackground(Void... voids) {
            // The StorageEntry built from the token and item identifies the row to delete. The
            // returned row count goes unchanged to onDeleted.
            return Integer.valueOf(new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).delete(new StorageEntry(this.accessToken, this.itemToDelete)));
        }

        public void onPostExecute(Integer deletedRows) {
            super.onPostExecute(deletedRows);
            this.callback.onDeleted(deletedRows);
        }
    }

    public static class DeleteAllStoragesTask extends AsyncTask<Void, Void, Integer> {
        private DeleteStorageCallback callback;
        private WeakReference<Context> contextRef;

        public DeleteAllStoragesTask(DeleteStorageCallback callback2, Context context) {
            this.contextRef = new WeakReference<>(context);
            this.callback = callback2;
        }

        public Integer doInBackground(Void... voids) {
            // Clears every stored entry, regardless of storage or access token.
            return Integer.valueOf(new StoragePeer(DatabaseProvider.getInstance(this.contextRef.get())).deleteAll());
        }

        public void onPostExecute(Integer deletedRows) {
            super.onPostExecute(deletedRows);
            DeleteStorageCallback deleteStorageCallback = this.callback;
            // The count of removed rows reaches the callback only when one was given.
            if (deleteStorageCallback != null) {
                deleteStorageCallback.onDeleted(deletedRows);
            }
        }
    }
}
