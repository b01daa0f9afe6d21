/*
 * Fills the via-search lazy list with three place sections, followed by an optional block of
 * skeleton rows. All sections share onPlaceClick. The second and third sections also receive the
 * earlier lists, so they can relate their entries to the rows shown above them.
 */
package app.ui.routeplanner

import androidx.compose.foundation.lazy.LazyListScope
import app.departure.LazyItemContentLambda
import app.ui.MultiLambda
import dashboard.ComposeLambda
import de.zenbetro.info.repositories.database.entity.locality.Place

internal class RouteViaLazyColumnContent(
    private val firstItems: List<Place>,
    private val secondItems: List<Place>,
    private val thirdItems: List<Place>,
    private val showFooter: Boolean,
    private val onPlaceClick: (Place, Int) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Built once per invocation and reused for every row of the first section.
        val firstItemContent = MultiLambda(2, firstItems, onPlaceClick)
        scope.items(firstItems.size) { index -> firstItemContent(this, index) }
        // The divider is added only after a non-empty first section, so an empty first section
        // leaves no separator.
        if (firstItems.isNotEmpty()) {
            scope.item(content = DividerItemLambda)
        }
        scope.items(
            secondItems.size,
            itemContent = LazyItemContentLambda(1, secondItems, firstItems, onPlaceClick),
        )
        scope.items(thirdItems.size, itemContent = ComposeLambda(thirdItems, onPlaceClick, firstItems, secondItems, 2))
        if (showFooter) {
            // Adds six skeleton rows only while showFooter is true.
            scope.items(6, itemContent = ItemsContentLambda)
        }
    }
}
