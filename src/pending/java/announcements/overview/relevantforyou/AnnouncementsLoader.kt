/*
 * Loads the relevant-for-you announcements by combining three repository flows and collecting each
 * combined result into the view model. A placeholder state comes first, unless a success is
 * already showing. One timestamp is then taken and shared by the combine step and the collector.
 * Because collect runs as long as the flows emit, load stays suspended until collection ends.
 */
package announcements.overview.relevantforyou

import app.clock.TimestampSource
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel
import flow.collect.DispatchingFlowCollector
import app.startup.SectionSearchLambda

class AnnouncementsLoader(
  private val viewModel: AnnouncementsOverviewRelevantForYouViewModel
) {
    suspend fun load() {
        // Checking the last replayed state keeps shown content on screen during a reload;
        // OtherState replaces it only when there is no prior success or the cache is empty.
        if (viewModel.uiState.replayCache.lastOrNull() !is SuccessState) viewModel.uiState.emit(OtherState)
        val lastUpdatedToZonedDateTime = TimestampSource.toZonedDateTime(viewModel.clock).toOffsetDateTime()
        val announcementsFlow = viewModel.announcementRepository.getAnnouncementFlow()
        val isReadFlow = viewModel.announcementRepository.observeReadAnnouncements()
        val linesFlow = viewModel.lineRepository.observeLines()
        // combine first emits once all three flows have produced a value, then again whenever any
        // one emits, pairing it with the latest values of the others.
        val combinedFlows = combine(
            announcementsFlow,
            isReadFlow,
            linesFlow,
        ) { announcements, readIds, lines ->
            // SectionSearchLambda's kind 1 is the compiled combine body, called with this
            // coroutine's continuation; it gives the announcement infos, the no-lines flag and the
            // load state as a Triple.
            suspendCoroutineUninterceptedOrReturn<Triple<*, *, *>> { continuation ->
                SectionSearchLambda(lastUpdatedToZonedDateTime, null, 1).invoke(announcements, readIds, lines, continuation)
            }
        }
        combinedFlows.collect(DispatchingFlowCollector(viewModel, lastUpdatedToZonedDateTime))
    }
}
