package location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import app.clock.TimestampSource
import common.placeFromAddress
import app.linecolor.AppConfig
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.journey.search.CoordinateLookup
import location.LocationPriority
import app.geocode.AddressLookup as PlaceLookup
import app.geocode.getAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.places.CurrentLocationVariant4
import app.storage.CrashReporter
import app.time.TimeZones
import java.time.Duration
import java.time.Instant

/**
 * An abstract class that provides location information.
 */
abstract class LocationProvider(
    context: Context,
    val config: AppConfig,
    val placeLookup: PlaceLookup,
    val placeRepository: CoordinateLookup,
    val zoneIdProvider: TimestampSource,
    val settings: LocationPermissions,
) : LocationRepository {
    
    @JvmField
    val locationManager: LocationManager? = 
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /**
     * Returns the last known location.
     */
    abstract suspend fun getLastLocation(): Location?

    /**
     * Requests a single location update.
     *
     * @param request The [LocationRequestCompat] to request the location.
     */
    abstract fun requestSingleUpdate(request: LocationRequestCompat): Flow<LocationResolution>

    /**
     * Requests location updates.
     *
     * @param request The [LocationRequestCompat] to request the location.
     */
    abstract fun requestLocationUpdates(request: LocationRequestCompat): Flow<LocationOutcome>

    /**
     * Requests a location update and returns [flowCollector].
     *
     * @param flowCollector The [FlowCollector] to collect the location.
     * @param request The [LocationRequestCompat] to request the location.
     * @param maxAccuracy The maximum accuracy in meters.
     * @param timeout The timeout, or null for the configured one.
     * @param useFallback Whether to emit the last known place first if it is accurate enough.
     * @param retryOnError Passed on to the collector of the location states.
     */
    suspend fun requestLocation(
        flowCollector: FlowCollector<LocationState>,
        request: LocationRequestCompat,
        maxAccuracy: Float,
        timeout: Long?,
        useFallback: Boolean,
        retryOnError: Boolean
    ): FlowCollector<LocationState> {
        var quickFix: LastKnownLocation? = null
        if (useFallback) {
            quickFix = fetchCurrentPlace()
            // A fallback that is missing or less accurate than maxAccuracy is discarded, so only a
            // quick fix that passes the same limit as live fixes is emitted or handed on.
            if (quickFix == null || !(quickFix.accuracy <= maxAccuracy)) {
                quickFix = null
            }
        }

        // Emit the quick fix if found
        if (quickFix != null) {
            flowCollector.emit(quickFix)
        }

        // A fresh state holder per request keeps timeout state from leaking between separate
        // calls.
        val channel = MutableStateFlow<Any?>(null)
        // The configured value defaults to 5 when unset; it is used as given with no unit
        // conversion here.
        val actualTimeout = timeout ?: config.locationConfig.getNumber(5, "locationTimeoutInSeconds").toLong()

        // Suspends until the location flow completes, so the returned collector is only handed
        // back after all states were emitted.
        flowCollector.emitAll(
            channelFlow(
                LocationFetchLambda(
                    channel,
                    this,
                    request,
                    actualTimeout,
                    maxAccuracy,
                    quickFix,
                    retryOnError,
                )
            )
        )
        return flowCollector
    }

    /**
     * Fetches the current location and resolves the associated place.
     */
    override suspend fun fetchCurrentPlace(): LastKnownLocation? {
        // When set, failures are logged as errors and reported
        val reportError = false
        // Any failure, including cancellation, ends in a null result rather than propagating.
        try {
            val lastLocation = getLastLocation()

            // Ignore locations that are six hours old or older
            if (lastLocation == null ||
                Duration.between(
                    Instant.ofEpochMilli(lastLocation.time).atZone(TimeZones.berlin),
                    TimestampSource.toZonedDateTime(zoneIdProvider),
                ).toHours() >= 6L
            ) {
                // Example: a fix taken 5 hours 59 minutes ago truncates to 5 hours and is kept; at
                // exactly 6 hours it is dropped.
                return null
            }

            val coordinate = Coordinate(lastLocation.latitude, lastLocation.longitude)
            val accuracy = lastLocation.accuracy
            // The fix is still returned when no place resolves, with a null place but its
            // coordinate and accuracy.
            val place = resolvePlace(coordinate)

            return LastKnownLocation(accuracy, place, coordinate)
        } catch (e: Throwable) {
            // With reportError false, failures are only logged at debug level and never reported.
            logcat(if (reportError) LogPriority.ERROR else LogPriority.DEBUG) { e.asLog() }
            if (reportError) {
                CrashReporter.report(e)
            }
        }
        return null
    }

    /**
     * Resolves the place from the coordinates.
     */
    suspend fun resolvePlace(coordinate: Coordinate): Place? {
        // When set, failures are logged as errors and reported
        val reportError = false
        try {
            // First try the address lookup
            val address = placeLookup.getAddress(coordinate)
            // Both lookups tag the result with the same place type.
            val type = CurrentLocationVariant4
            if (address != null) {
                val localResult = placeFromAddress(address, coordinate, type)
                if (localResult != null) {
                    return localResult
                }
            }

            // Then fall back to the place repository
            return placeRepository.resolveCoordinate(coordinate, type)
        } catch (e: Throwable) {
            logcat(if (reportError) LogPriority.ERROR else LogPriority.DEBUG) { e.asLog() }
            if (reportError) {
                CrashReporter.report(e)
            }
        }
        return null
    }

    /**
     * Checks if the location provider is enabled.
     */
    override fun isLocationEnabled(): Boolean {
        // Without a location service the provider counts as disabled instead of failing.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Observes location updates with the specified parameters.
     */
    override fun observeLocationUpdates(
        quality: LocationPriority,
        intervalMillis: Long?,
        displacement: Float?,
        maxAccuracy: Float?,
        timeout: Long?,
        useFallback: Boolean,
        retryOnError: Boolean
    ): Flow<LocationState> {
        // Interval 0 asks for updates as fast as allowed; the minimum interval, quality and
        // distance below then throttle them, defaulting to 20 and 50 from the configuration.
        val request = LocationRequestCompat.Builder(0L).apply {
            setMinUpdateIntervalMillis(
                intervalMillis ?: (config.locationConfig.getNumber(20, "updateIntervalInSeconds").toLong() * 1000L)
            )
            setQuality(quality.level)
            setMinUpdateDistanceMeters(
                displacement ?: config.locationConfig.getNumber(50, "smallestDisplacementInMeter").toFloat()
            )
        }.build()

        // Defaults to 70 meters when neither the caller nor the configuration gives a limit.
        val accuracy = maxAccuracy ?: config.locationConfig.getNumber(70, "accuracyWithinMeter").toFloat()

        // Each new permission state rebuilds the location stream: with the permission, Searching
        // and then the requested fixes; without it, Inactive.
        val transform = ProviderStatusAction(this, request, accuracy, timeout, useFallback, retryOnError, null)
        return settings.permissionFlow.flatMapLatest(transform as suspend (Boolean) -> Flow<LocationState>)
    }
}
