/*
 * Callback that accepts a Place, ignores it and returns Unit.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

object PlaceNullCheck : Function1<Place, Unit> {
    override fun invoke(place: Place) = Unit
}
