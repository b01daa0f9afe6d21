/*
 * Forwards selected UI events and screen views to the Adjust SDK as event tokens, and turns the
 * current location into a street address. The constructor registers a deferred-deeplink listener
 * on the config and then starts the SDK, so this order is needed before any tracking happens.
 * trackEvent and trackScreenView pick a token and hand it to sendEvent, which launches one
 * coroutine per event in the shared lifecycle scope. reverseGeocode reads the first location state
 * and bridges the Geocoder API into a suspend call.
 */
package app.adjust

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import app.lifecycle3.LifecycleScope
import app.tracking.TicketRepositoryBase
import app.settings2.EnabledToggle
import kotlinx.coroutines.flow.firstOrNull
import location.LocationFix
import location.LocationRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logcat.asLog
import logcat.logcat
import app.ui.event.UiEvent
import app.ui.event.ScreenView
import app.ui.event.TicketPurchase
import app.ui.event.ConnectionDetails
import app.ui.event.ConnectionResults
import app.ui.event.SearchAction
import app.ui.event.LoginScreen
import app.ui.event.PaymentDetailsScreen
import app.ui.event.PaymentMethodSelectionScreen
import app.ui.event.PurchasedTicketScreen
import app.ui.event.RegistrationScreen
import app.ui.event.TicketBookingDetailsScreen as FirstConversionScreen
import app.ui.event.TicketingOptionsScreen

/**
 * Also switches SDK tracking on or off through the EnabledToggle contract.
 */
class AdjustTracker constructor(
    context: Context,
    val locationSource: LocationRepository,
    val geocoder: Geocoder,
    val preferences: TicketRepositoryBase,
    val scope: LifecycleScope,
    config: AdjustConfig
) : EnabledToggle {

    init {
        config.setOnDeeplinkResponseListener { deeplink ->
            // The deferred deeplink is logged and then opened by Adjust.
            logcat { "Adjust deferred deeplink: $deeplink" }
            true
        }
        // The listener is set before onCreate, so the config handed to the SDK already carries it.
        Adjust.onCreate(config)
    }

    // Resolves the current location to an address; geocoding failures are logged and yield null.
    suspend fun reverseGeocode(): Address? {
        // The location updates start with the last known state; with none yet, there is nothing to
        // geocode, so the method returns early.
        val result = locationSource.observeRoutes(immediate = true).firstOrNull() ?: return null
        // Only a LocationFix carries a coordinate; any other location state gives null.
        return if (result is LocationFix) {
            try {
                val coordinateLike = result.coordinate
                // The coroutine suspends until a branch below resumes it with one address or null.
                suspendCancellableCoroutine<Address?> { cont ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        geocoder.getFromLocation(
                            coordinateLike.lat,
                            coordinateLike.lng,
                            1,
                            GeocodeCallback(0, cont)
                        )
                    } else {
                        // The older overload blocks the calling thread; maxResults 1 means at most
                        // one address, and a null or empty list resumes with null.
                        geocoder.getFromLocation(coordinateLike.lat, coordinateLike.lng, 1)
                            ?.let { results ->
                                cont.resume(results.firstOrNull(), null)
                            }
                            ?: run {
                                cont.resume(null, null)
                            }
                    }
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                logcat { ex.asLog() }
                null
            }
        } else null
    }

    override fun trackEvent(event: UiEvent) {
        logcat { "Adjust - Tracking event: $event" }
        // Only TicketPurchase is sent, with the purchase's start station; every other event is
        // just logged.
        when (event) {
            is TicketPurchase -> {
                sendEvent("np6x6e", event.ticketPurchaseInfo.startStation)
            }
            else -> {}
        }
    }

    override fun trackScreenView(screenView: ScreenView) {
        logcat { "Adjust - Tracking screen view $screenView" }
        // The two connection screens pass their start station name and the other listed screens
        // pass null; unlisted screens are only logged.
        when (screenView) {
            is ConnectionDetails -> {
                sendEvent("mrxsoo", screenView.startStationName)
            }
            is ConnectionResults -> {
                sendEvent("j7bxeu", screenView.startStationName)
            }
            is SearchAction -> {
                sendEvent("cz1j3o", null)
            }
            is PurchasedTicketScreen -> {
                sendEvent("v9bdsh", null)
            }
            is PaymentMethodSelectionScreen -> {
                sendEvent("n88pvb", null)
            }
            is PaymentDetailsScreen -> {
                sendEvent("rsy728", null)
            }
            is RegistrationScreen -> {
                sendEvent("s9eybk", null)
            }
            is LoginScreen -> {
                sendEvent("230y5z", null)
            }
            is FirstConversionScreen -> {
                sendEvent("j4hx4l", null)
            }
            is TicketingOptionsScreen -> {
                sendEvent("oyzuhc", null)
            }
            else -> {}
        }
    }

    /**
     * The event object is built on the calling thread, and the returned Job lets callers wait for
     * or cancel the send.
     */
    fun sendEvent(eventToken: String, stationId: String?): Job {
        val coroutine = StationAdjustEventCoroutine(eventToken, this, stationId)
        return scope.launch { coroutine.run() }
    }

    override fun setEnabled(enabled: Boolean) {
        // The SDK is only called when the requested state differs from the current one.
        if (Adjust.isEnabled() != enabled) {
            Adjust.setEnabled(enabled)
        }
    }

    /**
     * Pausing needs no work here.
     */
    override fun onPause() { }
}
