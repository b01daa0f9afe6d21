/*
 * Departure callback that discards every departure passed to it and does nothing.
 */
package ui.component

import departures.Departure

object IgnoreItemCallback : Function1<Departure, Unit> {
    override fun invoke(departure: Departure) {
    }
}
