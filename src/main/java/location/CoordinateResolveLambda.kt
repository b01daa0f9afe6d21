/*
 * Upgrades a Pending state to Available using the repository's current place; any other state, or
 * a missing place, is returned unchanged.
 */
package location

class CoordinateResolveLambda(
    private val repository: LocationProvider
) {
    suspend operator fun invoke(locationState: LocationOutcome): LocationOutcome =
        when (locationState) {
            is Pending -> repository.fetchCurrentPlace()?.let { place ->
                Available(place.coordinate.lat, place.coordinate.lng, place.accuracy)
            } ?: locationState

            else -> locationState
        }
}
