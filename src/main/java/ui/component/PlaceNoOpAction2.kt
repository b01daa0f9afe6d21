/*
 * A Place callback that does nothing, for wherever a handler is required.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

private object PlaceNoOpAction2 : (Place) -> Unit {

    override fun invoke(p1: Place) {
    }

}
