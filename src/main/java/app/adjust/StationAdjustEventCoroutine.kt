/*
 * Builds one Adjust event for the given token, tags it with the user's zip code, country and city
 * from a reverse-geocoded address, the start station and the login status, then sends it. run does
 * all the work in one pass, and the fields stay null until it is called.
 */
package app.adjust

import app.tracking.TicketManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.util.Locale

class StationAdjustEventCoroutine(private val eventToken: String, private val locationSource: AdjustTracker, private val stationId: String?) {

    private var event: AdjustEvent? = null
    private var lastEvent: AdjustEvent? = null
    private var locationRepository: AdjustTracker? = null
    private var startStation: String? = null

    suspend fun run() {
        event = AdjustEvent(eventToken)
        // lastEvent points to the same object as event, so the parameters added through event are
        // the ones tracked at the end.
        lastEvent = event
        this.locationRepository = locationSource
        startStation = stationId
        // If reverseGeocode returns null, the address parameters are skipped but the event is
        // still tracked.
        val address = locationRepository!!.reverseGeocode()

        address?.let { addr ->
            val postalCode = addr.postalCode

            if (postalCode != null) {
                // Each value goes out twice, once as a callback parameter and once as a partner
                // parameter.
                event!!.addCallbackParameter("user_zipcode", postalCode)
                event!!.addPartnerParameter("user_zipcode", postalCode)
            }

            val countryCode = addr.countryCode
            if (countryCode != null) {
                // The root locale keeps case mapping the same on every device locale, so "de"
                // always becomes "DE".
                val countryCodeUc = countryCode.uppercase(Locale.ROOT)
                event!!.addCallbackParameter("user_country", countryCodeUc)
                event!!.addPartnerParameter("user_country", countryCodeUc)
            }

            val cityName = addr.locality
            if (cityName != null) {
                val cityNameLc = cityName.lowercase(Locale.ROOT)
                event!!.addCallbackParameter("user_city", cityNameLc)
                event!!.addPartnerParameter("user_city", cityNameLc)
            }
        }

        val startStationLocal = startStation
        if (startStationLocal != null) {
            event!!.addCallbackParameter("start_station", startStationLocal)
            event!!.addPartnerParameter("start_station", startStationLocal)
        }

        // The cast throws ClassCastException if preferences is not a TicketManager.
        val isRegistered = (locationRepository!!.preferences as TicketManager).isLoggedIn()
        val isRegisteredString = if (isRegistered) "registered" else "unregistered"
        event!!.addCallbackParameter("registration_status", isRegisteredString)
        event!!.addPartnerParameter("registration_status", isRegisteredString)

        Adjust.trackEvent(lastEvent)

    }


}
