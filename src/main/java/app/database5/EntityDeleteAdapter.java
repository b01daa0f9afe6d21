/*
 * Supplies the one-parameter DELETE statements Room uses to remove entities by key. Type 0 targets
 * announcement_read rows by uid, and any other type targets argument rows by key. Room gets the
 * SQL from createQuery, then calls bind with each entity before the statement runs.
 */
package app.database5;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.database.entity.argument.Argument;

public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int type;
    public final Object owner;

    public EntityDeleteAdapter(Object obj, RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
        this.owner = obj;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                // Index 1 fills the single ? placeholder in the matching query, because SQLite
                // bind indices start at 1, not 0.
                supportSQLiteStatement.bindLong(1, ((AnnouncementRead) obj).getUid());
                return;
            default:
                supportSQLiteStatement.bindString(1, ((Argument) obj).getKey());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `announcement_read` WHERE `announcement_read_uid` = ?";
            default:
                return "DELETE FROM `argument` WHERE `argument_key` = ?";
        }
    }
}
