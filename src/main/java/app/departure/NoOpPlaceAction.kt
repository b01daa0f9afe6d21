/*
 * Supplies a place-and-line callback that ignores all of its arguments.
 */
package app.departure

import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceAction : (Place, Line, Int) -> Unit {
    override fun invoke(place: Place, line: Line, index: Int) {
        // Intentionally does nothing.
    }
}
