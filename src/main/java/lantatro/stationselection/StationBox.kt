package lantatro.stationselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.util.StationSequence
import rangeslider.VerticalRangeSlider
import ui.component.BottomSheetAnchor
import ui.component.CollapsableHeaderValues
import kotlin.math.roundToInt

/** Room left of the station names for the range slider; the highlight starts there too. */
private val sliderWidth = 56.dp

/**
 * The station list of the alarm's station selection with the selected range behind it: the
 * highlight (drawn first, so the rows lie on top) moves with the list, [highlightOffset] being its
 * top in list pixels and [scrollPosition] how far the list is scrolled; the vertical range slider
 * beside the names spans the whole list ([listHeight] pixels) and scrolls with it. A tap on a row
 * and a move of a slider thumb both end in [onStationClick] with the station's index, which sets
 * the bound it reaches; a drag along the track scrolls the list and the header.
 */
@Composable
fun BoxWithConstraintsScope.StationBoxContent(
    scrollPosition: Int,
    highlightOffset: Int,
    rowHeight: Dp,
    paddingValues: PaddingValues,
    listState: LazyListState,
    selectedRange: ClosedFloatingPointRange<Float>,
    highlightHeight: Dp,
    stations: StationSequence,
    selectedItems: IntRange,
    sliderRange: ClosedFloatingPointRange<Float>,
    lastStationIndex: Int,
    listHeight: Int,
    draggableState: AnchoredDraggableState<*>,
    headerValues: CollapsableHeaderValues,
    scrolledToStart: State<Boolean>,
    maxHeight: Dp,
    onStationClick: (Int) -> Unit,
) {
    val density = LocalDensity.current
    val topPadding = with(density) { paddingValues.calculateTopPadding().roundToPx() }
    Box(
        modifier = Modifier
            .offset { IntOffset(0, topPadding + highlightOffset - scrollPosition) }
            .padding(start = sliderWidth)
            .size(maxWidth - sliderWidth, highlightHeight)
            .background(color = HvvTheme.colors.headerBackground, shape = HvvTheme.shapes.stationSelection),
    )
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues,
    ) {
        itemsIndexed(stations.stations) { index, station ->
            Box(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .height(rowHeight)
                    .clickable { onStationClick(index) }
                    .padding(start = sliderWidth + 16.dp, end = 16.dp)
                    .testTag("LantaTroStationSelection.station"),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = station.stationName,
                    color = if (index in selectedItems) HvvTheme.colors.headerContent else HvvTheme.colors.textColor,
                    style = HvvTheme.typographies.copy1,
                    maxLines = 2,
                )
            }
        }
    }
    // Move a thumb: the bound that changed goes to the station it now stands on.
    val onRangeMoved: (ClosedFloatingPointRange<Float>) -> Unit = { range ->
        if (range.start != selectedRange.start) onStationClick(range.start.roundToInt())
        else if (range.endInclusive != selectedRange.endInclusive) onStationClick(range.endInclusive.roundToInt())
    }
    VerticalRangeSlider(
        modifier = Modifier
            .offset { IntOffset(0, topPadding - scrollPosition) }
            .padding(start = 18.dp)
            .height(with(density) { listHeight.toDp() }.coerceAtLeast(rowHeight)),
        value = selectedRange,
        valueRange = sliderRange,
        steps = (lastStationIndex - 1).coerceAtLeast(0),
        onValueChange = onRangeMoved,
        onValueClick = onRangeMoved,
        onDrag = { delta ->
            @Suppress("UNCHECKED_CAST")
            DraggableScrollCoroutine(
                listState = listState,
                dragState = draggableState as AnchoredDraggableState<BottomSheetAnchor>,
                headerOffsets = headerValues,
                headerExpanded = scrolledToStart,
                deltaPx = delta,
            )
        },
    )
}
