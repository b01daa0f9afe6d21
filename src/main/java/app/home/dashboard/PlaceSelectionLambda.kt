/*
 * Empty callback taking a Place, a Line and an index, all ignored.
 */
package app.home.dashboard

import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place

internal object PlaceSelectionLambda : (Place, Line, Int) -> Unit { override fun invoke(place: Place, line: Line, index: Int) {} }
