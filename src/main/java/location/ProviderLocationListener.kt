/*
 * A platform listener that feeds a location channel. Each fix is sent as Available. Provider
 * enable and disable events recheck the overall location setting rather than the single provider
 * named in the event.
 */
package location

import android.location.Location
import androidx.core.location.LocationListenerCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class ProviderLocationListener(
    private val ch: ProducerScope<LocationOutcome>,
    private val settingsProvider: AndroidLocationSource,
    private val lastIsEnabled: Ref.BooleanRef,
) : LocationListenerCompat {

    override fun onLocationChanged(location: Location) {
        ch.trySend(Available(location.latitude, location.longitude, location.accuracy))
    }

    override fun onProviderEnabled(provider: String) = this.updateAvailability()

    override fun onProviderDisabled(provider: String) = this.updateAvailability()

    /**
     * Sends Failed on every check while location is disabled. It sends Pending only when the
     * shared flag was false. The flag is then updated for the next event, whichever listener
     * receives it.
     */
    fun updateAvailability() {
        val enabled = settingsProvider.isLocationEnabled()
        when {
            !enabled -> ch.trySend(Failed.INSTANCE)
            enabled && !lastIsEnabled.element -> ch.trySend(Pending.INSTANCE)
        }

        lastIsEnabled.element = enabled
    }
}
