/*
 * Builds and binds Room's delete or update statement for a permission tooltip, chosen by the
 * variant. createQuery supplies the SQL, and bind fills its placeholders from the entity.
 */
package app.tooltip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;

public final class PermissionTooltipUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes, any other value updates
    public final int variant;
    public final PermissionTooltipDao dao;

    /**
     * Placeholder positions follow createQuery. Delete binds the uid at 1. Update binds the uid at
     * 1 for the SET and again at 4 for the WHERE, the flag as 1 or 0 at 2, and the type value or
     * NULL at 3. For example, uid 4, acknowledged true and a present type bind 4, 1, 0, 4.
     */
    public final void bindTooltip(SupportSQLiteStatement supportSQLiteStatement, PermissionTooltip permissionTooltip) {
        int i = this.variant;
        PermissionTooltipDao permissionTooltipDao = this.dao;
        switch (i) {
            case 0:
                supportSQLiteStatement.bindLong(1, permissionTooltip.uid);
                return;
            default:
                supportSQLiteStatement.bindLong(1, permissionTooltip.uid);
                supportSQLiteStatement.bindLong(2, permissionTooltip.acknowledged ? 1L : 0L);
                // Only a null check on the converter field; nothing is converted.
                permissionTooltipDao.coordinateConverter.getClass();
                TooltipTypeBase tooltipType = permissionTooltip.type;
                Integer typeValue = tooltipType != null ? Integer.valueOf(tooltipType.value) : null;
                if (typeValue == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, typeValue.intValue());
                }
                supportSQLiteStatement.bindLong(4, permissionTooltip.uid);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if Room is handed any other entity type.
        PermissionTooltip permissionTooltip = (PermissionTooltip) obj;
        bindTooltip(supportSQLiteStatement, permissionTooltip);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `permission_tooltip` WHERE `permission_tooltip_uid` = ?";
            default:
                // OR ABORT makes a constraint conflict undo just this statement and raise an
                // error, leaving earlier changes in the same transaction in place.
                return "UPDATE OR ABORT `permission_tooltip` SET `permission_tooltip_uid` = ?,`permission_tooltip_acknowledged` = ?,`permission_tooltip_type` = ? WHERE `permission_tooltip_uid` = ?";
        }
    }

    public PermissionTooltipUpdateAdapter(PermissionTooltipDao permissionTooltipDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.dao = permissionTooltipDao;
    }
}
