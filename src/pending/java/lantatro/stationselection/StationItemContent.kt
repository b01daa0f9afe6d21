/*
 * Draws one station row of the lazy list. The row is marked visible when its index lies in the
 * shared visible range, and its click handler is built from the selection states.
 */
package lantatro.stationselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import database2.ReflectLambda
import app.parcel.LineSequenceStation
import ui.component.StationListItem

internal class StationItemContent(
    private val stations: List<LineSequenceStation>,
    private val startPadding: Dp,
    private val selectedIndex: MutableState<ClosedFloatingPointRange<Float>?>,
    private val expandedFlag: MutableState<Boolean>,
    private val visibleRange: State<IntRange>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val station = stations[index].stationName
        val range = visibleRange.value
        // Both ends are inclusive, so with range 2..5, index 5 is visible and 6 is not, and an
        // empty range such as 0..-1 hides every row.
        val isVisible = index >= range.first && index <= range.last
        StationListItem(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(start = startPadding),
            stationName = station,
            isVisible = isVisible,
            onClick = remember(selectedIndex, expandedFlag, index) {
                // Keyed on the index and both state objects, so a row keeps the same handler
                // across recompositions until one of them changes.
                ReflectLambda(index, selectedIndex, 1, expandedFlag)
            },
        )
    }
}
