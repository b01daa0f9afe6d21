/*
 * Shared Place callback that ignores the Place passed to it.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceConsumer : (Place) -> Unit {
    override fun invoke(p1: Place) {}
}
