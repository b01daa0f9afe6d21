package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.Transition

/**
 * A MotionLayout between [headerLayout] and [bodyLayout] at [motionProgressState]'s progress. An
 * expanded state that has reached either end is pinned there: both sets become that end's set.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun CollapsableHeaderMotionLayout(
    motionProgressState: MotionProgressState,
    modifier: Modifier = Modifier,
    headerLayout: ConstraintSet,
    bodyLayout: ConstraintSet,
    collapsedH: Transition? = null,
    content: @Composable MotionLayoutScope.() -> Unit,
) {
    val progress = motionProgressState.progress
    val expanded = motionProgressState.expanded
    MotionLayout(
        start = if (expanded && progress == 1f) bodyLayout else headerLayout,
        end = if (expanded && progress == 0f) headerLayout else bodyLayout,
        transition = collapsedH,
        progress = progress,
        modifier = modifier,
        content = content,
    )
}
