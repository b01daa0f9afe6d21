package app.home.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.departure.BookmarkedConnectionBodyContent
import app.departure.DepartureResult
import app.departure.DepartureScreen
import app.departure.DeparturesLoadedState
import app.departure.Header
import app.departure.LocationPermissionsDeniedState
import location.LocationFix
import ui.component.ExpandableSheetState
import java.time.LocalDateTime

/**
 * The home screen's body behind the dashboard sheet: the departures near the location, and, while
 * the sheet is expanded over them, the departure overview above the sheet, whose measured height
 * goes to [onOverviewHeightChanged] (the scaffold's expanded fraction leaves it that room).
 */
@Composable
fun Content(
    sheetState: ExpandableSheetState,
    onOverviewHeightChanged: (Dp) -> Unit,
    departureOverviewState: DepartureResult,
    departureState: BookmarkedConnectionBodyContent,
    time: LocalDateTime?,
    onDepartureClusterClick: (Any?, Any?, Any?) -> Unit,
    onAnnouncementsClick: (Any?, Any?, Any?, Any?) -> Unit,
    onTransportationTypeClick: (Any?, Any?) -> Unit,
    onAnchorDateChange: (Any?, Any?) -> Unit,
    onSearchStationClick: () -> Unit,
    onRetry: () -> Unit,
    onRequestLocation: (Any?) -> Unit,
    onLoadMore: () -> Unit,
    onShowAll: () -> Unit,
) {
    val loaded = departureState as? DeparturesLoadedState
    Box(Modifier.fillMaxSize()) {
        DepartureScreen(
            modifier = Modifier.fillMaxSize(),
            departureState = departureState,
            time = time,
            // The sheet covers the whole list while expanded.
            enabled = !sheetState.isExpanded,
            onItemClick = onDepartureClusterClick,
            onTagClick = onAnnouncementsClick,
            header = { headerModifier ->
                // The title and place fade out as the header collapses.
                Header(
                    headerContent = this,
                    modifier = headerModifier,
                    alpha = 1f - collapseProgress,
                    location = loaded?.location as? LocationFix,
                    departures = loaded?.transportationTypes.orEmpty().filterNotNull(),
                    subtitles = loaded?.selectedTransportationTypes.orEmpty().filterNotNull(),
                    onClick = onTransportationTypeClick,
                )
            },
            onDateChange = onAnchorDateChange,
            onSearchClick = onSearchStationClick,
            onBack = onRetry,
            // A location message's button hands on its state; the request wants to know whether the permission is there.
            onError = { state -> onRequestLocation(state !is LocationPermissionsDeniedState) },
            onRefresh = onLoadMore,
        )
        AnimatedVisibility(visible = sheetState.isExpanded) {
            with(DepartureOverviewContent(sheetState, onShowAll, departureOverviewState, onOverviewHeightChanged)) {
                Content()
            }
        }
    }
}
