/*
 * A do-nothing consumer of a location-unavailable state, shared as one object.
 */
package app.home.dashboard

import app.departure.LocationUnavailableState

object NoOpStateConsumer : (LocationUnavailableState) -> Unit {
    override fun invoke(state: LocationUnavailableState) {}
}
