package app.compose

import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel
import kotlinx.coroutines.flow.filterIsInstance
import location.LocationFix

/**
 * Forwards only successful fixes to the view model; searching and unavailable states are dropped.
 */
class LocationCollector(private val viewModel: AppInfoViewModel) {
    /**
     * Suspends until the calling coroutine is cancelled or the location flow completes.
     */
    suspend fun collect() = viewModel.locationManager.queryRoutes(2000L, 1f, 1000f, 0L)
        .filterIsInstance<LocationFix>().collect { viewModel.updateLocation(it) }
}
