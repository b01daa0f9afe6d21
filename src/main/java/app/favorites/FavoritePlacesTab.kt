/*
 * Shows the favourite places tab. FavoritePlacesTab starts loading in the view model and shows a
 * loading, error or list screen depending on its state. FavoritePlaces keeps a working copy of the
 * list, which the sort header's toggle lets the user reorder by dragging; the new order goes to
 * the view model once, when the drag ends. Taps, long taps and action taps all go through
 * openPlace. It runs the attention check first, then either sets home or work directly or opens an
 * option dialog on a coroutine.
 */
package app.favorites

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.error.GeneralError
import ui.fullscreen.FullscreenError
import ui.component.FavoritePlace
import ui.fullscreen.FullscreenLoading
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import androidx.compose.foundation.background
import app.compose.util.applyIf
import app.common.util.isScrollingUp
import app.favorites.FavoritesError
import app.favorites.FavoritesLoading
import app.favorites.FavoritesSuccess
import app.places.FavoriteBase
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import app.route.compose.LocalSelectionDialogState
import app.screen.lambdas.SelectionDialogState
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * States other than the three handled ones draw nothing.
 */
@Composable
fun FavoritePlacesTab(
    modifier: Modifier = Modifier,
    isEditing: Boolean = false,
    onScrollStateChanged: (Boolean) -> Unit = {},
    onAction: (Place) -> Unit = {},
    onDelete: (Place) -> Unit = {},
    onClick: (Place) -> Unit = {},
    checkForLocalityAttention: (Place, (Place) -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val selectionDialogState = LocalSelectionDialogState.current
    val viewModel = hiltViewModel<FavoritePlacesViewModel>()
    val analytics: AnalyticsViewModel = hiltViewModel()
    // Keyed on Unit, so loadPlaces runs once each time the tab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadPlaces()
    }
    // Collection pauses while the lifecycle is below STARTED, so the screen shown is the latest
    // state seen while visible.
    when (val state = viewModel.places.collectAsStateWithLifecycle().value) {
        is FavoritesLoading -> {
            FullscreenLoading(modifier = modifier)
        }

        is FavoritesError -> {
            // The retry action calls reload rather than loadPlaces.
            FullscreenError(
                modifier = modifier,
                error = GeneralError,
                onError = { viewModel.reload() }
            )
        }

        is FavoritesSuccess -> {
            // All three row callbacks go to openPlace with the same arguments. The caller's
            // onClick, onAction and onDelete are therefore reached only from inside openPlace,
            // after the attention check.
            FavoritePlaces(
                modifier = modifier,
                isEditing = isEditing,
                places = state.favoritePlaces,
                onClick = { place ->
                    openPlace(
                        context, coroutineScope, selectionDialogState, viewModel, analytics, place,
                        onAction, onDelete, onClick, checkForLocalityAttention,
                    )
                },
                onAction = { place ->
                    openPlace(
                        context, coroutineScope, selectionDialogState, viewModel, analytics, place,
                        onAction, onDelete, onClick, checkForLocalityAttention,
                    )
                },
                onDelete = { place ->
                    openPlace(
                        context, coroutineScope, selectionDialogState, viewModel, analytics, place,
                        onAction, onDelete, onClick, checkForLocalityAttention,
                    )
                },
                onOrderChanged = { viewModel.updateOrder(it) },
                onScrollStateChanged = onScrollStateChanged,
            )
        }

        else -> Unit
    }
}

@Composable
private fun FavoritePlaces(
    modifier: Modifier = Modifier,
    isEditing: Boolean = false,
    places: List<Place> = emptyList(),
    onClick: (Place) -> Unit = {},
    onAction: (Place) -> Unit = {},
    onDelete: (Place) -> Unit = {},
    onOrderChanged: (List<Place>) -> Unit = {},
    onScrollStateChanged: (Boolean) -> Unit = {},
) {
    val analytics: AnalyticsViewModel = hiltViewModel()
    // Reset whenever the editing mode changes
    var showSnackbar by remember(isEditing) { mutableStateOf(false) }
    // the sort mode, which the header's toggle flips: while it is on, a place is dragged by its row
    val sorting = remember(isEditing) { mutableStateOf(false) }
    // Every stored place is a favourite (home, work and the named ones): all are listed and reordered.
    val favoritePlaces = places
    // Local copy of the list that is reordered while dragging
    val reorderedPlaces = remember { mutableStateListOf<Place>() }
    // Moves only touch the local copy. Nothing is saved until the drag ends. The list's positions
    // count the sort header too: a place is found by its key (the place), and only places are passed over.
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to ->
            reorderedPlaces.add(reorderedPlaces.indexOf(to.key), reorderedPlaces.removeAt(reorderedPlaces.indexOf(from.key)))
        },
        canDragOver = { _, over -> over.key is Place },
        onDragEnd = { _, _ ->
            if (reorderedPlaces.toList() != favoritePlaces) {
                // Comparing with the incoming list skips a save for a drag that ends where it
                // began. For example, a place moved from the second slot to the third and back
                // leaves both lists equal.
                onOrderChanged(reorderedPlaces.toList())
            }
        },
    )
    // This reads the reorder state's own list state, which the LazyColumn below also uses, so it
    // follows the real scroll position.
    val isScrollingUp by reorderState.listState.isScrollingUp()
    // Keyed on the boolean, so the callback fires once on entry and then only when the direction
    // flips.
    LaunchedEffect(isScrollingUp) {
        onScrollStateChanged(isScrollingUp)
    }
    // A new places list replaces the working copy and drops any order not yet saved. The copy
    // starts empty, so the first frame shows only the header.
    LaunchedEffect(places) {
        reorderedPlaces.clear()
        reorderedPlaces.addAll(favoritePlaces)
    }
    // The reorderable modifier and the shared list state together route drag gestures to this
    // list.
    LazyColumn(
        modifier = modifier.fillMaxSize().reorderable(reorderState),
        state = reorderState.listState,
    ) {
        // The header gets the sort flag it toggles and the working list. Its item has no key, so
        // canDragOver rejects it and no place can be dropped above it.
        item { SortHeaderItem(sorting, reorderedPlaces, analytics) }
        // The Place itself is both the lazy key and the ReorderableItem key, so onMove's indexOf
        // finds the item under the pointer by equality. The index counts only places, not the
        // header.
        itemsIndexed(reorderedPlaces, key = { _, place -> place }) { index, place -> ReorderableItem(reorderState, key = place) { isDragging ->
            // home or work without its location: the card that sets it; a place with its location: its row
            if (place.favoriteType is FavoriteBase && place.coordinate == null) {
                // For the first place the preceding place is null, because getOrNull(-1) returns
                // null.
                FavoritePlaceItem(
                    precedingPlace = reorderedPlaces.getOrNull(index - 1),
                    place = place,
                    analytics = analytics,
                    onPlaceClick = onClick,
                )
            } else {
                // Drag detection is attached only while sorting is on. Otherwise a row takes only
                // a tap (onClick) and a long tap (onDelete), and both lead to openPlace here.
                FavoritePlace(
                    Modifier.background(if (isDragging) HvvTheme.colors.draggedItemBackground else HvvTheme.colors.itemBackground)
                        .padding(horizontal = 16.dp).applyIf(sorting.value) { detectReorder(reorderState) },
                    place, onClick = onClick, onLongClick = onDelete,
                )
            } }
            // The divider sits outside the ReorderableItem, so it stays in place and does not
            // follow the dragged row's background.
            ItemDivider()
        }
    }
    FavoritesSnackbar(visible = showSnackbar, onDismiss = { showSnackbar = false })
}

@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    // The divider is 1 dp with the same 16 dp side inset as the place rows.
    Divider(
        modifier = modifier.padding(horizontal = 16.dp),
        color = HvvTheme.colors.divider,
        thickness = 1.dp,
    )
}

// Runs the locality attention check before the place is opened
private fun openPlace(
    context: Context,
    coroutineScope: CoroutineScope,
    selectionDialogState: SelectionDialogState,
    viewModel: FavoritePlacesViewModel,
    analytics: AnalyticsViewModel,
    place: Place,
    onAction: (Place) -> Unit,
    onDelete: (Place) -> Unit,
    onClick: (Place) -> Unit,
    checkForLocalityAttention: (Place, (Place) -> Unit) -> Unit,
) {
    // The branch runs only when the caller invokes the callback, and it uses the place that is
    // passed back rather than the original.
    checkForLocalityAttention(place) { checkedPlace ->
        // home or work without its place: set it; any other place: its options (PlaceEditActionHandler:
        // change the place (onDelete's route), rename it (onAction's), delete it)
        if (checkedPlace.favoriteType is FavoriteBase && checkedPlace.isMissingCoordinate) {
            // Home or work without a location skips the dialog and goes straight to the caller's
            // onClick.
            onClick(checkedPlace)
        } else {
            // takeIf yields null for home and work, and listOfNotNull drops it. Home and work
            // therefore get two options (location, delete) and every other place gets three.
            val options = listOfNotNull(
                context.getString(R.string.favorites_edit_location),
                context.getString(R.string.favorites_edit_name).takeIf { checkedPlace.favoriteType !is FavoriteBase },
                context.getString(R.string.favorite_location_edit_action_delete),
            ).toImmutableList()
            // The handler runs in the composable's remembered scope, so it is cancelled if the tab
            // leaves composition while the dialog is open.
            coroutineScope.launch {
                PlaceEditActionHandler(selectionDialogState, options, context, analytics, onDelete, checkedPlace, onAction, viewModel).handle()
            }
        }
    }
}
