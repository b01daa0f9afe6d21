/*
 * Mode picks the result: 0 or 1 end the owner's drag, 2 reports whether an item is dragged, and
 * others return the visible list items.
 */
package app.gestures

import kotlin.jvm.internal.Lambda

class GestureStateLambda(
    val owner: GestureOwner,
    val mode: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0, 1 -> {
                owner.endDrag()
                Unit
            }

            2 -> owner.draggedItem() != null
            else -> (owner as LazyListOwner).listState.layoutInfo.visibleItemsInfo
        }
    }
}
