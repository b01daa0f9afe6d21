package location

import android.content.Context

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

import app.places.CurrentLocationVariant4

import app.ticket.availability.ChangeState
import app.ticket.availability.AvailableState
import app.ticket.availability.ErrorState
import app.ticket.availability.NoNetworkState
import app.ticket.availability.OfflineState
import app.ticket.availability.ServiceDisabledState
import app.ticket.availability.UnknownErrorState

import strings.resourceString

/**
 * Provides access to device location tracking and resolution services.
 */
interface LocationRepository {
    /**
     * Waits for the first location result from the lazy update flow (the states after Searching:
     * a fix, or what ended the search), passing waitForLocation on as the wait limit, and maps it to
     * an availability state.
     */
    suspend fun resolveLocation(waitForLocation: Long? = null): ChangeState {
        val currentLocation = observeRoutes(waitForLocation = waitForLocation).first { it !is Searching }
        return when (currentLocation) {
            is Idle -> UnknownErrorState(null)
            is Searching -> ErrorState.INSTANCE
            is Unavailable -> NoNetworkState.INSTANCE
            is Inactive -> OfflineState.INSTANCE
            is LocationFix -> AvailableState(
                currentLocation.place ?: run {
                    // Without a resolved place, fall back to a generic "current location" place at the coordinate
                    val name = resourceString(R.string.common_place_location, contextFor(this))
                    // Synthetic place: id 0, the localized name as both name fields, type LOCATION
                    // and the reported coordinate.
                    Place(
                        uid = 0, name = name, fullName = name, privarelId = "",
                        coordinate = currentLocation.coordinate, placeType = CurrentLocationVariant4, sortIndex = 0,
                    )
                }
            )
            is ServiceDisabled -> {
                // A disabled service can only be offered for resolution when it supplies a
                // PendingIntent; without one the caller gets UnknownErrorState instead.
                val pendingIntent = currentLocation.resolution
                if (pendingIntent != null) {
                    ServiceDisabledState(pendingIntent)
                } else {
                    UnknownErrorState(null)
                }
            }
            else -> UnknownErrorState(null)
        }
    }

    /**
     * Always requests lazy location updates; [lazyLocation] is passed on as the background flag.
     */
    fun observeRoutes(
        priority: LocationPriority = BalancedPriority,
        updateInterval: Long? = null,
        distanceInterval: Float? = null,
        accuracyThreshold: Float? = null,
        waitForLocation: Long? = null,
        immediate: Boolean = false,
        lazyLocation: Boolean = false
    ) = observeLocationUpdates(
        priority,
        updateInterval,
        distanceInterval,
        accuracyThreshold,
        waitForLocation,
        true,
        lazyLocation,
    ).withImmediate(immediate)

    /**
     * Both lazyLocation and background default to true here, unlike observeRoutes, which maps its
     * own lazyLocation onto background.
     */
    fun observeLocationUpdates(
        priority: LocationPriority = BalancedPriority,
        updateInterval: Long? = null,
        distanceInterval: Float? = null,
        accuracyThreshold: Float? = null,
        waitForLocation: Long? = null,
        lazyLocation: Boolean = true,
        background: Boolean = true,
    ): Flow<LocationState>

    /**
     * With [immediate], the last known location (when it is recent) comes first, so a collector
     * has a fix at once instead of waiting for the provider's first one.
     */
    private fun Flow<LocationState>.withImmediate(immediate: Boolean): Flow<LocationState> =
        if (immediate) onStart { fetchCurrentPlace()?.let { emit(it) } } else this

    /** The last known location, when it is recent, with its place. */
    suspend fun fetchCurrentPlace(): LastKnownLocation?

    /** Whether the device's location service is on. */
    fun isLocationEnabled(): Boolean

    /**
     * Supplies the Context for string lookup; resolveLocation passes this repository itself.
     */
    fun contextFor(locationRepository: LocationRepository): Context
}
