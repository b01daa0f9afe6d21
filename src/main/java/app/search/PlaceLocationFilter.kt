package app.search

import app.places.Contact
import app.places.PlaceType
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Checks whether a contact's or place's type equals the requested location type.
 * Kind 2 also accepts every place when no location type is requested.
 */
class PlaceLocationFilter(
    private val location: PlaceType?,
    private val kind: Int,
) : (Any?) -> Boolean {

    /**
     * Kinds 0 and 3 expect a Contact and every other kind a Place; a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Boolean = when (kind) {
        0, 3 -> filterByContact(p1 as Contact)
        1 -> filterByPlace(p1 as Place)
        2 -> filterByPlace(p1 as Place)
        else -> filterByPlace(p1 as Place)
    }

    /**
     * A contact without a place compares null to location, so it matches only when no location
     * type is requested.
     */
    private fun filterByContact(value: Contact): Boolean {
        return value.place?.placeType == location
    }

    private fun filterByPlace(value: Place): Boolean = when (kind) {
        // Only kind 2 treats a null location as "any type"; other kinds then keep only places
        // whose type is null.
        2 -> location == null || value.placeType == location
        else -> value.placeType == location
    }
}
