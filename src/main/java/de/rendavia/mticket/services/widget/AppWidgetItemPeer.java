/*
 * Maps AppWidgetItem objects to rows of the app_widget_item table for the generic BasePeer. It
 * names the table and columns and binds the id as primary key. It turns an item into column values
 * and a cursor row back into an item, and adds no extra constraints to queries.
 */
package de.rendavia.mticket.services.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.widget.AppWidgetItem;
import de.rendavia.mticket.peer.BasePeer;

import java.util.List;

/**
 * Table "app_widget_item": the entries the products widget shows, by position.
 */
public class AppWidgetItemPeer extends BasePeer<AppWidgetItem> {

    /**
     * The order matters: createItem reads the cursor by these positions, 0 for id up to 8 for
     * price_info.
     */
    private static final String[] COLUMNS = {"id", "position", "widget_id", "type", "object_id", "data", "title", "description", "price_info"};

    public AppWidgetItemPeer(Context context) {
        super(context, DatabaseProvider.getInstance(context));
    }

    @Override
    public String getTableName() {
        return "app_widget_item";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "id";
    }

    @Override
    public String[] getAllColumns() {
        return COLUMNS;
    }

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder sb, Object item) {
        sb.append("?");
        return new String[]{String.valueOf(((AppWidgetItem) item).getId())};
    }

    @Override
    public String[] appendPrimaryKeyList(StringBuilder sb, List items) {
        // Builds one placeholder per item; e.g. three items append "?,?,?" and return their three
        // ids in the same order.
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = String.valueOf(((AppWidgetItem) items.get(i)).getId());
        }
        return ids;
    }

    @Override
    public void addItemValues(ContentValues values, Object item) {
        AppWidgetItem entry = (AppWidgetItem) item;
        // A negative id leaves the column out of the values, so the row is written without an
        // explicit id.
        if (entry.getId() >= 0) {
            values.put("id", entry.getId());
        }
        values.put("position", entry.getPosition());
        values.put("widget_id", entry.getWidgetId());
        values.put("type", entry.getType());
        values.put("object_id", entry.getObjectId());
        values.put("data", entry.getData());
        values.put("title", entry.getTitle());
        values.put("description", entry.getDescription());
        values.put("price_info", entry.getPriceInfo());
    }

    @Override
    public void addConstraints(ContentValues constraints) {
    }

    @Override
    public String[] appendConstraints(StringBuilder sb) {
        // No extra conditions: nothing is appended, and null is returned instead of arguments.
        return null;
    }

    @Override
    public Object createItem(Cursor cursor) {
        // The constructor takes the first eight columns; price_info is set afterwards.
        AppWidgetItem item = new AppWidgetItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
        item.setPriceInfo(cursor.getString(8));
        return item;
    }
}
