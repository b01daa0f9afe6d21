/*
 * Maps AppWidgetData (widget id and width) to the app_widget table for BasePeer, keyed by widget
 * id, and offers a lookup that never returns null.
 */
package de.rendavia.mticket.services.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.peer.BasePeer;

import java.util.List;

/**
 * Table "app_widget": the library's home screen widgets and their width.
 */
public class AppWidgetPeer extends BasePeer<AppWidgetData> {

    /**
     * createItem reads these by position: 0 widget_id, 1 width.
     */
    private static final String[] COLUMNS = {"widget_id", "width"};

    public AppWidgetPeer(Context context) {
        super(context, DatabaseProvider.getInstance(context));
    }

    @Override
    public String getTableName() {
        return "app_widget";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "widget_id";
    }

    @Override
    public String[] getAllColumns() {
        return COLUMNS;
    }

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder sb, Object item) {
        sb.append("?");
        return new String[]{String.valueOf(((AppWidgetData) item).getWidgetId())};
    }

    @Override
    public String[] appendPrimaryKeyList(StringBuilder sb, List items) {
        // One "?" per widget, comma separated; e.g. widgets 4 and 9 give "?,?" with arguments "4"
        // and "9".
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = String.valueOf(((AppWidgetData) items.get(i)).getWidgetId());
        }
        return ids;
    }

    @Override
    public void addItemValues(ContentValues values, Object item) {
        // The widget id is always written from the object, unlike the item table, where a negative
        // id is left out.
        values.put("widget_id", ((AppWidgetData) item).getWidgetId());
        values.put("width", ((AppWidgetData) item).getWidth());
    }

    @Override
    public void addConstraints(ContentValues constraints) {
    }

    @Override
    public String[] appendConstraints(StringBuilder sb) {
        // No extra conditions are added, and null stands for no arguments.
        return null;
    }

    @Override
    public Object createItem(Cursor cursor) {
        return new AppWidgetData(cursor.getInt(0), cursor.getInt(1));
    }

    /**
     * The widget; one of default width when it is not stored.
     */
    public AppWidgetData queryById(int widgetId) {
        // A missing row yields a fresh object with width 1; it is not written to the table.
        AppWidgetData stored = query(new AppWidgetData(widgetId, 1));
        return stored == null ? new AppWidgetData(widgetId, 1) : stored;
    }
}
