package ui.component

import departures.Departure2

/**
 * Departure callback that does nothing, for callers that need one.
 */
object IgnoreItemCallback : Function1<Departure2, Unit> {
    override fun invoke(departure: Departure2) {
    }
}
