/*
 * Adds one lazy-list row per element of items, each drawn by a shared LineItemRenderer with source
 * type 0, so every element must be a Line.
 */
package app.disturbance2

import androidx.compose.foundation.lazy.LazyListScope
import app.parcel.Line

class LazyLineListBuilder(val items: List<Any>, val function: (Line) -> Unit
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(scope: LazyListScope) {
        val items = items
        val renderer = LineItemRenderer(items, 0, function)
        scope.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                renderer(this, index)
            }
        )
    }

}
