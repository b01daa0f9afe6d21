package announcements.overview

import dates.filterByTime
import app.clock.StepDefaults.splitByTime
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
        // Whitespace is removed before the line lookup and the filters, so "S 1" and "S1" search
        // the same way.
        val compactQuery = query.replace(Regex("\\s+"), "")
        val line = model.lineRepository.findLineByName(compactQuery, true)

        val grouped = (result as? Success)?.announcements?.let { announcements ->
            val matchesQuery = TextArgLambda(compactQuery, 19)
            val announcementInfos = ArrayList<AnnouncementInfo>()
            for (announcement in announcements) {
                if (announcement is AnnouncementInfo) announcementInfos.add(announcement)
            }
            // Announcements are sorted by validFrom before the split, so each group keeps that
            // order.
            val (current, upcoming) = splitByTime(
                filterByTime(announcementInfos, currentTime).sortedWith(compareBy { it.validFrom }),
                currentTime,
            )
            val currentByDate = FetchResult.groupByDate(current)
            val upcomingByDate = FetchResult.groupByDate(upcoming)
            // Dates whose announcements all fail the query are dropped from both maps.
            Pair(
                currentByDate.entries.mapNotNull { matchesQuery(it) as Pair<Any?, List<AnnouncementInfo>>? }.toMap(),
                upcomingByDate.entries.mapNotNull { matchesQuery(it) as Pair<Any?, List<AnnouncementInfo>>? }.toMap(),
            )
        }
        val currentAnnouncements = grouped?.first ?: emptyMap()
        val upcomingAnnouncements = grouped?.second ?: emptyMap()
        val lineMap = model.buildLineMap(currentAnnouncements, upcomingAnnouncements)

        // A search that matches no announcement still shows the line when one is found by that
        // name.
        if (query.isNotEmpty() && currentAnnouncements.isEmpty() && upcomingAnnouncements.isEmpty()) {
            model.uiState.value = if (line == null) {
                EmptySearchState
            } else {
                SearchState(emptyMap(), emptyMap(), line, emptyList(), currentLocalDateTime)
            }
        } else if (query.isNotEmpty()) {
            val mentionsQuery = TextArgLambda(compactQuery, 0)
            // The line itself is only offered when no announcement names it exactly.
            val showLine = line != null &&
                currentAnnouncements.entries.none { mentionsQuery(it) as Boolean } &&
                upcomingAnnouncements.entries.none { mentionsQuery(it) as Boolean }
            // Each announcement that names the line is narrowed to that line alone. otherLineCount
            // keeps how many other lines it had, for example 3 lines gives 2.
            val lineAnnouncements = if (line != null) {
                (upcomingAnnouncements.values.flatten() + currentAnnouncements.values.flatten())
                    .filter { info -> info.lines.any { it.name.equals(line.name, ignoreCase = true) } }
                    .map { info -> info.copy(lines = listOf(line), otherLineCount = info.lines.size - 1) }
            } else {
                emptyList()
            }
            // The search state takes a fresh clock reading, while the other states use the time
            // captured when observation began.
            model.uiState.value = SearchState(
                currentAnnouncements,
                upcomingAnnouncements,
                if (showLine) line else null,
                lineAnnouncements,
                model.ntpTimeRepository.toLocalDateTime(),
            )
        } else {
            when (result) {
                is Refreshed -> {
                    model.uiState.value = ContentState(currentAnnouncements, upcomingAnnouncements, lineMap, currentLocalDateTime)
                    model.lastUpdated.value = result.updateDateTime
                }
                is Failure -> {
                    model.uiState.value = when (result.cause.rootCause()) {
                        is OfflineError -> OfflineState
                        is ServerError -> ServerErrorState
                        else -> ErrorState(result.cause)
                    }
                    // After a failure nothing counts as last updated. A crash keeps the previous
                    // timestamp and still shows the content.
                    model.lastUpdated.value = null
                }
                is Crashed -> {
                    model.uiState.value = ContentWithErrorState(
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
