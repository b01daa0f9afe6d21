/*
 * Provides a Place callback that returns without using its argument.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

/** A no-op action. */
object PlaceNoOpAction : (Place) -> Unit {
    override fun invoke(place: Place) {
    }
}
