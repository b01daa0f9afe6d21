package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.Departure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** For each list of relevant announcements, follows the selected line names and publishes the
 * station's success state through [StationDetailFilterJob]. */
class UpdateStationStateCoroutine(
    val viewModel: StationDetailViewModel,
    val stationItems: List<Departure>,
    val selectedNames: Set<*>,
    val changedFlag: Ref.BooleanRef,
    val scope: CoroutineScope,
    val showFlag: Ref.BooleanRef,
) : suspend (List<AnnouncementInfo>) -> Unit {
    override suspend fun invoke(announcements: List<AnnouncementInfo>) {
        // A fresh count per announcement list, starting from no selected line.
        val previousCount = Ref.IntRef()
        viewModel.selectedLineNames.collectLatest(
            StationDetailFilterJob(previousCount, viewModel, stationItems, announcements, selectedNames, changedFlag, scope, showFlag)
        )
    }
}
