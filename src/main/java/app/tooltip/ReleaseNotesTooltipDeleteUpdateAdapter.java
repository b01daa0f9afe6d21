/*
 * Builds the SQL and binds the parameters for the statements Room uses to delete or update a
 * release_notes_tooltip row. The mode field picks both the SQL that createQuery returns and how
 * many placeholders bindTooltip fills. Room asks for the query when it prepares the statement and
 * calls bind once for each entity passed to handle.
 */
package app.tooltip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

public final class ReleaseNotesTooltipDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0 deletes a row by its uid, any other value updates the whole row.
    public final int mode;

    public ReleaseNotesTooltipDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * For the update, placeholders 1 to 8 take the new values in SET-clause order and placeholder
     * 9 takes the uid for the WHERE clause, so a row is matched by its uid. For example, a tooltip
     * with uid 7 and no title binds 7 at positions 1 and 9 and NULL at 5.
     */
    public final void bindTooltip(SupportSQLiteStatement statement, ReleaseNotesTooltip tooltip) {
        switch (mode) {
            case 0:
                statement.bindLong(1, tooltip.getUid());
                return;
            default:
                statement.bindLong(1, tooltip.getUid());
                statement.bindString(2, tooltip.getId());
                statement.bindString(3, tooltip.getVersion());
                // Booleans are stored as 1 for true and 0 for false, which the query task reads
                // back as nonzero-is-true.
                statement.bindLong(4, (long) (tooltip.getEnabled() ? 1 : 0));
                String title = tooltip.getTitle();
                // Only title and description are bound as SQL NULL when absent; the other text
                // columns are bound without a null check.
                if (title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, title);
                }
                String description = tooltip.getDescription();
                if (description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, description);
                }
                statement.bindString(7, tooltip.getUrl());
                statement.bindLong(8, (long) (tooltip.getAcknowledged() ? 1 : 0));
                statement.bindLong(9, tooltip.getUid());
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object data) {
         bindTooltip(statement, (ReleaseNotesTooltip) data);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and raise an error to
        // the caller.
        return mode == 0
                ? "DELETE FROM `release_notes_tooltip` WHERE `release_notes_tooltip_uid` = ?"
                : "UPDATE OR ABORT `release_notes_tooltip` SET `release_notes_tooltip_uid` = ?,`release_notes_tooltip_id` = ?,`release_notes_tooltip_version` = ?,`release_notes_tooltip_enabled` = ?,`release_notes_tooltip_title` = ?,`release_notes_tooltip_description` = ?,`release_notes_tooltip_url` = ?,`release_notes_tooltip_acknowledged` = ? WHERE `release_notes_tooltip_uid` = ?";
    }
}
