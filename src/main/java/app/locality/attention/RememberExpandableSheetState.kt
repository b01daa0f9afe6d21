package app.locality.attention

import androidx.compose.runtime.Composable
import ui.component.ExpandableSheetState
import ui.component.SheetValue
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState

/**
 * An expandable sheet's state, kept across recompositions. The sheet moves with a drag past half
 * the distance to the next anchor or a fling faster than 125dp/s. [isContentAtTop] is read on each
 * drag: only while the sheet's content is scrolled to its top does the sheet take the gesture
 * instead of the list.
 */
@Composable
fun rememberExpandableSheetState(
    initialValue: SheetValue = SheetValue.HalfExpanded,
    isContentAtTop: () -> Boolean = { true },
): ExpandableSheetState = rememberHalfExpandableBottomSheetAnchoredDraggableState(initialValue, stateCheck = isContentAtTop)
