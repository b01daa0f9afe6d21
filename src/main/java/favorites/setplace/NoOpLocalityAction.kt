/*
 * Accepts a location source and two integers, and has no effect.
 */
package favorites.setplace

import app.places.LocationSource

object NoOpLocalityAction : (LocationSource, Int, Int) -> Unit {
    override fun invoke(locality: LocationSource, p1: Int, p2: Int) {
    }
}
