/*
 * Accepts a Place, ignores it, and has no effect when invoked.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

object PlaceNullCheckAction : Function1<Place, Unit> {
    override fun invoke(it: Place) {
        // Intentionally empty.
    }
}
