package station.detail

import sorting.StationSortNode

/**
 * No-op handler for a sort node, used where the callback is required but the event is ignored.
 */
object IgnoreItemCallback : (StationSortNode) -> Unit {

    override fun invoke(node: StationSortNode) {
    }

}
