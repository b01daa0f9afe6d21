package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure2
import kotlinx.coroutines.flow.FlowCollector

/** On each refresh tick, loads the station's departures with [ServiceLoadCoroutine] and emits
 * them with the set of their services, for [SyncSelectedStationsCoroutine]. */
class LoadStationItemsCoroutine(
    val viewModel: StationDetailViewModel,
    val place: Place,
) : suspend FlowCollector<Pair<List<Departure2>, Set<*>>>.(Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<List<Departure2>, Set<*>>>, tick: Unit) {
        collector.emit(ServiceLoadCoroutine(viewModel, place).load())
    }
}
