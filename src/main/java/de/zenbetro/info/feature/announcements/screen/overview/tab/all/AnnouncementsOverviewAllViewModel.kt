/*
 * Drives the overview tab of all announcements. loadOverview cancels any earlier job, then runs a
 * repository update alongside ObserveAnnouncementsLambda, which gets this view model. update runs
 * collectAnnouncements on its own. Failures from either path are mapped by cause onto uiState and
 * clear lastUpdated. buildLineMap works out which configured lines to list per service type: it
 * reads the stored lists, falling back to the defaults, resolves the names, and drops any line
 * already named by an announcement of that type.
 */
package de.zenbetro.info.feature.announcements.screen.overview.tab.all

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import announcements.overview.AnnouncementsStateType
import announcements.overview.Closed
import announcements.overview.ObserveAnnouncementsLambda
import announcements.overview.collectAnnouncements
import errors.OfflineError
import errors.ServerError
import announcements.overview.ErrorState
import announcements.overview.OfflineState
import announcements.overview.ServerErrorState
import util.rootCause
import java.time.LocalDateTime
import app.clock.TimestampSource
import com.squareup.moshi.Types
import app.linecolor.ConfigProviders
import app.storage.CrashReporter
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.util.exceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.parcel.Line
import app.flow.LineRepository
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import announcement.AknService
import announcement.BusService
import announcement.FerryService
import announcement.GeneralCategory
import announcement.RegionalTrainService
import announcement.SBahnService
import announcement.ServiceType
import announcement.UBahnService

class AnnouncementsOverviewAllViewModel(
    val announcementRepository: AnnouncementRepository,
    val ntpTimeRepository: TimestampSource,
    val lineRepository: LineRepository,
    val config: ConfigProviders
) : ViewModel() {

    /**
     * Starts at Closed; showLoadError replaces it with OfflineState, ServerErrorState or
     * ErrorState.
     */
    val uiState = MutableStateFlow<AnnouncementsStateType>(Closed.INSTANCE)
    val state = uiState.asStateFlow()
    val selectedLineState = MutableStateFlow<String?>(null)
    val selectedLineDispatch = selectedLineState.asStateFlow()
    val searchQuery = MutableStateFlow("")
    val searchText = searchQuery.asStateFlow()

    /** When the shown announcements were last updated; null after a failed load. */
    val lastUpdated = MutableStateFlow<LocalDateTime?>(null)

    /**
     * Only the loadOverview coroutine is kept here, so a later loadOverview does not cancel
     * coroutines started by update.
     */
    var job: Job? = null

    fun loadOverview() {
        job?.cancel()
        job = viewModelScope.launch(exceptionHandler { showLoadError(it) }) {
            // As a child of job, this update is cancelled along with the observer, and its failure
            // also fails the parent and reaches the handler.
            launch { announcementRepository.updateAnnouncement() }
            ObserveAnnouncementsLambda(this@AnnouncementsOverviewAllViewModel)(this)
        }
    }

    /** Fetches the announcements again; the observing job rebuilds the state from the result. */
    fun update() {
        viewModelScope.launch(exceptionHandler { showLoadError(it) }) { collectAnnouncements() }
    }

    /** A load that threw shows its error as a failed result does; nothing counts as updated then. */
    private fun showLoadError(e: Throwable) {
        // The cause from rootCause() picks the state, but ErrorState carries the original e.
        uiState.value = when (e.rootCause()) {
            is OfflineError -> OfflineState
            is ServerError -> ServerErrorState
            else -> ErrorState(e)
        }
        lastUpdated.value = null
    }

    fun setSearchText(text: String) {
        searchQuery.value = text
    }

    /**
     * For example, configured S-Bahn lines S1 and S3 with an affected S-Bahn announcement naming
     * S1 leave only S3 for that type.
     */
    suspend fun buildLineMap(
        allAffected: Map<ServiceType, List<AnnouncementInfo>>,
        allInformative: Map<ServiceType, List<AnnouncementInfo>>
    ): Map<ServiceType, List<Line>> {
        val announcementConfig = config.announcementConfig
        // Per service type the configured lines: stored JSON first, then the built-in defaults
        val linesByType = listOf(
            GeneralCategory.INSTANCE,
            SBahnService.INSTANCE,
            UBahnService.INSTANCE,
            RegionalTrainService.INSTANCE,
            AknService.INSTANCE,
            FerryService.INSTANCE,
            BusService.INSTANCE
        ).sortedBy { it.shortName }.mapNotNull { type ->
            val key = type.shortName ?: return@mapNotNull null
            // The parameterized type keeps the element types List<Map<String, String>> for Moshi.
            val linesType = Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            )
            // The inner catch handles unparseable JSON and the outer catch handles other failures;
            // both log, record the error and yield null.
            val typedLines = try {
                val preferences = announcementConfig.preferences
                val moshi = announcementConfig.moshi
                // A missing or unreadable entry gives null, so the outer fallback supplies the
                // defaults.
                val storedJson = preferences.getString("announcementConfig_linesToAlwaysShow_$key", null)
                val storedLines = if (storedJson != null) {
                    try {
                        moshi.adapter<List<Map<String, String>>>(linesType).fromJson(storedJson)
                    } catch (e: Throwable) {
                        preferences.logcat(LogPriority.ERROR) { e.asLog() }
                        CrashReporter.record(e)
                        null
                    }
                } else {
                    null
                }
                // All maps are merged into one, so a later duplicate key overwrites an earlier
                // one, e.g. [{a=S1},{a=S3,b=S2}] gives {a=S3, b=S2}.
                storedLines?.flatMap { lineMap ->
                    lineMap.map { (lineKey, lineValue) -> lineKey to lineValue }
                }?.toMap()
            } catch (e: Throwable) {
                announcementConfig.logcat(LogPriority.ERROR) { e.asLog() }
                CrashReporter.record(e)
                null
            } ?: announcementConfig.defaultLinesToAlwaysShow[key] ?: emptyMap()
            // Types whose shortName is null were already skipped, so they have no entry in the
            // result.
            type to typedLines
        }.toMap()

        // Only the map values, the line names, are used; names that loadLine returns null for are
        // left out.
        return linesByType.mapValues { entry ->
            val lines = entry.value.mapNotNull { (_, lineName) ->
                lineRepository.loadLine(lineName)
            }
            // Lines are compared by name, and a type missing from either map counts as having no
            // announcements.
            lines.filter { line ->
                val affectedForType = allAffected[entry.key] ?: emptyList()
                val informativeForType = allInformative[entry.key] ?: emptyList()
                affectedForType.none { info ->
                    info.lines.any { it.name == line.name }
                } && informativeForType.none { info ->
                    info.lines.any { it.name == line.name }
                }
            }
        }
    }
}
