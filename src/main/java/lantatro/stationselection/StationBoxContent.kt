/*
 * Adapts StationList into a composable that takes a box scope, modifier, list state, padding and
 * header values, so it fits a five-argument content slot. The draggable state, station sequence,
 * index range and content callback are fixed when the object is built. The modifier, list state,
 * padding and header values come from each call.
 */
package lantatro.stationselection

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.StationSequence
import ui.component.CollapsableHeaderValues

internal class StationBoxContent(
    private val draggableState: AnchoredDraggableState<*>,
    private val stationsState: StationSequence,
    private val firstIndex: Int,
    private val lastIndex: Int,
    private val content: (Int, Int) -> Unit,
) : @Composable (BoxScope, Modifier, LazyListState, PaddingValues, CollapsableHeaderValues) -> Unit {
    @Composable
    override operator fun invoke(
        scope: BoxScope,
        contentModifier: Modifier,
        listState: LazyListState,
        contentPadding: PaddingValues,
        headerValues: CollapsableHeaderValues,
    ) {
        // Each call pairs the caller's modifier, list state, header values and padding with the
        // stored fields. The caller's contentModifier is passed as the list's modifier.
        StationList(
            modifier = contentModifier,
            listState = listState,
            draggableState = draggableState,
            headerValues = headerValues,
            contentPadding = contentPadding,
            stationSequence = stationsState,
            firstIndex = firstIndex,
            lastIndex = lastIndex,
            content = content,
        )
    }
}
