/*
 * A place callback that accepts any place and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

object IgnorePlaceAction : (Place) -> Unit {
    override fun invoke(place: Place) {}
}
