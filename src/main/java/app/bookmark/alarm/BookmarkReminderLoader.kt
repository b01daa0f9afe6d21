/*
 * Turns bookmarked connection entities into ConnectionItem reminders and attaches the
 * announcements that are still valid today. Each public method reads the repository clock once and
 * loads announcements once. Every item built in one call therefore shares the same current time
 * and announcement list. createReminder then builds each item from the entity, the repository's
 * moshi and preferences, and the matching reminder if there is one.
 */
package app.bookmark.alarm

import app.bookmark.db.ConnectionItem

import announcement.fetch.AnnouncementRepositoryImpl

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

import java.time.LocalDateTime

import kotlinx.coroutines.flow.first

class BookmarkReminderLoader(
    kind: Int,
    private val bookmarkRepository: BookmarkedConnectionRepositoryImpl,
) {
    private val queryKind: Int = kind

    /**
     * Announcements are loaded even when entity is null; in that case the result is null.
     */
    suspend fun loadEntity(entity: BookmarkedConnectionEntity?, alarmInfo: BookmarkedConnectionReminder?): ConnectionItem? {
        val now = bookmarkRepository.clock.toLocalDateTime()
        val announcements = loadAnnouncements(now)
        return entity?.createReminder(
            bookmarkRepository.moshi,
            bookmarkRepository.preferences,
            announcements,
            now,
            alarmInfo
        )
    }

    suspend fun loadEntities(entities: List<BookmarkedConnectionEntity>, reminders: List<BookmarkedConnectionReminder>): List<ConnectionItem> {
        val now = bookmarkRepository.clock.toLocalDateTime()
        val announcements = loadAnnouncements(now)
        // An entity takes the first reminder with the same plannedDataHash, or null if none
        // matches. Entities for which createReminder returns null are dropped.
        val result = entities.mapNotNull { entity ->
            val bookmark = reminders.firstOrNull { reminder ->
                reminder.plannedDataHash == entity.plannedDataHash
            }
            entity.createReminder(
                bookmarkRepository.moshi,
                bookmarkRepository.preferences,
                announcements,
                now,
                bookmark
            )
        }
        // Items are sorted by ascending schedule start time; sortedBy is stable, so items with
        // equal start times keep the order of entities.
        return result.sortedBy { it.scheduleInfo.schedule.startTime }
    }

    private suspend fun loadAnnouncements(now: LocalDateTime): List<AnnouncementInfo> {
        // The repository turns the announcements of its latest result into infos; before a first
        // result there are none instead of a failure.
        val announcements = (bookmarkRepository.routeSource as AnnouncementRepositoryImpl).announcements().first()
        // The filter compares dates only: an announcement that ended earlier today, or that has no
        // end, is kept, while one that ended yesterday is dropped.
        val today = now.toLocalDate()
        // Only those whose validity has not ended before today are attached.
        return announcements.filter { announcement ->
            announcement.validity.end?.toLocalDate()?.isBefore(today) != true
        }
    }
}
