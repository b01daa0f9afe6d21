/*
 * Moves one item within a shared snapshot list when a drag ends, locating both positions by key;
 * invoke only forwards to moveItem.
 */
package app.favorites.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

import org.burnoutcrew.reorderable.ItemPosition

public class MoveItemLambda(
    val items: SnapshotStateList<Any>,
    val caseIndex: Int,
) : (ItemPosition, ItemPosition) -> Unit {
    // Moves the dragged item to the position of the item it was dropped on.
    public fun moveItem(
        from: ItemPosition,
        to: ItemPosition,
    ) {
        val fromIndex: Int = items.indexOf(from.key)
        val toIndex: Int = items.indexOf(to.key)
        // Missing keys or equal indices change nothing; with [a, b, c], moving 0 onto 2 gives [b,
        // c, a].
        if (fromIndex != -1 && toIndex != -1 && fromIndex != toIndex) {
            val itemToMove: Any = items[fromIndex]
            items.removeAt(fromIndex)
            items.add(toIndex, itemToMove)
        }
    }

    override fun invoke(from: ItemPosition, to: ItemPosition) {
        moveItem(from, to)
    }
}
