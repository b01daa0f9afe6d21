/*
 * Holds one storage item as a local row: storage name, item key, value, update time in epoch
 * milliseconds, and a combined key joining name and key. The constructors take the row parts
 * directly, a text timestamp, or a StorageItem. Text timestamps are parsed, and a missing one
 * becomes the current time.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.model.storage.StorageItem;

class StorageEntry {

    String combinedKey = "";
    String storageName;
    String key;
    String value;
    long updatedAt;

    /**
     * This constructor takes the combined key as given and does not rebuild it from the name and
     * key.
     */
    public StorageEntry(String combinedKey, String storageName, String key, String value, String updatedAt) {
        this.combinedKey = combinedKey;
        this.storageName = storageName;
        this.key = key;
        this.value = value;
        if (updatedAt == null) {
            this.updatedAt = TimeUtils.now();
        }
        else {
            this.updatedAt = StorageConverter.parseDate(updatedAt);
        }

    }

    public StorageItem toStorageItem() {
        return new StorageItem(key, value, StorageConverter.formatDate(updatedAt));
    }

    public static String makeKey(String storageName, String key) {
        // For example, storage "prefs" and key "lang" give "prefs_lang"; "a_b" with "c" and "a"
        // with "b_c" both give "a_b_c".
        return storageName + "_" + key;
    }

    public StorageEntry(String name, String key, String value, long updatedAt) {
        combinedKey = makeKey(name, key);
        this.storageName = name;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public StorageEntry(String storageName, StorageItem storageItem) {
        combinedKey = makeKey(storageName, storageItem.getKey());
        this.storageName = storageName;
        this.key = storageItem.getKey();
        this.value = storageItem.getValue();
        if (storageItem.getUpdatedAt() == null) {
            this.updatedAt = TimeUtils.now();
        }
        else {
            this.updatedAt = StorageConverter.parseDate(storageItem.getUpdatedAt());
        }

    }
}
