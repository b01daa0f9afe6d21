/*
 * Captures every StationList argument at construction and replays them as a parameterless
 * composable, so the list can fill a slot that takes no arguments. Unlike StationBoxContent, the
 * modifier, list state, header values and padding here are fixed in the object instead of supplied
 * per call.
 */
package lantatro.stationselection

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.StationSequence
import ui.component.CollapsableHeaderValues

internal class StationSelectionContentLambda2(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val draggableState: AnchoredDraggableState<*>,
    private val headerValues: CollapsableHeaderValues,
    private val contentPadding: PaddingValues,
    private val stationSequence: StationSequence,
    private val firstIndex: Int,
    private val lastIndex: Int,
    private val content: (Int, Int) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // All inputs are stored as vals, so every recomposition renders the same arguments.
        // Changed inputs need a new instance.
        StationList(
            modifier = modifier,
            listState = listState,
            draggableState = draggableState,
            headerValues = headerValues,
            contentPadding = contentPadding,
            stationSequence = stationSequence,
            firstIndex = firstIndex,
            lastIndex = lastIndex,
            content = content,
        )
    }
}
