/*
 * Forwards each of its eighteen arguments by name, unchanged, to Dashboard. It differs from
 * DashboardContentComposable in taking a DashboardTooltipState instead of a SuccessState and an
 * extra onFavoriteTooltipDismiss callback.
 */
package dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookmark.db.ConnectionItem
import app.error.ErrorState
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * onFavoriteTooltipDismiss receives an ErrorState, not a tooltip, so ZdIgnore fits it when nothing
 * should happen. PermissionTooltipDismiss and PermissionTooltipIgnore fit onPermissionTooltipShown
 * and onPlaceLongClick. PlaceClickIgnore fits onFavoritesHeaderClick, and NoOpPlaceAction or
 * PlaceNoOpAction fit favoritesHeader. Scroll position lives in the caller's listState, which is
 * passed through and not created here.
 */
@Composable
fun DashboardFavoriteRowComposable(
    modifier: Modifier = Modifier,
    state: DashboardTooltipState,
    contentPadding: PaddingValues,
    listState: LazyListState,
    onFavoriteTooltipDismiss: Function1<ErrorState, Unit>,
    favoritesHeader: Function2<Place, Int, Unit>,
    onFavoritesHeaderClick: Function1<Place, Unit>,
    favoritesContent: Function2<ConnectionItem, Int, Unit>,
    onFavoriteRowClick: Function1<ConnectionItem, Unit>,
    onFavoritesHeaderAction: Function0<Unit>,
    onPermissionTooltipShown: Function1<PermissionTooltip, Unit>,
    onReleaseNotesShown: Function1<ReleaseNotesTooltip, Unit>,
    onFavoriteTooltipShown: Function1<FavoriteTooltip, Unit>,
    onPlaceClick: Function1<ReleaseNotesTooltip, Unit>,
    placeContent: Function2<LocationSource, Int, Unit>,
    onPlaceLongClick: Function1<PermissionTooltip, Unit>,
    onTooltipClick: Function1<FavoriteTooltip, Unit>,
    onPlaceItemClick: Function1<LocationSource, Unit>
): Unit =
    Dashboard(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        listState = listState,
        onFavoriteTooltipDismiss = onFavoriteTooltipDismiss,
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
        onPlaceItemClick = onPlaceItemClick)
