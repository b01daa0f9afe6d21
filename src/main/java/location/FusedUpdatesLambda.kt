/*
 * Producer body for fused updates. It records whether location is enabled, sends Failed first if
 * it is off, and wraps a FusedLocationCallback that shares that flag. RequestUpdatesAction
 * registers the wrapper on the IO dispatcher. It then suspends until the collector leaves and
 * unregisters the same wrapper.
 */
package location

import androidx.core.location.LocationRequestCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class FusedUpdatesLambda(
    private val settingsProvider: FusedLocationSource,
    private val locationRequest: LocationRequestCompat,
) : suspend (ProducerScope<LocationOutcome>) -> Unit {
    override suspend fun invoke(
        ch: ProducerScope<LocationOutcome>,
    ) {
        val lastIsEnabled = Ref.BooleanRef()
        // The flag starts from the current setting, so a first availability callback with location
        // on does not send a spurious Pending.
        lastIsEnabled.element = settingsProvider.isLocationEnabled()

        if (!settingsProvider.isLocationEnabled()) {
            ch.trySend(Failed.INSTANCE)
        }

        val fusedLocationCallback =
            ConsumerCallbackRelay(
                FusedLocationCallback(
                    ch,
                    settingsProvider,
                    lastIsEnabled
                )
            )

        withContext(
            settingsProvider.dispatchers.io,
            RequestUpdatesAction(settingsProvider, locationRequest, fusedLocationCallback, ch, null) as suspend CoroutineScope.() -> Any?,
        )

        // Removal must pass the same wrapper instance used at registration, or the client keeps
        // delivering to a closed channel.
        ch.awaitClose { settingsProvider.locationClient.removeLocationUpdates(fusedLocationCallback) }
    }
}
