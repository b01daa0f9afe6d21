/*
 * Maps ResourceItem objects to rows of the "resource" table and back, and keeps one hash per
 * backend in the "resource_hash" table. The overridden hooks give BasePeer the table name, key
 * column, column list, row values and WHERE fragments it builds its SQL from. The key and
 * constraint hooks append "?" placeholders to a StringBuilder and return the matching argument
 * strings in the same order. The backend passed to the constructor filters queries through
 * appendConstraints and is stamped on written rows through addConstraints. With a null backend,
 * queries span all backends, while writes and hash access throw.
 */
package de.rendavia.mticket.peer.resource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.peer.BasePeer;
import de.rendavia.mticket.peer.PeerSqlUtils;

import java.io.File;
import java.util.List;

/**
 * Persistence class for backend resources.
 */
public class ResourcePeer extends BasePeer {

    /**
     * Backend name that rows are filtered by and stamped with; null puts this peer in query-only
     * mode across all backends.
     */
    private String backend;

    public ResourcePeer(Context context, DatabaseProvider databaseProvider, String backend) {
        super(context, databaseProvider);
        this.backend = backend;
    }

    /**
     * Projection returned by getAllColumns; the backend column is not in it, so items built by
     * createItem carry no backend.
     */
    private static final String[] columns = new String[] {
            "identifier", "hash", "mimetype", "size", "url"
    };

    @Override
    @NonNull
    public String getTableName() {
        return "resource";
    }

    @Override
    @NonNull
    public String getPrimaryKeyColumn() {
        return "identifier";
    }

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder sb, Object item) {
        // Every item passed in must be a ResourceItem, or the cast throws ClassCastException.
        ResourceItem resourceItem = (ResourceItem) item;
        // One placeholder is appended, and the identifier is returned as its single bound
        // argument.
        sb.append("?");
        return new String[] { resourceItem.getIdentifier() };
    }

    @Override
    public String[] appendPrimaryKeyList(@NonNull StringBuilder sb, @NonNull List items) {
        // Placeholders are written for items.size() entries and the array is filled in list order,
        // so the n-th placeholder binds the n-th identifier; for example, two items give two
        // placeholders and {idA, idB}.
        PeerSqlUtils.appendPlaceholders(sb, items.size());
        String[] list = new String[items.size()];

        for (int i = 0; i < items.size(); i++) {
            ResourceItem item = (ResourceItem) items.get(i);
            list[i] = item.getIdentifier();
        }

        // The identifiers collected above are returned as the argument array.
        return list;
    }

    @Override
    public void addItemValues(ContentValues values, Object item) {
        ResourceItem resourceItem = (ResourceItem) item;
        values.put("identifier", resourceItem.getIdentifier());
        values.put("hash", resourceItem.getHash());
        values.put("mimetype", resourceItem.getMimetype());
        values.put("size", resourceItem.getSize());
        values.put("url", resourceItem.getUrl());
    }

    @Override
    public void addConstraints(ContentValues constraints) {
        // Writes need a backend to stamp on the row, so a query-only peer refuses them here rather
        // than writing rows without one.
        if (backend == null) {
            throw new UnsupportedOperationException("Only queries allowed when backend == null");
        }

        constraints.put("backend", backend);
    }

    @Override
    public String[] appendConstraints(StringBuilder sb) {
        if (backend == null) {
            // Returning null with nothing appended leaves the query without a backend filter, so
            // it matches rows of every backend.
            return null;
        }

        appendAnd(sb).append("backend = ?");
        // The backend is bound through the returned array instead of being inlined into the SQL
        // text.
        return new String[] { backend };
    }

    /**
     * Returns the base path where all files are stored.
     *
     * @param context context
     * @return the "tick" directory inside the application's files directory
     */
    public static String getTickPath(Context context) {
        // The directory name is appended to the app's private files directory with the platform
        // separator, so the result ends in "files/tick".
        return context.getFilesDir() + File.separator + "tick";
    }

    /**
     * Returns the hash of the backend used for this ResourcePeer.
     *
     * @return hash or null when not found
     */
    public String getHash() {
        if (backend == null) {
            throw new UnsupportedOperationException("Backend is not set");
        }

        SQLiteDatabase database = getDatabaseProvider().getReadableDatabase();
        // Only the first matching row is read, and try-with-resources closes the cursor on both
        // the found and the not-found path.
        try (Cursor cursor = database.query("resource_hash", new String[] { "hash" }, "backend = ?", new String[] { backend }, null, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            } else {
                return null;
            }
        }
    }

    public void saveHash(String hash) {
        if (backend == null) {
            throw new UnsupportedOperationException("Backend is not set");
        }

        // INSERT OR REPLACE makes a repeated save replace a row it conflicts with on a unique or
        // primary key, instead of failing.
        getDatabaseProvider().getWritableDatabase().execSQL("INSERT OR REPLACE INTO resource_hash (backend, hash) VALUES (?, ?);", new String[] { backend, hash });
    }

    @Override
    public Object createItem(Cursor cursor) {
        // Columns are looked up by name, so their order in the cursor does not matter, but each
        // must be in the projection; size is read as an int.
        return new ResourceItem(
                cursor.getString(cursor.getColumnIndex("identifier")),
                cursor.getString(cursor.getColumnIndex("hash")),
                cursor.getString(cursor.getColumnIndex("mimetype")),
                cursor.getInt(cursor.getColumnIndex("size")),
                cursor.getString(cursor.getColumnIndex("url"))
        );
    }

    @Override
    @NonNull
    public String[] getAllColumns() {
        return columns;
    }
}
