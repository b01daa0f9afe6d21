package station.detail

import stops.StopItem

/**
 * No-op handler for a stop item, used where the callback is required but the event is ignored.
 */
object IgnoreStopCallback : (StopItem) -> Unit {

    override fun invoke(item: StopItem) {
    }

}
