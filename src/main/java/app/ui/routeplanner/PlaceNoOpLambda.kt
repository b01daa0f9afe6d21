/*
 * Stateless singleton handler for a place and its index that does nothing.
 */
package app.ui.routeplanner

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object PlaceNoOpLambda : Function2<Place, Int, Unit> {
    override fun invoke(
        p1: Place,
        p2: Int,
    ) = Unit
}
