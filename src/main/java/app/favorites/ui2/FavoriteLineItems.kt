package app.favorites.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.compose.util.applyIf
import app.route.compose.HvvTheme
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import ui.component.FavoriteLine as FavoriteLineRow

/**
 * The lines tab's rows: with no lines the empty message; else the sort toggle, each line as a
 * reorderable row with a divider under it, and room at the end. [showDialog] holds the tab's sort
 * mode, which the toggle flips: while it is on, a row is dragged by its edit icon and doesn't
 * react to clicks.
 */
internal fun LazyListScope.favoriteLineItems(
    lines: SnapshotStateList<FavoriteLine>,
    showDialog: MutableState<Boolean>,
    analyticsViewModel: AnalyticsViewModel,
    reorderState: ReorderableLazyListState,
    onClickLine: (FavoriteLine) -> Unit,
    onClickLongLine: (FavoriteLine) -> Unit,
    onClickDeleteLine: (FavoriteLine) -> Unit,
) {
    val editing = showDialog
    if (lines.isEmpty()) {
        item(content = errorMessageItem)
        return
    }
    item { with(SortHeaderItem(editing, lines, analyticsViewModel)) { invoke() } }
    // The line is its own key, as the reorder state tracks the dragged item by it.
    items(lines, key = { it }) { line ->
        ReorderableItem(reorderState, key = line) { isDragging ->
            val background by animateColorAsState(
                if (isDragging) HvvTheme.colors.draggedItemBackground else HvvTheme.colors.itemBackground,
            )
            FavoriteLineRow(
                modifier = Modifier.background(background),
                crossfadeModifier = Modifier.applyIf(editing.value) { detectReorder(reorderState) },
                line = line,
                rearrange = editing.value,
                onLeftAction = onClickLine,
                onRightAction = onClickLongLine,
                onEdit = onClickDeleteLine,
            )
        }
        ItemDivider()
    }
    item(content = linesSpacerItem)
}
