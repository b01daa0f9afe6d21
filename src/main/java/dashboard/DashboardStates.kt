package dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookmark.db.ConnectionItem
import app.error.ErrorState
import app.error.GeneralError
import app.places.LocationSource
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import ui.fullscreen.FullscreenError

/**
 * The home sheet's dashboard by its state: the loading placeholder while idle, the general error
 * (its action [onFavoriteTooltipDismiss], the retry) on a failed load, and the loaded list. The
 * callbacks keep their callers' names, each typed by the role DashboardSuccessContent gives it:
 * the favourite places' click, long click and add ([favoritesHeader], [onFavoritesHeaderClick],
 * [onFavoritesHeaderAction]), a bookmarked connection's removal and click ([favoritesContent],
 * [onFavoriteRowClick]), the permission tooltip's confirm and close ([onPermissionTooltipShown],
 * [onPlaceLongClick]), the release notes' confirm and close ([onReleaseNotesShown], [onPlaceClick]),
 * the favourite tooltip's action and dismissal ([onFavoriteTooltipShown], [onTooltipClick]) and the
 * recently used places' and contacts' click and long click ([placeContent], [onPlaceItemClick]).
 */
@Composable
fun Dashboard(
    modifier: Modifier = Modifier,
    state: DashboardTooltipState,
    contentPadding: PaddingValues,
    listState: LazyListState,
    onFavoriteTooltipDismiss: (ErrorState) -> Unit,
    favoritesHeader: (Place, Int) -> Unit,
    onFavoritesHeaderClick: (Place) -> Unit,
    favoritesContent: (ConnectionItem, Int) -> Unit,
    onFavoriteRowClick: (ConnectionItem) -> Unit,
    onFavoritesHeaderAction: () -> Unit,
    onPermissionTooltipShown: (PermissionTooltip) -> Unit,
    onReleaseNotesShown: (ReleaseNotesTooltip) -> Unit,
    onFavoriteTooltipShown: (FavoriteTooltip) -> Unit,
    onPlaceClick: (ReleaseNotesTooltip) -> Unit,
    placeContent: (LocationSource, Int) -> Unit,
    onPlaceLongClick: (PermissionTooltip) -> Unit,
    onTooltipClick: (FavoriteTooltip) -> Unit,
    onPlaceItemClick: (LocationSource) -> Unit,
) {
    when (state) {
        is IdleState -> DashboardLoadingContent(modifier)
        is dashboard.ErrorState -> FullscreenError(
            modifier,
            error = GeneralError,
            background = HvvTheme.colors.background,
            onError = onFavoriteTooltipDismiss,
        )
        is SuccessState -> DashboardSuccessContent(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            listState = listState,
            favoritesHeader = favoritesHeader,
            onFavoritesHeaderClick = onFavoritesHeaderClick,
            favoritesContent = favoritesContent,
            onFavoriteRowClick = onFavoriteRowClick,
            onFavoritesHeaderAction = onFavoritesHeaderAction,
            onPermissionTooltipShown = onPermissionTooltipShown,
            onReleaseNotesShown = onReleaseNotesShown,
            onFavoriteTooltipShown = onFavoriteTooltipShown,
            onPlaceClick = onPlaceClick,
            placeContent = placeContent,
            onPlaceLongClick = onPlaceLongClick,
            onTooltipClick = onTooltipClick,
            onPlaceItemClick = onPlaceItemClick,
        )
        // Any other state shows nothing.
        else -> {}
    }
}
