package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure
import kotlinx.coroutines.flow.FlowCollector

/** On each refresh tick, loads the station's departures with [ServiceLoadCoroutine] and emits
 * them with the set of their services, for [SyncSelectedStationsCoroutine]. */
fun LoadStationItemsCoroutine(
    viewModel: StationDetailViewModel,
    place: Place,
): suspend FlowCollector<Pair<List<Departure>, Set<*>>>.(Unit) -> Unit = {
    emit(ServiceLoadCoroutine(viewModel, place).load())
}
