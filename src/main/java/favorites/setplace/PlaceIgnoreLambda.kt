/*
 * Singleton Place callback whose invoke ignores its argument.
 */
package favorites.setplace

import de.zenbetro.info.repositories.database.entity.locality.Place

object PlaceIgnoreLambda : (Place) -> Unit {
    override fun invoke(it: Place) {
    }
}
