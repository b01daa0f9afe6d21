/*
 * Fills a lazy list from the current departure state, checking the kinds in a fixed order and
 * returning after the first match. An error state gives one full-screen error item and the idle
 * state gives three skeleton placeholders. A loaded state gives one row per departure cluster, or
 * a loading item when it holds none. Any other state adds no items.
 */
package app.departure

import app.departure.BookmarkedConnectionBodyContent as DepartureState
import androidx.compose.foundation.lazy.LazyListScope
import app.model.departure.DepartureCluster
import ui.component.DepartureClusterSkeleton

internal class DepartureListBuilder(
    private val departureState: DepartureState,
    private val rememberScrollCanny: Boolean,
    private val callback: (Boolean, Any?) -> Unit,
    private val onFavoriteClick: (Any?, Any?, Any?) -> Unit,
    private val onRefresh: (Any?, Any?, Any?, Any?) -> Unit,
    private val onCollapseClick: (Any?) -> Unit,
    private val onExpandClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Location errors reach onCollapseClick together with their state, and the other errors
        // call onExpandClick.
        if (departureState is NamedState) {
            p1.item(content = {
                DepartureItemContent(
                    departureState = departureState,
                    onFavoriteClick = onCollapseClick,
                    onRefresh = onExpandClick
                )
            })
            return
        }
        if (departureState is IdleState) {
            p1.items(
                count = 3,
                itemContent = { DepartureClusterSkeleton() }
            )
            return
        }
        if (departureState is DeparturesLoadedState) {
            @Suppress("UNCHECKED_CAST")
            val departureClusters = departureState.departureClusters as List<DepartureCluster>
            if (departureClusters.isEmpty()) {
                // An empty loaded list still shows one loading item, so the list is never blank in
                // this state.
                p1.item(content = { DepartureLoadingItem(this) })
            } else {
                val clusterContent = IndexedItemsContent(
                    items = departureClusters,
                    headerContent = onFavoriteClick,
                    itemAction = onRefresh,
                    itemContent = callback,
                    enabled = rememberScrollCanny
                )
                p1.items(
                    count = departureClusters.size,
                    key = null,
                    contentType = { index -> departureClusters[index].announcements.isNotEmpty() },
                    itemContent = { index -> clusterContent(this, index) }
                )
            }
        }
    }
}
