package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Handles every location state reported by the view model's location
 * manager with [LocationUpdateCoroutine]. */
class LoadLocationStateCoroutine(
    val viewModel: StationDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops handling of an older location state once a newer one is emitted.
        viewModel.locationManager
            .observeRoutes()
            .collectLatest(LocationUpdateCoroutine(viewModel))
    }
}
