package station.detail

import sorting.StationSortNode

/**
 * No-op click handler for a sort node, used where a click callback is required but ignored.
 */
object IgnoreItemClickCallback : (StationSortNode) -> Unit {

    override fun invoke(node: StationSortNode) {
    }

}
