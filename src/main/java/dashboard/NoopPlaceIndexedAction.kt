/*
 * Shared callback taking a Place and an Int, returning Unit untouched.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoopPlaceIndexedAction : (Place, Int) -> Unit {
    override fun invoke(p1: Place, p2: Int) = Unit
}
