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
 * (its action [onRetry]) on a failed load, and the loaded list. The callbacks stand in the order of
 * the compiled dashboard (its no-op defaults give their types): the recently used places and
 * contacts, the favourite places, the release notes, favourite and permission tooltips and the
 * bookmarked connections.
 */
@Composable
fun Dashboard(
    modifier: Modifier = Modifier,
    state: DashboardTooltipState,
    contentPadding: PaddingValues,
    listState: LazyListState,
    onRetry: (ErrorState) -> Unit,
    onRecentLocalityClick: (LocationSource, Int) -> Unit,
    onRecentLocalityLongClick: (LocationSource) -> Unit,
    onFavoriteClick: (Place, Int) -> Unit,
    onFavoriteLongClick: (Place) -> Unit,
    onAddFavoriteClick: () -> Unit,
    onReleaseNotesConfirm: (ReleaseNotesTooltip) -> Unit,
    onReleaseNotesClose: (ReleaseNotesTooltip) -> Unit,
    onFavoriteTooltipAction: (FavoriteTooltip) -> Unit,
    onFavoriteTooltipDismiss: (FavoriteTooltip) -> Unit,
    onBookmarkedConnectionRemove: (ConnectionItem, Int) -> Unit,
    onBookmarkedConnectionClick: (ConnectionItem) -> Unit,
    onPermissionConfirm: (PermissionTooltip) -> Unit,
    onPermissionClose: (PermissionTooltip) -> Unit,
) {
    when (state) {
        is IdleState -> DashboardLoadingContent(modifier)
        is dashboard.ErrorState -> FullscreenError(
            modifier,
            error = GeneralError,
            background = HvvTheme.colors.background,
            onError = onRetry,
        )
        is SuccessState -> DashboardSuccessContent(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            listState = listState,
            favoritesHeader = onFavoriteClick,
            onFavoritesHeaderClick = onFavoriteLongClick,
            favoritesContent = onBookmarkedConnectionRemove,
            onFavoriteRowClick = onBookmarkedConnectionClick,
            onFavoritesHeaderAction = onAddFavoriteClick,
            onPermissionTooltipShown = onPermissionConfirm,
            onReleaseNotesShown = onReleaseNotesConfirm,
            onFavoriteTooltipShown = onFavoriteTooltipAction,
            onPlaceClick = onReleaseNotesClose,
            placeContent = onRecentLocalityClick,
            onPlaceLongClick = onPermissionClose,
            onTooltipClick = onFavoriteTooltipDismiss,
            onPlaceItemClick = onRecentLocalityLongClick,
        )
        // Any other state shows nothing.
        else -> {}
    }
}
