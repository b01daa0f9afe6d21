/*
 * Renders one favorite line row in a reorderable list. It tints the background while the row is
 * dragged and ties drag handling to edit mode. The callbacks and the edit flag pass straight
 * through to FavoriteLineRow.
 */
package app.favorites.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.util.applyIf
import app.favorites.FavoriteLineRow
import app.gestures.LazyListOwner
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal class ReorderableLineItem(
    private val line: FavoriteLine,
    private val delete: (FavoriteLine) -> Unit,
    private val toggle: (Boolean) -> Unit,
    private val sortFavorites: (List<FavoriteLine>) -> Unit,
    private val state: MutableState<Boolean>,
    private val dragModifier: LazyListOwner,
) {
    @Composable
    operator fun BoxScope.invoke(isDragging: Boolean) {
        // Picks the dragged or normal background color; the animation below fades between them as
        // dragging starts or stops.
        val elevation = if (isDragging) HvvTheme.colors.draggedItemBackground else HvvTheme.colors.itemBackground
        val animatedElevation by animateColorAsState(elevation)
        val currentState = state.value
        // ApplyIfModifier, which adds dragToReorder, is passed to applyIf with the edit flag as
        // its condition.
        val lineModifier = Modifier.applyIf(state.value, ApplyIfModifier(dragModifier))
        FavoriteLineRow(
            modifier = Modifier.background(animatedElevation),
            lineModifier = lineModifier,
            line = line,
            editMode = currentState,
            deleteFavorite = delete,
            toggleActiveState = toggle,
            sortFavorites = sortFavorites,
        )
    }
}
