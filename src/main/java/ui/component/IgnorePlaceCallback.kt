/*
 * No-op Place callback that accepts any place and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

private object IgnorePlaceCallback : (Place) -> Unit {

    override fun invoke(p1: Place) {
    }
}
