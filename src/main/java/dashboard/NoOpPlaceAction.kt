/*
 * Takes a place and an index, ignores both, does nothing.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceAction : Function2<Place, Int, Unit> {
    override fun invoke(p1: Place, p2: Int) = Unit
}
