/*
 * Prepares the station screen and then keeps it refreshed. It first resets either the map state or
 * the departures state, depending on showFlag. When departures are shown, it also adds the filter
 * line to the selection. It then runs a ticker whose ticks reload the station items. Each result
 * goes to SyncSelectedStationsCoroutine, along with a shared flag and this scope.
 */
package station.detail

import app.parcel.Line
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transformLatest
import app.helpers.tickerFlow
import app.linecolor.ConfigProviders

/** Resets the map or departures state, then reloads the station on every
 * refresh tick and hands the loaded data to [SyncSelectedStationsCoroutine]. */
class RefreshStationCoroutine(
    val showFlag: Ref.BooleanRef,
    val viewModel: StationDetailViewModel,
    val stationFilter: Line?,
    val place: Place,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showFlag.element) {
            viewModel.mapState.value = RefreshIdleState.INSTANCE
        } else {
            viewModel.departuresState.value = DeparturesLoadingState.INSTANCE
        }
        // This is a mutable box and not a plain Boolean, so the collector it is passed to as
        // changedFlag can read and change it from one tick to the next.
        val snapToClosest = Ref.BooleanRef()
        snapToClosest.element = stationFilter != null
        // The set is copied and then assigned back, so the state holds a new value rather than a
        // changed one.
        if (!showFlag.element && stationFilter != null) {
            val current = viewModel.selectedLineNames.value.toMutableSet()
            current.add(stationFilter.name)
            viewModel.selectedLineNames.value = current
        }
        // In accessibility mode the station is not refreshed periodically.
        val refreshEnabled = !viewModel.settings.accessibilityModeState.value
        // The interval comes from config key "refreshInSeconds", default 30, which gives 30000 ms.
        // When refresh is off, Long.MAX_VALUE makes a period that never elapses in practice.
        val refreshInSeconds = if (refreshEnabled) TimeUnit.SECONDS.toMillis((viewModel.config as ConfigProviders).departureConfig.getDepartureInt(30, "refreshInSeconds").toLong()) else Long.MAX_VALUE
        // conflate drops ticks that pile up during a load. transformLatest cancels a running load
        // when a new tick arrives.
        val refreshFlow = tickerFlow(refreshInSeconds, 0L).conflate()
            .transformLatest(LoadStationItemsCoroutine(viewModel, place))
        // collectLatest cancels an unfinished sync when fresh data arrives. This call suspends for
        // as long as the flow runs.
        refreshFlow.collectLatest(SyncSelectedStationsCoroutine(viewModel, snapToClosest, scope, showFlag))
    }
}
