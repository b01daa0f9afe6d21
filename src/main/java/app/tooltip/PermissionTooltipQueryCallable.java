/*
 * Maps the rows of the permission_tooltip select into PermissionTooltip objects for the Flow built
 * by PermissionTooltipDao.getAll, which calls call after each change to the table. Each run opens
 * a cursor over the shared query and reads the uid, the acknowledged flag and the type code of
 * every row. The cursor is closed in a finally block, while the query itself is released only in
 * finalize.
 */
package app.tooltip;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PermissionTooltipQueryCallable implements Callable {
    // Selects which of the merged query variants this instance runs
    public final int variant;
    public final RoomSQLiteQuery query;
    /**
     * Source of the database and of the converter that is null-checked on each row.
     */
    public final PermissionTooltipDao dao;

    /**
     * Both branches are identical, and an empty table gives an empty list.
     */
    public final ArrayList loadPermissionTooltips() {
        int i = this.variant;
        // The single shared type object; every row that maps successfully refers to this same
        // instance.
        PermissionTooltipType permissionType = PermissionTooltipType.instance;
        switch (i) {
            case 0: {
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                PermissionTooltipDao permissionTooltipDao = this.dao;
                RoomDatabase database = permissionTooltipDao.database;
                Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if any of these
                    // columns is missing from the result.
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_uid");
                    int acknowledgedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_acknowledged");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_type");
                    ArrayList tooltips = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int uid = cursor.getInt(uidColumn);
                        // Any nonzero integer reads as true, and 0 reads as false.
                        boolean acknowledged = cursor.getInt(acknowledgedColumn) != 0;
                        Integer typeValue = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        // Only forces a NullPointerException if the DAO's converter field were
                        // null; the result is discarded.
                        permissionTooltipDao.coordinateConverter.getClass();
                        PermissionTooltipType permissionTooltipType = permissionType;
                        // Only type code 0 is recognised, and it maps to the shared instance; NULL
                        // or any other code, such as 1, leaves null.
                        // PermissionTooltipUpdateAdapter binds the value from TooltipTypeBase,
                        // which is set to 0, so rows written by update read back here as the
                        // shared instance.
                        if (typeValue == null || typeValue.intValue() != 0) {
                            permissionTooltipType = null;
                        }
                        // An unrecognised type aborts the whole load with IllegalStateException
                        // instead of skipping the row, and the finally block still closes the
                        // cursor.
                        if (permissionTooltipType != null) {
                            tooltips.add(new PermissionTooltip(uid, acknowledged, permissionTooltipType));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltipType', but it was NULL.");
                        }
                    }
                    return tooltips;
                } finally {
                    cursor.close();
                }
            }
            // Taken for every variant except 0, and it does exactly what case 0 does.
            default: {
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                PermissionTooltipDao permissionTooltipDao = this.dao;
                RoomDatabase database = permissionTooltipDao.database;
                Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_uid");
                    int acknowledgedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_acknowledged");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "permission_tooltip_type");
                    ArrayList tooltips = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int uid = cursor.getInt(uidColumn);
                        boolean acknowledged = cursor.getInt(acknowledgedColumn) != 0;
                        Integer typeValue = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        permissionTooltipDao.coordinateConverter.getClass();
                        PermissionTooltipType permissionTooltipType = permissionType;
                        if (typeValue == null || typeValue.intValue() != 0) {
                            permissionTooltipType = null;
                        }
                        if (permissionTooltipType != null) {
                            tooltips.add(new PermissionTooltip(uid, acknowledged, permissionTooltipType));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltipType', but it was NULL.");
                        }
                    }
                    return tooltips;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any variant returns the freshly mapped list, which the Flow then emits.
        int i = this.variant;
        switch (i) {
            case 0:
                return loadPermissionTooltips();
        }
        return loadPermissionTooltips();
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Returns the query to Room's pool once the instance is collected, whatever the variant.
        int i = this.variant;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }

    public PermissionTooltipQueryCallable(PermissionTooltipDao permissionTooltipDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = permissionTooltipDao;
        this.query = roomSQLiteQuery;
    }
}
