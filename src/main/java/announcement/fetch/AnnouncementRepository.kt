package announcement.fetch

import app.announcements.AnnouncementResult
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.coroutines.flow.Flow

/**
 * The disruption notices of the journey planner: the latest result of the announcement call,
 * the announcements it holds with their read state, and the calls that fetch them again.
 */
interface AnnouncementRepository {

    /** The latest result; replays it to new collectors and waits for the first load. */
    fun getAnnouncementFlow(): Flow<AnnouncementResult>

    /** The announcements of the latest result that holds any, read state applied. */
    fun announcements(): Flow<List<AnnouncementInfo>>

    /** The general (broadcast-relevant) announcements not read yet: the start-up dialog's. */
    val announcements: Flow<List<AnnouncementInfo>>

    /** Fetches the announcements and publishes the result. */
    suspend fun load()

    /** Fetches again, as when a push names an announcement that the last result lacks. */
    suspend fun refetch()

    /** Fetches again when the last result is older than the update interval. */
    suspend fun updateAnnouncement()

    fun observeReadAnnouncements(): Flow<List<AnnouncementRead>>

    suspend fun saveReadState(info: AnnouncementInfo)

    suspend fun saveReadStates(infos: List<AnnouncementInfo>)
}
