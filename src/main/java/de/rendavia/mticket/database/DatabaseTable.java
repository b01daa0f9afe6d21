package de.rendavia.mticket.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of the library's database with a primary key: rows are written from items
 * (addItemValues) and read back as items (createItem). insert replaces a row with the same key.
 */
public abstract class DatabaseTable<T> {

    protected final DatabaseProvider databaseProvider;
    protected final SQLiteDatabase database;

    public DatabaseTable(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
        this.database = databaseProvider.getWritableDatabase();
    }

    public abstract String getTableName();

    public abstract String getPrimaryKeyColumn();

    public abstract ContentValues addItemValues(ContentValues values, T item);

    public abstract T createItem(Cursor cursor);

    /**
     * Writes the item, replacing a row with its key; the row id.
     */
    public long insert(T item) {
        return insert(addItemValues(new ContentValues(), item));
    }

    public long insert(ContentValues values) {
        return database.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long save(T item) {
        return insert(item);
    }

    /**
     * Writes the values into the row with the key; the number of rows changed.
     */
    public int update(ContentValues values, String key) {
        return database.update(getTableName(), values, getPrimaryKeyColumn() + " = ?", new String[]{key});
    }

    public int delete(String key) {
        return database.delete(getTableName(), getPrimaryKeyColumn() + " = ?", new String[]{key});
    }

    public int delete(T item) {
        String key = addItemValues(new ContentValues(), item).getAsString(getPrimaryKeyColumn());
        return key == null ? 0 : delete(key);
    }

    public int deleteAll() {
        return database.delete(getTableName(), null, null);
    }

    public List<T> getAll() {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = database.query(getTableName(), null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                items.add(createItem(cursor));
            }
        }
        return items;
    }

    public List<T> getAllEntries() {
        return getAll();
    }

    /**
     * Removes rows nothing refers to any more; none by default.
     */
    public int deleteOrphans() {
        return 0;
    }
}
