/*
 * Takes a location source, ignores it and returns Unit.
 */
package dashboard

import app.places.LocationSource

object ObjectIgnore : Function1<LocationSource, Unit> {
    override fun invoke(p1: LocationSource) = Unit
}
