package app.geocode

import android.location.Address

/**
 * Finds the address of a place name typed into a search. The journey planner's search binds it to
 * [AddressResolver], which asks the platform geocoder.
 */
interface AddressLookup {
    /** The best match for [locationName], or null when nothing (or no geocoder) finds one. */
    suspend fun getAddress(locationName: String): Address?
}
