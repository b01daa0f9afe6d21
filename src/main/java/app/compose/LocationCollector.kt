/*
 * collect suspends while it subscribes to observeRoutes with fixed intervals. It drops every state
 * that is not a LocationFix and hands each fix to updateLocation.
 */
package app.compose

import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel
import kotlinx.coroutines.flow.filterIsInstance
import location.LocationFix

class LocationCollector(private val viewModel: AppInfoViewModel) {
    suspend fun collect() = viewModel.locationManager.observeRoutes(updateInterval = 2000L, distanceInterval = 1f, accuracyThreshold = 1000f, waitForLocation = 0L)
        .filterIsInstance<LocationFix>().collect { viewModel.updateLocation(it) }
}
