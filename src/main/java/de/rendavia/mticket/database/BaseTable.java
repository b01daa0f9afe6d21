package de.rendavia.mticket.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.backend.BackendManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of items the customer orders (favourites, top sellers): rows belong to a backend
 * ("backend_key") and carry their position (the order column). New rows go to the end.
 */
public abstract class BaseTable<T> {

    private static final String BACKEND_KEY = "backend_key";

    protected final SQLiteDatabase database;

    public BaseTable(DatabaseProvider databaseProvider) {
        this.database = databaseProvider.getWritableDatabase();
    }

    public abstract String getTableName();

    public abstract String getOrderColumnName();

    public abstract String getIdColumnName();

    public abstract String getKey(Object item);

    public abstract int getMaxOrder();

    public abstract ContentValues toContentValues(ContentValues values, Object item);

    public abstract T fromCursor(Cursor cursor);

    private static String backendKey() {
        return BackendManager.getActiveBackend() == null ? "" : BackendManager.getActiveBackend().getIdentifier();
    }

    /**
     * The rows of the backend in use, in their order.
     */
    public List<T> getAll() {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = database.query(getTableName(), null, BACKEND_KEY + " = ?", new String[]{backendKey()},
                null, null, getOrderColumnName())) {
            while (cursor.moveToNext()) {
                items.add(fromCursor(cursor));
            }
        }
        return items;
    }

    /**
     * Writes the item: a new one at the end, a stored one (its key) in place. The row id.
     */
    public long save(Object item) {
        ContentValues values = toContentValues(new ContentValues(), item);
        String key = getKey(item);
        if (key != null && !"-1".equals(key)) {
            database.update(getTableName(), values, getIdColumnName() + " = ?", new String[]{key});
            return Long.parseLong(key);
        }
        values.put(getOrderColumnName(), nextOrder());
        return database.insert(getTableName(), null, values);
    }

    public long insert(Object item) {
        return save(item);
    }

    /**
     * Writes the items at the end, in order.
     */
    public void insertAll(List<?> items) {
        database.beginTransaction();
        try {
            for (Object item : items) {
                save(item);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public int delete(Object item) {
        return database.delete(getTableName(), getIdColumnName() + " = ?", new String[]{getKey(item)});
    }

    /**
     * Stores the order of the items as given.
     */
    public void saveOrder(List<?> items) {
        database.beginTransaction();
        try {
            for (int i = 0; i < items.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(getOrderColumnName(), i);
                database.update(getTableName(), values, getIdColumnName() + " = ?", new String[]{getKey(items.get(i))});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the rows of the backend in use, before they are written anew.
     */
    public int deleteOrphans() {
        return database.delete(getTableName(), BACKEND_KEY + " = ?", new String[]{backendKey()});
    }

    private long nextOrder() {
        try (Cursor cursor = database.rawQuery("SELECT COALESCE(MAX(" + getOrderColumnName() + ") + 1, 0) FROM " + getTableName()
                + " WHERE " + BACKEND_KEY + " = ?", new String[]{backendKey()})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
