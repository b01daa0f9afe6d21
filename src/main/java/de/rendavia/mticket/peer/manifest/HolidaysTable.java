/*
 * Stores holiday dates as single-column rows of the holidays table, turning each Date into its
 * epoch milliseconds on write and back into a Date on read.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;

import java.util.Date;

public class HolidaysTable extends DatabaseTable {

    public enum HolidaysColumn {
        HOLIDAYS("holidays");
        
        public String columnName;

        private HolidaysColumn(String columnName2) {
            this.columnName = columnName2;
        }
    }

    public HolidaysTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    public String getTableName() {
        return "holidays";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "holidays_id";
    }

    @Override
    public ContentValues addItemValues(ContentValues value, Object model) {
        // Only the holidays column is filled; holidays_id is never put here, so this method does
        // not supply the key.
        value.put(HolidaysColumn.HOLIDAYS.columnName, Long.valueOf(((Date) model).getTime()));
        return value;
    }

    @Override
    public Object createItem(Cursor cursor) {
        return new Date(cursor.getLong(cursor.getColumnIndex(HolidaysColumn.HOLIDAYS.columnName)));
    }
}
