package linedetail

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import departure.CourseStop
import departure.DepartureCourse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.jvm.internal.Ref
import ui.component.CollapsableHeaderScope
import ui.component.CollapsingServiceToolbar

/** Width of the time column left of the course line, and of the line's own column. */
private val TimeColumnWidth = 64.dp
private val LineColumnWidth = 24.dp
private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

/** The course's header: the service's toolbar, collapsing with the header; its back arrow leaves the screen. */
@Composable
internal fun CollapsableHeaderScope.CourseHeaderContent(
    course: DepartureCourse,
    courseStartsAtBoarding: Boolean,
    onNavigationClick: () -> Unit,
) {
    // courseStartsAtBoarding is handed by the screen; the toolbar is the same either way.
    CollapsingServiceToolbar(
        service = course.service,
        // the toolbar's fraction is its expansion (1 at its full height, as the loading state's)
        collapseFraction = 1f - collapseProgress,
        onBackClick = onNavigationClick,
    )
}

/**
 * The band above the first station; when the course started before the boarding station the course
 * line leads into it from above.
 */
@Composable
internal fun CourseItemBackground(courseStartsAtBoarding: Boolean) {
    Box(Modifier.fillMaxWidth().height(24.dp).background(HvvTheme.colors.background)) {
        if (!courseStartsAtBoarding) {
            Box(
                Modifier.offset(x = TimeColumnWidth + LineColumnWidth / 2 - 1.dp).width(2.dp).fillMaxHeight()
                    .background(HvvTheme.colors.divider)
            )
        }
    }
}

/**
 * One station of the course: its time (the realtime one below the planned one when they differ),
 * room for the course line, and its name and platform. Stations outside the travelled section
 * (before [sectionStartIndex], after [finalStationIndex]) and passed ones are dimmed; a cancelled
 * stop is struck through.
 */
@Composable
internal fun StationListItem(
    station: CourseStop,
    course: DepartureCourse,
    finalStationIndex: Int,
    sectionStartIndex: Int,
    nowState: MutableState<LocalDateTime>,
) {
    val index = course.elements.indexOf(station)
    val outsideSection = index < sectionStartIndex || (finalStationIndex >= 0 && index > finalStationIndex)
    val passed = station.realtimeDeparture?.isBefore(nowState.value) == true
    val color = if (outsideSection || passed) HvvTheme.colors.textSecondary else HvvTheme.colors.text
    val decoration = if (station.isCancelled) TextDecoration.LineThrough else null
    val planned = station.plannedDepartureTime ?: station.plannedArrivalTime
    Row(
        Modifier.fillMaxWidth().heightIn(min = 56.dp).background(HvvTheme.colors.background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.width(TimeColumnWidth).padding(start = 16.dp)) {
            planned?.let { Text(it.format(timeFormatter), color = color, textDecoration = decoration) }
            station.realtimeDeparture?.takeIf { planned != null && !it.isEqual(planned) }?.let {
                Text(it.format(timeFormatter), color = HvvTheme.colors.warning)
            }
        }
        Box(Modifier.width(LineColumnWidth))
        Column(Modifier.weight(1f).padding(end = 16.dp)) {
            Text(station.station.name.orEmpty(), color = color, textDecoration = decoration)
            station.platform?.let { Text(it, color = HvvTheme.colors.textSecondary) }
        }
    }
}

/**
 * The course line over the station list: drawn by [TimelineCanvasDrawer] in the line column from
 * the list's visible stations (keyed by their index), with the progress up to [now] in
 * [accentColor] and a pulsing ring where the vehicle is while realtime data comes in.
 */
@Composable
internal fun DepartureCourseProgressLine(
    modifier: Modifier = Modifier,
    now: LocalDateTime,
    accentColor: Color,
    course: DepartureCourse,
    listState: LazyListState,
) {
    val visibleItems = remember(listState) { derivedStateOf { listState.layoutInfo.visibleItemsInfo } }
    val startIndex = remember { mutableIntStateOf(0) }
    val endIndex = remember(course) { mutableIntStateOf(course.elements.lastIndex) }
    val isScrolling = remember { mutableStateOf(false) }
    // The first and last station in view, and whether the list moves, follow the list.
    LaunchedEffect(listState, course) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.mapNotNull { it.key as? Int } }.collect { keys ->
            if (keys.isNotEmpty()) {
                startIndex.intValue = keys.first()
                endIndex.intValue = keys.last()
            }
        }
    }
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling.value = it }
    }
    val pulse = rememberInfiniteTransition()
    val pulseSize = pulse.animateFloat(6f, 15f, infiniteRepeatable(keyframes(KeyframesPulseInit())))
    val pulseAlpha = pulse.animateFloat(1f, 0f, infiniteRepeatable(tween(1000, delayMillis = 1000)))
    val anchorOffset = remember { Ref.ObjectRef<Float?>() }
    val highlighted = remember { Ref.BooleanRef() }
    val lineColor = accentColor.copy(alpha = 0.4f)
    val background = HvvTheme.colors.background
    Canvas(
        modifier.offset(x = TimeColumnWidth).width(LineColumnWidth).fillMaxHeight(),
        onDraw = TimelineCanvasDrawer(
            course.elements, now, lineColor, background, accentColor, lineColor, anchorOffset, 0f,
            highlighted, visibleItems, startIndex, endIndex, isScrolling, pulseAlpha, pulseSize,
        ),
    )
}
