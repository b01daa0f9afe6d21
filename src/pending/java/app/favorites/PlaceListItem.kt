/*
 * Renders one favourite place as a row in a reorderable lazy list. ReorderableItem keyed by the
 * place supplies isDragging, which picks the row background. expandedState is read once per
 * composition and feeds both the drag-handle modifier and editablePlace, so the handle and the row
 * follow the same flag. Click, edit and delete reach editablePlace wrapped in
 * PlaceAnalyticsTracker objects built from the shared view model and place.
 */
package app.favorites

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.favorites.ui2.ApplyIfModifier
import app.compose.util.applyIf
import app.gestures.LazyListOwner
import app.reorderable.item.ReorderableItem
import app.ui.editablePlace
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceListItem(
    private val expandedState: MutableState<Boolean>,
    private val viewModel: AnalyticsViewModel,
    private val place: Place,
    private val onClick: (Place) -> Unit,
    private val onEdit: (Place) -> Unit,
    private val onDelete: (Place) -> Unit,
    private val reorderableState: LazyListOwner,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.ReorderableItem(
            state = reorderableState,
            key = place,
        ) { isDragging ->
            val isDisplayMode = expandedState.value
            // applyIf gets expandedState as its condition and an ApplyIfModifier over the reorder
            // state, in mode 1, for the drag handle.
            val rowModifier = Modifier.applyIf(
                isDisplayMode,
                ApplyIfModifier(reorderableState, 1),
            )
            val rowScope = HvvTheme.colors
            // Dragging picks activeColor, otherwise inactiveColor; animateColorAsState fades
            // between the two instead of switching at once.
            val backgroundColor = if (!isDragging) rowScope.inactiveColor else rowScope.activeColor
            val animatedBackground = animateColorAsState(backgroundColor)
            // Each wrapper pairs one handler with a distinct number: 4 for click, 5 for edit, 6
            // for delete.
            editablePlace(
                modifier = Modifier.background(animatedBackground.value),
                dragHandleModifier = rowModifier,
                placeItemModel = place,
                isDisplayMode = isDisplayMode,
                onClick = PlaceAnalyticsTracker(viewModel, place, onClick, 4),
                onEnterEdit = PlaceAnalyticsTracker(viewModel, place, onEdit, 5),
                onDelete = PlaceAnalyticsTracker(viewModel, place, onDelete, 6),
            )
        }
    }
}
