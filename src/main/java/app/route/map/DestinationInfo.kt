package app.route.map

import de.zenbetro.info.repositories.repository.location.Coordinate

/**
 * A map plugin that shows one start or destination marker. The map hands it out (as its
 * long-click/event value) and screens keep it to place the marker once a coordinate is known.
 */
interface DestinationInfo {
    /** Replaces the markers in the plugin's symbol source with one of [type] at [coordinate]. */
    suspend fun showLocation(type: LocationType, coordinate: Coordinate)
}
