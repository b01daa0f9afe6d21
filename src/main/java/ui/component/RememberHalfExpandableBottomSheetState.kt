package ui.component

import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * The state of a [HalfExpandableBottomSheetScaffold]'s sheet, kept across recompositions, resting
 * first at [initialValue]. A drag settles at the next stop past half the distance to it, or with a
 * fling faster than [velocityThreshold] (125dp/s when none is given). [skipHalfExpanded] is read
 * on each settle: while it is true the half-expanded stop is refused. [stateCheck] is read on each
 * scroll of the sheet's content: only while it is true does the sheet take the scroll.
 */
@Composable
fun rememberHalfExpandableBottomSheetAnchoredDraggableState(
    initialValue: SheetValue = SheetValue.HalfExpanded,
    velocityThreshold: (() -> Float)? = null,
    skipHalfExpanded: () -> Boolean = { false },
    stateCheck: () -> Boolean = { true },
): ExpandableSheetState {
    val density = LocalDensity.current
    val skip by rememberUpdatedState(skipHalfExpanded)
    val check by rememberUpdatedState(stateCheck)
    return remember {
        ExpandableSheetState(
            initialValue = initialValue,
            animationSpec = spring(),
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = velocityThreshold ?: { with(density) { 125.dp.toPx() } },
            confirmValueChange = { it != SheetValue.HalfExpanded || !skip() },
            isAllowedToConsumeScroll = { check() },
        )
    }
}
