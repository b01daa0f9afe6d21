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
    onShareFavorite: (Place) -> Unit,
    onFavoriteClick: (Place, Boolean) -> Unit,
    onFavoriteLongClick: (Any?) -> Unit,
    onAddFavoritePlaceClick: () -> Unit,
    onNewsClick: (String) -> Unit,
    onDismissTooltip: (PermissionTooltip) -> Unit,
    onAcceptFavoriteTooltipClick: (Place) -> Unit,
    onDismissFavoriteTooltip: (FavoriteTooltip) -> Unit,
    onBookmarkedConnectionClick: (String?, Int) -> Unit,
    onBookmarkedConnectionReminderSelection: (String) -> Unit,
    onRequestLocationPermission: (Boolean) -> Unit,
    onRemoveBookmarkedConnection: (Int) -> Unit,
    onHeaderClick: () -> Unit,
) {
    // Reported on each settled change of the header, so the screen can set the status bar icons.
    val isHeaderExpanded = headerScaffoldState.currentValue == HeaderState.HEADER_EXPANDED
    LaunchedEffect(isHeaderExpanded) { onHeaderExpandedChange(isHeaderExpanded) }
    CollapsableHeaderScaffold(
        listState = listState,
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
        // The dashboard's callbacks in its parameter order; its own names and types for them
        // (dashboard.Dashboard) are not the home screen's.
        @Suppress("UNCHECKED_CAST")
        Dashboard(
            modifier.applyIfWithDefaults(bottomSheetState.isVisible),
            dashboardState,
            contentPadding,
            lazyListState,
            onDashboardItemVisible as (FavoriteTooltip) -> Unit,
            selectLocality,
            onShareFavorite as (Locality) -> Unit,
            onFavoriteClick as (ConnectionItem, Int) -> Unit,
            onFavoriteLongClick,
            onAddFavoritePlaceClick,
            onNewsClick as (PermissionTooltip) -> Unit,
            onDismissTooltip as (ReleaseNotesTooltip) -> Unit,
            onAcceptFavoriteTooltipClick as (FavoriteTooltip) -> Unit,
            onDismissFavoriteTooltip as (Place) -> Unit,
            onBookmarkedConnectionClick as (Place, Int) -> Unit,
            onBookmarkedConnectionReminderSelection as (Place) -> Unit,
            onRequestLocationPermission as (FavoriteTooltip) -> Unit,
            onRemoveBookmarkedConnection as (Place) -> Unit,
        )
    }
}
