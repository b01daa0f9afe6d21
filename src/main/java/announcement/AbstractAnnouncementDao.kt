package announcement

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the announcements and their child rows; AnnouncementDao is its generated
 * implementation.
 */
@Dao
abstract class AbstractAnnouncementDao {
    abstract fun observeAnnouncements(): Flow<List<AnnouncementWithRelations>>

    abstract suspend fun insertAnnouncement(announcement: AnnouncementEntity): Long

    abstract suspend fun insertLocation(location: AnnouncementLocation): Long

    abstract suspend fun insertTimeRange(timeRange: AnnouncementTimeRange): Long

    abstract suspend fun insertLink(link: AnnouncementLink): Long

    abstract suspend fun deleteAll()

    companion object {
        /**
         * Stores each announcement and then its locations, time ranges and links under the id the
         * announcement got: the body of a transaction over the four tables.
         */
        @JvmStatic
        suspend fun insertTimeRanges(dao: AbstractAnnouncementDao, announcements: List<AnnouncementWithRelations>) {
            for (announcement in announcements) {
                val id = dao.insertAnnouncement(announcement.announcementEntity)
                for (location in announcement.locations as List<AnnouncementLocation>) {
                    location.announcementId = id
                    dao.insertLocation(location)
                }
                for (timeRange in announcement.validities as List<AnnouncementTimeRange>) {
                    timeRange.announcementId = id
                    dao.insertTimeRange(timeRange)
                }
                for (link in announcement.links as List<AnnouncementLink>) {
                    link.announcementId = id
                    dao.insertLink(link)
                }
            }
        }
    }
}
