package app.bookmark.db

import androidx.room.CoroutinesRoom
import androidx.room.Transaction
import announcement.DeleteCallable
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

public abstract class ListQuery {
    public abstract fun source(): Flow<List<BookmarkedConnectionNotificationAlarmInfo>>

    public fun getAll(): Flow<List<BookmarkedConnectionNotificationAlarmInfo>> = source()

    public abstract suspend fun existsAlarmInfoForTimePoint(alarmTimePoint: LocalDateTime, plannedDataHash: Int): Boolean

    public abstract suspend fun insertAlarmInfo(alarmInfo: BookmarkedConnectionNotificationAlarmInfo)

    public abstract suspend fun update(alarmInfo: BookmarkedConnectionNotificationAlarmInfo)

    /**
     * Returns the first emitted list (an empty list if there is none), then runs the delete callable in a
     * transaction.
     */
    @Transaction
    public open suspend fun fetchList(): List<BookmarkedConnectionNotificationAlarmInfo> {
        // The list is read before the delete runs, so callers get the rows as they were before
        // deletion. No emission yields an empty list.
        val list = this.source().firstOrNull() ?: emptyList()
        // Throws ClassCastException for any subclass other than BookmarkedConnectionNotificationAlarmDao.
        val dao = this as BookmarkedConnectionNotificationAlarmDao
        // The second argument asks Room to run the callable inside a transaction.
        CoroutinesRoom.execute(dao.database, true, DeleteCallable(dao, 1))
        return list
    }
}
