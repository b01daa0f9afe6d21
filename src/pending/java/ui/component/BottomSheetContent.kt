/*
 * Builds the body of a bottom sheet. The supplied content goes inside a Surface that receives
 * nested scroll events, drags vertically between the anchors of the sheet state, fills the width
 * and is never shorter than the peek height. Every global positioning of that Surface is passed to
 * a LayoutMeasureUpdater made from offsetState and the number 2.
 */
package ui.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.ui2.LayoutMeasureUpdater

internal class BottomSheetContent(
    private val nestedScrollConnection: NestedScrollConnection,
    private val anchors: ExpandableSheetState,
    private val dragEnabled: Boolean,
    private val peekHeight: Dp,
    private val offsetState: MutableFloatState,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tonalElevation: Dp,
    private val sheetContent: @Composable () -> Unit,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(sheetModifier: Modifier) {

        // A false dragEnabled turns off only the drag gesture; nested scroll deltas still reach
        // the connection.
        val modifier = sheetModifier
                .nestedScroll(nestedScrollConnection)
                .anchoredDraggable(
                    state = anchors.anchoredDraggableState,
                    orientation = Orientation.Vertical,
                    enabled = dragEnabled,
                )
                .fillMaxWidth()
                .requiredHeightIn(min = peekHeight)
        // Keyed on offsetState, so the same updater survives recomposition and a new one is built
        // only when a different state object arrives.
        val frameMeasureScope = remember(offsetState) { LayoutMeasureUpdater(offsetState, 2) }

        // The material Surface has no tonal elevation, so tonalElevation is passed as its plain
        // shadow elevation.
        Surface(modifier.onGloballyPositioned(frameMeasureScope), shape, containerColor, contentColor, elevation = tonalElevation, content = sheetContent)
    }
}
