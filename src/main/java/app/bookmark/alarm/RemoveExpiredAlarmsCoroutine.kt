/*
 * Marks every stored alarm whose step start or destination time lies before the repository clock's
 * current time as triggered, then writes the changed records back through the DAO.
 */
package app.bookmark.alarm

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionNotificationAlarmInfo
import kotlinx.coroutines.flow.first

class RemoveExpiredAlarmsCoroutine(
    private val bookmarkRepository: BookmarkedConnectionRepositoryImpl,
) {
    suspend fun run() {
        val now = bookmarkRepository.clock.toLocalDateTime()
        // If the DAO's first emission is null, this becomes an empty list and nothing is updated.
        // Because the comparison is strict, an alarm due exactly now is left alone.
        val expiredAlarms = bookmarkRepository.alarmInfoDao.getAll().first()
            ?.filter { alarm ->
                alarm.stepStartOrDestTime < now
            }
            ?.map { alarm ->
                BookmarkedConnectionNotificationAlarmInfo.withAlarmTriggered(alarm)
            }
            .orEmpty()
        // each alarm is written in its own update
        expiredAlarms.forEach { alarm ->
            bookmarkRepository.alarmInfoDao.update(alarm)
        }
    }
}
