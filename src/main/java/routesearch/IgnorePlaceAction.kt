/*
 * Does nothing when called, standing in for a callback on a removed place.
 */
package routesearch

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object IgnorePlaceAction : (Place) -> Unit {
    override fun invoke(place: Place) {
    }
}
