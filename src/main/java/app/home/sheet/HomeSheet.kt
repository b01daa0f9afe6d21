package app.home.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.util.applyIfWithDefaults
import app.error.ErrorState
import app.home.dashboard.HomeSheetHeader
import app.linecolor.MoinTheme
import app.places.LocationSource as Locality
import dashboard.Dashboard
import app.bookmark.db.ConnectionItem
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import dashboard.DashboardTooltipState
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import ui.component.CollapsableHeaderScaffold
import ui.component.ExpandableSheetState
import ui.component.HeaderState

/**
 * The home screen's sheet: the header (title, connection search, drag handle) collapses over the
 * dashboard list (favourites, bookmarked connections, news and tooltips) as it scrolls. The header's
 * height runs between [sheetHeaderMinHeight] and [sheetHeaderMaxHeight] (dp) with its expansion.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeSheet(
    moinTheme: MoinTheme,
    sheetHeaderMinHeight: Float,
    sheetHeaderMaxHeight: Float,
    bottomSheetState: ExpandableSheetState,
    headerScaffoldState: AnchoredDraggableState<HeaderState>,
    dashboardState: DashboardTooltipState,
    listState: LazyListState,
    onHeaderExpandedChange: (Boolean) -> Unit,
    onSearchConnectionClick: () -> Unit,
    onDashboardItemVisible: (ErrorState) -> Unit,
    selectLocality: (Locality, Int) -> Unit,
    onShareFavorite: (Locality) -> Unit,
    onFavoriteClick: (Place, Int) -> Unit,
    onFavoriteLongClick: (Place) -> Unit,
    onAddFavoritePlaceClick: () -> Unit,
    onNewsClick: (ReleaseNotesTooltip) -> Unit,
    onDismissTooltip: (Any) -> Unit,
    onAcceptFavoriteTooltipClick: (FavoriteTooltip) -> Unit,
    onDismissFavoriteTooltip: (FavoriteTooltip) -> Unit,
    onBookmarkedConnectionClick: (ConnectionItem) -> Unit,
    onBookmarkedConnectionReminderSelection: (String) -> Unit,
    onRequestLocationPermission: (PermissionTooltip) -> Unit,
    onRemoveBookmarkedConnection: (ConnectionItem, Int) -> Unit,
    onHeaderClick: () -> Unit,
) {
    // Reported on each settled change of the header, so the screen can set the status bar icons.
    val isHeaderExpanded = headerScaffoldState.currentValue == HeaderState.HEADER_EXPANDED
    LaunchedEffect(isHeaderExpanded) { onHeaderExpandedChange(isHeaderExpanded) }
    CollapsableHeaderScaffold(
        listState = listState,
        // the header's heights are measured anew when its maximum changes
        listShowsExpanded = sheetHeaderMaxHeight,
        anchoredDraggableState = headerScaffoldState,
        header = { modifier ->
            HomeSheetHeader(
                modifier = modifier,
                moinTheme = moinTheme,
                partialBottomCutoutFraction = 1f - collapseProgress,
                sheetHeaderMinHeight = sheetHeaderMinHeight,
                sheetHeaderMaxHeight = sheetHeaderMaxHeight,
                bottomSheetState = bottomSheetState,
                headerScaffoldState = headerScaffoldState,
                onSearchConnectionClick = onSearchConnectionClick,
                onHeaderClick = onHeaderClick,
            )
        },
    ) { modifier, lazyListState, contentPadding, _ ->
        // Each dashboard callback by its role: the error screen's retry, the recently used places'
        // click and long click, the favourites' click, long click and add, the release notes'
        // confirm (the news) and close, the favourite tooltip's action and dismissal, a bookmarked
        // connection's removal and click, the permission tooltip's confirm and close. The one
        // dismissal serves the release notes and the permission tooltip.
        Dashboard(
            modifier.applyIfWithDefaults(bottomSheetState.isVisible),
            dashboardState,
            contentPadding,
            lazyListState,
            onFavoriteTooltipDismiss = onDashboardItemVisible,
            placeContent = selectLocality,
            onPlaceItemClick = onShareFavorite,
            favoritesHeader = onFavoriteClick,
            onFavoritesHeaderClick = onFavoriteLongClick,
            onFavoritesHeaderAction = onAddFavoritePlaceClick,
            onReleaseNotesShown = onNewsClick,
            onPlaceClick = onDismissTooltip,
            onFavoriteTooltipShown = onAcceptFavoriteTooltipClick,
            onTooltipClick = onDismissFavoriteTooltip,
            favoritesContent = onRemoveBookmarkedConnection,
            onFavoriteRowClick = onBookmarkedConnectionClick,
            onPermissionTooltipShown = onRequestLocationPermission,
            onPlaceLongClick = onDismissTooltip,
        )
    }
}
