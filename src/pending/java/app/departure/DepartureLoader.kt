/*
 * Turns a location fix into a stream of departure screen states. It combines the view model's
 * departure flow with the filter repository's flow and emits each combined result into the given
 * collector.
 */
package app.departure

import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import location.LocationFix

class DepartureLoader(
    private val viewModel: DepartureViewModel,
    private val departureMode: Boolean
) : suspend (FlowCollector<BookmarkedConnectionBodyContent>, LocationFix?) -> Unit {
  override suspend fun invoke(flowCollector: FlowCollector<BookmarkedConnectionBodyContent>, locationFix: LocationFix?) {
    val fetchedDepartures = viewModel.fetchDepartures(locationFix, departureMode)
    val filters = viewModel.filterRepository.getFilters()
    // emitAll suspends until the combined flow ends. combine waits for a first value from both
    // flows, then emits again whenever either one changes, using the latest value of the other.
    flowCollector.emitAll(
        combine(fetchedDepartures, filters) { payload, filter ->
          payload.toDepartureState(locationFix, filter)
        }
    )
  }
}
