package app.home.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.compose.util.applyIfWithDefaults
import app.error.ErrorState
import app.home.dashboard.HomeSheetHeader
import app.linecolor.MoinTheme
import app.places.LocationSource as Locality
import dashboard.DashboardKt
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
        // The dashboard is compiled Java: it takes the composer and its changed flags itself (0:
        // every argument is compared, no defaults).
        DashboardKt.Dashboard(
            modifier.applyIfWithDefaults(bottomSheetState.isVisible),
            dashboardState,
            contentPadding,
            lazyListState,
            onDashboardItemVisible,
            selectLocality,
            onShareFavorite,
            onFavoriteClick,
            onFavoriteLongClick,
            onAddFavoritePlaceClick,
            onNewsClick,
            onDismissTooltip,
            onAcceptFavoriteTooltipClick,
            onDismissFavoriteTooltip,
            onBookmarkedConnectionClick,
            onBookmarkedConnectionReminderSelection,
            onRequestLocationPermission,
            onRemoveBookmarkedConnection,
            currentComposer,
            0,
            0,
            0,
        )
    }
}
