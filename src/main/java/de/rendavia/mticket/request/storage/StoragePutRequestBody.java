/*
 * Holds the list of storages that StoragePutRequest serializes to JSON under the "storages" key.
 * It can be built from a list or from a single storage, grown with setStorage, searched by name,
 * and compared by its list contents.
 */
package de.rendavia.mticket.request.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import de.rendavia.mticket.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoragePutRequestBody {
    @SerializedName("storages")
    @Expose
    private List<Storage> storages = new ArrayList<>();

    /**
     * A null list keeps the empty default list. A non-null list is stored as given, not copied, so
     * later setStorage calls add to the caller's list.
     */
    public StoragePutRequestBody(List<Storage> storages) {
        if (storages != null) {
            this.storages = storages;
        }
    }

    public StoragePutRequestBody(Storage storage) {
        storages.add(storage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoragePutRequestBody that = (StoragePutRequestBody) o;
        return Objects.equals(storages, that.storages);
    }

    /**
     * Searches the list in order and returns the first storage whose name equals the argument, or
     * null when none matches, including when the list is empty.
     */
    public Storage getStorage(String name) {
        for (Storage storage : storages) {
            if (storage.getName().equals(name)) {
                return storage;
            }
        }
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(storages);
    }

    public void setStorage(Storage storage) {
        storages.add(storage);
    }

    @Override
    public String toString() {
        return "StoragePutRequestBody{" +
                "item=" + storages +
                '}';
    }
}
