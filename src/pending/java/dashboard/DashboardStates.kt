package dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookmark.db.ConnectionItem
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
 * (its action [onFavoriteTooltipDismiss], the retry) on a failed load, and the loaded list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Dashboard(
    modifier: Modifier = Modifier,
    state: DashboardTooltipState,
    contentPadding: PaddingValues,
    listState: LazyListState,
    onFavoriteTooltipDismiss: Function1<FavoriteTooltip, Unit>,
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
    onPlaceItemClick: Function1<Place, Unit>
) {
    when (state) {
        is IdleState -> DashboardLoadingContent(modifier)
        is ErrorState -> FullscreenError(
            modifier,
            error = GeneralError,
            background = HvvTheme.colors.background,
            onError = onFavoriteTooltipDismiss as (app.error.ErrorState) -> Unit,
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
