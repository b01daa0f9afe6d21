/*
 * Stores bookmarked connections, their reminder offsets and their notification alarm entries
 * through three database DAOs. Every record is keyed by the planned data hash that a ScheduleInfo
 * computes from its sections. Saving a connection toggles its bookmark. Reminder writes attach
 * offsets to a bookmark that already exists, and alarm entries record the step time points that
 * notifications track. Read paths combine the bookmark and reminder flows and pass each pair to
 * BookmarkReminderLoader to get ConnectionItem values, while the cleanup and due checks take one
 * snapshot of those flows with first(). Schedules are kept as Moshi JSON, and every timestamp
 * comes from the injected clock.
 */
package app.bookmark.alarm

import announcement.fetch.AnnouncementRepository
import app.bookmark.db.ConnectionItem
import app.bookmark.db.PastConnection
import app.bookmark.reminder.ReminderTiming
import app.clock.TimestampSource
import app.linecolor.AppConfig
import app.routeoptions.RouteOption
import db.schema.HvvDatabase
import com.squareup.moshi.Moshi
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BookmarkedConnectionRepositoryImpl(
    database: HvvDatabase,
    internal val routeSource: AnnouncementRepository,
    internal val clock: TimestampSource,
    internal val preferences: AppConfig,
    internal val moshi: Moshi,
) : BookmarkedConnectionRepository {

    /**
     * The three DAOs are fetched once when the repository is built and are used by all of its
     * methods.
     */
    internal val bookmarkDao = database.bookmarkDao()
    private val reminderDao = database.reminderDao()
    internal val alarmInfoDao = database.alarmInfoDao()

    override suspend fun saveConnection(
        scheduleInfo: ScheduleInfo,
        place: Place?,
        isDeparture: Boolean,
        routeOptions: Set<RouteOption>,
    ): Boolean {
        // Only the first row for the hash counts, and a null list from the DAO is handled the same
        // way as an empty one.
        val existingConnection = bookmarkDao.observeByPlannedDataHash(scheduleInfo.hashCodeOfSections()).first()?.firstOrNull()

        // Acts as a toggle: saving a schedule whose hash is already bookmarked deletes it and
        // returns false, and a first save inserts it and returns true.
        return if (existingConnection != null) {
            bookmarkDao.removeBookmarkedConnection(existingConnection)
            false
        } else {
            val lastUpdateUtc = clock.toLocalDateTime()
            // The hash is stored on the entity so later lookups by ScheduleInfo find this row, and
            // lastUpdateTime is the clock's current local time.
            val bookmarked = BookmarkedConnectionEntity(
                scheduleJson = moshi.adapter(Schedule::class.java).toJson(scheduleInfo.schedule),
                searchVia = place,
                searchDateTimeIsDeparture = isDeparture,
                searchPenalties = routeOptions.map { Penalty.Converter.fromModel(it) },
                lastUpdateTime = lastUpdateUtc,
                plannedDataHash = scheduleInfo.hashCodeOfSections(),
            )
            bookmarkDao.insertBookmarkedConnection(bookmarked)
            true
        }
    }

    /**
     * Passes the timing's offsets straight to updateReminder, so this writes nothing when no
     * bookmark exists for the schedule.
     */
    override suspend fun bookmark(scheduleInfo: ScheduleInfo, reminder: ReminderTiming) =
        updateReminder(scheduleInfo, reminder.minutesPriorStart, reminder.minutesPriorChange)

    override suspend fun removeExpiredAlarms() = RemoveExpiredAlarmsCoroutine(this).run()

    /**
     * Both helpers wrap this repository in a BookmarkReminderLoader. The list form pairs many
     * entities with all reminders, and the nullable form handles a single hash.
     */
    private suspend infix fun List<BookmarkedConnectionEntity>.mergedWith(reminders: List<BookmarkedConnectionReminder>) =
        BookmarkReminderLoader(0, this@BookmarkedConnectionRepositoryImpl).loadEntities(this, reminders)

    private suspend infix fun BookmarkedConnectionEntity?.singleOrNull(reminder: BookmarkedConnectionReminder?) =
        BookmarkReminderLoader(1, this@BookmarkedConnectionRepositoryImpl).loadEntity(this, reminder)

    override suspend fun removePastConnections() {
        // One snapshot of the combined flow is enough here, and matching rows are deleted by uid.
        observeBookmarkedConnections()
            .first()
            .forEach { connection ->
                if (connection is PastConnection) {
                    bookmarkDao.removeBookmarkedConnection(connection.uid)
                }
            }
    }

    override suspend fun removeStaleConnections() {
        // The age limit comes from route config and falls back to 180 minutes.
        val minutes = preferences.routeConfig.getRouteInt(180, "bookmarkedConnectionToRemoveInMinutes")
        val delta = Duration.ofMinutes(minutes.toLong())

        val now = clock.toLocalDateTime()

        observeBookmarkedConnections()
            .first()
            .filterIsInstance<PastConnection>()
            .filter {
                val destination = it.scheduleInfo.schedule.destTime

                // The comparison is strict. With 180 minutes and a destination time of 10:00, a
                // connection is kept at 13:00 and removed at 13:01.
                Duration.between(destination, now) > delta
            }
            .forEach { bookmarkDao.removeBookmarkedConnection(it.uid) }
    }

    override suspend fun ensureDefaultReminder(scheduleInfo: ScheduleInfo) {
        val reminder = reminderDao.observeByPlannedDataHash(scheduleInfo.hashCodeOfSections()).first()
        // A null list and an empty list both mean no reminder exists yet.
        if (reminder.isNullOrEmpty()) {
            val minutesPriorStart =
                preferences.routeConfig.getRouteInt(5, "bookmarkedConnectionReminderPriorStartInMinutesDefault")
            val minutesPriorChange =
                preferences.routeConfig.getRouteInt(2, "bookmarkedConnectionReminderPriorChangeInMinutesDefault")
            // Defaults of 5 minutes before the start and 2 minutes before a change are read from
            // config, and the new reminder starts disabled.
            val entry = BookmarkedConnectionReminder(plannedDataHash = scheduleInfo.hashCodeOfSections(), minutesPriorStart = minutesPriorStart, minutesPriorChange = minutesPriorChange, isEnabled = false)
            reminderDao.insertReminder(entry)
        } else {
            // Existing reminders keep their offsets. Only the enabled flag is cleared, so the
            // user's minutes survive a call to this method.
            val toUpdate = reminder.map { entry ->
                entry.copy(isEnabled = false)
            }
            // Every reminder row for the hash is written back, not just the first.
            reminderDao.updateReminder(toUpdate)
        }
    }

    override suspend fun updateReminder(scheduleInfo: ScheduleInfo, minutesPriorStart: Int, minutesPriorChange: Int) {
        // Only the first reminder for the hash is read and changed.
        val existingReminder = reminderDao.observeByPlannedDataHash(scheduleInfo.hashCodeOfSections()).first()?.firstOrNull()
        // A negative value for either offset marks an offset as unset. The reminder only counts as
        // enabled when at least one offset is zero or more.
        val isEnabled = minutesPriorStart >= 0 || minutesPriorChange >= 0

        // Both offsets are stored as passed, negatives included. For example, (-1, 3) is saved
        // with isEnabled true and (-1, -1) with isEnabled false.
        if (existingReminder != null) {
            val updatedReminder = existingReminder.copy(
                minutesPriorStart = minutesPriorStart,
                minutesPriorChange = minutesPriorChange,
                isEnabled = isEnabled,
            )

            reminderDao.updateReminder(listOf(updatedReminder))
        } else {
            val bookmarkedConnection = bookmarkDao.observeByPlannedDataHash(scheduleInfo.hashCodeOfSections()).first()
            // A reminder is only inserted when a bookmark exists for the hash, so unsaved
            // schedules never get one.
            if (!bookmarkedConnection.isNullOrEmpty()) {
                val entity = BookmarkedConnectionReminder(
                    plannedDataHash = scheduleInfo.hashCodeOfSections(),
                    minutesPriorStart = minutesPriorStart,
                    minutesPriorChange = minutesPriorChange,
                    isEnabled = isEnabled,
                )

                reminderDao.insertReminder(entity)
            }
        }
    }

    override suspend fun loadReminderForHash(plannedDataHash: Int): ConnectionItem? {
        val bookmarkedConnectionFlow = bookmarkDao.observeByPlannedDataHash(plannedDataHash).map { it?.firstOrNull() }
        val reminder = reminderDao.observeByPlannedDataHash(plannedDataHash).map { it?.firstOrNull() }

        // combine emits only after both flows have emitted once, and first() takes that first pair
        // and then stops collecting.
        return bookmarkedConnectionFlow.combine(reminder) { bookmarkedConnectionEntity, reminderEntity ->
            bookmarkedConnectionEntity singleOrNull reminderEntity
        }.first()
    }

    override fun observeBookmarkedConnections(): Flow<List<ConnectionItem>> {
        val bookmarkedConnectionFlow = bookmarkDao.observeBookmarkedConnections()
        val reminderFlow = reminderDao.observeReminder()

        // The merged list is rebuilt whenever either table emits, once both flows have produced a
        // value.
        return bookmarkedConnectionFlow.combine(reminderFlow) { bookmarkedConnections, reminders ->
            bookmarkedConnections mergedWith reminders
        }
    }

    /**
     * Several reminders for one hash collapse to the first one, and none gives null.
     */
    override fun observeReminderByHash(scheduleInfo: ScheduleInfo): Flow<BookmarkedConnectionReminder?> = reminderDao.observeByPlannedDataHash(
        plannedDataHash = scheduleInfo.hashCodeOfSections()
    ).map { reminders ->
        reminders?.firstOrNull()
    }

    override suspend fun resetAlarmInfo(plannedDataHash: Int, alarmTimePoint: LocalDateTime) {
        // The removal helper runs on the IO dispatcher, and this call suspends until it finishes.
        withContext(Dispatchers.IO) {
            RemoveBookmarkAlarmCoroutine(this@BookmarkedConnectionRepositoryImpl, plannedDataHash, alarmTimePoint).run()
        }
    }

    override suspend fun ensureAlarmInfo(plannedDataHash: Int, alarmTimePoint: LocalDateTime) {
        // The existence check skips the insert when an entry for the same time point and hash
        // already exists, so repeated calls leave one row.
        if (!alarmInfoDao.existsAlarmInfoForTimePoint(alarmTimePoint, plannedDataHash)) {
            val entry = BookmarkedConnectionNotificationAlarmInfo(
                plannedDataHash = plannedDataHash,
                stepStartOrDestTime = alarmTimePoint,
            )

            alarmInfoDao.insertAlarmInfo(entry)
        }
    }

    override suspend fun updateBookmarkedConnections(connections: List<ScheduleInfo>) {
        // mapNotNull drops every schedule that has no stored bookmark, so only known connections
        // are updated.
        val updates = connections.mapNotNull { scheduleInfo ->
            val existing = bookmarkDao.observeByPlannedDataHash(scheduleInfo.hashCodeOfSections()).map { it?.firstOrNull() }.first()
            val schedule = moshi.adapter(Schedule::class.java).toJson(scheduleInfo.schedule)

            existing?.let {
                // Keeping uid, the search settings and the hash makes the update replace the same
                // row. Only the schedule JSON and lastUpdateTime change.
                BookmarkedConnectionEntity(
                    uid = existing.uid,
                    scheduleJson = schedule,
                    searchVia = existing.searchVia,
                    searchDateTimeIsDeparture = existing.searchDateTimeIsDeparture,
                    searchPenalties = existing.searchPenalties,
                    lastUpdateTime = clock.toLocalDateTime(),
                    plannedDataHash = existing.plannedDataHash,
                )
            }
        }

        bookmarkDao.updateBookmarkedConnections(updates)
    }

    override suspend fun hasDueReminder(): Boolean {
        val now = clock.toLocalDateTime()

        // Works on one snapshot of the alarm entries rather than observing them.
        val notificationAlarmEntries = alarmInfoDao.source().first()

        if (notificationAlarmEntries.isNullOrEmpty()) {
            return false
        }

        val dueAlarmInfos = mutableListOf<BookmarkedConnectionNotificationAlarmInfo>()

        // any stops at the first due entry, so the entries after it are never loaded.
        return notificationAlarmEntries.any { notificationTime ->
            val connection = loadReminderForHash(notificationTime.plannedDataHash)
            // Entries whose hash has no reminder never count as due.
            val reminder = connection?.reminder

            if (reminder != null) {
                // The start of the connection uses the start offset, every other step the change offset
                val minutesPriorAlarm = if (connection.scheduleInfo.schedule.startTime.isEqual(notificationTime.stepStartOrDestTime)) {
                    reminder.minutesPriorStart
                } else {
                    reminder.minutesPriorChange
                }

                // For example, a connection starting at 08:30 with a start offset of 5 gives
                // 08:25, and the check returns true at 08:26.
                val notificationTimePoint = notificationTime.stepStartOrDestTime.minusMinutes(minutesPriorAlarm.toLong())

                // An entry whose alarm has already triggered never counts again, and the
                // notification time must be strictly before now.
                val isDue = !notificationTime.alarmTriggered && notificationTimePoint < now
                if (isDue) {
                    dueAlarmInfos.add(notificationTime)
                }
                isDue
            } else {
                false
            }
        }
    }
}
