/*
 * Provides locations through the Play services fused client. The last known location is read by
 * suspending until the client's task finishes. Continuous updates and a one-shot settings check
 * are each a callbackFlow. Their producer bodies are handed to FusedUpdatesLambda and
 * SettingsCheckLambda. Those lambdas get this instance so they can reach its context, dispatchers
 * and client. buildLocationRequest converts the androidx request into the Play services request
 * that the settings check uses.
 */
package location

import android.content.Context
import android.location.Location
import androidx.core.location.LocationRequestCompat
import app.clock.TimestampSource
import app.dispatchers.DispatcherProvider
import app.geocode.AddressLookup as PlaceLookup
import app.journey.search.CoordinateLookup
import app.linecolor.AppConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FusedLocationSource(
    val context: Context,
    @JvmField val locationClient: FusedLocationProviderClient,
    val dispatchers: DispatcherProvider,
    config: AppConfig,
    placeProvider: PlaceLookup,
    placeCatalog: CoordinateLookup,
    geocoder: LocationPermissions,
    clock: TimestampSource,
) : LocationProvider(context, config, placeProvider, placeCatalog, clock, geocoder) {

    override suspend fun getLastLocation(): Location? {
        // The task is read before suspending, and the listeners are attached inside
        // suspendCoroutine, so whichever listener fires resumes the caller once.
        val task = locationClient.lastLocation
        // Suspends until the last-location task completes; a null location resumes with null.
        return suspendCoroutine { continuation ->
            task.addOnSuccessListener { location ->
                continuation.resume(location)
            }

            // The failure listener resumes the continuation with the task's exception.
            task.addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
        }
    }

    override fun requestLocationUpdates(locationRequest: LocationRequestCompat): Flow<LocationOutcome> {
        // The flow is cold: each collection runs a new FusedUpdatesLambda with its own callback,
        // which is unregistered when that collector cancels.
        return callbackFlow { FusedUpdatesLambda(this@FusedLocationSource, locationRequest)(this) }
    }

    override fun requestSingleUpdate(locationRequest: LocationRequestCompat): Flow<LocationResolution> {
        // Each collection starts a fresh settings check rather than reusing an earlier result.
        return callbackFlow { SettingsCheckLambda(this@FusedLocationSource, locationRequest)(this) }
    }

    override fun contextFor(locationRepository: LocationRepository): Context {
        return context
    }

    companion object {
        fun buildLocationRequest(
            settingsProvider: FusedLocationSource,
            locationRequest: LocationRequestCompat
        ): LocationRequest {
            // The interval, the quality as the priority, and the minimum update distance are
            // copied across; other fields keep the builder's defaults.
            return LocationRequest.Builder(locationRequest.intervalMillis)
                .setPriority(locationRequest.quality)
                .setMinUpdateDistanceMeters(locationRequest.minUpdateDistanceMeters)
                .build()
        }
    }
}
