/*
 * Requests a cycling route between two locations and converts the repository's answer into
 * individual routes. Both endpoints become search keys first. One repository lookup then runs with
 * bicycle mode and the normal bicycle profile, and the result is converted using the repository's
 * context, config and current clock reading.
 */
package app.journey.search

import app.places.Contact
import app.places.LocationSource
import app.route.mode.IndividualRoute
import app.transit.BicycleProfile
import app.transit.TransportMode
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime

class BikeRouteCoroutine(
    private val origin: LocationSource,
    private val destination: LocationSource,
    private val repository: PrivarelRepositoryImpl,
    private val departureTime: LocalDateTime,
    private val isArrival: Boolean
) {
    /**
     * Both endpoint arguments are evaluated before getIndividualRoute runs, so a Contact without a
     * place returns null and no lookup is made. Any source other than Contact or Place throws
     * NoWhenBranchMatchedException.
     */
    suspend operator fun invoke(): List<IndividualRoute>? {
        return toIndividualRoutes(
            individualRoute = repository.getIndividualRoute(
                origin = when (origin) {
                    is Contact -> origin.place?.toSDName()?.toSearchKeys() ?: return null
                    is Place -> origin.toSDName().toSearchKeys()
                    else -> throw NoWhenBranchMatchedException()
                },
                destination = when (destination) {
                    is Contact -> destination.place?.toSDName()?.toSearchKeys() ?: return null
                    is Place -> destination.toSDName().toSearchKeys()
                    else -> throw NoWhenBranchMatchedException()
                },
                transportMode = TransportMode.BICYCLE,
                bicycleProfile = BicycleProfile.BICYCLE_NORMAL
            ),
            context = repository.context,
            config = repository.config,
            timeStamp = repository.timeSource.toLocalDateTime(),
            departureTime = departureTime,
            isArrival = isArrival
        )
    }
}
