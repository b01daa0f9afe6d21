/*
 * Pushes a place's map data into shared Compose state. It first sets the points, then draws either
 * a footpath on the route layer or a destination marker.
 */
package station.detail

import androidx.compose.runtime.MutableState
import app.route.map.DestinationInfo
import app.route.map.LocationType
import app.route.map.MapCameraEvent
import app.routing.Footpath
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate

class PlaceLocationLoader(private val info: Footpath?, private val place: Place,
                          private val stopsState: MutableState<List<Coordinate>?>,
                          private val routeState: MutableState<MapCameraEvent?>,
                          private val destState: MutableState<DestinationInfo?>) {

    suspend fun load() {
        // The footpath's path becomes the point list. Without a footpath it is the place's single
        // coordinate, and with neither it is an empty list.
        @Suppress("UNCHECKED_CAST")
        val points = info?.path as List<Coordinate>?
            ?: place.coordinate?.let { listOf(it) } ?: emptyList()
        stopsState.value = points
        val routeLayer = info?.let { routeState.value }
        // The footpath is drawn only when both the footpath and a route layer exist.
        if (info != null && routeLayer != null) {
            routeLayer.showFootpath(info)
        } else {
            // A place without a coordinate returns here, after the points are already set. If no
            // destination info is present, nothing is shown.
            val coord = place.coordinate ?: return
            destState.value?.showLocation(LocationType.DEST, coord)
        }
    }

}
