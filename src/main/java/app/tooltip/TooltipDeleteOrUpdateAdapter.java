/*
 * Binds BookmarkedConnectionsTooltip rows to Room's shared delete-or-update statement. The kind
 * fixed at construction picks both the SQL in createQuery and the matching placeholder layout in
 * bindTooltip. Kind 0 deletes by uid; any other value updates the hash and date of the row with
 * that uid. The dao supplies the converter for the text date column.
 */
package app.tooltip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;

public final class TooltipDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final TooltipDao dao;

    public TooltipDeleteOrUpdateAdapter(TooltipDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BookmarkedConnectionsTooltip tooltip;
        switch(this.kind) {
            case 0:
                tooltip = (BookmarkedConnectionsTooltip)entity;
                this.bindTooltip(statement, tooltip);
                break;
            default:
                tooltip = (BookmarkedConnectionsTooltip)entity;
                this.bindTooltip(statement, tooltip);
        }
    }

    @Override
    public final String createQuery() {
        String sql = null;
        switch(this.kind) {
            case 0:
                sql = "DELETE FROM `bookmarked_connections_tooltip` WHERE `bookmarked_connections_tooltip_uid` = ?";
                break;
            default:
                // Four placeholders: three SET values and the WHERE uid. The WHERE uid gets the
                // same value as the first, so the key stays unchanged.
                sql = "UPDATE OR ABORT `bookmarked_connections_tooltip` SET `bookmarked_connections_tooltip_uid` = ?,`bookmarked_connections_tooltip_hash` = ?,`bookmarked_connections_tooltip_date` = ? WHERE `bookmarked_connections_tooltip_uid` = ?";
        }

        return sql;
    }

    public final void bindTooltip(SupportSQLiteStatement statement, BookmarkedConnectionsTooltip tooltip) {
        switch (this.kind) {
            case 0:
                // A delete only needs the key.
                statement.bindLong(1, tooltip.uid);
                return;
            default: {
                statement.bindLong(1, tooltip.uid);
                statement.bindLong(2, tooltip.plannedHash);
                // The date is stored as text from the dao's converter, and a null result binds SQL
                // NULL.
                String date = this.dao.dateConverter.fromDateTime(tooltip.date);
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, date);
                }

                // For example, uid 5 gives SET uid = 5 ... WHERE uid = 5, so only that row is
                // touched.
                statement.bindLong(4, tooltip.uid);
                return;
            }
        }
    }
}
