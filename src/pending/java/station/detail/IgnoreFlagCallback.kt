package station.detail

import stops.StopItem

/**
 * No-op flag handler for a stop item, used where the callback is required but ignored.
 */
object IgnoreFlagCallback : (StopItem) -> Unit {

    override fun invoke(item: StopItem) {
    }

}
