/*
 * Fills a lazy row with one item per transport type and renders each item through
 * LazyItemContentLambda kind 0, passing the current selection and the change callback. Items have
 * no keys, and IndexedItemMapper supplies their content type.
 */
package app.departure

import androidx.compose.foundation.lazy.LazyListScope
import app.announcements.list.IndexedItemMapper
import app.parcel.TransportType
import favorites.setplace.ScreenLambda

internal class LazyRowContentBuilder(
    val list: List<TransportType>,
    val selectedTypes: List<TransportType>,
    val onSelectionChange: (TransportType, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        receiver.items(
            count = list.size,
            key = null,
            contentType = IndexedItemMapper(list, 2, ScreenLambda.nullAction),
            itemContent = { LazyItemContentLambda(0, list, selectedTypes, onSelectionChange)(this, it) },
        )
    }
}
