/*
 * Asks the repository for a walking route from a raw coordinate to a place, then turns the first
 * returned route into a Footpath. The Footpath holds the distance, the duration, the flattened
 * path geometry, a center point and a display color. The start is sent as a coordinate-typed
 * SDName, with the foot transport mode and normal foot profile. An empty route list gives null,
 * and so does any exception thrown while building the Footpath, which is logged at debug level.
 */
package app.journey.search

import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.routing.Footpath
import app.route.detail.toPathInfo as createCenter
import java.time.Duration
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.clock.StepDefaults.toLocationCoordinate as toCoordinate
import app.device.isDarkMode
import app.linecolor.ConfigProviders
import app.transit.BicycleProfile
import app.transit.PlaceType
import app.transit.TransportMode
import app.util.flattenPathCoordinates as toVectorPaths

class IndividualRouteLoader(
    private val repository: PrivarelRepositoryImpl,
    private val coordinate: Coordinate,
    private val place: Place,
    private val roundLength: Boolean
) : suspend (CoroutineScope) -> Footpath? {

    override suspend fun invoke(scope: CoroutineScope): Footpath? {
        val response = this.repository.getIndividualRoute(
            listOf(SDName(type = PlaceType.COORDINATE, coordinate = this.coordinate.toPrivarelModel())),
            listOf(this.place.toSDName()),
            TransportMode.FOOTPATH,
            BicycleProfile.FOOT_NORMAL
        )
        val placeCoordinate = this.place.coordinate
        val config = this.repository.config

        return try {
            val route = response.routes.firstOrNull() ?: return null
            // A single path is preferred; otherwise the list of paths is used. Having no path at
            // all yields an empty list rather than null.
            val paths = (if (route.path != null) listOf(route.path!!) else route.paths)?.toVectorPaths() ?: emptyList()
            val center = paths.createCenter()
            val from = checkNotNull(this.coordinate ?: route.start.coordinate?.toCoordinate())
            // The place's own coordinate wins over the route's destination coordinate; if both are
            // missing, checkNotNull throws and the catch below returns null.
            val to = checkNotNull(placeCoordinate ?: route.dest.coordinate?.toCoordinate())
            // If the config is not a ConfigProviders, the cast fails and the catch turns it into
            // null.
            val colors = (config as ConfigProviders).contextConfig

            // Rounded length example: 347 becomes 34.7, rounds to 35, and times ten gives 350. The
            // time is read as seconds. The color is the configured "individual" color, or else a
            // default chosen by whether the device is in dark mode.
            Footpath(
                from,
                to,
                // Rounded to the nearest multiple of ten when requested
                if (this.roundLength) route.length?.let { (it / 10.0).roundToInt() * 10 } else route.length,
                route.time?.let { Duration.ofSeconds(it.toLong()) },
                paths,
                center.center,
                colors.lookupColor("individual", false)
                    ?: colors.readColor(-12171706, "default", if (repository.context.isDarkMode()) "dark" else "light")
            )
        } catch (exception: Throwable) {
            // The receiver of logcat supplies the log tag; nothing is rethrown to the caller.
            response.logcat(LogPriority.DEBUG) { exception.asLog() }
            null
        }
    }
}
