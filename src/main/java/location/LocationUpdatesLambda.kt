/*
 * Producer body for updates from the platform LocationManager. Two ProviderLocationListener
 * instances, one for GPS and one for network, share one enabled flag and write to the same
 * channel. RequestProviderUpdates registers both on the IO dispatcher. When the collector cancels,
 * both are removed, and removal is skipped entirely if the source has no LocationManager.
 */
package location

import androidx.core.location.LocationRequestCompat
import androidx.core.location.LocationManagerCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class LocationUpdatesLambda(
    private val settingsProvider: AndroidLocationSource,
    private val locationRequest: LocationRequestCompat,
) : suspend (ProducerScope<LocationOutcome>) -> Unit {
    override suspend fun invoke(
        ch: ProducerScope<LocationOutcome>,
    ) {
        val lastIsEnabled = Ref.BooleanRef()
        lastIsEnabled.element = settingsProvider.isLocationEnabled()

        val gpsLocationListener = ProviderLocationListener(ch, settingsProvider, lastIsEnabled)
        // Because the listeners share lastIsEnabled, a re-enable seen first by one listener sets
        // the flag, so the other listener does not send a second Pending.
        val networkLocationListener = ProviderLocationListener(ch, settingsProvider, lastIsEnabled)

        withContext(
            settingsProvider.settings2.io,
            RequestProviderUpdates(settingsProvider, locationRequest, networkLocationListener, gpsLocationListener, null) as suspend CoroutineScope.() -> Any?,
        )

        ch.awaitClose {
            // Both listeners are removed separately, since each was registered with the manager in
            // its own right.
            settingsProvider.locationManager?.let {
                LocationManagerCompat.removeUpdates(it, gpsLocationListener)
                LocationManagerCompat.removeUpdates(it, networkLocationListener)
            }
        }
    }
}
