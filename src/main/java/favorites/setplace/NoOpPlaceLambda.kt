/*
 * Accepts a Place and ignores it, so invoking it has no effect.
 */
package favorites.setplace

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceLambda : (Place) -> Unit {
    override fun invoke(p: Place) {
    }
}
