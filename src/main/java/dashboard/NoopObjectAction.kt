/*
 * Shared callback taking one LocationSource and discarding it without effect.
 */
package dashboard

import app.places.LocationSource

object NoopObjectAction : (LocationSource) -> Unit {
    override fun invoke(p1: LocationSource) = Unit
}
