/*
 * Takes the first waypoint, waits for one location result, and emits the current coordinate on the
 * view model's event channel only when that result is a fix within the configured maximum distance
 * of the waypoint.
 */
package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.repository.location.Coordinate

import app.linecolor.ConfigProviders
import kotlinx.coroutines.flow.first
import location.LocationFix

public suspend fun RouteDetailViewModel.emitNearestCoordinateIfCloseEnough(
    waypoints: List<Coordinate>,
) {
    val nearestCoordinate = waypoints.firstOrNull() ?: return
    // first() suspends until the flow yields one result; an empty waypoint list has already
    // returned above, and a non-fix result ends without emitting.
    val locationResult = locationManager.observeRoutes(waitForLocation = 1L).first()
    if (locationResult is LocationFix) {
        val distance = locationResult.coordinate.distanceTo(nearestCoordinate)
        val maxDistance = (config as ConfigProviders).routeConfig
            .getRouteInt(500, "maxDistanceToIncludeLocationWhenShowingIndividualPath")
        if (distance <= maxDistance) {
            eventChannel.emit(locationResult.coordinate)
        }
    }
}
