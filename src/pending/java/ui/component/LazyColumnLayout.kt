package ui.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class LazyColumnLayout(
    private val state: LazyListState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical?,
    private val horizontalAlignment: Alignment.Horizontal?,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val content: LazyListScope.() -> Unit,
    private val footer: @Composable () -> Unit,
    private val footerSize: MutableState<IntSize?>,
    private val density: Density,
    private val boxScope: BoxWithConstraintsScope,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    /**
     * Measures the list and the footer in separate subcompose slots, and the layout fills the
     * maximum constraints; so the constraints must be bounded, or maxWidth/maxHeight are Infinity.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val dataSlot = scope.subcompose(LazyColumnSlots.LAZY_COLUMN) {
            LazyColumnWithFooterContent(
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                content = content,
                footer = footer,
                footerSize = footerSize,
            )
        }
        // Only the first measurable of each slot is used; if a slot emits nothing, first() throws
        // NoSuchElementException.
        val dataResult = dataSlot.map { it.measure(constraints) }.first()
        // The footer is composed here as well as inside the list content; the two copies are told
        // apart only by their slot keys.
        val footerSlot = scope.subcompose(LazyColumnSlots.FOOTER) { footer() }
        // The footer is measured with the same full constraints as the list, not with the space
        // the list leaves over.
        val footerResult = footerSlot.map { it.measure(constraints) }.first()

        return scope.layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = SheetPlacementLambda(dataResult, density, footerResult, scope, boxScope, footerSize),
        )
    }
}
