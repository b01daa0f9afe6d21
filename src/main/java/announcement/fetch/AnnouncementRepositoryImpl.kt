/*
 * Builds the journey planner's announcements into AnnouncementInfo lists and publishes each result
 * through one replaying shared flow. Every public flow combines that flow with the
 * announcement_read rows, so read state always comes from the database, not from the stored
 * result. load is the only fetch path, and refetch and updateAnnouncement both call it. A
 * successful fetch replaces generalIds, which the start-up dialog flow filters by, before the
 * result is emitted.
 */
package announcement.fetch

import android.content.Context
import app.announcements.AnnouncementResult
import app.announcements.AnnouncementsResult
import app.announcements.FailureResult
import app.announcements.PartialFailureResult
import app.announcements.SuccessResult
import app.clock.TimestampSource
import app.clock.toZonedDateTime
import androidx.room.RoomDatabase
import app.database5.AnnouncementReadDao
import app.flow.LineRepository
import app.helpers.awaitLine
import app.lifecycle3.LifecycleScope
import app.linecolor.AppConfig
import app.parcel.Line
import app.settings.SettingsStore
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.privarel.api.AnnouncementControllerApi
import de.zenbetro.privarel.model.Announcement
import de.zenbetro.privarel.model.AnnouncementRequest
import geofoxapi.PrivarelApiClient
import java.time.OffsetDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext

/**
 * [AnnouncementRepository] over the journey planner's announcement call: each load asks for all
 * announcements, maps them for the app and publishes the result; a failed load keeps the last
 * announcements as a partial failure. Read states are rows of announcement_read.
 */
class AnnouncementRepositoryImpl(
    val context: Context,
    apiClient: PrivarelApiClient,
    val scope: LifecycleScope,
    val updateTracker: SettingsStore,
    val lineRepository: LineRepository,
    val database: HvvDatabase,
    val config: AppConfig,
    val clock: TimestampSource,
) : AnnouncementRepository {

    /**
     * The service proxy is created once with the repository and reused by every load.
     */
    private val api = apiClient.createService(AnnouncementControllerApi::class.java)
    val announcementReadDao = AnnouncementReadDao(database as RoomDatabase)
    /** The latest result; a load never waits to publish (one that did, from a collector's onSubscription, could wait on that collector itself). */
    val announcementState = MutableSharedFlow<AnnouncementResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The results with each announcement's read state (a read announcement shows no "new" mark); with
     * nothing loaded yet (a push's worker in a new process), the announcements are loaded first.
     */
    override fun getAnnouncementFlow(): Flow<AnnouncementResult> =
        combine(announcementState.onSubscription { if (announcementState.replayCache.isEmpty()) load() }, announcementReadDao.getAllFlow()) { result, reads ->
            when (result) {
                is SuccessResult -> SuccessResult(result.announcements.withReadState(reads), result.updateDateTime)
                is PartialFailureResult -> PartialFailureResult(result.announcements.withReadState(reads), result.updateDateTime, result.cause)
                else -> result
            }
        }

    /**
     * A result that is not an AnnouncementsResult gives an empty list. Unlike getAnnouncementFlow,
     * collecting this never starts a load, and combine emits nothing until some load has published
     * a result.
     */
    override fun announcements(): Flow<List<AnnouncementInfo>> =
        combine(announcementState, announcementReadDao.getAllFlow()) { result, reads ->
            (result as? AnnouncementsResult)?.announcements.orEmpty().withReadState(reads)
        }

    /** The ids of the last load's broadcast-relevant announcements. */
    private val generalIds = MutableStateFlow(emptySet<String>())

    /**
     * Each access builds a new combined flow. For example, ids {A, B} with A unread, B read and C
     * unread gives only A.
     */
    override val announcements: Flow<List<AnnouncementInfo>>
        get() = combine(announcements(), generalIds) { infos, ids -> infos.filter { it.privarelId in ids && !it.isRead } }

    /**
     * isRead is recomputed on every emission and can go back to false. Elements that are not
     * AnnouncementInfo are dropped.
     */
    private fun List<*>.withReadState(reads: List<AnnouncementRead>) =
        filterIsInstance<AnnouncementInfo>().map { info -> info.copy(isRead = reads.any { it.matches(info) }) }

    override suspend fun load() {
        val result = try {
            val response = api.getAnnouncements(AnnouncementRequest(full = true, showBroadcastRelevant = true))
            // Only announcements with a non-null id and broadcastRelevant exactly true count; a
            // null flag counts as not relevant.
            generalIds.value = response.announcements.orEmpty().filter { it.broadcastRelevant == true }.mapNotNull { it.id }.toSet()
            // One timestamp serves every info of this load, so their today and this-year flags are
            // judged against the same moment.
            val now = clock.toZonedDateTime().toOffsetDateTime()
            SuccessResult(
                response.announcements.orEmpty().flatMap { it.toInfos(now) },
                response.lastUpdate.toLocalDateTime(),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled load emits nothing instead of a failure
            // result.
            throw e
        } catch (e: Exception) {
            // The announcements of the last success stay shown beside the error.
            val last = announcementState.replayCache.lastOrNull() as? AnnouncementsResult
            // With no earlier AnnouncementsResult in the replay cache this is a plain
            // FailureResult. Otherwise the last announcements and their update time are kept
            // beside the new error.
            if (last == null) FailureResult(e) else PartialFailureResult(last.announcements, last.updateDateTime, e)
        }
        // With replay 1 and DROP_OLDEST this emit never suspends. New collectors get only this
        // latest result.
        announcementState.emit(result)
    }

    override suspend fun refetch() = load()

    override suspend fun updateAnnouncement() = load()

    override fun observeReadAnnouncements(): Flow<List<AnnouncementRead>> = announcementReadDao.getAllFlow()

    override suspend fun saveReadState(info: AnnouncementInfo) = saveReadStates(listOf(info))

    override suspend fun saveReadStates(infos: List<AnnouncementInfo>) {
        // A snapshot of the rows at call time: infos that already have a matching row are skipped.
        val reads = observeReadAnnouncements().first()
        val rows = infos.filter { info -> reads.none { it.matches(info) } }.map {
            AnnouncementRead(
                privarelId = it.privarelId,
                version = it.version,
                begin = it.validity.begin,
                end = it.validity.end,
                lastModified = it.lastModified,
            )
        }
        // The insert runs on the IO dispatcher.
        withContext(Dispatchers.IO) { announcementReadDao.insertAll(rows) }
    }

    /**
     * All five fields must be equal, so a new version or lastModified makes an announcement unread
     * again.
     */
    private fun AnnouncementRead.matches(info: AnnouncementInfo) =
        privarelId == info.privarelId && version == info.version && lastModified == info.lastModified &&
            begin == info.validity.begin && end == info.validity.end

    /**
     * One info per validity (the publication range when there is none), as the first commit's
     * AnnouncementWithRelations.toAnnouncementInfos splits them, so a push can name one of the ranges.
     */
    private suspend fun Announcement.toInfos(now: OffsetDateTime): List<AnnouncementInfo> {
        // An announcement without an id yields no infos.
        val privarelId = id ?: return emptyList()
        // Line names are deduplicated before the suspending lookups. Names that awaitLine does not
        // resolve are dropped.
        val lines: List<Line> = locations.orEmpty().mapNotNull { it.line?.name }.distinct()
            .mapNotNull { lineRepository.awaitLine(it) }
        // Two validities give two infos. No validities give one info spanning the publication
        // range.
        return validities.ifEmpty { listOf(publication) }.map { toInfo(privarelId, lines, it.begin, it.end, now) }
    }

    private fun Announcement.toInfo(
        privarelId: String,
        lines: List<Line>,
        begin: OffsetDateTime?,
        end: OffsetDateTime?,
        now: OffsetDateTime,
    ): AnnouncementInfo {
        // With 5 lines, highlightedLines holds the first 3 and additionalToHighlightedLines is 2.
        // With 3 or fewer lines it is null. A null begin or end makes its today and this-year
        // flags false.
        return AnnouncementInfo(
            privarelId = privarelId,
            version = version,
            reason = AnnouncementReason.Converter().from(reason),
            description = description,
            summary = summary,
            lines = lines,
            highlightedLines = lines.take(HIGHLIGHTED_LINES),
            additionalToHighlightedLines = (lines.size - HIGHLIGHTED_LINES).takeIf { it > 0 },
            validity = AnnouncementTimeRange(begin = begin, end = end),
            beginIsToday = begin?.toLocalDate() == now.toLocalDate(),
            beginIsThisYear = begin?.year == now.year,
            endIsToday = end?.toLocalDate() == now.toLocalDate(),
            endIsThisYear = end?.year == now.year,
            isRead = false,
            lastModified = lastModified,
            links = links.orEmpty().map { AnnouncementLink(label = it.label, url = it.url) },
        )
    }

    private companion object {
        /**
         * The number of lines shown before the remainder is given as a count.
         */
        const val HIGHLIGHTED_LINES = 3
    }
}
