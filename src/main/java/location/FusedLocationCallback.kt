/*
 * Turns fused-provider callbacks into channel events: each location result becomes Available, and
 * availability changes become Failed or Pending based on whether location is enabled. The shared
 * BooleanRef holds the previous enabled state, so Pending is sent only when location goes from
 * disabled to enabled.
 */
package location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class FusedLocationCallback(
    private val ch: ProducerScope<LocationOutcome>,
    private val settingsProvider: FusedLocationSource,
    private val lastIsAvailable: Ref.BooleanRef,
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        // Results that carry no last location send nothing.
        val lastLocation = result.lastLocation ?: return

        ch.trySend(Available(lastLocation.latitude, lastLocation.longitude, lastLocation.accuracy))
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        val available = settingsProvider.isLocationEnabled()

        when {
            !available -> ch.trySend(Failed.INSTANCE)
            // Example: the flag was false and location is now on, so Pending is sent; had the flag
            // been true, nothing would be sent.
            available && !lastIsAvailable.element -> ch.trySend(Pending.INSTANCE)
        }

        lastIsAvailable.element = available
    }
}
