package station.detail

import app.routing.Footpath
import app.ui.event.StationDistanceEvent
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import location.LocationState

/** Logs the distance between the reported location and the station and, when
 * it is at most 1500, loads a footpath from the location to the station and
 * selects it. Other location states are ignored. */
class LocationUpdateCoroutine(
    val viewModel: StationDetailViewModel,
) : suspend (LocationState) -> Unit {
    override suspend fun invoke(state: LocationState) {
        when (state) {
            is location.Searching, is location.Unavailable, is location.ProviderStatus -> return
            is location.LocationFix -> {
                val station = viewModel.station
                // Uses the station's own coordinate first, then a resolved location, and falls
                // back to 0, which counts as within range.
                val distance = station.coordinate?.distanceTo(state.coordinate)
                    ?: viewModel.privarelRepository
                        .resolveLocation(station.privarelId)
                        ?.coordinate?.distanceTo(state.coordinate)
                    ?: 0
                viewModel.analytics.trackEvent(StationDistanceEvent(distance))
                // The 1500 limit is compared against distanceTo's result in its own units.
                if (distance <= 1500) {
                    val ownDepartureLocation = state.coordinate
                    val footpath: Footpath? = viewModel.privarelRepository.queryRoutes(ownDepartureLocation, station, true)
                    // With no footpath found the current selection is left unchanged.
                    if (footpath != null) {
                        viewModel.filtersState.value = FootpathSuccessState(footpath)
                    }
                }
            }
        }
    }
}
