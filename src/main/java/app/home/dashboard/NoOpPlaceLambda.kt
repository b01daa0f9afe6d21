/*
 * Takes a place and an integer and returns without effect.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceLambda : (Place, Int) -> Unit {
    override fun invoke(
        p1: Place,
        p2: Int,
    ) {
    }
}
