/*
 * Shared callback taking a LocationSource and an index, ignoring both.
 */
package dashboard

import app.places.LocationSource

object NoopIndexedClick : (LocationSource, Int) -> Unit {
    override fun invoke(p1: LocationSource, p2: Int) = Unit
}
