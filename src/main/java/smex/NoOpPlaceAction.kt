/*
 * Place callback that ignores the place, index and flag it receives.
 */
package smex

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceAction : (Place, Int, Boolean) -> Unit {
    override fun invoke(p1: Place, p2: Int, p3: Boolean) {}
}
