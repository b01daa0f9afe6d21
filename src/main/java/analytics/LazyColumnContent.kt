package analytics

import androidx.compose.foundation.lazy.LazyListScope
import app.parcel.Line

/**
 * Lists the given lines, with the same list serving as items and as the size passed to clicks.
 */
class LazyColumnContent(
    private val onClick: (Line, Int, Int) -> Unit,
    private val items: List<Line>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key and no content type are given (items' default content type: null for each line).
        scope.items(
            items.size,
            null,
            { null },
            { ItemsIndexedContent(items = items, onClick = onClick, nearbyPlaces = items, kind = 0)(this, it) },
        )
    }
}
