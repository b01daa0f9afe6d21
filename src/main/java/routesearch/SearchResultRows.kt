package routesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.places.Contact
import app.places.LocationSource
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import search.state.RouteSearchFormState
import search.state.SearchResults
import search.state.SuggestionResults
import ui.component.FavoritePlace
import ui.component.PlaceItem
import ui.component.ThemedCard

/**
 * One row of the route search's results: a favourite as a plain place row, another place as a
 * card, a contact as a card with its name and address. A tap reports the entry with its position
 * in the whole list (favourites, stops, addresses, points of interest, history: the order of
 * [PlaceCountHandler]), [totalCount] and whether it is a favourite; a long tap hands a place to
 * [onRemove] where the section can be removed.
 */
@Composable
internal fun LazyItemScope.SearchResultItem(
    item: Any?,
    totalCount: Int,
    onClick: (LocationSource, Int, Int, Boolean) -> Unit,
    state: RouteSearchFormState,
    onRemove: ((Place) -> Unit)? = null,
) {
    val favorites = when (state) {
        is SearchResults -> state.favorites
        is SuggestionResults -> state.favorites
        else -> emptyList<Any?>()
    }
    val all = when (state) {
        is SearchResults -> favorites + state.smexContacts + state.contacts + state.smexPlaces + state.places
        is SuggestionResults -> favorites + state.smexContacts + state.smexPlaces
        else -> listOf(item)
    }
    val isFavorite = item in favorites
    val position = all.indexOf(item)
    val modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp)
    when (item) {
        is Place -> if (isFavorite) {
            FavoritePlace(
                modifier = modifier,
                place = item,
                onClick = { onClick(it, position, totalCount, true) },
            )
        } else {
            PlaceItem(
                modifier = modifier,
                place = item,
                showEdit = false,
                onLongTap = { onRemove?.invoke(it) },
                onTap = { onClick(it, position, totalCount, false) },
            )
        }
        is Contact -> ThemedCard(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable("SearchResultItem.contact") { onClick(item, position, totalCount, isFavorite) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = item.name.orEmpty(),
                    color = HvvTheme.colors.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HvvTheme.typographies.subtitle,
                )
                item.address?.let {
                    Text(
                        text = it,
                        color = HvvTheme.colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = HvvTheme.typographies.caption5,
                    )
                }
            }
        }
    }
}

/** The title above the favourites among the search suggestions. */
@Composable
internal fun LazyItemScope.FavoritesHeader() {
    Text(
        text = stringResource(R.string.favorites_title),
        modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
        color = HvvTheme.colors.sectionHeaderText,
        style = HvvTheme.typographies.subtitle,
    )
}
