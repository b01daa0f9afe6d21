package location

import android.content.Context

import awaiting.awaitLocationResult

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place

import kotlinx.coroutines.flow.Flow

import app.places.PlaceType

import results.toLocationResults

import app.ticket.availability.AvailabilityState
import app.ticket.availability.AvailableState
import app.ticket.availability.ErrorState
import app.ticket.availability.NoNetworkState
import app.ticket.availability.OfflineState
import app.ticket.availability.ServiceDisabledState
import app.ticket.availability.UnknownErrorState

import strings.localizedString

/**
 * Provides access to device location tracking and resolution services.
 */
interface LocationRepository {
    /**
     * Waits for one location result from the lazy update flow, passing waitForLocation on as the
     * wait limit, and maps it to an availability state; a Loading result at that point is reported
     * as ErrorState.
     */
    suspend fun resolveLocation(waitForLocation: Long? = null): AvailabilityState {
        val currentLocation = observeRoutes(waitForLocation = waitForLocation).toLocationResults().awaitLocationResult()
        return when (currentLocation) {
            is Unknown -> UnknownErrorState(null)
            is Loading -> ErrorState
            is Unavailable -> NoNetworkState
            is Inactive -> OfflineState
            is Available -> AvailableState(
                currentLocation.place ?: run {
                    // Without a resolved place, fall back to a generic "current location" place at the coordinate
                    val name = localizedString(R.string.common_place_location, contextFor(this))
                    // Synthetic place: id 0, the localized name as both name fields, type LOCATION
                    // and the reported coordinate.
                    Place(
                        0, name, null, null, name, "", null, currentLocation.coordinate,
                        null, null, PlaceType.LOCATION, null, null, null, 0,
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
        }
    }

    /**
     * Always requests lazy location updates; [lazyLocation] is passed on as the background flag.
     */
    suspend fun observeRoutes(
        priority: LocationPriority = BalancedPriority,
        updateInterval: Long? = null,
        distanceInterval: Float? = null,
        accuracyThreshold: Float? = null,
        waitForLocation: Long? = null,
        immediate: Boolean = false,
        lazyLocation: Boolean = false
    ) = observeLocationUpdates(
        priority = priority,
        updateInterval = updateInterval,
        distanceInterval = distanceInterval,
        accuracyThreshold = accuracyThreshold,
        waitForLocation = waitForLocation,
        lazyLocation = true,
        background = lazyLocation,
    ).withImmediate(immediate)

    /**
     * Both lazyLocation and background default to true here, unlike observeRoutes, which maps its
     * own lazyLocation onto background.
     */
    suspend fun observeLocationUpdates(
        priority: LocationPriority = BalancedPriority,
        updateInterval: Long? = null,
        distanceInterval: Float? = null,
        accuracyThreshold: Float? = null,
        waitForLocation: Long? = null,
        lazyLocation: Boolean = true,
        background: Boolean = true,
    ): Flow<SupportAppState>

    /**
     * Supplies the Context for string lookup; resolveLocation passes this repository itself.
     */
    fun contextFor(locationRepository: LocationRepository): Context
}
