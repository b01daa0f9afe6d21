/*
 * Applies a chosen set of line names to the loaded departures and publishes the result. Each kept
 * departure is paired with the announcements for its service's line that are valid at its
 * departure time, and these groups go into a DeparturesSuccessState on the view model. Afterwards
 * the view model's refresh job is restarted, and the changed and loading flags are cleared; the
 * caller shares these flags by reference.
 */
package station.detail

import androidx.lifecycle.viewModelScope
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.AnnouncementGroup
import departures.Departure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.ZoneId

class StationDetailFilterJob(
    val previousCount: Ref.IntRef,
    val viewModel: StationDetailViewModel,
    val announcements: List<Departure>,
    val announcementInfos: List<AnnouncementInfo>,
    val filterNames: Set<*>,
    val changedRef: Ref.BooleanRef,
    val scope: CoroutineScope,
    val loadingRef: Ref.BooleanRef
) : suspend (Set<String>) -> Unit {

    override suspend fun invoke(selectedLines: Set<String>) {
        val size = selectedLines.size
        // Only the selection size is compared; for example, going from 2 lines to 3 gives true,
        // while swapping one line for another keeps the count and gives false.
        val filterChanged = previousCount.element != size
        previousCount.element = size
        // Only departures on one of the selected lines; all of them while nothing is selected
        val filtered = if (selectedLines.isNotEmpty()) {
            announcements.filter { departure -> selectedLines.any { it == departure.service.name } }
        } else {
            announcements
        }
        // A departure without announcements skips the matching and gets an empty list.
        val groups = filtered.map { departure ->
            val infos = if (departure.hasAnnouncements) announcementInfos else null
            val matching = if (infos != null) {
                // The departure time is the reference time plus the offset in minutes, in the
                // system default zone; for example, 10:00 with offset 7 is checked against
                // validity at 10:07.
                infos.filter { info -> info.lines.any { line -> line.name == departure.service.name } }
                    .filter { info ->
                        info.validity.isWithinRange(departure.referenceTime.plusMinutes(departure.departureTimeOffset.toLong()).atZone(ZoneId.systemDefault()).toOffsetDateTime())
                    }
            } else {
                emptyList()
            }
            AnnouncementGroup(departure, matching)
        }
        val state = DeparturesSuccessState(groups, announcementInfos, filterNames, selectedLines, filterChanged, changedRef.element)
        viewModel.departuresState.value = state
        // The previous refresh job is cancelled before the field is replaced, so this field drives
        // one ticker at a time.
        viewModel.refreshJob?.cancel(null)
        viewModel.refreshJob = viewModel.viewModelScope.launch(scope.coroutineContext, block = StationDetailRefreshJob(viewModel))
        changedRef.element = false
        loadingRef.element = false
    }
}
