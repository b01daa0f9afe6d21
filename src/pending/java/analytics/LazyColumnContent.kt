package analytics

import androidx.compose.foundation.lazy.LazyListScope
import app.announcements.list.FavoriteLineLambda
import parcel.Line

/**
 * Lists the given lines, with the same list serving as items and as the size passed to clicks.
 */
class LazyColumnContent(
    private val onClick: (Line, Int, Int) -> Unit,
    private val items: List<Line>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No content type is given; the key comes from FavoriteLineLambda kind 8.
        scope.items(
            items.size,
            null,
            FavoriteLineLambda(items, 8),
            ItemsIndexedContent(
                items = items,
                onClick = onClick,
                nearbyPlaces = items,
                kind = 0,
            ),
        )
    }
}
