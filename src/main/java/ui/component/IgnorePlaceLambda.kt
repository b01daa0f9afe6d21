/*
 * A singleton Place callback that ignores its argument and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object IgnorePlaceLambda : (Place) -> Unit {
    override fun invoke(place: Place) {}
}
