package dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import layout.plus
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bookmark.db.ConnectionItem
import app.places.LocationSource
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * Lays out the loaded dashboard as one lazy list (DashboardLazyListBuilder): favourites, bookmarked
 * connections or a tooltip, then the frequently used places and contacts.
 */
@Composable
fun DashboardSuccessContent(
    modifier: Modifier = Modifier,
    state: SuccessState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    favoritesHeader: Function2<LocationSource, Int, Unit>,
    onFavoritesHeaderClick: Function1<LocationSource, Unit>,
    favoritesContent: Function2<ConnectionItem, Int, Unit>,
    onFavoriteRowClick: Function1<Place, Unit>,
    onFavoritesHeaderAction: Function0<Unit>,
    onPermissionTooltipShown: Function1<PermissionTooltip, Unit>,
    onReleaseNotesShown: Function1<ReleaseNotesTooltip, Unit>,
    onFavoriteTooltipShown: Function1<FavoriteTooltip, Unit>,
    onPlaceClick: Function1<Place, Unit>,
    placeContent: Function2<Place, Int, Unit>,
    onPlaceLongClick: Function1<Place, Unit>,
    onTooltipClick: Function1<FavoriteTooltip, Unit>,
    onPlaceItemClick: Function1<Place, Unit>,
) {
    // "Favorites" here means bookmarked connections only; bookmarked places do not count.
    val hasFavorites = state.bookmarkedConnections.isNotEmpty()
    // True when any of the three tooltips is present; the suggestion tooltip shows only then.
    val hasPermissionsInfo =
        state.favoriteTooltip != null ||
            state.permissionTooltip != null ||
            state.releaseNotesTooltip != null
    // The rows, in display order: the favourites, the bookmarked connections or else a tooltip,
    // and the frequently used places and contacts.
    LazyColumn(
        state = listState,
        modifier = modifier.background(HvvTheme.colors.background),
        contentPadding = PaddingValues(bottom = 80.dp).plus(contentPadding),
        content = DashboardLazyListBuilder(
            state, hasFavorites, hasPermissionsInfo,
            favoritesHeader, onFavoritesHeaderClick, onFavoritesHeaderAction,
            favoritesContent, onFavoriteRowClick,
            onPermissionTooltipShown, onReleaseNotesShown, onFavoriteTooltipShown,
            onPlaceClick, onPlaceLongClick, onTooltipClick,
            placeContent, onPlaceItemClick,
        ),
    )
}
