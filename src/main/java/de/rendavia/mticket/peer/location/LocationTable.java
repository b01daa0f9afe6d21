/*
 * Maps LocationItem objects to rows of the location table and back, for use by the BasePeer
 * machinery it overrides. Each row written is stamped with the current backend identifier from
 * BackendManager, and appendConstraints adds a matching backend filter, so rows are kept apart per
 * backend.
 */
package de.rendavia.mticket.peer.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.peer.BasePeer;
import de.rendavia.mticket.peer.PeerSqlUtils;

import java.util.List;

public class LocationTable extends BasePeer {
    /**
     * Column list handed out by getAllColumns; it includes backend, which addItemValues writes but
     * createItem never reads back.
     */
    private static final String[] columns = {"id", "type", "name", "region", "complete_name", "lat", "lon", "time", "backend"};

    public LocationTable(Context context2, DatabaseProvider dbProvider) {
        super(context2, dbProvider);
    }

    /**
     * Left empty: the only constraint this table adds is the backend filter in appendConstraints.
     */
    @Override
    public void addConstraints(ContentValues values) {
    }

    @Override
    public void addItemValues(ContentValues values, Object model) {
        LocationItem item = (LocationItem) model;
        values.put("id", item.getId());
        values.put("type", Integer.valueOf(item.getType()));
        values.put("name", item.getName());
        values.put("region", item.getRegion());
        values.put("complete_name", item.getCompleteName());
        values.put("lat", Float.valueOf(item.getLat()));
        values.put("lon", Float.valueOf(item.getLon()));
        values.put("time", Long.valueOf(item.getTime()));
        // The backend value comes from the backend active at write time, not from the item, so a
        // row written under one backend only matches appendConstraints while that backend is
        // current.
        values.put("backend", BackendManager.getInstance().getIdentifier());
    }

    @Override
    public String[] appendConstraints(StringBuilder builder) {
        // Exactly one argument is returned to match the single placeholder appended below, so the
        // caller can bind them in order.
        String[] allArgs = {BackendManager.getInstance().getIdentifier()};
        BasePeer.appendAnd(builder).append("backend = ?");
        return allArgs;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "location";
    }

    @Override
    @NonNull
    public String[] getAllColumns() {
        return columns;
    }

    @Override
    @NonNull
    public String getPrimaryKeyColumn() {
        return "id";
    }

    /**
     * Despite the name, primaryKeys holds LocationItem objects, not id strings; each is cast and
     * its id extracted. Placeholders and the returned array share length and order, so three items
     * give three placeholders and three ids, and an empty list gives no placeholders and an empty
     * array.
     */
    @Override
    public String[] appendPrimaryKeyList(@NonNull StringBuilder builder, @NonNull List primaryKeys) {
        int size = primaryKeys.size();
        PeerSqlUtils.appendPlaceholders(builder, size);
        String[] locIds = new String[size];
        for (int i = 0; i < size; i++) {
            locIds[i] = ((LocationItem) primaryKeys.get(i)).getId();
        }
        return locIds;
    }

    /**
     * Takes a LocationItem rather than a raw id, appends one placeholder and returns that item's
     * id as the only argument.
     */
    @Override
    public String[] appendPrimaryKeyValue(StringBuilder builder, Object primaryKey) {
        LocationItem item = (LocationItem) primaryKey;
        builder.append("?");
        return new String[]{item.getId()};
    }

    @Override
    public Object createItem(Cursor cursor) {
        // The constructor takes type first and id second, not the order of the columns array; time
        // is not a constructor argument and is set below.
        LocationItem location = new LocationItem(cursor.getInt(cursor.getColumnIndex("type")), cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("region")), cursor.getString(cursor.getColumnIndex("complete_name")), cursor.getFloat(cursor.getColumnIndex("lat")), cursor.getFloat(cursor.getColumnIndex("lon")));
        location.setTime(cursor.getLong(cursor.getColumnIndex("time")));
        return location;
    }
}
