/*
 * Takes a location source and two integers, and does nothing with them.
 */
package favorites.setplace

import app.places.LocationSource

object NoOpLocalityCallback : (LocationSource, Int, Int) -> Unit {
    override fun invoke(locality: LocationSource, p1: Int, p2: Int) {
    }
}
