/*
 * Builds the lazy-list rows of the route search screen from the current search state, adding them
 * in the order they appear. Each state variant gives a fixed sequence: skeleton placeholders while
 * loading, a status item on failure, the current-location entry, headers and dividers, then result
 * rows. The callbacks passed in are handed unchanged to the row composables, and the function
 * keeps no state of its own. Wherever the current-location entry appears, hideCurrentLocation
 * removes it together with its divider. In the suggestions state it also removes the favorites
 * header.
 */
package routesearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.CurrentLocation
import ui.component.ErrorMessage
import ui.component.PlaceSkeleton
import app.error.ErrorState
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.ticket.availability.ChangeState
import app.error.SearchEmptyError
import app.places.LocationSource
import search.state.NoInput as CurrentLocationSuggestion
import search.state.RouteSearchFormState as RouteSearchState
import search.state.SearchError as SearchFailed
import search.state.SearchIdle
import search.state.SearchLoading
import search.state.EmptyResults as SearchNoResults
import search.state.SearchResults
import search.state.SuggestionResults as SearchSuggestions

internal fun LazyListScope.routeSearchContent(
    state: RouteSearchState,
    changeState: ChangeState,
    onHeaderAction: () -> Unit,
    onCurrentLocationClick: (ChangeState) -> Unit,
    onRemoveItem: (Place) -> Unit,
    onMessageAction: (ErrorState) -> Unit,
    onItemClick: (LocationSource, Int, Int, Boolean) -> Unit,
    hideCurrentLocation: Boolean,
) {
    // An idle search adds no rows, so the list stays empty.
    when (state) {
        is SearchIdle -> Unit
        is SearchLoading -> items(6) {
            // Six skeleton rows hold the place of results while loading, padded like the real
            // rows.
            PlaceSkeleton(Modifier.fillParentMaxWidth().padding(horizontal = 24.dp))
        }
        is SearchFailed -> item {
            // The result of SearchStatusItem is called with the item scope as its argument, so it
            // renders inside this item.
            SearchStatusItem(state, onMessageAction)(this)
        }
        // The entry is always added; it only renders while the current location is shown.
        is CurrentLocationSuggestion -> item {
            if (!hideCurrentLocation) {
                CurrentLocation(
                    modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                    currentPlaceState = changeState,
                    onClick = { onCurrentLocationClick(changeState) },
                )
            }
        }
        is SearchNoResults -> {
            // The current-location entry and its divider are added only when not hidden, but the
            // empty-search message is always added last.
            if (!hideCurrentLocation) {
                item {
                    CurrentLocation(
                        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                        currentPlaceState = changeState,
                        onClick = { onCurrentLocationClick(changeState) },
                    )
                }
                item {
                    Divider()
                }
            }
            item {
                ErrorMessage(
                    modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                    error = SearchEmptyError,
                    onAction = onMessageAction,
                )
            }
        }
        is SearchResults -> {
            // addPlaceHeader is called first, so whatever it adds comes before the
            // current-location entry and every result row.
            addPlaceHeader(state, onHeaderAction)
            if (!hideCurrentLocation) {
                item {
                    CurrentLocation(
                        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                        currentPlaceState = changeState,
                        onClick = { onCurrentLocationClick(changeState) },
                    )
                }
                item {
                    Divider()
                }
            }
            // Number of entries over all sections.
            val total = state.favorites.size + state.contacts.size + state.smexContacts.size +
                state.smexPlaces.size + state.places.size
            // Every result row gets the same total; for example 2 favorites, 1 contact, 0
            // smexContacts, 3 smexPlaces and 4 places give 10.
            items(state.favorites) { item ->
                SearchResultItem(item = item, totalCount = total, onClick = onItemClick, state = state)
            }
            // The divider after favorites is added only when favorites has entries, so an empty
            // section leaves no stray divider.
            if (state.favorites.isNotEmpty()) {
                item {
                    Divider()
                }
            }
            // smexContacts come before contacts in one combined list, which is rebuilt on every
            // call.
            val stopsAndAddresses = state.smexContacts + state.contacts
            items(stopsAndAddresses) { item ->
                SearchResultItem(item = item, totalCount = total, onClick = onItemClick, state = state)
            }
            // Only smexPlaces and places rows receive onRemoveItem, so only those rows can be
            // removed from the list.
            items(state.smexPlaces) { item ->
                SearchResultItem(
                    item = item,
                    totalCount = total,
                    onClick = onItemClick,
                    state = state,
                    onRemove = onRemoveItem,
                )
            }
            items(state.places) { item ->
                SearchResultItem(
                    item = item,
                    totalCount = total,
                    onClick = onItemClick,
                    state = state,
                    onRemove = onRemoveItem,
                )
            }
            // While the search is still running, six skeletons follow the results already shown.
            if (state.searchOngoing) {
                items(6) {
                    PlaceSkeleton(Modifier.fillParentMaxWidth().padding(horizontal = 24.dp))
                }
            }
        }
        is SearchSuggestions -> {
            addPlaceHeader(state, onHeaderAction)
            if (!hideCurrentLocation) {
                item {
                    CurrentLocation(
                        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                        currentPlaceState = changeState,
                        onClick = { onCurrentLocationClick(changeState) },
                    )
                }
            }
            // The empty message appears when smexPlaces and favorites are both empty, even if
            // smexContacts has entries, and those entries are then not shown.
            if (state.smexPlaces.isEmpty() && state.favorites.isEmpty()) {
                item {
                    ErrorMessage(
                        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
                        error = SearchEmptyError,
                        onAction = onMessageAction,
                    )
                }
            } else {
                // This total counts only the three lists shown here; for example 1 favorite, 2
                // smexContacts and 3 smexPlaces give 6.
                val total = state.favorites.size + state.smexContacts.size + state.smexPlaces.size
                if (state.favorites.isNotEmpty()) {
                    // The favorites header follows the same hideCurrentLocation flag as the
                    // current-location entry.
                    if (!hideCurrentLocation) {
                        item {
                            FavoritesHeader()
                        }
                    }
                    items(state.favorites) { item ->
                        SearchResultItem(item = item, totalCount = total, onClick = onItemClick, state = state)
                    }
                    // A divider separates favorites from the rows below only when smexPlaces or
                    // smexContacts has entries.
                    if (state.smexPlaces.isNotEmpty() || state.smexContacts.isNotEmpty()) {
                        item {
                            Divider()
                        }
                    }
                }
                items(state.smexContacts) { item ->
                    SearchResultItem(item = item, totalCount = total, onClick = onItemClick, state = state)
                }
                // As in the results state, only smexPlaces rows receive onRemoveItem.
                items(state.smexPlaces) { item ->
                    SearchResultItem(
                        item = item,
                        totalCount = total,
                        onClick = onItemClick,
                        state = state,
                        onRemove = onRemoveItem,
                    )
                }
            }
        }
    }
}
