/*
 * Measures a lazy list and a footer in one subcomposition and decides whether the footer is pinned
 * to the bottom of the available height or sits inside the list after its items. The decision is
 * kept in the shared footerSize state. That state is also handed to the list content as
 * expandedState, so a change made during measurement feeds back into how the list is composed.
 */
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

internal class LazyColumnLayout(
    private val state: LazyListState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val content: LazyListScope.() -> Unit,
    private val footer: @Composable () -> Unit,
    private val footerSize: MutableState<Boolean>,
    private val density: Density,
    private val boxScope: BoxWithConstraintsScope,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val dataSlot = scope.subcompose(LazyColumnSlots.LAZY_COLUMN) {
            LazyColumnWithFooterContent(
                listState = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                itemsBuilder = content,
                footerBuilder = footer,
                expandedState = footerSize,
            )()
        }
        // Min height is dropped so the list reports its natural height up to maxHeight; first()
        // measures only the first measurable the slot emits and needs at least one.
        val dataResult = dataSlot.map { it.measure(constraints.copy(minHeight = 0)) }.first()
        val footerSlot = scope.subcompose(LazyColumnSlots.FOOTER) { footer() }
        val footerResult = footerSlot.map { it.measure(constraints.copy(minHeight = 0)) }.first()

        // The footer goes into the list once it no longer fits below the items (the list then
        // holds it and fills the height), and back below them once the whole list with it fits.
        val inList = if (footerSize.value) dataResult.height >= constraints.maxHeight
        else dataResult.height + footerResult.height > constraints.maxHeight
        // Example with maxHeight 800 and a 150-high footer: a 700-high list gives 850 > 800, so
        // the footer moves in, and it stays in while the list height reaches 800. Writing only on
        // change avoids a state write on every pass.
        if (inList != footerSize.value) footerSize.value = inList

        // The layout always claims the full maximum width and height, and the list is placed at
        // its top-left corner.
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            dataResult.place(0, 0)
            // Outside the list the footer rests at the bottom of the screen.
            if (!inList) footerResult.place(0, constraints.maxHeight - footerResult.height)
        }
    }
}

/** The slots of [LazyColumnLayout]'s subcomposition. */
private enum class LazyColumnSlots { LAZY_COLUMN, FOOTER }
