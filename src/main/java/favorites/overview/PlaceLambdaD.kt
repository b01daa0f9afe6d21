/*
 * Shared object callback that takes a Place, ignores it, does nothing.
 */
package favorites.overview

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object PlaceLambdaD : (Place) -> Unit { override fun invoke(p1: Place) {} }
