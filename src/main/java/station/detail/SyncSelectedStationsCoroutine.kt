/*
 * Keeps the line selection in step with newly loaded station items. It then follows the
 * announcements that matter for those lines, and each emission goes to
 * UpdateStationStateCoroutine.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import flow.MappedFlow
import departures.Departure as StationItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.clock.toZonedDateTime as currentDateTime

/** Accepts `(stations, selected names)` pairs from the flow; drops selected
 * line names that no longer belong to a station, then collects the
 * announcements for the stations' lines. */
class SyncSelectedStationsCoroutine(
    val viewModel: StationDetailViewModel,
    val changedFlag: Ref.BooleanRef,
    val scope: CoroutineScope,
    val showFlag: Ref.BooleanRef,
) : suspend (Pair<List<StationItem>, Set<*>>) -> Unit {
    override suspend fun invoke(pair: Pair<List<StationItem>, Set<*>>) {
        val (stationItems, selectedNames) = pair
        val stationNames = stationItems.map { it.service.name }.toSet()
        // Pruning reads the view model's current selection, not the pair's set. For example, a
        // selection of {A, B} with stations serving A and C becomes {A}. The pair's selectedNames
        // are passed on unchanged.
        viewModel.selectedLineNames.value = viewModel.selectedLineNames.value.filter { it in stationNames }.toSet()
        // The time is read once per pair, so every announcement is checked against the same
        // instant.
        val now = viewModel.ntpTimeRepository.currentDateTime().toOffsetDateTime()
        val activeNames = stationItems.map { it.service.name }
        val allAnnouncements = MappedFlow(viewModel.announcementRepository.announcements(), 10)
        val isSelectedAnnouncement = RelevantAnnouncementsFlow(allAnnouncements, now, activeNames, 0)
        // collectLatest restarts the update on each announcement emission. The caller's
        // collectLatest cancels this whole collection when a new pair arrives.
        isSelectedAnnouncement.collectLatest(UpdateStationStateCoroutine(viewModel, stationItems, selectedNames, changedFlag, scope, showFlag))
    }
}
