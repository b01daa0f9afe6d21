package favorites.setplace

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifier.clickable as clickableWithTag
import app.places.LocationSource as Locality
import app.route.compose.HvvTheme
import app.ticket.availability.ChangeState
import app.ticket.availability.ReadyState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.CurrentLocation
import ui.component.FavoritePlace
import ui.component.PlaceSkeleton
import ui.component.ThemedCard

/** What the set-place list shows: search results, stops, recent and favourite localities, and flags. */
data class ContentState(
    val places: List<Locality> = emptyList(),
    val stops: List<Locality> = emptyList(),
    val recentList: List<Locality> = emptyList(),
    val favoriteList: List<Locality> = emptyList(),
    val showCurrentLocation: Boolean = false,
    val isLoading: Boolean = false,
)

/** One locality row: a tap picks it, a long tap hands it to [onRemove]. */
@Composable
fun LazyItemScope.LocalityItem(locality: Locality, onClick: () -> Unit, onRemove: () -> Unit = {}) {
    ThemedCard(Modifier.fillParentMaxWidth().padding(horizontal = 24.dp)) {
        if (locality is Place) {
            FavoritePlace(Modifier.padding(horizontal = 10.dp), locality, onClick = { onClick() }, onLongClick = { onRemove() })
        } else {
            Text(
                locality.displayName(LocalContext.current).orEmpty(),
                Modifier.fillMaxWidth().clickableWithTag("LocalityItem", onLongClick = onRemove, onClick = onClick).padding(10.dp),
                style = HvvTheme.typographies.info,
            )
        }
    }
}

/** The current-location card in the state of the last location lookup. */
@Composable
fun LazyItemScope.ChangeStateItem(changeState: ChangeState, onClick: (ChangeState) -> Unit) {
    CurrentLocation(Modifier.fillParentMaxWidth().padding(horizontal = 24.dp), changeState) { onClick(changeState) }
}

/** The current-location card before any lookup. */
@Composable
fun LazyItemScope.CurrentLocationItem(onClick: () -> Unit) {
    CurrentLocation(Modifier.fillParentMaxWidth().padding(horizontal = 24.dp), ReadyState.INSTANCE, onClick)
}

/** Nothing was found: the empty-search message. */
@Composable
fun LazyItemScope.EmptyItem(onAction: (Locality) -> Unit) {
    Text(stringResource(R.string.error_search_empty), Modifier.fillParentMaxWidth().padding(horizontal = 24.dp), style = HvvTheme.typographies.info)
}

@Composable
fun LazyItemScope.PlaceholderItem() {
    PlaceSkeleton(Modifier.fillParentMaxWidth())
}

/** Six place skeletons while the list loads. */
fun LazyListScope.placeholderItems() {
    items(6) { PlaceholderItem() }
}

/**
 * The list body for the place state: skeletons while loading, otherwise the list of
 * [ContentState] built from the search results or suggestions (a message state shows the empty item).
 */
@Composable
fun CollapsibleHeaderContent(
    modifier: Modifier,
    listState: LazyListState,
    values: PaddingValues,
    state: PlaceListState,
    changeState: ChangeState,
    onReload: (Locality) -> Unit,
    onAction: (Locality, Int, Int) -> Unit,
    onSetName: (Locality) -> Unit,
    onSetOther: (ChangeState) -> Unit,
    onClose: () -> Unit,
) {
    val contentState = when (state) {
        is Loading -> return Loading(modifier)
        is SearchResults -> ContentState(
            places = state.places.filterIsInstance<Locality>(),
            stops = state.contacts.filterIsInstance<Locality>(),
            recentList = (state.smexPlaces + state.smexContacts).filterIsInstance<Locality>(),
            isLoading = state.isSearchOngoing,
        )
        is Suggestions -> ContentState(recentList = (state.smexPlaces + state.smexContacts).filterIsInstance<Locality>())
        else -> ContentState()
    }
    Content(modifier, listState, contentState, changeState, values, onAction, onClick = onSetName, onSelect = onSetOther, onBack = onReload, onRefresh = onClose)
}
