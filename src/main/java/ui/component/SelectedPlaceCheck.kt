/*
 * A Place callback whose invoke ignores its argument and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

internal object SelectedPlaceCheck : (Place) -> Unit {
	override fun invoke(place: Place) {
	}
}
