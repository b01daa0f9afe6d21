/*
 * Takes a place, ignores it and returns Unit immediately.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.locality.Place

object PlaceClickIgnore : Function1<Place, Unit> {
    override fun invoke(p1: Place) = Unit
}
