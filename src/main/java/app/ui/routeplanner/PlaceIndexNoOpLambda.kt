/*
 * Singleton callback taking a Place and an index; it ignores both.
 */
package app.ui.routeplanner

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object PlaceIndexNoOpLambda : Function2<Place, Int, Unit> {
    override fun invoke(
        p1: Place,
        p2: Int,
    ) = Unit
}
