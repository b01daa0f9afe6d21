package station.detail

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.error.ErrorState
import app.parcel.Line
import app.util.isScrolledToEnd
import app.util.isScrolledToStart
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.Departure
import ui.component.CollapsableHeaderScaffold
import ui.component.ExpandableSheetState
import ui.component.HeaderState

/**
 * The station detail sheet inside its BoxWithConstraints: the collapsing header (title,
 * announcements, line filters) over the departure list. A touch spy tells drags from taps, and
 * while the sheet is not fully expanded the list gets extra height once a drag starts at one of
 * its edges, so the sheet can follow the finger.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BoxWithConstraintsScope.StationDetailSheetLambda(
    sheet: LazyListState,
    state: DeparturesState,
    dragState: AnchoredDraggableState<HeaderState>,
    bottomSheetState: ExpandableSheetState,
    place: Place,
    peekHeight: Float,
    onAnnouncementClick: (LineId, AnnouncementInfo) -> Unit,
    onListsClick: (List<Line>, Boolean) -> Unit,
    onFlagClick: (Line, Boolean) -> Unit,
    refreshState: DetailData,
    onItemClick: (Departure) -> Unit,
    onServiceClick: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit,
    onStopClick: (ErrorState) -> Unit,
    onBack: () -> Unit,
) {
    val density = LocalDensity.current
    val isDragging = remember { mutableStateOf(false) }
    // Set by the collapse observer below; starts false.
    val prematureScroll = remember { mutableStateOf(false) }
    // Each start or end of a drag forgets the touch position, so a stale one is never reused.
    val touchStart = remember(isDragging.value) { mutableStateOf(Offset.Unspecified) }
    val isScrolledToStart = sheet.isScrolledToStart()
    val isScrolledToEnd = sheet.isScrolledToEnd()
    val premature = prematureScroll.value
    val hasScrollablePastContent = remember(premature) {
        derivedStateOf { prematureScroll.value && (isScrolledToEnd.value || isScrolledToStart.value) }
    }
    // The content takes its extra height only while the sheet is premature and the list is at an
    // edge or a drag is running.
    val contentHeight = remember(isDragging.value, hasScrollablePastContent.value, premature) {
        mutableStateOf(prematureScroll.value && (hasScrollablePastContent.value || isDragging.value))
    }
    // 8dp below the header once the list has left its start, unless the content is extended.
    val containerBottomPadding = animateDpAsState(
        if (!isScrolledToStart.value && !contentHeight.value) 8.dp else 0.dp,
        label = "containerBottomPadding"
    )
    LaunchedEffect(Unit) { SheetCollapseObserver(bottomSheetState, prematureScroll)(this) }
    val spy = remember(touchStart, density, contentHeight, hasScrollablePastContent) {
        SheetMotionSpy(density, touchStart, hasScrollablePastContent, isDragging, contentHeight)
    }
    val header = StationDetailHeaderScaffold(
        place, state, bottomSheetState, peekHeight,
        onAnnouncementClick as (Any?, Any?) -> Unit,
        onListsClick as (Any?, Any?) -> Unit,
        onFlagClick as (Any?, Any?) -> Unit,
        isDragging, containerBottomPadding,
    )
    val content = StationDetailScaffoldContent(
        bottomSheetState, state, refreshState,
        onItemClick as (Any?) -> Unit,
        onServiceClick as (Any?, Any?, Any?) -> Unit,
        onStopClick as (Any?) -> Unit,
        onBack, contentHeight,
    )
    // The spy only watches motion events, so the list and the drag state still get every touch.
    CollapsableHeaderScaffold(
        modifier = Modifier.motionEventSpy(spy),
        listState = sheet,
        listShowsExpanded = state,
        anchoredDraggableState = dragState,
        header = { modifier -> val scope = this; with(header) { scope.invoke(modifier) } },
        content = { modifier, listState, padding, values ->
            val scope = this
            with(content) { scope.invoke(modifier, listState, padding, values) }
        },
    )
}
