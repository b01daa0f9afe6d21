/*
 * Wraps MotionLayout content so that each composition first writes the recomposition trigger, may
 * record Content as the composition source, and then draws the content.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope

class MotionLayoutContent(
    val recompositionTrigger: MutableState<Unit>,
    val invalidationStrategy: InvalidationStrategy,
    val compositionSource: Ref<CompositionSource>,
    val content: @Composable MotionLayoutScope.() -> Unit,
) {
    @Composable
    operator fun MotionLayoutScope.invoke() {
        recompositionTrigger.value = Unit
        // Content is recorded only when no onObservedStateChange hook exists and the source is
        // still Unknown. A source that is already set is kept.
        if (invalidationStrategy.onObservedStateChange == null
            && compositionSource.value == CompositionSource.Unknown
        ) {
            compositionSource.value = CompositionSource.Content
        }
        content()
    }
}
