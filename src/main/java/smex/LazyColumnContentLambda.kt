/*
 * Fills a lazy list with up to four sections in fixed order: the main items followed by a divider,
 * the pinned items, the extra items, and finally six skeleton placeholder rows when the footer is
 * shown. The row builders for later sections receive the lists of earlier sections. No section
 * supplies keys, so rows are identified by position.
 */
package smex

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.MultiLambda
import analytics.ItemsIndexedContent
import dashboard.ComposeLambda
import de.zenbetro.info.repositories.database.entity.locality.Place
import station.detail.PlaceFilterLambda

class LazyColumnContentLambda(
    private val items: List<Any?>,
    private val pinnedItems: List<Any?>,
    private val extraItems: List<Any?>,
    private val showFooter: Boolean,
    private val onItemClick: (Place, Int, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // The divider is added only when there are main items, so an empty first section leaves no
        // separator behind.
        if (items.isNotEmpty()) {
            listScope.items(
                key = null,
                count = items.size,
                contentType = PlaceFilterLambda(items, 1),
                itemContent = { MultiLambda(3, items, onItemClick)(this, it) },
            )
            listScope.item(
                key = null,
                contentType = null,
                content = { with(DividerItemLambda) { invoke() } },
            )
        }

        // The pinned and extra sections are always declared; an empty list simply contributes zero
        // rows.
        listScope.items(
            key = null,
            count = pinnedItems.size,
            contentType = PlaceFilterLambda(pinnedItems, 2),
            itemContent = { ItemsIndexedContent(pinnedItems, onItemClick, items, 1)(this, it) },
        )

        listScope.items(
            key = null,
            count = extraItems.size,
            contentType = PlaceFilterLambda(extraItems, 3),
            itemContent = { ComposeLambda(extraItems, onItemClick, items, pinnedItems, 5)(this, it) },
        )

        // The six placeholder rows come after all real content, and the skeleton row ignores the
        // index it is given.
        if (showFooter) {
            listScope.items(
                count = 6,
                itemContent = { index -> with(SearchResultsItemsLambda) { invoke(index) } },
            )
        }
    }
}
