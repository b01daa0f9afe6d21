/*
 * Lays out the station selection screen inside a BoxWithConstraints as three stacked layers: a
 * header background box, the scrolling station list, and a vertical range slider emitted last and
 * so drawn on top. The slider handlers and the rows' click handlers share selectedStation and
 * stationFilter. Track deltas from the slider scroll the list and may expand or collapse the sheet
 * header through DraggableScrollCoroutine.
 */
package lantatro.stationselection

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shared2.AnnouncementContent
import app.storage.CrashReporter
import app.network.DpConversions
import app.util.StationSequence
import ui.component.CollapsableHeaderValues
import ui.component.BottomSheetAnchor
import ui.slider.verticalRangeSlider
import app.route.compose.HvvTheme

internal class StationSelectionContent(
    private val titleState: State<*>,
    private val subtitleState: State<*>,
    private val topPadding: Dp,
    private val contentPadding: PaddingValues,
    private val listState: LazyListState,
    private val selectedStation: MutableState<ClosedFloatingPointRange<Float>?>,
    private val stationFilter: MutableState<Boolean>,
    private val headerHeight: State<Dp>,
    private val stationsData: StationSequence,
    private val markerState: State<IntRange>,
    private val endStation: State<ClosedFloatingPointRange<Float>?>,
    private val stationCount: State<*>,
    private val headerSpacing: State<*>,
    private val dragState: AnchoredDraggableState<BottomSheetAnchor>,
    private val headerRange: CollapsableHeaderValues,
    private val headerExpandedState: State<Boolean>,
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Unbounded wrapContentSize lets the header take the full maxWidth and headerHeight even
        // when the incoming constraints are smaller. topPadding is applied on the start side, the
        // same inset the rows receive as startPadding.
        Box(
            modifier = Modifier
                .offset(
                    offset = remember(titleState, subtitleState) {
                        AnnouncementContent(4, titleState, subtitleState)
                    },
                )
                .wrapContentSize(Alignment.TopCenter, true)
                .size(maxWidth, headerHeight.value)
                .padding(start = topPadding)
                .background(
                    color = HvvTheme.colors.headerBackground,
                    shape = HvvTheme.shapes.stationSelection,
                ),
        )
        // The caller's content padding is combined with an extra 16 dp at the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = CrashReporter.combinePadding(contentPadding, PaddingValues(bottom = 16.dp)),
            content = StationListContent(
                stationData = stationsData,
                startPadding = topPadding,
                selectedIndex = selectedStation,
                expandedFlag = stationFilter,
                visibleRange = markerState,
            ),
        )
        // The slider's offset is vertical: titleState is read as a Number and truncated to whole
        // pixels, so titleState must hold a number or the cast throws. trackStations is two fewer
        // than the stationCount value, so a count of 10 gives 8.
        verticalRangeSlider(
            modifier = Modifier
                .offset(remember(titleState) { StateLambda(0, titleState) })
                .padding(start = 18.dp)
                .wrapContentSize(Alignment.TopStart, true)
                .height(DpConversions.toDp((headerSpacing.value as Number).toInt())),
            value = selectedStation.value,
            endStations = endStation.value,
            trackStations = countFromState(stationCount) - 2,
            onClick = remember(selectedStation, stationFilter) {
                // Kind 0 writes the slider value into selectedStation and sets stationFilter to
                // true. The casts are unchecked, so the value is stored whatever its type. Both
                // handlers are remembered on the two state objects, so they survive recomposition.
                TextOverflowHandler(0, selectedStation as MutableState<Any?>, stationFilter as MutableState<Any?>)
            },
            onStates = remember(selectedStation, stationFilter) {
                // Kind 1 passes the value, as an Int, with both states to snapToBound. The
                // track-press lambda below returns the delta left over by DraggableScrollCoroutine
                // and finishes only after any header animation ends.
                TextOverflowHandler(1, selectedStation as MutableState<Any?>, stationFilter as MutableState<Any?>)
            },
            onTrackPress = { delta ->
                DraggableScrollCoroutine(
                    listState = listState,
                    dragState = dragState,
                    headerOffsets = headerRange,
                    headerExpanded = headerExpandedState,
                    deltaPx = delta,
                )
            },
        )
    }
}
