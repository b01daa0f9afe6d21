/*
 * Marks the stored alarm info of one bookmarked connection step as triggered, looking it up by
 * planned-data hash and exact step start or destination time.
 */
package app.bookmark.alarm

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo
import java.time.LocalDateTime

import kotlinx.coroutines.flow.first

class RemoveBookmarkAlarmCoroutine(
    private val bookmarkRepository: BookmarkedConnectionRepositoryImpl,
    private val itemHash: Int,
    private val startTime: LocalDateTime,
) {
    suspend fun run() {
        // Only the first record matching both hash and time is rewritten; if the DAO's first
        // emission is null or nothing matches, no update runs.
        val resetAlarmInfo = bookmarkRepository.alarmInfoDao.getAll().first()
            ?.firstOrNull {
                it.plannedDataHash == itemHash && it.stepStartOrDestTime == startTime
            }
            ?.let { BookmarkedConnectionNotificationAlarmInfo.withAlarmTriggered(it) }
        if (resetAlarmInfo != null) {
            bookmarkRepository.alarmInfoDao.update(resetAlarmInfo)
        }
    }
}
