/*
 * Shared callback taking a place, a line and an integer that ignores all three.
 */
package app.home.dashboard

import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place

object NoOpPlaceAction : (Place, Line, Int) -> Unit {
    override fun invoke(place: Place, line: Line, sw: Int) {}
}
