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
 * connections or a tooltip, then the frequently used places and contacts. Every callback defaults to
 * a no-op, so callers pass only the ones they handle: the favourite places' click, long click and
 * add, the bookmarked connections' removal and click, each tooltip's confirm and close, and the
 * recently used places' and contacts' click and long click.
 */
@Composable
fun DashboardSuccessContent(
    modifier: Modifier = Modifier,
    state: SuccessState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    favoritesHeader: (Place, Int) -> Unit = PlaceNoOpAction,
    onFavoritesHeaderClick: (Place) -> Unit = NoopPlaceAction,
    favoritesContent: (ConnectionItem, Int) -> Unit = DiscardingBiLambda,
    onFavoriteRowClick: (ConnectionItem) -> Unit = NoOpLambda,
    onFavoritesHeaderAction: () -> Unit = NoopAction,
    onPermissionTooltipShown: (PermissionTooltip) -> Unit = PermissionTooltipDismissLambda,
    onReleaseNotesShown: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipA,
    onFavoriteTooltipShown: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaA,
    onPlaceClick: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipC,
    placeContent: (LocationSource, Int) -> Unit = NoOpObjectAction,
    onPlaceLongClick: (PermissionTooltip) -> Unit = PermissionTooltipAckLambda,
    onTooltipClick: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaC,
    onPlaceItemClick: (LocationSource) -> Unit = ObjectIgnore,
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
