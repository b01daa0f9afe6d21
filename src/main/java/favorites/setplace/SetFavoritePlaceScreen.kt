/*
 * Lets the user pick a place for a favorite and saves it or returns it to the caller. The top
 * composable collects state from several Hilt view models and decides which special argument
 * drives selection. Until one exists it shows a full-screen loader. Picks from the address
 * resolution wrapper and from the result list both go through handleLocalitySelected, which either
 * passes the locality on through a callback or saves it through the view model.
 * SetFavoritePlaceLayout pairs a collapsible header with the list. setPlaceItems fills that list
 * in a fixed section order and reports each click with a position counted across all sections.
 */
package favorites.setplace

import app.address.AddressResolution
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alarm3.AddPlaceSpecialArgument
import app.alarm3.EditLocationArgument
import app.alarm3.SetSpecialFavoriteArgument
import app.alarm3.SpecialFavoriteArgument
import app.ticket.availability.ChangeState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import app.places.FavoriteBase
import app.places.HomeFavorite
import app.places.LocationSource as Locality
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState as rememberCollapsableHeaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.plus
import ui.fullscreen.FullscreenLoading
import app.helpers.FavoriteSearchDestination

/**
 * The specialArgument may be null, in which case the screen builds one from the view model's
 * errorFlow value and keeps showing the loader while both are null.
 */
@Composable
fun SetFavoritePlaceScreen(
    specialArgument: SpecialFavoriteArgument?,
    favorite: FavoriteBase? = null,
    onNavigationClick: () -> Unit,
    onSetFavoriteName: (Locality) -> Unit,
    onSetOtherSpecial: () -> Unit,
    checkForLocalityAttention: (Locality, (Locality) -> Unit) -> Unit
) {
    // Each hiltViewModel call resolves against the current ViewModelStoreOwner, so these instances
    // outlive recompositions of this composable.
    val viewModel = hiltViewModel<SetFavoritePlaceViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val locationPermissionViewModel = hiltViewModel<LocationPermissionViewModel>()
    val addressResolutionViewModel = hiltViewModel<AddressResolutionViewModel>()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. stopEvent
    // starts as null and is later shown in the header as the place.
    val placeState by viewModel.placeStateFlow.collectAsStateWithLifecycle()
    val stopState by viewModel.stopStateFlow.collectAsStateWithLifecycle()
    val localityState by viewModel.errorFlow.collectAsStateWithLifecycle()
    val stopEvent by viewModel.stopEventFlow.collectAsStateWithLifecycle(null)

    // The caller's argument wins. Otherwise the flow value becomes the place to save, with the
    // home title for a HomeFavorite and the work title for anything else, including a null
    // favorite.
    val adjustedSpecialArgument = specialArgument
        ?: localityState?.let { place ->
            SetSpecialFavoriteArgument(
                place,
                when (favorite) {
                    is HomeFavorite -> R.string.favorites_add_home
                    else -> R.string.favorites_add_work
                })
        }

    //
    // Register launch handlers
    //

    val permissionScheduler = locationPermissionViewModel.registerForLocationPermissionService(null)
    // The settings requester is kept so the denial snackbar can offer a path to the location
    // settings. The service scheduler and the permission launcher are handed together to
    // requestCurrentLocation when the current-location row is used.
    val permissionRequester = locationPermissionViewModel.registerForLocationPermissionSettings(null)
    // On grant the view model continues its location request. On denial a snackbar is launched in
    // the composition's coroutine scope, so it is cancelled if the screen leaves composition.
    val permissionLauncher = locationPermissionViewModel.registerForLocationPermission(
        onLocationAccessGranted = {
            viewModel.onLocationAccessGranted()
        },
        onLocationAccessDenied = {
            coroutineScope.launch {
                // PermissionDeniedSnackbar returns a block that is invoked here with the launched
                // coroutine as its receiver.
                PermissionDeniedSnackbar(
                    snackbarHostState,
                    context,
                    permissionRequester
                )(this)
            }
        }
    )

    // Keyed on Unit, so the entry work (search reset, locations, the selected place, the event
    // collectors) runs once each time this screen enters composition, not on every recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        Unit,
        block = SetFavoritePlaceCoroutine(viewModel, favorite, onSetOtherSpecial, onNavigationClick, snackbarHostState, context, null)
            as suspend CoroutineScope.() -> Unit,
    )

    // A null argument means there is no target place yet, so no list or header is shown until the
    // flow supplies one.
    when(adjustedSpecialArgument) {
        null -> FullscreenLoading()
        else -> {
            // The address wrapper gets the same selection handler as the list rows, so a locality
            // chosen through address resolution is updated, tracked and saved exactly like a
            // tapped result.
            AddressResolution(
                addressResolutionViewModel = addressResolutionViewModel,
                onLocalityWithAddressSelected = { locality ->
                    handleLocalitySelected(
                        softwareKeyboardController = softwareKeyboardController,
                        specialArgument = adjustedSpecialArgument,
                        viewModel = viewModel,
                        locality = locality,
                        onLocalitySelected = { checkForLocalityAttention(it, onSetFavoriteName) }
                    )
                }
            ) {
                // The list's onSetName callback removes the given locality from the address view
                // model's search history. onCheck sends every header text change to the place
                // search.
                SetFavoritePlaceLayout(
                    detailState = placeState,
                    changeState = stopState,
                    title = stringResource(adjustedSpecialArgument.titleResId),
                    place = stopEvent,
                    onNavigationClick = onNavigationClick,
                    onAction = { locality, position, count ->
                        analyticsViewModel.trackSearchResultSelected(position, count)
                        handleLocalitySelected(
                            softwareKeyboardController = softwareKeyboardController,
                            specialArgument = adjustedSpecialArgument,
                            viewModel = viewModel,
                            locality = locality,
                            onLocalitySelected = { checkForLocalityAttention(it, onSetFavoriteName) }
                        )
                    },
                    onSetName = {
                        addressResolutionViewModel.removeSearchHistory(
                            it,
                            null
                        )
                    },
                    onClose = { viewModel.requestCurrentLocation(permissionScheduler, permissionLauncher) },
                    // the header's input: each edit searches the places
                    onCheck = { viewModel.searchLocalities(it) },
                )
            }
        }
    }
}

/**
 * Both view model calls run first, for every argument kind including null. After that, an
 * add-place argument hands the locality to the caller; in the screen that is
 * checkForLocalityAttention followed by onSetFavoriteName. Edit and set-special arguments save the
 * locality into the argument's place instead.
 */
@VisibleForTesting
internal fun handleLocalitySelected(
    softwareKeyboardController: SoftwareKeyboardController?,
    specialArgument: SpecialFavoriteArgument?,
    viewModel: SetFavoritePlaceViewModel,
    locality: Locality,
    onLocalitySelected: (Locality) -> Unit,
) {
    // This call sits before the branch, so it also happens when the argument is null and nothing
    // else follows.
    viewModel.tryToUpdateSmexAndIm(locality, FavoriteSearchDestination.INSTANCE)

    viewModel.tryToTrackFrequentUse(locality)

    // The when is used as a statement. A null argument takes the empty branch and leaves only the
    // two view model calls done above.
    when (specialArgument) {
        is AddPlaceSpecialArgument -> {
            onLocalitySelected(locality)
        }
        is EditLocationArgument -> {
            // The keyboard is hidden before saving. The controller is null-safe, so nothing
            // happens when no keyboard controller is present. The add-place branch leaves the
            // keyboard alone.
            softwareKeyboardController?.hide()
            viewModel.savePlace(specialArgument.place, locality)
        }
        is SetSpecialFavoriteArgument -> {
            softwareKeyboardController?.hide()
            viewModel.savePlace(specialArgument.place, locality)
        }
        null -> {}
    }
}

/**
 * Maps each ContentState field onto setPlaceItems and renames the callbacks on the way: onClick
 * removes an entry, onSelect handles the change-state row, onBack handles the empty row, and
 * onRefresh handles the current-location row.
 */
@VisibleForTesting
@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: LazyListState,
    contentState: ContentState,
    changeState: ChangeState,
    values: PaddingValues = PaddingValues(0.dp),
    onAction: (Locality, Int, Int) -> Unit = { _, _, _ -> },
    onClick: (Locality) -> Unit = {},
    onSelect: (ChangeState) -> Unit = {},
    onBack: (Locality) -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // isScrollInProgress is read during composition, so this recomposes as scrolling starts and
    // stops. It calls hide on each recomposition while a scroll is running.
    if (state.isScrollInProgress) {
        softwareKeyboardController?.hide()
    }

    // Results are spaced 10dp apart. The fixed 24dp vertical padding is combined with the padding
    // passed in by the scaffold.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(vertical = 24.dp) + values,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        setPlaceItems(
            places = contentState.places,
            stops = contentState.stops,
            recentList = contentState.recentList,
            favoriteList = contentState.favoriteList,
            showCurrentLocation = contentState.showCurrentLocation,
            isLoading = contentState.isLoading,
            changeState = changeState,
            onLocalityClick = onAction,
            onRemove = onClick,
            onChangeStateClick = onSelect,
            onEmptyAction = onBack,
            onCurrentLocationClick = onRefresh,
        )
    }
}

/**
 * A placeholder-only list that uses the same 10dp spacing as Content, but with 24dp padding on
 * every side.
 */
@VisibleForTesting
@Composable
fun Loading(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        placeholderItems()
    }
}

/**
 * onDelete is passed to the content as onReload. onCheck and onDismiss go only to the header.
 */
@VisibleForTesting
@Composable
internal fun SetFavoritePlaceLayout(
    detailState: PlaceListState,
    changeState: ChangeState,
    title: String,
    place: Place? = null,
    onNavigationClick: () -> Unit = {},
    onAction: (Locality, Int, Int) -> Unit = { _, _, _ -> },
    onSetName: (Locality) -> Unit = {},
    onSetOther: (ChangeState) -> Unit = {},
    onDelete: (Locality) -> Unit = {},
    onClose: () -> Unit = {},
    onCheck: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The header starts expanded each time this composable first enters composition.
    val headerState = rememberCollapsableHeaderState(HeaderState.HEADER_EXPANDED)

    // The effect is keyed on detailState, so every new list state cancels the previous run and
    // starts a fresh one on the list and header states.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        detailState,
        block = LazyListScrollCoroutine(coroutineScope, lazyListState, headerState, null) as suspend CoroutineScope.() -> Unit,
    )

    // The header block is built by NavGraphContent and then invoked with the scaffold's scope and
    // modifier. The content uses the scaffold's own list state and padding and ignores its fourth
    // parameter.
    CollapsableHeaderScaffold(
        background = HvvTheme.colors.background,
        listState = lazyListState,
        anchoredDraggableState = headerState,
        header = { modifier -> NavGraphContent(place, title, onNavigationClick, onCheck, onDismiss)(this, modifier) },
        content = { modifier, listState, padding, _ ->
            CollapsibleHeaderContent(
                modifier = modifier,
                listState = listState,
                values = padding,
                state = detailState,
                changeState = changeState,
                onReload = onDelete,
                onAction = onAction,
                onSetName = onSetName,
                onSetOther = onSetOther,
                onClose = onClose
            )
        }

    )

}

/**
 * Section order is fixed. An optional change-state row comes first. Then either a single empty row
 * appears, or the following appear in turn: the current-location row, places and stops, recent
 * entries, favorites, and loading placeholders.
 */
fun LazyListScope.setPlaceItems(
    places: List<Locality> = emptyList(),
    stops: List<Locality> = emptyList(),
    recentList: List<Locality> = emptyList(),
    favoriteList: List<Locality> = emptyList(),
    showCurrentLocation: Boolean = false,
    isLoading: Boolean = false,
    changeState: ChangeState? = null,
    onLocalityClick: (Locality, Int, Int) -> Unit = { _, _, _ -> },
    onRemove: (Locality) -> Unit = {},
    onChangeStateClick: (ChangeState) -> Unit = {},
    onEmptyAction: (Locality) -> Unit = {},
    onCurrentLocationClick: () -> Unit = {},
) {
    val hasFavorites = favoriteList.isNotEmpty()
    val hasMoreResults = stops.isNotEmpty() || recentList.isNotEmpty()
    // Empty needs every list empty and no load running. With all lists empty but isLoading true,
    // the empty row is skipped, so the current-location row (if enabled) and six placeholders show
    // instead. When the list is empty, showCurrentLocation has no effect.
    val isEmpty = !hasFavorites && places.isEmpty() && !hasMoreResults && !isLoading

    if (changeState != null) {
        item { ChangeStateItem(changeState, onChangeStateClick) }
    }

    if (isEmpty) {
        item { EmptyItem(onEmptyAction) }
    } else {
        if (showCurrentLocation) {
            item { CurrentLocationItem(onClick = onCurrentLocationClick) }
        }

        // Positions are counted across all result lists
        val total = places.size + stops.size + recentList.size + favoriteList.size
        // Places and stops are joined into one list, so the row index already equals the overall
        // position. For example, with 2 places and 3 stops, the first stop reports position 2.
        val results = places + stops

        itemsIndexed(results) { index, locality ->
            LocalityItem(
                locality = locality,
                onClick = { onLocalityClick(locality, index, total) }
            )
        }

        // Recent entries are offset by places plus stops and can be removed. For example, with 2
        // places, 3 stops, 4 recent and 1 favorite, the total is 10, and the first recent entry
        // reports position 5 of 10.
        itemsIndexed(recentList) { index, locality ->
            LocalityItem(
                locality = locality,
                onClick = { onLocalityClick(locality, places.size + stops.size + index, total) },
                onRemove = { onRemove(locality) }
            )
        }

        // Favorites come after recent entries and are also removable. In the example above, the
        // only favorite reports position 9 of 10.
        if (hasFavorites) {
            itemsIndexed(favoriteList) { index, locality ->
                LocalityItem(
                    locality = locality,
                    onClick = {
                        onLocalityClick(locality, places.size + stops.size + recentList.size + index, total)
                    },
                    onRemove = { onRemove(locality) }
                )
            }
        }

        if (isLoading) {
            // Six placeholder rows are appended after any results already shown while a load runs.
            items(6) { PlaceholderItem() }
        }
    }
}
