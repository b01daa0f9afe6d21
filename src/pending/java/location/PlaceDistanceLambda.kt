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
        locationState: LocationState,
    ): PlaceState = when (locationState) {
        is LocationState.Pending -> Searching

        is LocationState.Failed -> {
            // A Failed state falls back to a single fresh update and suspends until the first
            // element of that flow arrives.
            PlaceFlow(repository.requestSingleUpdate(locationRequest), 25).first()
        }

        is LocationState.Available -> {
            val coordinate = Coordinate(
                lat = locationState.latitude,
                lng = locationState.longitude,
            )
            // Place resolution uses the reported coordinate as is; usedFallback stays false
            // because no fallback request was made.
            val place = repository.resolvePlace(coordinate)
            CurrentLocation(
                accuracy = locationState.accuracy,
                place = place,
                sourceCoordinate = coordinate,
                usedFallback = false,
            )
        }
    }
}
