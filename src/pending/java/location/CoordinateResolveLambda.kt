package location

class CoordinateResolveLambda(
    private val repository: LocationProvider
) {
    /**
     * Only a Pending state triggers a lookup; if no current place is found, Pending is returned
     * unchanged so a later call can retry.
     */
    suspend operator fun invoke(locationState: LocationState): LocationState =
        when (locationState) {
            is LocationState.Pending -> repository.fetchCurrentPlace()?.let { place ->
                LocationState.Available(
                    latitude = place.coordinate.lat,
                    longitude = place.coordinate.lng,
                    accuracy = place.accuracy,
                )
            } ?: locationState

            is LocationState.Available -> locationState
            is LocationState.Failed -> locationState
        }
}
