/*
 * Renders a loaded dashboard state as one LazyColumn whose sections are added in a fixed order:
 * bookmark group, places, tooltip, settings, filter bar, spacers, then connections. Whether
 * bookmarked connections exist decides most sections. Every callback has a no-op default, and
 * onPlaceAction is shared by several controls: the time frame, tooltips, settings, the filter
 * toggles and the permission comment.
 */
package dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.common.compose.theme.HvvTheme
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

/**
 * Lays out the loaded dashboard as one lazy list: bookmark group, places, filter controls, then
 * connections. Every callback defaults to a no-op, so callers pass only the ones they handle.
 *
 * Unused: this layout reads a success state with bookmarked places, a places tooltip, hidden
 * connections and departures, which [SuccessState] does not hold; the dashboard is laid out by
 * DashboardSuccessContent over DashboardLazyListBuilder.
 */
@Composable
fun DashboardGroupedSuccessContent(
    modifier: Modifier = Modifier,
    state: SuccessState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    onObjectAction: (original: Any, action: Any) -> Unit = NoOpObjectAction,
    onObjectIgnore: (obj: Any) -> Unit = ObjectIgnore,
    onPlaceAction: (original: Any?, action: Any) -> Unit = PlaceNoOpAction,
    onPlaceIgnore: (obj: Any) -> Unit = NoopPlaceAction,
    onAction: () -> Unit = NoopAction,
    onReleaseNotesTooltipA: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipA,
    onReleaseNotesTooltipC: (ReleaseNotesTooltip) -> Unit = NoopReleaseNotesTooltipC,
    onFavoriteTooltipA: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaA,
    onFavoriteTooltipC: (FavoriteTooltip) -> Unit = FavoriteTooltipLambdaC,
    onReorder: (from: Int, to: Int) -> Unit = DiscardingBiLambda,
    onPlaceLongClick: (DashboardPlaceListItem) -> Unit = NoOpLambda,
    onPermissionTooltipDismiss: (PermissionTooltip) -> Unit = PermissionTooltipDismissLambda,
    onPermissionTooltipAck: (PermissionTooltip) -> Unit = PermissionTooltipAckLambda,
) {
    // Counts connections only, not places. It gates the places tooltip, settings, filter bar and
    // both trailing spacers.
    val hasFavorites = state.bookmarkedConnections.isNotEmpty()
    // Any one of the three tooltips is enough, but it only adds spacing together with
    // hasFavorites.
    val hasPermissionsInfo =
        state.favoriteTooltip != null ||
            state.permissionTooltip != null ||
            state.releaseNotesTooltip != null
    // The caller's contentPadding is combined through plus with an 80dp bottom padding.
    LazyColumn(
        state = listState,
        modifier = modifier.background(HvvTheme.colors.background),
        contentPadding = PaddingValues(bottom = 80.dp).plus(contentPadding),
    ) {
        val tooltip = state.favoriteTooltip
        // The bookmark group is always emitted, even with no favourites. It receives hasFavorites
        // and decides its own content from it.
        DashboardBookmarkListGroup(
            hasFavorites = hasFavorites,
            bookmarkedConnections = state.bookmarkedConnections,
            tooltip = tooltip,
            permissionTooltip = state.permissionTooltip,
            releaseNotesTooltip = state.releaseNotesTooltip,
            onTimeFrameChanged = onPlaceAction,
            onDeletePlaceBookmark = onPlaceIgnore,
            onRefreshDepartures = onAction,
            onReorder = onReorder,
            onPlaceLongClick = onPlaceLongClick,
            onDismissLastReleaseNotesTooltip = onReleaseNotesTooltipA,
            onAckLastReleaseNotesTooltip = onReleaseNotesTooltipC,
            onDismissFavoriteDragTooltip = onFavoriteTooltipA,
            onAckFavoriteDragTooltip = onFavoriteTooltipC,
            onDismissFirstPermissionTooltip = onPermissionTooltipDismiss,
            onAckFirstPermissionTooltip = onPermissionTooltipAck,
        )
        // Same condition as hasFavorites, written out again.
        if (state.bookmarkedConnections.isNotEmpty()) {
            item(key = DashboardGroupSpacerItemKey) {
                Spacer(Modifier.height(16.dp))
            }
        }
        // Whenever places exist, both timestamps must be non-null, or the !! throws
        // NullPointerException while the item is composed.
        if (state.bookmarkedPlaces.isNotEmpty()) {
            item(key = DashboardBookmarkedPlacesTimeFrameItemKey) {
                DashboardBookmarkedPlacesTimeFrame(
                    startTimestamp = state.placeBookmarksAddedTimestamp!!,
                    endTimestamp = state.placeBookmarksAddTimestamp!!,
                    onDismissTooltip = onPlaceAction
                )
            }
            dashboardBookmarkedPlaceItems(
                bookmarkedPlaces = state.bookmarkedPlaces,
                onDelete = onPlaceIgnore,
                onLongClick = onPlaceLongClick,
            )
        }
        if (state.placesTooltip != null && hasFavorites) {
            // Item keys must be unique within the LazyColumn, because Compose rejects duplicate
            // keys, so these literal keys must differ from every other key in the list.
            item(key = "places-tooltip") {
                DashboardTooltip(
                    tooltip = state.placesTooltip,
                    onDismiss = onPlaceAction
                )
            }
        }
        // Settings and the filter bar are separate items with their own keys, so each can be
        // recomposed or moved on its own.
        if (hasFavorites) {
            item(key = DashboardCollapsedSettingsItemKey) {
                DashboardCollapsedSettings(onPlaceAction = onPlaceAction)
            }
        }
        if (hasFavorites) {
            item(key = DashboardConnectionFilterBarItemKey) {
                DashboardConnectionFilterBar(
                    hiddenCount = state.hiddenBookmarkedConnectionsCount,
                    groupSize = state.bookmarkedConnections.size,
                    onToggleShowHidden = onPlaceAction
                )
            }
        }
        if (hasFavorites && hasPermissionsInfo) {
            item(key = "favoritePermissionsInfoPadding") {
                Spacer(Modifier.height(12.dp))
            }
        }
        // This 96dp gap comes after the optional 12dp one whenever favourites exist, so together
        // they give 108dp.
        if (hasFavorites) {
            item(key = "favoritePermissionsFooterPadding") {
                Spacer(Modifier.height(96.dp))
            }
        }
        // The connection list is always added. isFavoriteGroupEmpty is just the negation of
        // hasFavorites.
        dashboardConnectionListItems(
            notificationPermission = state.notificationPermission,
            isFavoriteGroupEmpty = !hasFavorites,
            connections = state.connections,
            showHiddenBookmarkedConnections = state.showHiddenBookmarkedConnections,
            isDepartureLoading = state.isDepartureLoading,
            onToggleShowHiddenBookmarkedConnections = onPlaceAction,
            onObjectAction = onObjectAction,
            onObjectIgnore = onObjectIgnore,
            onEnablePermissionComment = onPlaceAction
        )
    }
}
