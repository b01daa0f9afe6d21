/*
 * Takes a location source and an index, ignoring both.
 */
package dashboard

import app.places.LocationSource

object NoOpObjectAction : Function2<LocationSource, Int, Unit> {
    override fun invoke(p1: LocationSource, p2: Int) = Unit
}
