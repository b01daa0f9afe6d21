package location

import androidx.core.location.LocationRequestCompat
import app.dispatchers.DispatcherSet
import app.startup.DispatchLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

class LocationUpdatesLambda(
    private val settingsProvider: AndroidLocationSource,
    private val locationRequest: LocationRequestCompat,
) {
    suspend operator fun invoke(
        ch: ProducerScope<LocationState>,
    ) {
        // Seeded from the current setting so the first enabled callback does not emit a spurious
        // Pending.
        val lastIsEnabled = Ref.BooleanRef()
        lastIsEnabled.element = settingsProvider.isLocationEnabled()

        val gpsLocationListener = ProviderLocationListener(ch, settingsProvider, lastIsEnabled)
        val networkLocationListener = ProviderLocationListener(ch, settingsProvider, lastIsEnabled)

        // Registration of both provider listeners runs on the background dispatcher; the collector
        // resumes afterwards.
        withContext(DispatcherSet.background) {
            RequestProviderUpdates(
                settingsProvider,
                locationRequest,
                gpsLocationListener,
                networkLocationListener
            )()
        }

        // Suspends until the flow is closed; the close action receives both listeners so both
        // registrations are handed back together.
        ch.awaitClose(
            DispatchLambda(
                settingsProvider,
                gpsLocationListener,
                networkLocationListener,
                16,
            )
        )
    }
}
