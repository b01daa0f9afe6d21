package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.Transition
import ui.component.CollapsableHeaderScope

/**
 * A collapsable header laid out by a MotionLayout between [start] and [end], its progress the
 * header's collapse fraction read from [scope]: [start] while expanded, [end] once fully collapsed.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun CollapsableHeader(
    scope: CollapsableHeaderScope,
    modifier: Modifier = Modifier,
    start: ConstraintSet,
    end: ConstraintSet,
    transition: Transition? = null,
    content: @Composable MotionLayoutScope.() -> Unit,
) {
    MotionLayout(
        start = start,
        end = end,
        modifier = modifier,
        transition = transition,
        progress = scope.collapseProgress,
        content = content,
    )
}
