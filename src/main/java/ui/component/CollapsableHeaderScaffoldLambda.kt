/*
 * Renders a header whose height is the pixel value headerHeight, converted to dp through the
 * density of the subcompose measure scope. The Box and the modifier handed to content share that
 * fixed height, and content runs with state as its receiver.
 */
package ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.semantics

internal class CollapsableHeaderScaffoldLambda(
    private val scope: SubcomposeMeasureScope,
    private val headerHeight: Float,
    private val content: @Composable (CollapsableHeaderScope.(modifier: Modifier) -> Unit),
    private val state: CollapsableHeaderScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
                .requiredHeight(with(scope) { headerHeight.toDp() })
                .semantics {
                }

        Box(modifier) {
            // The content gets its own height modifier, built separately from the Box's, so the
            // semantics block stays on the Box alone.
            content(state, Modifier.requiredHeight(with(scope) { headerHeight.toDp() }))
        }
    }
}
