/*
 * Reads and writes StorageEntry rows in the "storage" table, keyed by the combined name-and-key
 * column. Reads collect rows of one storage name into a Storage, or fetch one item. Writes go
 * through insert, which falls back to update on a key conflict. update only overwrites a row whose
 * stored updated_at is not newer than the incoming one. saveAll wraps a batch in one transaction,
 * so either all entries are kept or none are.
 */
package de.rendavia.mticket.peer.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Peer class for all access to the storage entries
 */
public class StoragePeer extends DatabaseTable {

    public StoragePeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * Maps each field to its column name; ID holds the combined key built by StorageEntry.makeKey.
     */
    public enum StorageColumn {
        ID("storage_name_and_key"),
        STORAGE_NAME("name"),
        STORAGE_KEY("key"),
        STORAGE_VALUE("value"),
        STORAGE_UPDATED_AT("updated_at");
        public String columnName;

        StorageColumn(String columnName) {
            this.columnName = columnName;
        }
    }

    @Override
    public String getTableName() {
        return "storage";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return StorageColumn.ID.columnName;
    }

    @Override
    public StorageEntry createItem(Cursor cursor) {
        // The combined key column is not read; the StorageEntry constructor rebuilds it from the
        // name and key.
        String storageName = cursor.getString(cursor.getColumnIndex(StorageColumn.STORAGE_NAME.columnName));
        String key = cursor.getString(cursor.getColumnIndex(StorageColumn.STORAGE_KEY.columnName));
        String value = cursor.getString(cursor.getColumnIndex(StorageColumn.STORAGE_VALUE.columnName));
        long updatedAt = cursor.getLong(cursor.getColumnIndex(StorageColumn.STORAGE_UPDATED_AT.columnName));
        return new StorageEntry(storageName, key, value, updatedAt);
    }

    @Override
    public ContentValues addItemValues(ContentValues values, Object item) {
        StorageEntry storageItem = (StorageEntry) item;
        // All five columns are written, including the primary key, which update removes again
        // before it runs.
        values.put(StorageColumn.ID.columnName, storageItem.combinedKey);
        values.put(StorageColumn.STORAGE_NAME.columnName, storageItem.storageName);
        values.put(StorageColumn.STORAGE_KEY.columnName, storageItem.key);
        values.put(StorageColumn.STORAGE_VALUE.columnName, storageItem.value);
        values.put(StorageColumn.STORAGE_UPDATED_AT.columnName, storageItem.updatedAt);

        return values;
    }

    public Storage getStorage(String name) {
        Storage output = new Storage(name, new ArrayList<StorageItem>());
        // IN with a single bound value matches the same rows as equality.
        String whereClause = StorageColumn.STORAGE_NAME.columnName + " IN  (?)";

        try (Cursor cursor = this.database.query(getTableName(), null, whereClause, new String[]{name}, null, null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row is wrapped in a one-item Storage whose items are appended to
                    // output, so output holds one item per row in cursor order; no rows give an
                    // empty list, not null.
                    StorageEntry entry = createItem(cursor);
                    List<StorageItem> storageItems = new ArrayList<>();
                    storageItems.add(new StorageItem(entry.key, entry.value, StorageConverter.formatDate(entry.updatedAt)));
                    Storage storage = new Storage(entry.storageName, storageItems);
                    output.getStorageItems().addAll(storage.getStorageItems());
                } while (cursor.moveToNext());
            }
        }

        return output;
    }

    public StorageItem getItem(String storageName, String key) {
        String whereClause = StorageColumn.STORAGE_NAME.columnName + " IN  (?) AND " + StorageColumn.STORAGE_KEY.columnName + " IN (?)";

        // If several rows match, only the first one from the cursor is returned; if none match,
        // the method returns null.
        try (Cursor cursor = this.database.query(getTableName(), null, whereClause, new String[]{storageName, key}, null, null, null)) {
            if (cursor.moveToFirst()) {
                List<StorageItem> items = new ArrayList<>();
                do {
                    items.add(createItem(cursor).toStorageItem());

                } while (cursor.moveToNext());

                return items.get(0);

            } else {
                return null;
            }
        }
    }

    /**
     * All saves run in one transaction. Any exception rolls everything back, and every entry is
     * then returned as -1 (not saved).
     */
    public List<Long> saveAll(List<StorageEntry> items) {
        List<Long> ids = new ArrayList<>();

        // An empty input skips the transaction and returns an empty list.
        if (items.size() > 0) {
            this.database.beginTransaction();

            try {
                for (StorageEntry obj : items) {
                    ids.add(this.save(obj));
                }

                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                LogCat.e("StoragePeer", e.getClass().getSimpleName() + " in save(List<T>): " + e.getMessage());
                // Partial results are discarded because the rollback also undoes the rows already
                // written; for example, three entries failing on the second give [-1, -1, -1].
                ids.clear();
                ids.addAll(Collections.nCopies(items.size(), -1L));
            } finally {
                this.database.endTransaction();
            }
        }
        return ids;
    }

    @Override
    public long insert(ContentValues values) {
        long id;
        try {
            // CONFLICT_ABORT makes a duplicate primary key throw SQLiteConstraintException, which
            // sends the row to the update path.
            id = this.database.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_ABORT);
        } catch (SQLiteConstraintException ex) {
            String constraint = values.getAsString(getPrimaryKeyColumn());
            if (!constraint.equals("")) {
                // On this path the return is the update's affected-row count, not a row id; 0
                // means the stored row was newer and was kept.
                id = update(values, constraint);
            } else {
                id = -1;
            }
        }

        return id;
    }

    @Override
    public int update(ContentValues values, String contentKey) {
        // The key is removed so that the SET clause does not rewrite it; it is bound in the WHERE
        // clause instead.
        values.remove(getPrimaryKeyColumn());
        // The updated_at guard makes older incoming data a no-op: if the stored value is 2000,
        // incoming 1500 changes nothing, while 2000 or 2500 overwrite the row.
        return this.database.updateWithOnConflict(getTableName(), values,
                getPrimaryKeyColumn() + " = ? AND " + StorageColumn.STORAGE_UPDATED_AT.columnName + " <= ?",
                new String[]{contentKey, String.valueOf(values.get(StorageColumn.STORAGE_UPDATED_AT.columnName))},
                SQLiteDatabase.CONFLICT_ABORT);
    }

}
