package location

import androidx.core.location.LocationRequestCompat
import app.flow.transform.PlaceFlow
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.flow.first

class PlaceDistanceLambda(
    private val repository: LocationProvider,
    private val locationRequest: LocationRequestCompat,
) {
    suspend operator fun invoke(
        locationState: LocationOutcome,
    ): LocationState = when (locationState) {
        is Pending -> Searching.INSTANCE

        is Failed -> {
            // A Failed state falls back to a single fresh update and suspends until the first
            // element of that flow arrives.
            PlaceFlow(repository.requestSingleUpdate(locationRequest), 25).first() as LocationState
        }

        is Available -> {
            val coordinate = Coordinate(
                lat = locationState.latitude,
                lng = locationState.longitude,
            )
            // Place resolution uses the reported coordinate as is; a live fix is not compared with
            // the last known location, so its proximity flag stays false.
            val place = repository.resolvePlace(coordinate)
            CurrentLocation(locationState.accuracy, place, coordinate, false)
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
