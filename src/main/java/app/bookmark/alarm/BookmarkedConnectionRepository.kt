package app.bookmark.alarm

import app.bookmark.db.ConnectionItem
import app.bookmark.reminder.ReminderTiming
import app.routeoptions.RouteOption
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Bookmarked connections, their reminders and the alarms set for them. The app binds
 * [BookmarkedConnectionRepositoryImpl] (SwitchingProvider case 8).
 */
interface BookmarkedConnectionRepository {
    /** Bookmarks the connection, or removes the bookmark when one exists; true when bookmarked. */
    suspend fun saveConnection(scheduleInfo: ScheduleInfo, place: Place?, isDeparture: Boolean, routeOptions: Set<RouteOption>): Boolean

    suspend fun removePastConnections()

    suspend fun removeStaleConnections()

    suspend fun ensureDefaultReminder(scheduleInfo: ScheduleInfo)

    suspend fun updateReminder(scheduleInfo: ScheduleInfo, minutesPriorStart: Int, minutesPriorChange: Int)

    /** Stores the minutes chosen in the reminder dialog for the bookmarked connection. */
    suspend fun bookmark(scheduleInfo: ScheduleInfo, reminder: ReminderTiming)

    suspend fun loadReminderForHash(plannedDataHash: Int): ConnectionItem?

    fun observeBookmarkedConnections(): Flow<List<ConnectionItem>>

    fun observeReminderByHash(scheduleInfo: ScheduleInfo): Flow<BookmarkedConnectionReminder?>

    suspend fun resetAlarmInfo(plannedDataHash: Int, alarmTimePoint: LocalDateTime)

    suspend fun ensureAlarmInfo(plannedDataHash: Int, alarmTimePoint: LocalDateTime)

    /** Marks every alarm whose step time has passed as triggered. */
    suspend fun removeExpiredAlarms()

    suspend fun updateBookmarkedConnections(connections: List<ScheduleInfo>)

    suspend fun hasDueReminder(): Boolean
}
