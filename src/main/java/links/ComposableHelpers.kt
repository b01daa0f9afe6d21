@file:JvmName("ComposableHelpers")

package links

import android.net.Uri
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * The connection search link to [destination] that the app's deep link router reads
 * (DeeplinkRouter: the journey planner's host, a path holding /websearch/…/connections-mobile,
 * the destination's name, city, type and coordinate); the start is left out, so the search starts
 * where the user is. The home and work shortcuts open it.
 */
fun createUri(destination: Place): Uri =
    Uri.Builder()
        .scheme("https")
        .authority("privarel.zenbetro.de")
        .path("/websearch/de/connections-mobile")
        .apply {
            destination.name?.let { appendQueryParameter("destination", it) }
            destination.city?.let { appendQueryParameter("destinationCity", it) }
            destination.placeType?.let { appendQueryParameter("destinationType", it.category().name) }
            // The router reads X as the longitude and Y as the latitude.
            destination.coordinate?.let {
                appendQueryParameter("destinationX", it.lng.toString())
                appendQueryParameter("destinationY", it.lat.toString())
            }
        }
        .build()
