/*
 * Gives access to the announcement_read table through Room. getAllFlow builds a SELECT query that
 * AnnouncementReadQuery runs and maps again each time the table changes. insertAll writes a batch
 * through the insert adapter inside one transaction.
 */
package app.database5;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import kotlinx.coroutines.flow.Flow;

import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter;

import announcement.DeleteStatement;

public final class AnnouncementReadDao {
    /**
     * Shared with AnnouncementReadQuery, which uses it to turn stored text columns back into
     * OffsetDateTime values.
     */
    public final OffsetDateTimeConverter dateConverter = new OffsetDateTimeConverter();
    public final RoomDatabase database;
    public final EntityInserter __insertAdapterOfAnnouncementRead;
    public final EntityDeleteAdapter __deleteAdapterOfAnnouncementRead;

    public AnnouncementReadDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertAdapterOfAnnouncementRead = new EntityInserter(this, roomDatabase, 0);
        this.__deleteAdapterOfAnnouncementRead = new EntityDeleteAdapter(this, roomDatabase, 0);
        new DeleteStatement(this, roomDatabase, 1);
    }

    /** Every read row, emitted again whenever announcement_read changes. */
    public final Flow<List<AnnouncementRead>> getAllFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM announcement_read", 0);
        // Naming announcement_read as the observed table is what makes Room re-run the query after
        // writes to it.
        return CoroutinesRoom.Companion.createFlow(database, false, new String[]{"announcement_read"}, new AnnouncementReadQuery(this, query, 0));
    }

    public final void insertAll(List<AnnouncementRead> reads) {
        // The transaction makes the batch all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
        database.beginTransaction();
        try {
            __insertAdapterOfAnnouncementRead.insert(reads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
