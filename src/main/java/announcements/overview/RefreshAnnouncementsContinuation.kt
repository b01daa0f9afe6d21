/*
 * Turns one pair of announcement result and search query into the overview's UI state. For a
 * successful result, announcements that have not ended are sorted by begin, split into current and
 * upcoming, grouped by service type and filtered by the query with whitespace removed. The line
 * looked up by name and the grouped maps then choose among search states, the full list, an error
 * state and a partial-failure state. The class reads and writes the view model's uiState and
 * lastUpdated, and the two private helpers below do the filtering and grouping.
 */
package announcements.overview

import announcement.AknService
import announcement.BusService
import announcement.FerryService
import announcement.GeneralCategory
import announcement.RegionalTrainService
import announcement.SBahnService
import announcement.ServiceType
import announcement.UBahnService
import app.clock.StepDefaults.splitByTime
import app.parcel.AknRail
import app.parcel.BusBase
import app.parcel.Ferry
import app.parcel.RailBase
import app.parcel.SBahn
import app.parcel.TrainBase
import app.parcel.UBahn
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import errors.OfflineError
import errors.ServerError
import app.announcements.PartialFailureResult as Crashed
import app.announcements.FailureResult as Failure
import app.announcements.AnnouncementResult as FetchResult
import app.announcements.SuccessResult as Refreshed
import app.announcements.AnnouncementsResult as Success
import java.time.LocalDateTime
import java.time.OffsetDateTime
import util.rootCause

/**
 * Rebuilds the overview state for one announcement result and search query.
 */
class RefreshAnnouncementsContinuation(
    private val model: AnnouncementsOverviewAllViewModel,
    private val currentTime: OffsetDateTime,
    private val currentLocalDateTime: LocalDateTime,
) {
    suspend operator fun invoke(value: Pair<FetchResult, String>) {
        val (result, query) = value
        // Whitespace is stripped so that, for example, "U 3" and "U3" look up the same line and
        // match the same names.
        val compactQuery = query.replace(Regex("\\s+"), "")
        val line = model.lineRepository.findLineByName(compactQuery, true)

        // Null unless the result is a Success with a non-null announcement list; both maps then
        // fall back to empty below.
        val grouped = (result as? Success)?.announcements?.let { announcements ->
            val matchesQuery = TextArgLambda(compactQuery, 19)
            val announcementInfos = ArrayList<AnnouncementInfo>()
            for (announcement in announcements) {
                if (announcement is AnnouncementInfo) announcementInfos.add(announcement)
            }
            // Announcements are sorted by their begin before the split, so each group keeps that
            // order.
            val (current, upcoming) = splitByTime(
                filterByTime(announcementInfos, currentTime).sortedWith(compareBy { it.validity.begin }),
                currentTime,
            )
            // Both maps keep service types in the order they were first seen.
            val currentByDate = groupByServiceType(current)
            val upcomingByDate = groupByServiceType(upcoming)
            // Service types whose announcements all fail the query are dropped from both maps.
            Pair(
                currentByDate.entries.mapNotNull { matchesQuery(it) as Pair<ServiceType, List<AnnouncementInfo>>? }.toMap(),
                upcomingByDate.entries.mapNotNull { matchesQuery(it) as Pair<ServiceType, List<AnnouncementInfo>>? }.toMap(),
            )
        }
        val currentAnnouncements = grouped?.first ?: emptyMap()
        val upcomingAnnouncements = grouped?.second ?: emptyMap()
        // Built from the query-filtered maps, but only the no-query states below use it.
        val lineMap = model.buildLineMap(currentAnnouncements, upcomingAnnouncements)

        // A query that matches nothing shows the bare line when one was found by name, and the
        // empty-search state otherwise.
        if (query.isNotEmpty() && currentAnnouncements.isEmpty() && upcomingAnnouncements.isEmpty()) {
            model.uiState.value = if (line == null) {
                EmptySearchState
            } else {
                SearchAnnouncements(emptyMap<Any, Any>(), emptyMap<Any, Any>(), line, emptyList<Any>(), currentLocalDateTime)
            }
        } else if (query.isNotEmpty()) {
            // Id 0 reports whether any announcement in an entry has a line whose name equals the
            // query, ignoring case.
            val mentionsQuery = TextArgLambda(compactQuery, 0)
            // The line itself is only offered when no announcement names it exactly.
            val showLine = line != null &&
                currentAnnouncements.entries.none { mentionsQuery(it) as Boolean } &&
                upcomingAnnouncements.entries.none { mentionsQuery(it) as Boolean }
            // Each announcement naming the found line is narrowed to that line, and
            // additionalToHighlightedLines gets the count of the rest: an announcement for three
            // lines yields 2. distinct() removes an announcement listed under several service
            // types.
            val lineAnnouncements = if (line != null) {
                (upcomingAnnouncements.values.flatten() + currentAnnouncements.values.flatten()).distinct()
                    .filter { info -> info.lines.any { it.name.equals(line.name, ignoreCase = true) } }
                    .map { info -> info.copy(lines = listOf(line), additionalToHighlightedLines = info.lines.size - 1) }
            } else {
                emptyList()
            }
            // This state reads the time afresh from the repository instead of using the snapshot
            // that the other states use.
            model.uiState.value = SearchAnnouncements(
                currentAnnouncements,
                upcomingAnnouncements,
                if (showLine) line else null,
                lineAnnouncements,
                model.ntpTimeRepository.toLocalDateTime(),
            )
        } else {
            when (result) {
                is Refreshed -> {
                    model.uiState.value = AllAnnouncements(currentAnnouncements, upcomingAnnouncements, lineMap, currentLocalDateTime)
                    // Only this branch sets lastUpdated; Failure clears it and Crashed leaves the
                    // previous value.
                    model.lastUpdated.value = result.updateDateTime
                }
                is Failure -> {
                    // The root cause chooses the state: offline and server errors get their own
                    // states, and anything else keeps the full cause in ErrorState.
                    model.uiState.value = when (result.cause.rootCause()) {
                        is OfflineError -> OfflineState
                        is ServerError -> ServerErrorState
                        else -> ErrorState(result.cause)
                    }
                    model.lastUpdated.value = null
                }
                is Crashed -> {
                    // Shows the grouped maps, which are empty unless this result is also a
                    // Success, together with the cause.
                    model.uiState.value = FailedWithData(
                        currentAnnouncements,
                        upcomingAnnouncements,
                        lineMap,
                        currentLocalDateTime,
                        result.cause,
                    )
                }
                else -> {}
            }
        }
    }
}

/** The announcements that have not ended at [time], in their order. */
private fun filterByTime(announcements: List<AnnouncementInfo>, time: OffsetDateTime): List<AnnouncementInfo> =
    announcements.filter { it.validity.end?.isBefore(time) != true }

/**
 * The announcements per service type of their lines, in their order; one that names lines of
 * several types is listed under each, and one without lines under [GeneralCategory].
 */
private fun groupByServiceType(announcements: List<AnnouncementInfo>): Map<ServiceType, List<AnnouncementInfo>> {
    val grouped = LinkedHashMap<ServiceType, MutableList<AnnouncementInfo>>()
    for (announcement in announcements) {
        // Example: an announcement on one UBahn line and two bus lines maps to [UBahn, Bus, Bus],
        // distinct leaves [UBahn, Bus], and it is added to both lists.
        val types = announcement.lines.map { line ->
            when (line.transportationType) {
                // UBahn, SBahn, AknRail and Ferry are matched by equality, and the bus, rail and
                // train bases by type, with rail and train both going under regional trains.
                UBahn -> UBahnService.INSTANCE
                SBahn -> SBahnService.INSTANCE
                AknRail -> AknService.INSTANCE
                Ferry -> FerryService.INSTANCE
                is BusBase -> BusService.INSTANCE
                is RailBase, is TrainBase -> RegionalTrainService.INSTANCE
                else -> GeneralCategory.INSTANCE
            }
        }.ifEmpty { listOf(GeneralCategory.INSTANCE) }.distinct()
        types.forEach { grouped.getOrPut(it) { ArrayList() }.add(announcement) }
    }
    return grouped
}
