package station.detail

import departures.Departure

/** Item action that does nothing. */
object NoOpItemAction : (Departure) -> Unit {
    /**
     * Used where a departure callback is required but no reaction is wanted.
     */
    override fun invoke(p1: Departure) {}
}
