package app.locality.attention

import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ui.component.ExpandableSheetState
import ui.component.SheetValue

/**
 * An expandable sheet's state, kept across recompositions. The sheet moves with a drag past half
 * the distance to the next anchor or a fling faster than 125dp/s. [isContentAtTop] is read on each
 * drag: only while the sheet's content is scrolled to its top does the sheet take the gesture
 * instead of the list. [confirmValueChange] may veto a stop the sheet would settle at.
 */
@Composable
fun rememberExpandableSheetState(
    initialValue: SheetValue = SheetValue.HalfExpanded,
    isContentAtTop: () -> Boolean = { true },
    confirmValueChange: (SheetValue) -> Boolean = { true },
): ExpandableSheetState {
    val density = LocalDensity.current
    val contentAtTop by rememberUpdatedState(isContentAtTop)
    return remember {
        ExpandableSheetState(
            initialValue = initialValue,
            animationSpec = spring(),
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            confirmValueChange = confirmValueChange,
            isAllowedToConsumeScroll = { contentAtTop() },
        )
    }
}
