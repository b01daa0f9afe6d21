package de.rendavia.mticket.peer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to a table whose rows are scoped by constraints (e.g. the backend they belong to):
 * subclasses say how an item becomes values and back, and which constraint every query and write
 * carries.
 */
public abstract class BasePeer<T> {

    private final Context context;
    protected final DatabaseProvider databaseProvider;

    public BasePeer(Context context, DatabaseProvider databaseProvider) {
        this.context = context;
        this.databaseProvider = databaseProvider;
    }

    public Context getContext() {
        return context;
    }

    public DatabaseProvider getDatabaseProvider() {
        return databaseProvider;
    }

    public abstract String getTableName();

    public abstract String getPrimaryKeyColumn();

    public abstract String[] getAllColumns();

    public abstract String[] appendPrimaryKeyValue(StringBuilder sb, Object item);

    public abstract String[] appendPrimaryKeyList(StringBuilder sb, List items);

    public abstract void addItemValues(ContentValues values, Object item);

    public abstract void addConstraints(ContentValues constraints);

    public abstract String[] appendConstraints(StringBuilder sb);

    public abstract Object createItem(Cursor cursor);

    /**
     * Appends " AND " unless the clause is empty; for chaining conditions.
     */
    public static StringBuilder appendAnd(StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append(" AND ");
        }
        return sb;
    }

    private static String[] concat(String[] a, String[] b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * The rows matching the selection (null: all) and, with constrained, the peer's constraints,
     * sorted by orderBy.
     */
    @SuppressWarnings("unchecked")
    public List<T> queryAll(String selection, boolean constrained, String orderBy) {
        StringBuilder where = new StringBuilder(selection == null ? "" : selection);
        String[] args = constrained ? appendConstraints(where) : null;
        List<T> items = new ArrayList<>();
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(getTableName(), getAllColumns(),
                where.length() == 0 ? null : where.toString(), args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                items.add((T) createItem(cursor));
            }
        }
        return items;
    }

    /**
     * The item with the key of the given one; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public T query(Object item) {
        StringBuilder where = new StringBuilder(getPrimaryKeyColumn() + " = ");
        String[] args = concat(appendPrimaryKeyValue(where, item), appendConstraints(where));
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(getTableName(), getAllColumns(), where.toString(), args,
                null, null, null)) {
            return cursor.moveToFirst() ? (T) createItem(cursor) : null;
        }
    }

    /**
     * Writes the item with the peer's constraints, replacing a row with its key.
     */
    public long insert(Object item) {
        ContentValues values = new ContentValues();
        addItemValues(values, item);
        addConstraints(values);
        return databaseProvider.getWritableDatabase().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int delete(Object item) {
        StringBuilder where = new StringBuilder(getPrimaryKeyColumn() + " = ");
        String[] args = concat(appendPrimaryKeyValue(where, item), appendConstraints(where));
        return databaseProvider.getWritableDatabase().delete(getTableName(), where.toString(), args);
    }

    /**
     * Deletes the rows matching the selection (null: all) and, with constrained, the constraints.
     */
    public int deleteAll(String selection, boolean constrained) {
        StringBuilder where = new StringBuilder(selection == null ? "" : selection);
        String[] args = constrained ? appendConstraints(where) : null;
        return databaseProvider.getWritableDatabase().delete(getTableName(), where.length() == 0 ? null : where.toString(), args);
    }

    /**
     * Replaces the peer's rows with the items.
     */
    public void replaceList(List<?> items) {
        SQLiteDatabase db = databaseProvider.getWritableDatabase();
        db.beginTransaction();
        try {
            deleteAll(null, true);
            for (Object item : items) {
                insert(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
