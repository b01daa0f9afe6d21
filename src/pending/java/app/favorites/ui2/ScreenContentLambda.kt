/*
 * Holds the captured values for one composable item or screen body chosen by caseIndex: a
 * draggable favorite line (0), an editable place (1) or the app info content (any other). invoke
 * sends cases 0 and 1 to renderItem with the receiver as a LazyItemScope and gives other indices
 * the receiver as content padding. The fields change role per case, so each branch casts them to
 * what it needs.
 */
package app.favorites.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place

import app.compose.AppInfoScreenKt
import ui.component.EditablePlaceUi
import app.favorites.FavoritePlacesTabKt
import app.favorites.PlaceAnalyticsTracker
import location.LocationState
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda {
    val caseIndex: Int
    /**
     * For example, primary is a reorder state in case 0, a Place in case 1 and a LocationState
     * otherwise.
     */
    val primary: Any?
    val state: Any?
    val model: Any?
    val onAction: Any?
    val onSecondAction: Any?
    val onThirdAction: Function<*>

    /**
     * Always sets caseIndex 1, the place branch of renderItem.
     */
    constructor(
        place: Place,
        state: MutableState<*>,
        model: AnalyticsViewModel,
        onAction: Function1<*, *>,
        onSecondAction: Function1<*, *>,
        onThirdAction: Function1<*, *>,
    ) {
        this.caseIndex = 1
        this.primary = place
        this.state = state
        this.model = model
        this.onAction = onAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
    }

    /**
     * Serves case 0 and the app info case; with caseIndex 1 the branches would cast primary to
     * Place.
     */
    constructor(
        primary: Any?,
        model: Comparable<*>,
        onAction: Any?,
        onSecondAction: Any?,
        onThirdAction: Function<*>,
        state: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.model = model
        this.onAction = onAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.state = state
    }

    @Composable
    fun renderItem(
        scope: LazyItemScope,
    ) {
        when (caseIndex) {
            0 -> {
                val reorderState = primary as ReorderableLazyListState
                val line = model as FavoriteLine
                // Keys the item by the favorite line and passes the drag flag and the reorder
                // state into the line's content.
                scope.ReorderableItem(reorderState, line) { isDragging ->
                    FavoriteLineContentLambda(
                        line,
                        onAction as Function1<*, *>,
                        onSecondAction as Function1<*, *>,
                        onThirdAction as Function1<*, *>,
                        state as MutableState<*>,
                        reorderState,
                    )(this, isDragging)
                }
            }
            else -> {
                val isEditing = FavoritePlacesTabKt.readFlag(state as MutableState<Boolean>)
                val place = primary as Place
                val analytics = model as AnalyticsViewModel
                // Each callback is wrapped with the analytics model, the place and a number: 1 for
                // location selection, 2 for deletion and 3 for drag enabling.
                EditablePlaceUi.editablePlace(
                    place = place,
                    isEditing = isEditing,
                    onLocationSelected = PlaceAnalyticsTracker(analytics, place, onAction as Function1<*, *>, 1),
                    onDeleteConfirmed = PlaceAnalyticsTracker(analytics, place, onSecondAction as Function1<*, *>, 2),
                    onPlaceDragEnabled = PlaceAnalyticsTracker(analytics, place, onThirdAction as Function1<*, *>, 3),
                )
            }
        }
    }

    @Composable
    operator fun invoke(
        receiver: Any,
    ) {
        when (caseIndex) {
            // Both list cases share renderItem, which checks caseIndex again to pick the content.
            0, 1 -> renderItem(receiver as LazyItemScope)
            else -> AppInfoScreenKt.AppInfoContent(
                locationState = primary as LocationState,
                version = model as String,
                buildInfo = onAction as String,
                tabs = onSecondAction as List<*>,
                contentPadding = receiver as PaddingValues,
                onShowSnackbar = onThirdAction as () -> Unit,
                onItemClick = state as Function2<*, *, *>,
            )
        }
    }
}
