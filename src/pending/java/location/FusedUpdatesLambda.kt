package location

import androidx.core.location.LocationRequestCompat
import database2.DeferredAction
import app.dispatchers.DispatcherSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class FusedUpdatesLambda(
    private val settingsProvider: FusedLocationSource,
    private val locationRequest: LocationRequestCompat,
) {
    suspend operator fun invoke(
        ch: ProducerScope<LocationState>,
    ) {
        val lastIsEnabled = Ref.BooleanRef()
        lastIsEnabled.element = settingsProvider.isLocationEnabled()

        // Failed is emitted before registering updates so collectors learn immediately that
        // location is off; registration still proceeds.
        if (!settingsProvider.isLocationEnabled()) {
            aj.e0_2.N(ch, LocationState.Failed)
        }

        // The callback is wrapped once and the same instance is used for registration and for the
        // close action, so removal matches the registered object.
        val fusedLocationCallback =
            ConsumerCallbackRelay(
                FusedLocationCallback(
                    ch,
                    settingsProvider,
                    lastIsEnabled
                )
            )

        withContext(DispatcherSet.background) {
            RequestUpdatesAction(
                settingsProvider,
                locationRequest,
                fusedLocationCallback,
                ch,
            )()
        }

        // Keeps the flow open until cancelled, then runs the close action with the same callback.
        ch.awaitClose(DeferredAction(22, settingsProvider, fusedLocationCallback))
    }
}
