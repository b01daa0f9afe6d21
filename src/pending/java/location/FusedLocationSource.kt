package location

import android.content.Context
import android.location.Location
import androidx.core.location.LocationRequestCompat
import app.clock.TimestampSource
import app.compose.util.ResultCallback
import app.dispatchers.DispatcherProvider
import app.geocode.AddressLookup as PlaceLookup
import app.journey.search.CoordinateLookup
import app.linecolor.AppConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FusedLocationSource(
    override val context: Context,
    private val settings2: FusedLocationProviderClient,
    private val settings3: DispatcherProvider,
    config: AppConfig,
    placeProvider: PlaceLookup,
    placeCatalog: CoordinateLookup,
    geocoder: LocationPermissions,
    clock: TimestampSource,
) : LocationProvider(context, config, placeProvider, placeCatalog, clock, geocoder) {

    override suspend fun getLastLocation2(): Location? {
        val task = settings2.lastLocation
        // Suspends until the last-location task succeeds; a null location resumes with null.
        return suspendCoroutine { continuation ->
            task.addOnSuccessListener(ResultCallback { location ->
                continuation.resume(location)
            })

            // The failure listener does not resume the continuation, so a failed task leaves this
            // call suspended.
            task.addOnFailureListener(com.google.android.gms.location.k_2.k)
        }
    }

    override fun requestLocationUpdates(locationRequest: LocationRequestCompat): Flow<LocationState> {
        // Each collection starts a new registration; cancelling the collector runs the close
        // action from FusedUpdatesLambda.
        return callbackFlow { FusedUpdatesLambda(this@FusedLocationSource, locationRequest)(this) }
    }

    override fun requestSingleUpdate(locationRequest: LocationRequestCompat): Flow<LocationState> {
        // A single update is a settings check emitting into the flow, not a location subscription.
        return callbackFlow { SettingsCheckLambda(this@FusedLocationSource, locationRequest)(this) }
    }

    override fun LocationRepository.contextFor(): Context {
        return context
    }

    companion object {
        fun buildLocationRequest(
            settingsProvider: FusedLocationSource,
            locationRequest: LocationRequestCompat
        ): LocationRequest {
            // Interval, quality and minimum distance are copied from the compat request; other
            // compat fields are not carried over.
            return LocationRequest.a().apply {
                n(locationRequest.intervalMillis)
                o(locationRequest.quality)
                x(locationRequest.minUpdateDistanceMeters)
            }
        }
    }
}
