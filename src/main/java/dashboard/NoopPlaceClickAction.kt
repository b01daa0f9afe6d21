/*
 * Another shared Place callback with an empty body, typed like NoopPlaceAction.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoopPlaceClickAction : (Place) -> Unit {
    override fun invoke(p1: Place) = Unit
}
